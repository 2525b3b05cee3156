// Stand-in for the colour-space helper.
package l4

import android.graphics.BitmapFactory
import android.graphics.ColorSpace

object l_2 {
  fun h(options: BitmapFactory.Options, space: ColorSpace) {
    options.inPreferredColorSpace = space
  }
}
