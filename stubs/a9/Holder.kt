// Stand-in for Expo's module holder and the definitions a module's JavaScript object is built from.
package a9

import expo.modules.kotlin.AppContext
import expo.modules.kotlin.Module
import expo.modules.kotlin.jni.JNIDeallocator
import expo.modules.kotlin.jni.JNIFunctionBody
import expo.modules.kotlin.jni.decorators.JSDecoratorsBridgingObject

/** Members [a]: each property's name and getter. */
class ObjectDefinition(@JvmField val a: Map<String, JNIFunctionBody>)

class ViewDefinition(@JvmField val a: String, @JvmField val b: ObjectDefinition)

/** Name [a], members [b], views [c] and class definitions [f] (e9.e_2). */
class ModuleDefinition(
  @JvmField val a: String, @JvmField val b: ObjectDefinition,
  @JvmField val c: List<ViewDefinition>, @JvmField val f: List<Any>
)

class l_2(@JvmField val a: Module, @JvmField val b: ModuleDefinition) {
  /** Whether the JavaScript object was built. */
  @JvmField var c = false

  companion object {
    /** Registers the members of [definition] on [decorator]. */
    fun a(holder: l_2, appContext: AppContext, definition: ObjectDefinition, decorator: JSDecoratorsBridgingObject, name: String) {
      for ((member, getter) in definition.a) {
        decorator.registerProperty(member, false, emptyArray(), getter, false, emptyArray(), null)
      }
    }
  }
}

/** Registers a decorator for each view on [prototypes] under the view's name. */
class i(
  private val deallocator: JNIDeallocator, private val prototypes: JSDecoratorsBridgingObject,
  private val holder: l_2, private val appContext: AppContext
) {
  fun invoke(view: ViewDefinition) {
    val decorator = JSDecoratorsBridgingObject(deallocator)
    l_2.a(holder, appContext, view.b, decorator, view.a)
    prototypes.registerObject(view.a, decorator)
  }
}
