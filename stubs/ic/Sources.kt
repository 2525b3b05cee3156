// Stand-in for the image loader's buffered sources, handing on to okio.
package ic

import java.io.FilterInputStream
import java.io.InputStream
import okio.BufferedSource
import okio.Source
import okio.buffer

/** A buffered source over [a]. */
class D_2(@JvmField val a: BufferedSource) : Source by a {
  fun e(): InputStream = a.inputStream()
}

object b_2 {
  fun c(source: Source) = D_2(source.buffer())
}

/** Reads a peek of [source]: later reads of it see the same bytes again. */
class B_2(source: D_2) : Source by source.a.peek()

class h_2(source: D_2, kind: Int) : FilterInputStream(source.e())
