// Stand-in for AndroidX's ContextCompat.
package C

import android.content.Context

object b_2 {
  fun <T> b(context: Context, serviceClass: Class<T>): T? = context.getSystemService(serviceClass)
}
