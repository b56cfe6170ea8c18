/*
 * Cuts an optional zoomed window out of an encoded image and re-encodes it to fit a box whose
 * width is limited by longEdgePx and whose height is limited by shortEdgePx. It first reads only
 * the header to get the source size. It then picks a crop box with the box's aspect ratio, clamps
 * it inside the image around the requested centre, and decodes that region or the whole image at a
 * power-of-two sample size. It scales the result down to fit, never up, and writes PNG or JPEG.
 * The returned geometry describes the crop actually used.
 */
package it.gemini.ponte

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.BitmapRegionDecoder
import android.graphics.Rect
import java.io.ByteArrayOutputStream
import kotlin.math.max
import kotlin.math.min

object ImageCompressor {
    /**
     * data holds the encoded bytes and width/height the output pixels; the other four are
     * fractions of the source size, giving the real crop centre and extent after clamping.
     */
    class CompressedImage(
        val data: ByteArray,
        val width: Int,
        val height: Int,
        val centerX: Float,
        val centerY: Float,
        val fractionWidth: Float,
        val fractionHeight: Float,
    )

    /**
     * Ritaglia una ROI attorno al centro indicato (se zoomFactor > 1) e la comprime entro le dimensioni date.
     */
    fun compress2(
        bytes: ByteArray,
        longEdgePx: Int,
        shortEdgePx: Int,
        keepTransparency: Boolean,
        zoomFactor: Float = 1f,
        centerXFraction: Float = 0.5f,
        centerYFraction: Float = 0.5f,
    ): CompressedImage? =
        try {
            val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
            BitmapFactory.decodeByteArray(bytes, 0, bytes.size, bounds)
            val srcW = bounds.outWidth
            val srcH = bounds.outHeight
            if (srcW <= 0 || srcH <= 0) {
                null
            } else {
                // A zoom below 1 counts as 1, meaning no crop; the most it zooms is 6x.
                val fraction = zoomFactor.coerceIn(1f, 6f)
                val cropW: Int
                val cropH: Int
                if (fraction > 1f) {
                    val boxRatio = longEdgePx.toFloat() / shortEdgePx.toFloat()
                    // Picks the largest box of the target ratio that fits the source, then divides
                    // it by the zoom. For a 4000x3000 source, a 1600/1200 box and zoom 2:
                    // min(4000, 3000*1.333)/2 = 2000, so the crop is 2000x1500.
                    val maxCropWidth = minOf(srcW.toFloat(), srcH * boxRatio) / fraction
                    cropW = maxCropWidth.toInt().coerceIn(1, srcW)
                    cropH = (maxCropWidth / boxRatio).toInt().coerceIn(1, srcH)
                } else {
                    cropW = srcW
                    cropH = srcH
                }

                val cx = centerXFraction.coerceIn(0f, 1f)
                val cy = centerYFraction.coerceIn(0f, 1f)
                // Clamping keeps the crop inside the image, so the centre moves near the edges.
                // For cx 0.95 with a 2000-wide crop of 4000: 3800-1000 = 2800, clamped to 2000.
                val left = (cx * srcW - cropW / 2f).toInt().coerceIn(0, srcW - cropW)
                val top = (cy * srcH - cropH / 2f).toInt().coerceIn(0, srcH - cropH)

                var sample = 1
                // Halves only while both sides still reach the box, so the decode is never smaller
                // than needed. An uncropped 4000x3000 gives sample 2, which decodes to 2000x1500.
                while (cropW / (sample * 2) >= longEdgePx && cropH / (sample * 2) >= shortEdgePx) sample *= 2
                val sampledOpts = BitmapFactory.Options().apply { inSampleSize = sample }
                val decodedRegion =
                    if (fraction > 1f) {
                        val decoder = BitmapRegionDecoder.newInstance(bytes, 0, bytes.size, false)
                        try {
                            decoder?.decodeRegion(Rect(left, top, left + cropW, top + cropH), sampledOpts)
                        } finally {
                            decoder?.recycle()
                        }
                    } else {
                        BitmapFactory.decodeByteArray(bytes, 0, bytes.size, sampledOpts)
                    }
                if (decodedRegion == null) {
                    null
                } else {
                    var bmp: Bitmap = decodedRegion
                    // The cap at 1 prevents upscaling. For 2000x1500 into 1600x1200 the scale is
                    // 0.8, giving 1600x1200.
                    val scale = min(longEdgePx.toFloat() / bmp.width, min(shortEdgePx.toFloat() / bmp.height, 1f))
                    val dstW = max(1, (bmp.width * scale).toInt())
                    val dstH = max(1, (bmp.height * scale).toInt())
                    if (dstW != bmp.width || dstH != bmp.height) {
                        bmp = Bitmap.createScaledBitmap(bmp, dstW, dstH, true)
                    }
                    val out = ByteArrayOutputStream()
                    if (keepTransparency) {
                        // If the ARGB_8888 copy returns null, the current bitmap is used as is.
                        val flat = bmp.copy(Bitmap.Config.ARGB_8888, false) ?: bmp
                        flat.compress(Bitmap.CompressFormat.PNG, 100, out)
                    } else {
                        bmp.compress(Bitmap.CompressFormat.JPEG, 82, out)
                    }
                    CompressedImage(
                        data = out.toByteArray(),
                        width = dstW,
                        height = dstH,
                        centerX = (left + cropW / 2f) / srcW,
                        centerY = (top + cropH / 2f) / srcH,
                        fractionWidth = cropW.toFloat() / srcW,
                        fractionHeight = cropH.toFloat() / srcH,
                    )
                }
            }
        } catch (e: Throwable) {
            null
        }
}
