// Stand-in for the body the JS side calls to construct an instance of a class.
package J7

import e9.Constructor
import expo.modules.kotlin.AppContext
import expo.modules.kotlin.jni.JNIFunctionBody

class o_2(private val constructor: Constructor, name: String, appContext: AppContext, kind: Int) : JNIFunctionBody {
  override fun invoke(args: Array<Any?>) = constructor.body(args)
}
