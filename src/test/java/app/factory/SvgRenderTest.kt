/*
 * Renders small SVG documents through kind 4 of ProviderFunction and checks the bitmap's size and
 * colours. render writes the text to a temporary file and decodes it with Options carrying the
 * target size, scale and, when given, CSS under M0.b_2.a. The shared rect is 100 by 50, red, and
 * closes the svg element, so each test writes only the opening tag.
 */
package app.factory

import L0.Scale
import L0.g_2
import android.graphics.Bitmap
import android.graphics.Color
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import y0.Options
import z0.o_2

@RunWith(RobolectricTestRunner::class)
class SvgRenderTest {
  @get:Rule val folder = TemporaryFolder()

  private val rect = """<rect width="100" height="50" fill="#ff0000"/></svg>"""

  private fun render(svg: String, size: g_2 = g_2(200, 200), scale: Scale = Scale.FILL, css: String? = null): Bitmap {
    val file = folder.newFile().apply { writeText(svg) }
    val extras = if (css == null) emptyMap() else mapOf<y0.Key<*>, Any?>(M0.b_2.a to css)
    val options = Options(RuntimeEnvironment.getApplication(), size, scale, L0.d_2.EXACT, extras)
    val result = ProviderFunction(M0.d_2(o_2(file), options), 4).invoke() as z0.h_2
    return result.a.a
  }

  private fun size(bitmap: Bitmap) = "${bitmap.width}x${bitmap.height}"

  @Test
  fun rendersTheDrawingToCoverTheTarget() {
    val bitmap = render("""<svg xmlns="http://www.w3.org/2000/svg" viewBox="0 0 100 50">$rect""")
    // FILL on 200x200 from a 100x50 view box scales by max(2, 4) = 4, giving 400x200, and
    // (300,150) falls inside the scaled rect.
    assertEquals("400x200", size(bitmap))
    assertEquals(Color.RED, bitmap.getPixel(300, 150))
  }

  @Test
  fun sizesComeFromTheViewBoxTheRootOr512() {
    // FIT scales by min(2, 4) = 2, giving 200x100.
    assertEquals("200x100", size(render("""<svg xmlns="http://www.w3.org/2000/svg" viewBox="0 0 100 50">$rect""", scale = Scale.FIT)))
    // without a view box the root's size gives one, so the drawing is scaled too
    val sized = render("""<svg xmlns="http://www.w3.org/2000/svg" width="100" height="50">$rect""", scale = Scale.FIT)
    assertEquals("200x100", size(sized))
    assertEquals(Color.RED, sized.getPixel(150, 75))
    // With neither a view box nor a size, and a target of 0x0, the size falls back to 512 by 512.
    assertEquals("512x512", size(render("""<svg xmlns="http://www.w3.org/2000/svg">$rect""", g_2(0, 0))))
  }

  @Test
  fun cssOptionRecoloursTheDrawing() {
    val bitmap = render("""<svg xmlns="http://www.w3.org/2000/svg" viewBox="0 0 100 50">$rect""", css = " rect { fill: #00ff00 }")
    // The CSS rule overrides the rect's fill attribute, so the rect turns green.
    assertEquals(Color.GREEN, bitmap.getPixel(300, 150))
  }

  @Test
  fun aDocumentWithoutRootFails() {
    val error = assertThrows(IllegalArgumentException::class.java) { render("<foo/>") }
    assertEquals("SVG document is empty", error.message)
  }
}
