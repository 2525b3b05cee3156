// Stand-in for a store kept in shared preferences.
package f6

import android.content.Context
import android.content.SharedPreferences

class m_2(context: Context, name: String) {
  @JvmField val n: SharedPreferences = context.getSharedPreferences(name, Context.MODE_PRIVATE)
}
