// Stand-in for the SVG document model and CSS scanner, handing on to AndroidSVG.
package x1

import android.graphics.RectF
import com.caverock.androidsvg.SVG
import java.io.InputStream

/** A box: left [a], top [b], width [c], height [d]. */
class r_2(@JvmField val a: Float, @JvmField val b: Float, @JvmField val c: Float, @JvmField val d: Float)

/** A length as written, such as "100%". */
class J0_2(@JvmField val a: String) {
  companion object {
    fun s(text: String) = J0_2(text)
  }
}

/** An element; a width [r] or height [s] set here overrides the document's. */
open class T_2 {
  @JvmField var r: J0_2? = null
  @JvmField var s: J0_2? = null
}

/** The root element; a view box [o] set here overrides the document's. */
class e0_2 : T_2() {
  @JvmField var o: r_2? = null
}

/** Document [g] with its root [a], null when the document has none. */
class r0_2(@JvmField val g: SVG) {
  // AndroidSVG tells a document without a root only by throwing from its getters.
  @JvmField var a: e0_2? = try {
    g.documentViewBox
    e0_2()
  } catch (e: IllegalArgumentException) {
    null
  }

  /** The document's own width and height as [r_2.c] and [r_2.d], -1 when not given in pixels. */
  fun a() = r_2(0f, 0f, g.documentWidth, g.documentHeight)

  fun b(): RectF? = a?.let { g.documentViewBox }

  companion object {
    fun d(stream: InputStream) = r0_2(SVG.getFromInputStream(stream))
  }
}

/** A scanner over CSS text [a] at position [b]. */
class c_2(@JvmField val a: String) {
  @JvmField var b = 0

  fun P() {
    while (b < a.length && a[b].isWhitespace()) b++
  }
}
