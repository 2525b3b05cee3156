// Stand-in for the stream the EXIF reader reads through.
package s1

import java.io.FilterInputStream
import java.io.InputStream

class a_2(stream: InputStream) : FilterInputStream(stream)
