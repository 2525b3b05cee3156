// Stand-in for the SVG decoder, its CSS option and its renderer, handing on to AndroidSVG.
package M0

import android.graphics.Canvas
import com.caverock.androidsvg.RenderOptions
import x1.r0_2
import y0.Key
import y0.Options

class d_2(@JvmField val a: z0.o_2, @JvmField val b: Options)

object b_2 {
  /** CSS for SVGs. */
  @JvmField val a = Key<String?>(null)
}

/** Renders [document] with [options] at [width] by [height]. */
class e_2(private val document: r0_2, private val options: n8.f_2?, private val width: Int, private val height: Int) {
  fun c(canvas: Canvas) {
    val svg = document.g
    document.a?.let { root ->
      root.o?.let { svg.setDocumentViewBox(it.a, it.b, it.c, it.d) }
      root.r?.let { svg.setDocumentWidth(it.a) }
      root.s?.let { svg.setDocumentHeight(it.a) }
    }
    val renderOptions = RenderOptions().viewPort(0f, 0f, width.toFloat(), height.toFloat())
    options?.m?.let { renderOptions.css(it) }
    svg.renderToCanvas(canvas, renderOptions)
  }
}
