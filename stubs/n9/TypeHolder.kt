// Stand-in for a holder of a type [a], with [c] the type for error messages.
package n9

import va.u_2

class c_2(@JvmField val a: u_2) {
  @JvmField val c = lazy { a }
}
