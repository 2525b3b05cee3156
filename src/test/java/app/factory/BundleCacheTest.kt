/*
 * Checks two kinds of ProviderFunction under Robolectric: kind 11 restores a Bundle kept in a
 * preferences store, and kind 22 builds a memory cache sized from the device's memory class. save
 * marshals a Bundle through a Parcel, Base64-encodes the bytes and writes them with an expiry time
 * under "bundle" and "expire"; restore runs kind 11 on that same store. The kind 22 tests set the
 * ActivityManager shadow before each cache() call, and a later call picks up changed settings, so
 * the size is read when the cache is built.
 */
package app.factory

import android.app.ActivityManager
import android.content.Context
import android.content.pm.ApplicationInfo
import android.os.Bundle
import android.os.Parcel
import android.util.Base64
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BundleCacheTest {
  private val context: Context = RuntimeEnvironment.getApplication()
  private val store = f6.m_2(context, "saved")

  private fun save(expire: Long) {
    val parcel = Parcel.obtain()
    parcel.writeBundle(Bundle().apply { putString("screen", "home") })
    val data = Base64.encodeToString(parcel.marshall(), Base64.DEFAULT)
    parcel.recycle()
    // commit writes synchronously, so both values are in place before restore reads them.
    store.n.edit().putString("bundle", data).putLong("expire", expire).commit()
  }

  private fun restore() = ProviderFunction(store, 11).invoke() as Bundle

  @Test
  fun kind11RestoresTheSavedBundleOnce() {
    save(System.currentTimeMillis() + 60_000)
    assertEquals("home", restore().getString("screen"))
    // Restoring removes every key, so the second restore finds nothing and gives an empty Bundle
    // rather than failing.
    assertTrue(store.n.all.isEmpty())
    assertTrue(restore().isEmpty)
  }

  @Test
  fun kind11GivesAnEmptyBundleWhenExpired() {
    // An expiry one millisecond in the past already counts as expired, and the store is still
    // cleared.
    save(System.currentTimeMillis() - 1)
    assertTrue(restore().isEmpty)
    assertTrue(store.n.all.isEmpty())
  }

  private val manager = context.getSystemService(ActivityManager::class.java)!!

  private fun cache(): F0.c_2 = ProviderFunction(u.d_2(context), 22).invoke() as F0.c_2

  @Test
  fun kind22SizesTheCacheFromTheMemoryClass() {
    shadowOf(manager).setMemoryClass(256)
    val cache = cache()
    val strong = cache.a as H3.d_2
    val map = strong.n as C5.J
    // A fifth of the memory class in bytes: 256 * 1048576 * 0.2 = 53,687,091.2, truncated to
    // 53,687,091.
    assertEquals(53_687_091L, map.m)
    assertSame(strong, map.p)
    assertSame(cache.b, strong.m)
    // access order: reading an entry moves it last
    map.o!!.run {
      put("a", 1)
      put("b", 2)
      get("a")
      assertEquals(listOf("b", "a"), keys.toList())
    }
  }

  @Test
  fun kind22TakesLessOnLowRamAndTheLargeClassForALargeHeap() {
    shadowOf(manager).setMemoryClass(128)
    shadowOf(manager).setIsLowRamDevice(true)
    // A low-RAM device takes 0.15 instead: 128 * 1048576 * 0.15 = 20,132,659.2, truncated to
    // 20,132,659.
    assertEquals(20_132_659L, ((cache().a as H3.d_2).n as C5.J).m)
    shadowOf(manager).setIsLowRamDevice(false)
    context.applicationInfo.flags = context.applicationInfo.flags or ApplicationInfo.FLAG_LARGE_HEAP
    // The large class must differ from 128, or the next assertion could not tell which class was
    // used.
    assertNotEquals(128, manager.largeMemoryClass)
    assertEquals((0.2 * manager.largeMemoryClass * 1048576L).toLong(), ((cache().a as H3.d_2).n as C5.J).m)
  }
}
