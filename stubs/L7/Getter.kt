// Stand-in for the module-name getter (kind 27), also a strong cache over a weak one (kind 4).
package L7

import expo.modules.kotlin.jni.JNIFunctionBody

class c_2(private val a: Any, kind: Int) : JNIFunctionBody, F0.g_2 {
  override fun invoke(args: Array<Any?>): Any? = (a as a9.l_2).b.a
}
