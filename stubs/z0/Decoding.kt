// Stand-in for the image loader's source, decoder, EXIF data and decode result.
package z0

import android.graphics.Paint
import java.io.File
import okio.buffer
import okio.source
import y0.Options

/** An image source over [file]. */
class o_2(private val file: File) {
  fun N() = file.source().buffer()
}

/** Which images EXIF is read for: [a] 0 only JPEG, WebP, HEIC and HEIF. */
class ExifPolicy(@JvmField val a: Int)

class d_2(@JvmField val a: o_2, @JvmField val b: Options, @JvmField val d: ExifPolicy)

class h_2(@JvmField val a: y0.a_2, @JvmField val b: Boolean)

/** Rotation [b] in degrees and whether [a] flipped. */
class k_2(@JvmField val b: Int, @JvmField val a: Boolean) {
  companion object {
    @JvmField val c = k_2(0, false)
  }
}

object m_2 {
  @JvmField val a = Paint(Paint.FILTER_BITMAP_FLAG)
}
