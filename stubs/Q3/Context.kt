// Stand-in for a context type and an object made over it.
package Q3

class q_2

class o_2(@JvmField val a: q_2)
