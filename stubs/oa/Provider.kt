// Stand-in for the provider type: Kotlin's own Function0.
package oa

typealias a_2 = () -> Any?
