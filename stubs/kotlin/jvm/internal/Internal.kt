// Stand-in for the Kotlin runtime's reflection factory and array iterator.
package kotlin.jvm.internal

class q_2 {
  fun b(javaClass: Class<*>) = va.d_2(javaClass)

  companion object {
    @JvmField val a = q_2()
  }
}

object u_2 {
  fun f(array: Array<Any?>): Iterator<Any?> = array.iterator()
}
