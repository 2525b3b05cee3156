// Stand-in for the standard library's addSuppressed helper.
package cc

object d_2 {
  fun h(error: Throwable, other: Throwable) = error.addSuppressed(other)
}
