/*
 * Drives kind -1 of ProviderFunction, which decodes a file with the image decoder, against small
 * images drawn on the fly. image paints a bitmap red on its left half and blue on its right,
 * compresses it to a temporary file and can add an EXIF orientation, so the colour at a point
 * shows whether the result was turned or mirrored. decode builds Options from a target size (0 for
 * a side taken from the image), scale and precision. The tests then read the bitmap's size and the
 * flag b, which is true here only for a result not at the image's own size.
 */
package app.factory

import L0.Scale
import L0.g_2
import android.graphics.Bitmap
import android.graphics.Bitmap.CompressFormat
import android.graphics.Canvas
import android.graphics.Color
import android.media.ExifInterface
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import y0.Options
import z0.ExifPolicy
import z0.o_2

@RunWith(RobolectricTestRunner::class)
class ImageDecodeTest {
  @get:Rule val folder = TemporaryFolder()

  /** A [width] by [height] image, red on its left half and blue on its right, with an EXIF [orientation]. */
  private fun image(width: Int, height: Int, format: CompressFormat, orientation: Int? = null): File {
    val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    Canvas(bitmap).run {
      drawColor(Color.RED)
      // The clip limits the second drawColor to the right half.
      clipRect(width / 2, 0, width, height)
      drawColor(Color.BLUE)
    }
    val file = folder.newFile()
    file.outputStream().use { bitmap.compress(format, 100, it) }
    if (orientation != null) {
      ExifInterface(file.path).run {
        setAttribute(ExifInterface.TAG_ORIENTATION, "$orientation")
        // saveAttributes rewrites the file in place, so it runs only after the compressed image
        // has been written and closed.
        saveAttributes()
      }
    }
    return file
  }

  private fun decode(file: File, size: g_2, scale: Scale = Scale.FILL, precision: L0.d_2 = L0.d_2.EXACT, policy: Int = 0): z0.h_2 {
    val options = Options(RuntimeEnvironment.getApplication(), size, scale, precision)
    return ProviderFunction(z0.d_2(o_2(file), options, ExifPolicy(policy)), -1).invoke() as z0.h_2
  }

  private fun size(result: z0.h_2) = "${result.a.a.width}x${result.a.a.height}"

  /**
   * Comparing channels, not exact colours, keeps the check valid after JPEG compression and
   * scaling blur the pixels.
   */
  private fun isRed(bitmap: Bitmap, x: Int, y: Int) = Color.red(bitmap.getPixel(x, y)) > Color.blue(bitmap.getPixel(x, y))

  @Test
  fun decodesAnImageAtItsOwnSize() {
    val result = decode(image(400, 300, CompressFormat.PNG), g_2(0, 0))
    assertEquals("400x300", size(result))
    assertFalse(result.b)
    assertTrue(isRed(result.a.a, 10, 150))
    assertFalse(isRed(result.a.a, 390, 150))
  }

  @Test
  fun exifOrientationRotatesAndFlips() {
    // 6: a quarter turn clockwise, so the red left half ends on top
    val rotated = decode(image(40, 20, CompressFormat.JPEG, 6), g_2(0, 0)).a.a
    assertEquals("20x40", "${rotated.width}x${rotated.height}")
    // (10,5) lies in the top half and (10,35) in the bottom half of the 20x40 result.
    assertTrue(isRed(rotated, 10, 5))
    assertFalse(isRed(rotated, 10, 35))
    // 2: mirrored, so red moves to the right
    val flipped = decode(image(40, 20, CompressFormat.JPEG, 2), g_2(0, 0)).a.a
    assertEquals("40x20", "${flipped.width}x${flipped.height}")
    assertFalse(isRed(flipped, 5, 10))
    assertTrue(isRed(flipped, 35, 10))
    // a PNG is read for EXIF only when the policy is not 0
    val png = image(40, 20, CompressFormat.PNG, 6)
    assertEquals("40x20", size(decode(png, g_2(0, 0))))
    assertEquals("20x40", size(decode(png, g_2(0, 0), policy = 1)))
  }

  @Test
  fun samplesAndScalesToTheRequestedSize() {
    val file = image(400, 300, CompressFormat.PNG)
    // fill: sample 2 gives 200 by 150, then scaled by 100 / 150
    val filled = decode(file, g_2(100, 100))
    // 200 * 100 / 150 = 133.3, truncated to a width of 133.
    assertEquals("133x100", size(filled))
    assertTrue(filled.b)
    // fit: sample 4 gives 100 by 75 and no scaling
    assertEquals("100x75", size(decode(file, g_2(100, 100), Scale.FIT)))
    // scaling up happens for an exact request only
    val small = image(40, 20, CompressFormat.PNG)
    // An exact FIT request scales 40x20 up by min(80/40, 80/20) = 2, giving 80x40.
    assertEquals("80x40", size(decode(small, g_2(80, 80), Scale.FIT)))
    val inexact = decode(small, g_2(80, 80), Scale.FIT, L0.d_2.INEXACT)
    // An inexact request leaves a smaller image at its own size, so b stays false.
    assertEquals("40x20", size(inexact))
    assertFalse(inexact.b)
  }

  @Test
  fun bytesThatAreNoImageFail() {
    val file = folder.newFile().apply { writeText("not an image") }
    val error = assertThrows(IllegalStateException::class.java) { decode(file, g_2(0, 0)) }
    // BitmapFactory gives null for these bytes, and the decoder turns that into an
    // IllegalStateException with this message prefix.
    assertTrue(error.message!!.startsWith("BitmapFactory returned a null bitmap"))
  }
}
