// Stand-in for a source that records a read's exception in [o].
package Tb

import okio.Buffer
import okio.ForwardingSource
import okio.Source

class c_2(delegate: Source) : ForwardingSource(delegate) {
  @JvmField var o: Exception? = null

  override fun read(sink: Buffer, byteCount: Long): Long = try {
    super.read(sink, byteCount)
  } catch (e: Exception) {
    o = e
    throw e
  }
}
