// Stand-in for the size-bounded map: owner [p], max size in bytes [m], entries [o].
package C5

class J {
  @JvmField var p: F0.g_2? = null
  @JvmField var m = 0L
  @JvmField var o: LinkedHashMap<Any, Any>? = null
}
