/*
 * Checks one small ProviderFunction kind per test, each given a captured value and run through
 * run. Most kinds either wrap the captured value in another object or read one fact from it, such
 * as module names (7), field names (12), a type's display name (13) or an array's element class
 * (14). The tests assert the identity or value that comes back. A captured value of the wrong type
 * makes invoke fail with a ClassCastException.
 */
package app.factory

import android.content.Context
import expo.modules.av.player.PlayerData
import expo.modules.kotlin.ExpoBridgeModule
import expo.modules.kotlin.records.RecordTypeConverter
import expo.modules.kotlin.types.AnyType
import expo.modules.kotlin.types.TypeConverterComponent
import expo.modules.notifications.service.ExpoFirebaseMessagingService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SmallProvidersTest {
  class Point(val x: Int, val y: Int)

  private val context: Context = RuntimeEnvironment.getApplication()

  private fun run(captured: Any?, kind: Int) = ProviderFunction(captured, kind).invoke()

  @Test fun kind0() = assertSame(context, (run(context, 0) as B9.b_2).a)

  @Test
  fun kind1() {
    val value = C9.c_2()
    assertSame(value, (run(A9.c_2 { value }, 1) as C9.a_2).a)
  }

  @Test fun kind2() = assertSame(context, run(context, 2))

  @Test
  fun kind3() {
    val loader = y0.s_2(y0.Parts(lazy { A0.k_2() }))
    // For one loader, kind 3 gives the same object on both calls.
    assertSame(run(loader, 3), run(loader, 3))
  }

  @Test
  fun kind5() {
    val service = ExpoFirebaseMessagingService()
    assertSame(service, (run(service, 5) as Q9.d_2).a)
  }

  @Test
  fun kind6() {
    val context = Q3.q_2()
    assertSame(context, (run(context, 6) as Q3.o_2).a)
  }

  /**
   * The names come back sorted, so Camera comes before Maps.
   */
  @Test fun kind7() = assertEquals(listOf("Camera", "Maps"), run(ExpoBridgeModule(listOf("Maps", "Camera")), 7))

  @Test fun kind12() = assertEquals(listOf("x", "y"), run(RecordTypeConverter(Point::class.java), 12))

  @Test fun kind13() = assertEquals("String?", run(AnyType(String::class.java, true), 13))

  @Test fun kind14() = assertEquals(Int::class.javaPrimitiveType, run(TypeConverterComponent(IntArray::class.java), 14))

  @Test
  fun kind9And10GiveAFreshIteratorEachCall() {
    val array = ProviderFunction(arrayOf<Any?>(1, 2), 9)
    // Each invoke makes a new iterator, so reading one to the end leaves the next call's iterator
    // full.
    assertEquals(listOf(1, 2), (array.invoke() as Iterator<*>).asSequence().toList())
    assertEquals(listOf(1, 2), (array.invoke() as Iterator<*>).asSequence().toList())
    val iterable = ProviderFunction(listOf(3), 10)
    assertNotSame(iterable.invoke(), iterable.invoke())
    assertEquals(listOf(3), (iterable.invoke() as Iterator<*>).asSequence().toList())
  }

  @Test
  fun kind17() {
    val player = PlayerData()
    // Kind 17 returns null and stops the player, clearing its a flag.
    assertNull(run(player, 17))
    assertFalse(player.a)
  }

  @Test
  fun kind19ClearsRunsTheCallbackThenEnds() {
    lateinit var controller: p8.a_2
    val seen = mutableListOf<Any?>()
    // While it runs, the callback records c and whether d is still set; the expected list shows
    // that c is cleared before the callback and d only after it.
    controller = p8.a_2 { seen.addAll(listOf(controller.c, controller.d != null)) }
    assertSame(Unit, run(controller, 19))
    assertEquals(listOf(false, true), seen)
    assertNull(controller.d)
  }

  /**
   * A Pair becomes a one-entry map.
   */
  @Test fun kind21() = assertEquals(mapOf("a" to 1), run("a" to 1, 21))

  @Test
  fun aWrongCapturedValueFails() {
    assertThrows(ClassCastException::class.java) { run("not a context", 0) }
  }
}
