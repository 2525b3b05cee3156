// Stand-in for the image loader's memory cache: strong side [a] over weak side [b].
package F0

/** A strong cache. */
interface g_2

/** The weak cache. */
class f_2(kind: Int)

class c_2(@JvmField val a: g_2, @JvmField val b: f_2)
