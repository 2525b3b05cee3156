// Stand-in for Expo's type descriptions.
package expo.modules.kotlin.types

/** A type of class [b], nullable when [c]. */
class AnyType(@JvmField val b: Class<*>, @JvmField val c: Boolean) {
  companion object {
    fun a(type: AnyType) = type.b.simpleName + if (type.c) "?" else ""
  }
}

/** A converter for arrays of class [b]. */
class TypeConverterComponent(@JvmField val b: Class<*>) {
  companion object {
    /** The element class of the array. */
    fun a(converter: TypeConverterComponent): Class<*>? = converter.b.componentType
  }
}
