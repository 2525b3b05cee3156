package app.factory

import L0.Scale
import L0.g_2
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import y0.Options
import z0.o_2

/**
 * The start: decodes -Dimage=FILE at -Dsize=WxH (0 for a side taken from the image) as the app
 * would, an .svg file with the SVG decoder (kind 4) and any other with the image decoder.
 */
@RunWith(RobolectricTestRunner::class)
class Example {
  @Test
  fun run() {
    val file = File(System.getProperty("image"))
    val (width, height) = System.getProperty("size", "0x0").split('x').map(String::toInt)
    val options = Options(RuntimeEnvironment.getApplication(), g_2(width, height), Scale.FIT, L0.d_2.INEXACT)
    val provider = if (file.extension == "svg") ProviderFunction(M0.d_2(o_2(file), options), 4)
      else ProviderFunction(z0.d_2(o_2(file), options, z0.ExifPolicy(0)), -1)
    val result = provider.invoke() as z0.h_2
    println("${file.name}: ${result.a.a.width}x${result.a.a.height}, sampled: ${result.b}")
  }
}
