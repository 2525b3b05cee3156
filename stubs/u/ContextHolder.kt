// Stand-in for a holder of an Android context.
package u

import android.content.Context

class d_2(@JvmField val a: Context)
