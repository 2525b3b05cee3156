// Stand-in for the trace-name helper.
package M2

object d_2 {
  /** [name] cut to the 127 characters Trace allows. */
  fun j0(name: String) = name.take(127)
}
