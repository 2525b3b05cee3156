// Stand-in for Expo's shared reference.
package expo.modules.kotlin.sharedobjects

open class SharedRef<T>(@JvmField val ref: T)
