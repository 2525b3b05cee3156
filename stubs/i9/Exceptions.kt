// Stand-in for the exception for a service that is not registered.
package i9

class d_2(type: va.d_2, kind: Int) : IllegalStateException("Service $type is not registered")
