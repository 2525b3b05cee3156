// Stand-in for the JS runtime's decorator object: it keeps properties, objects and classes by name.
package expo.modules.kotlin.jni.decorators

import expo.modules.kotlin.jni.ExpectedType
import expo.modules.kotlin.jni.JNIDeallocator
import expo.modules.kotlin.jni.JNIFunctionBody

open class JSDecoratorsBridgingObject(deallocator: JNIDeallocator) {
  val properties = HashMap<String, JNIFunctionBody?>()
  val objects = HashMap<String, JSDecoratorsBridgingObject>()
  /** Each class's prototype and constructor body. */
  val classes = HashMap<String, Pair<JSDecoratorsBridgingObject, JNIFunctionBody>>()

  fun registerProperty(
    name: String, getterTakesOwner: Boolean, getterTypes: Array<ExpectedType>, getter: JNIFunctionBody?,
    setterTakesOwner: Boolean, setterTypes: Array<ExpectedType>, setter: JNIFunctionBody?
  ) {
    // Unlike the real class, which passes getter and setter to the JS runtime, this stub keeps
    // only the getter.
    properties[name] = getter
  }

  fun registerObject(name: String, value: JSDecoratorsBridgingObject) {
    objects[name] = value
  }

  fun registerClass(
    name: String, prototype: JSDecoratorsBridgingObject, takesOwner: Boolean, ownerClass: Class<*>?,
    isSharedRef: Boolean, argumentTypes: Array<ExpectedType>, constructor: JNIFunctionBody
  ) {
    classes[name] = prototype to constructor
  }
}
