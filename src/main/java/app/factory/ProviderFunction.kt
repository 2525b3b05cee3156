/*
 * A single invoke() runs one of many small providers, chosen by kind, and casts captured to
 * whatever type that provider expects, so a kind paired with the wrong captured value fails with
 * ClassCastException. The larger providers render a parsed SVG into a bitmap (kind 4), assemble a
 * JavaScriptModuleObject from module, view and class definitions (kind 8), restore a Bundle saved
 * in preferences (kind 11), size an in-memory cache from the heap limit (kind 22), and decode an
 * image in several passes with EXIF orientation, sampling and density scaling (the default
 * branch). Branches share no state beyond captured and kind, and every call recomputes its result.
 */
package app.factory

import C5.J

import Q3.q_2

import aa.y_2

import android.app.ActivityManager
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.ColorSpace
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.os.Bundle
import android.os.Parcel
import android.os.Trace
import android.util.Base64

import androidx.fragment.app.b0_2

import expo.modules.av.player.PlayerData
import expo.modules.kotlin.ExpoBridgeModule
import expo.modules.kotlin.jni.ExpectedType
import expo.modules.kotlin.jni.JNIDeallocator
import expo.modules.kotlin.jni.JavaScriptModuleObject
import expo.modules.kotlin.jni.decorators.JSDecoratorsBridgingObject
import expo.modules.kotlin.records.RecordTypeConverter
import expo.modules.kotlin.sharedobjects.SharedRef
import expo.modules.kotlin.types.AnyType
import expo.modules.kotlin.types.TypeConverterComponent
import expo.modules.notifications.service.ExpoFirebaseMessagingService

import ic.B_2

import java.util.Date
import java.util.LinkedHashMap

import kotlin.math.roundToInt
import kotlin.reflect.KClass
import kotlin.reflect.KType
import kotlin.reflect.KTypeProjection

import okio.BufferedSource
import okio.buffer

import x1.J0_2
import x1.T_2
import x1.e0_2
import x1.r0_2
import x1.r_2

import y0.m_2
import y0.s_2

import z0.o_2

/**
 * Several small providers in one class; [kind] selects which one runs on [invoke].
 */
class ProviderFunction(@JvmField val captured: Any?, @JvmField val kind: Int) : () -> Any? {

