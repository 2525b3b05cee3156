// Stand-in for Expo's class definition and its constructor.
package e9

import a9.ObjectDefinition
import expo.modules.kotlin.jni.ExpectedType
import kotlin.reflect.KType

/** A constructor with owner type [d], argument types [types] and [body] that builds an instance. */
class Constructor(@JvmField val d: KType?, private val types: List<ExpectedType>, val body: (Array<Any?>) -> Any?) {
  fun c() = types

  /** Whether the constructor takes its owner. */
  fun d() = d != null
}

/** Name [a], constructor [b], members [c], and whether it is a shared ref [d]. */
class e_2(@JvmField val a: String, @JvmField val b: Constructor, @JvmField val c: ObjectDefinition, @JvmField val d: Boolean)
