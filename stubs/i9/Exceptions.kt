// Stand-in for the exception for a service that is not registered.
package i9

import kotlin.reflect.KClass

class d_2(type: KClass<*>, kind: Int) : IllegalStateException("Service $type is not registered")
