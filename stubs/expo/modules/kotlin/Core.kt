// Stand-in for Expo's module core: the app context, modules and the bridge module.
package expo.modules.kotlin

import expo.modules.kotlin.jni.JNIDeallocator

/** The services of an app, [a] keyed by their Java class. */
class Services {
  @JvmField val a = HashMap<Class<*>, Any>()
}

class AppContext {
  @JvmField val a = Services()

  /** The entry registered for [module]'s class. */
  fun a(module: Any): Any? = a.a[module.javaClass]
}

class RuntimeContext {
  @JvmField val f = JNIDeallocator()
}

open class Module(val appContext: AppContext) {
  val runtimeContext = RuntimeContext()
}

/** The bridge over the modules named [b]. */
class ExpoBridgeModule(@JvmField val b: List<String>) {
  companion object {
    /** The module names in order. */
    fun a(module: ExpoBridgeModule) = module.b.sorted()
  }
}
