// Stand-in for the JS runtime's JNI side: it keeps what is registered so the built object can be read back.
package expo.modules.kotlin.jni

import expo.modules.kotlin.jni.decorators.JSDecoratorsBridgingObject

class JNIDeallocator

class ExpectedType

/** A body the JS side calls with its arguments. */
fun interface JNIFunctionBody {
  fun invoke(args: Array<Any?>): Any?
}

class JavaScriptModuleObject(deallocator: JNIDeallocator, val name: String) : JSDecoratorsBridgingObject(deallocator) {
  /** Takes over everything registered on [decorator]. */
  fun decorate(decorator: JSDecoratorsBridgingObject) {
    properties += decorator.properties
    objects += decorator.objects
    classes += decorator.classes
  }
}
