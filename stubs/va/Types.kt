// Stand-in for Kotlin reflection's classes, types and type arguments, read from Java's generic types.
package va

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

data class d_2(@JvmField val j: Class<*>) {
  /** The supertypes: the generic superclass, then the interfaces. */
  fun a(): List<u_2> = (listOfNotNull(j.genericSuperclass) + j.genericInterfaces).map(::type)

  override fun toString(): String = j.name
}

class u_2(val classifier: Any?, val arguments: List<x_2>) {
  override fun toString() = "$classifier" + if (arguments.isEmpty()) "" else arguments.joinToString(", ", "<", ">")
}

/** A type argument of type [b]; null for the star projection. */
data class x_2(@JvmField val b: u_2?) {
  override fun toString() = b?.toString() ?: "*"

  companion object {
    @JvmField val c = x_2(null)
  }
}

private fun type(t: Type): u_2 = when (t) {
  is Class<*> -> u_2(d_2(t), emptyList())
  is ParameterizedType -> u_2(d_2(t.rawType as Class<*>), t.actualTypeArguments.map { x_2(type(it)) })
  else -> u_2(t, emptyList())
}
