// Stand-in for the image loader's option keys.
package K0

import android.graphics.Bitmap
import android.graphics.ColorSpace
import L0.g_2
import y0.Key

object i {
  /** The largest bitmap size. */
  @JvmField val a = Key(g_2(4096, 4096))
}

object j {
  @JvmField val b = Key<Bitmap.Config?>(Bitmap.Config.ARGB_8888)
  @JvmField val c = Key<ColorSpace?>(null)
  /** Premultiplied alpha. */
  @JvmField val d = Key(true)
  /** Allow RGB_565. */
  @JvmField val h = Key(false)
}
