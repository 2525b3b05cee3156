// Stand-in for standard-library helpers: closing, lists, maps and bitmap configs.
package aa

import android.graphics.Bitmap
import java.io.Closeable

object y_2 {
  /** Closes [closeable], adding a close error to [cause] as suppressed when there is one. */
  fun c(closeable: Closeable, cause: Throwable?) {
    try {
      closeable.close()
    } catch (closeError: Throwable) {
      if (cause == null) throw closeError
      cc.d_2.h(cause, closeError)
    }
  }
}

object k_2 {
  fun h0(list: List<*>) = list.firstOrNull()

  fun f0(list: List<*>) = list.firstOrNull()
}

object l_2 {
  fun s(config: Bitmap.Config) = config == Bitmap.Config.HARDWARE

  fun u(pair: Pair<*, *>) = mapOf(pair)
}
