// Stand-in for the exception for an enum value that no branch takes.
package F2

class d_2(kind: Int) : NoWhenBranchMatchedException()
