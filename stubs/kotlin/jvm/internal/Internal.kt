// Stand-in for the Kotlin runtime's reflection factory.
package kotlin.jvm.internal

class q_2 {
  fun b(javaClass: Class<*>) = va.d_2(javaClass)

  companion object {
    @JvmField val a = q_2()
  }
}
