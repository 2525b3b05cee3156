// Stand-in for a holder of a type [a], with [c] the type for error messages.
package n9

import kotlin.reflect.KType

class c_2(@JvmField val a: KType) {
  @JvmField val c = lazy { a }
}
