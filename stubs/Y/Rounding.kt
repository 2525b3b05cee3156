// Stand-in for the standard library's rounding.
package Y

import kotlin.math.roundToInt

object a_2 {
  fun C(value: Float) = value.roundToInt()

  fun B(value: Double) = value.roundToInt()
}
