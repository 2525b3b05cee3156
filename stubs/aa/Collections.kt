// Stand-in for standard-library helpers: closing and bitmap configs.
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
      cause.addSuppressed(closeError)
    }
  }
}

object l_2 {
  fun s(config: Bitmap.Config) = config == Bitmap.Config.HARDWARE
}
