// Stand-in for the target-size helpers of the image loader.
package com.google.android.gms.internal.auth

import L0.Scale
import L0.g_2

object o_2 {
  /**
   * The target for a [width] by [height] source packed as (width shl 32) or height: the requested
   * [size], a dimension of 0 taken from the source, neither larger than [max].
   */
  fun f(width: Int, height: Int, size: g_2, scale: Scale, max: g_2): Long {
    val targetWidth = minOf(if (size.a > 0) size.a else width, max.a)
    val targetHeight = minOf(if (size.b > 0) size.b else height, max.b)
    return (targetWidth.toLong() shl 32) or targetHeight.toLong()
  }
}
