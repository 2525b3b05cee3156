// Stand-in for the SVG render options: CSS rules [m].
package n8

class f_2(kind: Int, flag: Boolean) {
  @JvmField var m: String? = null
}
