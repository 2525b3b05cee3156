// Stand-in for the standard library's lazy value and Unit holder.
package Z9

/** A value computed by [init] on the first [getValue]. */
class Lazy<T>(init: () -> T) {
  private val value = lazy(init)

  fun getValue(): T = value.value
}

object p_2 {
  @JvmField val a = Unit
}
