// Stand-in for a two-field holder, also a strong cache.
package H3

class d_2 : F0.g_2 {
  @JvmField var m: Any? = null
  @JvmField var n: Any? = null
}
