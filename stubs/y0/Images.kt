// Stand-in for the image loader's images, request options and their extras.
package y0

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import L0.Scale
import L0.g_2

/** An image holding [a]. */
class a_2(@JvmField val a: Bitmap)

/** An option key with its default [a]. */
class Key<T>(@JvmField val a: T)

/** Context [a], requested size [b], scale [c], precision [d] and extras [e]. */
class Options(
  @JvmField val a: Context, @JvmField val b: g_2, @JvmField val c: Scale, @JvmField val d: L0.d_2,
  @JvmField val e: Map<Key<*>, Any?> = emptyMap()
)

object m_2 {
  /** The extra of [options] for [key], else the key's default. */
  fun e(options: Options, key: Key<*>): Any? = options.e.getOrElse(key) { key.a }

  fun c(drawable: BitmapDrawable) = a_2(drawable.bitmap)
}

/** The lazy parts of a loader. */
class Parts(@JvmField val d: Lazy<A0.k_2>)

class s_2(@JvmField val a: Parts)
