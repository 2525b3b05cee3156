// Stand-in for Expo's record converter.
package expo.modules.kotlin.records

/** Converts records of class [b]. */
class RecordTypeConverter(@JvmField val b: Class<*>) {
  companion object {
    /** The record's field names, sorted. */
    fun a(converter: RecordTypeConverter) = converter.b.declaredFields.map { it.name }.sorted()
  }
}
