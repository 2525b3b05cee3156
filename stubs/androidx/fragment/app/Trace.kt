// Stand-in for AndroidX's trace helper.
package androidx.fragment.app

import android.os.Trace

object b0_2 {
  fun n(prefix: String, name: String) = Trace.beginSection(M2.d_2.j0(prefix + name))
}
