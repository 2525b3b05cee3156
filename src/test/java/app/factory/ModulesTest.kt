/*
 * Tests ProviderFunction kinds tied to Expo modules: kind 8 builds a module's
 * JavaScriptModuleObject from its definition, and kind 18 finds the type argument a SharedRef
 * subtype holds. Kinds 16, 20, 23 and 15 look up entries in the AppContext's service map, keyed by
 * Java class. holder makes a module named Maps with a version property, a MapView view with a zoom
 * property and the given class definitions. The built object is read back through its properties,
 * objects and classes maps. The kind 8 tests also use ShadowTrace to check that every trace
 * section begun is ended, even when building fails.
 */
package app.factory

import a9.ModuleDefinition
import a9.ObjectDefinition
import a9.ViewDefinition
import expo.modules.kotlin.AppContext
import expo.modules.kotlin.jni.ExpectedType
import expo.modules.kotlin.jni.JNIFunctionBody
import expo.modules.kotlin.jni.JavaScriptModuleObject
import expo.modules.kotlin.sharedobjects.SharedRef
import kotlin.reflect.KType
import kotlin.reflect.KTypeProjection
import kotlin.reflect.typeOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowTrace

@RunWith(RobolectricTestRunner::class)
class ModulesTest {
  class Point(val x: Any?, val y: Any?)
  open class Image : SharedRef<String>("")
  class Photo : Image()

  private val appContext = AppContext()

  private fun holder(classes: List<Any>): a9.l_2 {
    val members = ObjectDefinition(mapOf("version" to JNIFunctionBody { "1.0" }))
    val view = ViewDefinition("MapView", ObjectDefinition(mapOf("zoom" to JNIFunctionBody { 3 })))
    return a9.l_2(l9.a_2(appContext), ModuleDefinition("Maps", members, listOf(view), classes))
  }

  @Test
  fun kind8BuildsTheModuleObject() {
    // Two ExpectedTypes declare two arguments; the body builds a Point from them, so invoking the
    // registered constructor shows the arguments arrive in order.
    val constructor = e9.Constructor(null, listOf(ExpectedType(), ExpectedType())) { Point(it[0], it[1]) }
    val holder = holder(listOf(e9.e_2("Point", constructor, ObjectDefinition(emptyMap()), false)))
    val module = ProviderFunction(holder, 8).invoke() as JavaScriptModuleObject
    assertEquals("Maps", module.name)
    // Besides its declared members, the module object gets its own name as the
    // __expo_module_name__ property.
    assertEquals("Maps", module.properties["__expo_module_name__"]!!.invoke(emptyArray()))
    assertEquals("1.0", module.properties["version"]!!.invoke(emptyArray()))
    // Views sit under ViewPrototypes, with one object per view name holding that view's
    // properties.
    assertEquals(3, module.objects["ViewPrototypes"]!!.objects["MapView"]!!.properties["zoom"]!!.invoke(emptyArray()))
    val point = module.classes["Point"]!!.second.invoke(arrayOf(1, 2)) as Point
    assertEquals(listOf(1, 2), listOf(point.x, point.y))
    assertTrue(holder.c)
    assertTrue(ShadowTrace.getCurrentSections().isEmpty())
    assertTrue("[ExpoModulesCore] Maps.jsObject" in ShadowTrace.getPreviousSections())
  }

  @Test
  fun kind8FailingToBuildStillMarksBuiltAndEndsItsSections() {
    val holder = holder(listOf("not a class definition"))
    // An entry that is not a class definition makes building fail with a cast error, yet c is
    // still set and the trace section still ended.
    assertThrows(ClassCastException::class.java) { ProviderFunction(holder, 8).invoke() }
    assertTrue(holder.c)
    assertTrue(ShadowTrace.getCurrentSections().isEmpty())
  }

  private fun innerRef(type: KType) = ProviderFunction(n9.c_2(type), 18).invoke() as KType?

  @Test
  fun kind18FindsTheTypeASharedRefHolds() {
    assertEquals(String::class, innerRef(typeOf<Image>())!!.classifier)
    // Photo gets the type argument only through Image, so the search goes up the supertypes.
    assertEquals(String::class, innerRef(typeOf<Photo>())!!.classifier)
  }

  /** SharedRef with no type argument. */
  private val rawSharedRef = object : KType {
    override val classifier = SharedRef::class
    override val arguments = emptyList<KTypeProjection>()
    override val isMarkedNullable = false
    override val annotations = emptyList<Annotation>()
  }

  @Test
  fun kind18GivesNullOrFailsWithoutAnInnerType() {
    assertNull(innerRef(typeOf<Point>()))
    // A star projection has no type to give, so the result is null rather than an error.
    assertNull(innerRef(typeOf<SharedRef<*>>()))
    // A SharedRef with no type arguments at all fails instead, with a message naming the type.
    val error = assertThrows(IllegalArgumentException::class.java) { innerRef(rawSharedRef) }
    assertEquals("The $rawSharedRef type should contain the type of the inner ref", error.message)
  }

  @Test
  fun kind16GivesTheServiceOrNull() {
    // With no entry for m8.f_2 in the service map, kind 16 gives null rather than failing.
    assertNull(ProviderFunction(m8.j(appContext), 16).invoke())
    val service = m8.f_2()
    appContext.a.a[m8.f_2::class.java] = service
    assertSame(service, ProviderFunction(m8.j(appContext), 16).invoke())
  }

  /**
   * For kinds that must fail with i9.d_2 and name the missing service's class, then give the
   * service once it is in the map under that class.
   */
  private fun assertGivesTheServiceOrFails(captured: Any, kind: Int, service: Any) {
    val error = assertThrows(i9.d_2::class.java) { ProviderFunction(captured, kind).invoke() }
    assertTrue(error.message!!.contains(service.javaClass.name))
    appContext.a.a[service.javaClass] = service
    assertSame(service, ProviderFunction(captured, kind).invoke())
  }

  @Test
  fun kind23GivesTheServiceOrFails() =
    assertGivesTheServiceOrFails(expo.modules.notifications.notifications.categories.a_2(appContext), 23, z9.a_2())

  @Test
  fun kind20GivesTheServiceOrFails() = assertGivesTheServiceOrFails(x9.d_2(appContext), 20, Y8.a_2())

  @Test
  fun kind15GivesTheModulesEntry() {
    val module = l9.a_2(appContext)
    // Kind 15 reads the entry keyed by the module's own class.
    appContext.a.a[l9.a_2::class.java] = "entry"
    assertEquals("entry", ProviderFunction(module, 15).invoke())
  }
}
