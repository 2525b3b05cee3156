// Stand-in for a value type and the result that holds one.
package C9

class c_2

class a_2 {
  @JvmField var a: c_2? = null
}
