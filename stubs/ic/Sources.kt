// Stand-in for okio's peek source.
package ic

import okio.BufferedSource
import okio.Source

/** Reads a peek of [source]: later reads of it see the same bytes again. */
class B_2(source: BufferedSource) : Source by source.peek()