  override fun invoke(): Any? {
    when (kind) {
      0 -> {
        val context = captured as Context
        return B9.b_2(context)
      }
      1 -> {
        val value = (captured as A9.c_2).c.value
        val result = C9.a_2()
        result.a = value
        return result
      }
      2 -> {
        // Identity provider: the captured value is handed back unchanged.
        return captured
      }
      3 -> {
        return (captured as s_2).a.d.value
      }
      4 -> {
        val decoder = captured as M0.d_2
        val source: o_2 = decoder.a
        val requestOptions = decoder.b
        val bufferedSource = source.N()

        // parse the document, then close the source, keeping the first failure
        var parsed: H3.d_2? = null
        var error: Throwable? = null
        try {
          val svg = r0_2.d(bufferedSource.inputStream())
          parsed = H3.d_2()
          parsed.m = svg
        } catch (e: Throwable) {
          try {
            bufferedSource.close()
          } catch (closeError: Throwable) {
            e.addSuppressed(closeError)
          }
          error = e
        }
        // Close here only when parsing succeeded; the catch already closed it on failure, so the
        // source is closed exactly once on either path and a close error surfaces only when
        // parsing itself did not fail.
        if (error == null) {
          try {
            bufferedSource.close()
          } catch (closeError: Throwable) {
            error = closeError
          }
        }
        if (error != null) {
          throw error
        }
        val result = parsed!!

        val document = result.m as r0_2
        val viewBox = document.b()
        // Bounds are copied as left, top, right, bottom, so width is right minus left; a box from
        // 0,0 to 24,24 gives a 24 by 24 drawing.
        val bounds: FloatArray? = if (viewBox != null) {
          floatArrayOf(viewBox.left, viewBox.top, viewBox.right, viewBox.bottom)
        } else {
          null
        }
        val svgWidth: Float
        val svgHeight: Float
        if (bounds != null) {
          svgWidth = bounds[2] - bounds[0]
          svgHeight = bounds[3] - bounds[1]
        } else {
          // Without bounds the size falls back to fields c and d of document.a(), and a null root
          // is rejected before each read.
          if (document.a == null) {
            throw IllegalArgumentException("SVG document is empty")
          }
          svgWidth = document.a().c
          if (document.a == null) {
            throw IllegalArgumentException("SVG document is empty")
          }
          svgHeight = document.a().d
        }

        // A zero or negative dimension falls back to 512; positive ones are rounded.
        val width = if (svgWidth > 0.0f) svgWidth.roundToInt() else 512
        val height = if (svgHeight > 0.0f) svgHeight.roundToInt() else 512
        val size = requestOptions.b
        val scale = requestOptions.c
        val packedSize = com.google.android.gms.internal.auth.o_2.f(
          width, height, size, scale,
          m_2.e(requestOptions, K0.i.a) as L0.g_2
        )
        // The packed long carries the target width in its upper 32 bits and the height in its
        // lower 32, so 0x0000010000000080 unpacks to 256 by 128.
        var targetWidth = (packedSize shr 32).toInt()
        var targetHeight = (packedSize and 0xffffffffL).toInt()

        // One multiplier is applied to both axes so the aspect ratio is kept; ordinal 0 takes the
        // larger ratio (the result covers the target), ordinal 1 the smaller (it fits inside). For
        // a 100 by 50 drawing and a 200 by 200 target the ratios are 2 and 4, giving 400 by 200 or
        // 200 by 100.
        if (svgWidth > 0.0f && svgHeight > 0.0f) {
          val widthRatio = targetWidth / svgWidth
          val heightRatio = targetHeight / svgHeight
          val multiplier = when (scale.ordinal) {
            0 -> Math.max(widthRatio, heightRatio)
            1 -> Math.min(widthRatio, heightRatio)
            else -> throw NoWhenBranchMatchedException()
          }
          targetWidth = (multiplier * svgWidth).toInt()
          targetHeight = (multiplier * svgHeight).toInt()

          // When the document had no bounds, a box from 0,0 to the intrinsic size is assigned to
          // root.o, using the values measured above.
          if (bounds == null) {
            val root: e0_2 = document.a ?: throw IllegalArgumentException("SVG document is empty")
            root.o = r_2(0.0f, 0.0f, svgWidth, svgHeight)
          }
        }

        // Both "100%" assignments come after svgWidth and svgHeight were copied into locals, so
        // they cannot change the sizes computed above.
        val widthRoot: T_2 = document.a ?: throw IllegalArgumentException("SVG document is empty")
        widthRoot.r = J0_2.s("100%")
        val heightRoot: T_2 = document.a ?: throw IllegalArgumentException("SVG document is empty")
        heightRoot.s = J0_2.s("100%")

        // The CSS option is optional; when present it is parsed into rules stored on a new options
        // object, which is attached to result.n before the renderer reads it back.
        val css = m_2.e(requestOptions, M0.b_2.a) as String?
        if (css != null) {
          val renderOptions = n8.f_2(26, false)
          val ruleParser = Va.c_2(2)
          val cssParser = x1.c_2(css)
          cssParser.P()
          renderOptions.m = ruleParser.h(cssParser)
          result.n = renderOptions
        }
        val renderOptions = result.n as n8.f_2?

        val renderer = M0.e_2(document, renderOptions, targetWidth, targetHeight)
        // The bitmap is exactly the target size computed above; the second argument to z0.h_2 is
        // fixed to true here, where the default branch passes its own sampling flag.
        val bitmap = Bitmap.createBitmap(targetWidth, targetHeight, Bitmap.Config.ARGB_8888)
        renderer.c(Canvas(bitmap))
        val image = y0.a_2(bitmap)
        return z0.h_2(image, true)
      }
      5 -> {
        val service = captured as ExpoFirebaseMessagingService
        // reads the static field, which initialises the class
        ExpoFirebaseMessagingService.u
        return Q9.d_2(service)
      }
      6 -> {
        val context = captured as q_2
        return Q3.o_2(context)
      }
      7 -> {
        return ExpoBridgeModule.a(captured as ExpoBridgeModule)
      }
      8 -> {
        val holder = captured as a9.l_2
        // holder.c is set before any building starts, so it is already true even if construction
        // below throws.
        holder.c = true
        val module = holder.a
        val definition = holder.b
        val moduleName = definition.a
        // The outer finally ends one Trace section even when building fails partway through.
        b0_2.n("[ExpoModulesCore] ", moduleName + ".jsObject")
        val jsObject: JavaScriptModuleObject
        try {
          val appContext = module.appContext
          val deallocator: JNIDeallocator = module.runtimeContext.f
          val moduleDecorator = JSDecoratorsBridgingObject(deallocator)
          // The same helper applies definition.b to the module decorator here and each class
          // definition's c to that class's decorator below.
          a9.l_2.a(holder, appContext, definition.b, moduleDecorator, moduleName)
          // The module name is exposed as a property whose getter is backed by L7.c_2(holder, 27).
          moduleDecorator.registerProperty(
            "__expo_module_name__", false, emptyArray<ExpectedType>(),
            L7.c_2(holder, 27), false, emptyArray<ExpectedType>(), null
          )

          val viewPrototypes = JSDecoratorsBridgingObject(deallocator)
          val registerView = a9.i(deallocator, viewPrototypes, holder, appContext)
          // Every view definition goes through registerView first, and only then is the filled
          // prototypes object registered under "ViewPrototypes".
          definition.c.forEach(registerView::invoke)
          moduleDecorator.registerObject("ViewPrototypes", viewPrototypes)

          Trace.beginSection(M2.d_2.j0("[ExpoModulesCore] Attaching classes"))
          // The nested section for class attachment is ended in its own finally so the begin and
          // end calls stay balanced when a class fails to register.
          try {
            for (item in definition.f) {
              val classDefinition = item as e9.e_2
              val classDecorator = JSDecoratorsBridgingObject(deallocator)
              val className = classDefinition.a
              a9.l_2.a(holder, appContext, classDefinition.c, classDecorator, className)

              val classConstructor = classDefinition.b
              val ownerType: KType? = classConstructor.d
              // The owner JVM class is resolved only when the constructor's type has a KClass
              // classifier; otherwise null is passed to registerClass.
              val classifier = ownerType?.classifier
              val ownerClass = classifier as? KClass<*>
              val jvmClass = ownerClass?.java
              val argumentTypes: Array<ExpectedType> = classConstructor.c().toTypedArray()
              moduleDecorator.registerClass(
                className, classDecorator, classConstructor.d(), jvmClass,
                classDefinition.d, argumentTypes,
                J7.o_2(classConstructor, className, appContext, 9)
              )
            }
          } finally {
            Trace.endSection()
          }

          // The JS object is created last and decorated in one step with everything registered on
          // moduleDecorator.
          jsObject = JavaScriptModuleObject(deallocator, moduleName)
          jsObject.decorate(moduleDecorator)
        } finally {
          Trace.endSection()
        }
        return jsObject
      }
      9 -> {
        return (captured as Array<Any?>).iterator()
      }
      10 -> {
        // Each call returns a fresh iterator over the same captured Iterable.
        return (captured as Iterable<*>).iterator()
      }
      11 -> {
        val store = captured as f6.m_2
        var bundle = Bundle()
        val preferences = store.n

        // The saved bundle is used only while "expire" lies in the future; a missing value
        // defaults to 0 and so counts as expired.
        if (preferences.getLong("expire", 0L) > Date().getTime()) {
          val bundleBase64 = preferences.getString("bundle", null)
          if (bundleBase64 != null) {
            // The stored string is Base64 of marshalled parcel bytes; the parcel must be rewound
            // to position 0 before readBundle can read it.
            val data = Base64.decode(bundleBase64, Base64.DEFAULT)
            val parcel = Parcel.obtain()
            parcel.unmarshall(data, 0, data.size)
            parcel.setDataPosition(0)
            val restored = parcel.readBundle(null)
            parcel.recycle()
            // If readBundle yields null, the empty Bundle created above is returned instead.
            if (restored != null) {
              bundle = restored
            }
          }
        }

        // Preferences are cleared on every call, expired or not, so a saved bundle is handed out
        // at most once.
        preferences.edit().clear().apply()

        return bundle
      }
      12 -> {
        return RecordTypeConverter.a(captured as RecordTypeConverter)
      }
      13 -> {
        return AnyType.a(captured as AnyType)
      }
      14 -> {
        return TypeConverterComponent.a(captured as TypeConverterComponent)
      }
      15 -> {
        val module = captured as l9.a_2
        return module.appContext.a(module)
      }
      16 -> {
        val appContext = (captured as m8.j).appContext
        var service: Any? = null
        try {
          // Any lookup exception is swallowed, so a missing service yields null rather than an
          // error.
          service = appContext.a.a.get(m8.f_2::class.java)
        } catch (e: Exception) {
        }
        return service as m8.f_2?
      }
      17 -> {
        (captured as PlayerData).S()
        return null
      }
      18 -> {
        val typeHolder = captured as n9.c_2
        var type: KType? = typeHolder.a
        val classifier = typeHolder.a.classifier
        var current = classifier as? KClass<*>

        // walk the supertypes until SharedRef is reached, then take its type argument
        while (current != null) {
          if (current != SharedRef::class) {
            // Each step replaces type with the first of current's supertypes and continues with its
            // classifier; a classifier that is not a KClass ends the loop and null is returned.
            type = current.supertypes.firstOrNull()
            val nextClassifier = type?.classifier
            current = nextClassifier as? KClass<*>
            continue
          }

          val arguments = type?.arguments
          val typeArgument = arguments?.firstOrNull()
          // A star projection stops the walk with null; any other argument must carry an
          // inner type or the error names the type from typeHolder.c.
          if (typeArgument != KTypeProjection.STAR) {
            val innerType = typeArgument?.type
            if (innerType == null) {
              throw IllegalArgumentException(
                "The " + typeHolder.c.value + " type should contain the type of the inner ref"
              )
            }
            return innerType
          }
          break
        }
        return null
      }
      19 -> {
        val controller = captured as p8.a_2
        // The order is fixed: clear c, run the optional d callback, then call a(), and return
        // Unit.
        controller.c = false
        controller.d?.invoke()
        controller.a()
        return Unit
      }
      20 -> {
        val appContext = (captured as x9.d_2).appContext
        var service: Any? = null
        try {
          // Lookup failures are swallowed, so a missing service takes the i9.d_2 path below.
          service = appContext.a.a.get(Y8.a_2::class.java)
        } catch (e: Exception) {
        }
        if (service == null) {
          val serviceClass = Y8.a_2::class
          throw i9.d_2(serviceClass, 12)
        }
        return service as Y8.a_2
      }
      21 -> {
        return mapOf(captured as Pair<*, *>)
      }
      22 -> {
        val context = (captured as u.d_2).a
        // 20% of the heap by default, 15% on low-RAM devices; if ActivityManager cannot be
        // obtained the default stays.
        var percent = 0.2

        try {
          val manager = C.b_2.b(context, ActivityManager::class.java)!!
          if (manager.isLowRamDevice()) {
            percent = 0.15
          }
        } catch (e: Exception) {
        }

        if (!(0.0 <= percent) || !(percent <= 1.0)) {
          throw IllegalArgumentException("percent must be in the range [0.0, 1.0].")
        }

        val weakCache = F0.f_2(0)
        // 256 MB is the fallback memory class when the manager or flags cannot be read.
        var memoryClassMb = 256
        try {
          val manager = C.b_2.b(context, ActivityManager::class.java)!!
          memoryClassMb = if ((context.applicationInfo.flags and ApplicationInfo.FLAG_LARGE_HEAP) != 0) manager.getLargeMemoryClass()
            else manager.getMemoryClass()
        } catch (e: Exception) {
        }
        // Memory class is in megabytes, so 256 MB at 0.2 gives 0.2 × 268,435,456 = 53,687,091
        // bytes; a low-RAM device with 128 MB at 0.15 gets 20,132,659.
        val maxSize = (percent * (memoryClassMb * 1048576L)).toLong()

        val strongCache: F0.g_2
        // A positive limit builds a size-bounded cache over a LinkedHashMap in access order (its
        // third argument true), so reads refresh an entry's position; otherwise the strong side is
        // L7.c_2 over the weak cache. The weak cache is shared by both sides of the result.
        if (maxSize > 0L) {
          val lruCache = H3.d_2()
          strongCache = lruCache
          lruCache.m = weakCache
          val cache = J()
          cache.p = strongCache
          cache.m = maxSize
          cache.o = LinkedHashMap(0, 0.75f, true)
          if (maxSize <= 0L) {
            throw IllegalArgumentException("maxSize <= 0")
          }
          lruCache.n = cache
        } else {
          strongCache = L7.c_2(weakCache, 4)
        }

        return F0.c_2(strongCache, weakCache)
      }
      23 -> {
        val appContext = (captured as expo.modules.notifications.notifications.categories.a_2).appContext
        var service: Any? = null
        try {
          service = appContext.a.a.get(z9.a_2::class.java)
        } catch (e: Exception) {
        }
        val storage = service as z9.a_2?
        if (storage == null) {
          val serviceClass = z9.a_2::class
          throw i9.d_2(serviceClass, 12)
        }
        return storage
      }
      else -> {
        val decoder = captured as z0.d_2
        val opts = BitmapFactory.Options()
        val rawOpts = decoder.b
        val source = decoder.a.N()
        // Errors raised while reading through exceptionCatcher are recorded in its o field, which
        // is checked and rethrown after the bounds pass, the EXIF pass and the final decode.
        val exceptionCatcher = Tb.c_2(source)
        val bufferedSource: BufferedSource = exceptionCatcher.buffer()

        // first pass only reads the image bounds
        opts.inJustDecodeBounds = true
        val boundsSource = B_2(bufferedSource).buffer()
        // With inJustDecodeBounds set, decodeStream fills outWidth, outHeight, outMimeType and
        // outConfig without allocating a bitmap.
        BitmapFactory.decodeStream(boundsSource.inputStream(), null, opts)
        val boundsError = exceptionCatcher.o
        if (boundsError != null) {
          throw boundsError
        }
        opts.inJustDecodeBounds = false

        val defaultPaint: Paint = z0.m_2.a
        val mimeType = opts.outMimeType
        // When decoder.d.a is 0, EXIF is read only for JPEG, WebP, HEIC and HEIF; any other value
        // reads it for every image.
        val readExif = when (decoder.d.a) {
          0 -> mimeType != null && (mimeType == "image/jpeg" || mimeType == "image/webp"
            || mimeType == "image/heic" || mimeType == "image/heif")
          else -> true
        }

        val exifData: z0.k_2
        if (readExif) {
          // reads the static field, which initialises the class
          e0.h_2.t
          val exifSource = B_2(bufferedSource).buffer()
          val exifStream = exifSource.inputStream()
          val exif = e0.h_2(s1.a_2(exifStream))
          val orientation = exif.d(1, "Orientation")
          // Orientations 2, 4, 5 and 7 are mirrored and the when below maps each value to a
          // clockwise angle; orientation 7, for example, gives a flip plus 90 degrees, and unknown
          // values give neither.
          val isFlipped = orientation == 2 || orientation == 7 || orientation == 4 || orientation == 5
          val rotationDegrees = when (exif.d(1, "Orientation")) {
            3, 4 -> 180
            5, 8 -> 270
            6, 7 -> 90
            else -> 0
          }
          exifData = z0.k_2(rotationDegrees, isFlipped)
        } else {
          exifData = z0.k_2.c
        }
        val rotation = exifData.b
        val flipped = exifData.a

        val exifError = exceptionCatcher.o
        if (exifError != null) {
          throw exifError
        }

        opts.inMutable = false

        val sdkInt = Build.VERSION.SDK_INT
        // A requested color space is applied only on API 26 and later, and only when the option is
        // set.
        if (sdkInt >= Build.VERSION_CODES.O) {
          val colorSpaceKey = K0.j.c
          if (m_2.e(rawOpts, colorSpaceKey) as ColorSpace? != null) {
            l4.l_2.h(opts, m_2.e(rawOpts, colorSpaceKey) as ColorSpace)
          }
        }

        val premultiplied = m_2.e(rawOpts, K0.j.d) as Boolean
        val ctx = rawOpts.a
        opts.inPremultiplied = premultiplied

        var config = m_2.e(rawOpts, K0.j.b) as Bitmap.Config?
        if ((flipped || rotation > 0) && (config == null || aa.l_2.s(config))) {
          config = Bitmap.Config.ARGB_8888
        }

        // The RGB_565 downgrade applies only to JPEG sources, only when the K0.j.h option is on
        // and ARGB_8888 was chosen.
        if (m_2.e(rawOpts, K0.j.h) as Boolean && config == Bitmap.Config.ARGB_8888
          && opts.outMimeType == "image/jpeg") {
          config = Bitmap.Config.RGB_565
        }

        // A source the bounds pass reported as RGBA_F16 keeps that config unless HARDWARE was
        // requested.
        opts.inPreferredConfig = if (sdkInt >= Build.VERSION_CODES.O && opts.outConfig == Bitmap.Config.RGBA_F16
          && config != Bitmap.Config.HARDWARE) Bitmap.Config.RGBA_F16 else config

        val outWidth = opts.outWidth
        if (outWidth > 0 && opts.outHeight > 0) {
          val outHeight = opts.outHeight
          // For 90 or 270 degree rotations the axes are swapped so sizing works on the displayed
          // shape; a 4000 by 3000 image rotated 90 is sized as 3000 by 4000.
          val widthPx = if (rotation != 90 && rotation != 270) outWidth else outHeight
          val heightPx = if (rotation != 90 && rotation != 270) outHeight else outWidth

          val scale = rawOpts.c
          val size = com.google.android.gms.internal.auth.o_2.f(
            widthPx, heightPx, rawOpts.b, scale,
            m_2.e(rawOpts, K0.i.a) as L0.g_2
          )

          val sizeW = (size shr 32).toInt()
          val sizeH = (size and 0xffffffffL).toInt()
          // highestOneBit rounds each ratio down to a power of two; a 4000 by 3000 source for a
          // 1000 by 1000 target gives 4 and 2, so ordinal 0 picks 2 and ordinal 1 picks 4.
          val widthSample = Integer.highestOneBit(widthPx / sizeW)
          val heightSample = Integer.highestOneBit(heightPx / sizeH)

          var sampleSize = when (scale.ordinal) {
            0 -> Math.min(widthSample, heightSample)
            1 -> Math.max(widthSample, heightSample)
            else -> throw NoWhenBranchMatchedException()
          }
          // A target larger than the source makes the ratio 0 and highestOneBit(0) is 0, so the
          // sample size is clamped to 1.
          if (sampleSize < 1) {
            sampleSize = 1
          }
          opts.inSampleSize = sampleSize

          val sample = sampleSize.toDouble()
          // The factor still needed after sampling: with sample 2 above, 1000 / 2000 = 0.5 and
          // 1000 / 1500 ≈ 0.667, so ordinal 0 takes 0.667.
          val widthScale = sizeW / (widthPx / sample)
          val heightScale = sizeH / (heightPx / sample)
          var factor = when (scale.ordinal) {
            0 -> Math.max(widthScale, heightScale)
            1 -> Math.min(widthScale, heightScale)
            else -> throw NoWhenBranchMatchedException()
          }

          // INEXACT requests never scale up past the sampled size.
          if (rawOpts.d == L0.d_2.INEXACT && factor > 1.0) {
            factor = 1.0
          }

          val unscaled = factor == 1.0
          opts.inScaled = !unscaled
          // BitmapFactory scales by inTargetDensity / inDensity, so the factor is encoded as that
          // ratio with Int.MAX_VALUE on one side to keep precision; 0.5 gives a target density
          // about half of Int.MAX_VALUE.
          if (!unscaled) {
            if (factor > 1.0) {
              opts.inDensity = (Int.MAX_VALUE / factor).roundToInt()
              opts.inTargetDensity = Int.MAX_VALUE
            } else {
              opts.inDensity = Int.MAX_VALUE
              opts.inTargetDensity = (Int.MAX_VALUE * factor).roundToInt()
            }
          }
        } else {
          // Unknown dimensions disable both sampling and density scaling, so the image decodes at
          // full size.
          opts.inSampleSize = 1
          opts.inScaled = false
        }

        // On a decode failure y_2.c receives the source and the error before the error is
        // rethrown; on success the source is closed just below.
        val decoded: Bitmap? = try {
          BitmapFactory.decodeStream(bufferedSource.inputStream(), null, opts)
        } catch (e: Throwable) {
          try {
            throw e
          } finally {
            y_2.c(bufferedSource, e)
          }
        }
        bufferedSource.close()

        val decodeError = exceptionCatcher.o
        if (decodeError != null) {
          throw decodeError
        }
        // A null result with no recorded read error means the bytes were not a decodable image.
        var bitmap: Bitmap = decoded ?: throw IllegalStateException("BitmapFactory returned a null bitmap. Often this means BitmapFactory could not decode the image data read from the image source (e.g. network, disk, or memory) as it's not encoded as a valid image format.")

        // The bitmap's density is set to the display density from ctx resources.
        bitmap.setDensity(ctx.getResources().getDisplayMetrics().densityDpi)

        // apply the EXIF flip and rotation
        if (flipped || rotation > 0) {
          // The flip and rotation are both about the bitmap centre, flip first; mapRect then gives
          // the transformed bounds and the translate moves them to the origin. A 400 by 300 bitmap
          // rotated 90 maps to left 50, top -50, so it is shifted by -50, +50.
          val matrix = Matrix()
          val px = bitmap.getWidth() / 2.0f
          val py = bitmap.getHeight() / 2.0f

          if (flipped) {
            matrix.postScale(-1.0f, 1.0f, px, py)
          }

          if (rotation > 0) {
            matrix.postRotate(rotation.toFloat(), px, py)
          }

          val sourceRect = RectF(0.0f, 0.0f, bitmap.getWidth().toFloat(), bitmap.getHeight().toFloat())
          matrix.mapRect(sourceRect)

          val left = sourceRect.left
          if (left != 0.0f || sourceRect.top != 0.0f) {
            matrix.postTranslate(-left, -sourceRect.top)
          }

          val transformed: Bitmap
          // Quarter turns swap the output dimensions; 180 degrees and plain flips keep them.
          if (rotation != 90 && rotation != 270) {
            val width = bitmap.getWidth()
            val height = bitmap.getHeight()
            val bitmapConfig = bitmap.getConfig()
            transformed = Bitmap.createBitmap(width, height, bitmapConfig ?: Bitmap.Config.ARGB_8888)
          } else {
            val height = bitmap.getHeight()
            val width = bitmap.getWidth()
            val bitmapConfig = bitmap.getConfig()
            transformed = Bitmap.createBitmap(height, width, bitmapConfig ?: Bitmap.Config.ARGB_8888)
          }

          Canvas(transformed).drawBitmap(bitmap, matrix, z0.m_2.a)
          // The untransformed bitmap is recycled once drawn, so only the transformed copy is kept.
          bitmap.recycle()
          bitmap = transformed
        }

        val resources: Resources = ctx.getResources()
        val image = m_2.c(BitmapDrawable(resources, bitmap))
        // The image counts as sampled when it was subsampled or density-scaled during decoding.
        val isSampled = opts.inSampleSize > 1 || opts.inScaled
        return z0.h_2(image, isSampled)
      }
    }
  }
}
