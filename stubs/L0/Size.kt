// Stand-in for the image loader's size, precision and scale.
package L0

/** Width [a] and height [b] in pixels; 0 for a dimension not given. */
class g_2(@JvmField val a: Int, @JvmField val b: Int)

enum class d_2 { EXACT, INEXACT }

/** FILL covers the target, FIT fits inside it. */
enum class Scale { FILL, FIT }
