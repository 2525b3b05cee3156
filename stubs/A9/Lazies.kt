// Stand-in for a holder of a lazily made C9.c_2.
package A9

class c_2(init: () -> C9.c_2) {
  @JvmField val c = lazy(init)
}
