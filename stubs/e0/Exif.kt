// Stand-in for the EXIF reader, handing on to android.media.ExifInterface.
package e0

import android.media.ExifInterface
import java.io.InputStream

class h_2(stream: InputStream) {
  private val exif = ExifInterface(stream)

  fun d(default: Int, tag: String) = exif.getAttributeInt(tag, default)

  companion object {
    /** The tag read. */
    @JvmField val t: String = ExifInterface.TAG_ORIENTATION
  }
}
