// Stand-in for an object made over an Android context.
package B9

import android.content.Context

class b_2(@JvmField val a: Context)
