// Stand-in for the CSS rule reader.
package Va

class c_2(kind: Int) {
  /** The rules from the scanner's position to the end, as the CSS text RenderOptions.css takes. */
  fun h(scanner: x1.c_2): String {
    val rules = scanner.a.substring(scanner.b).trim()
    scanner.b = scanner.a.length
    return rules
  }
}
