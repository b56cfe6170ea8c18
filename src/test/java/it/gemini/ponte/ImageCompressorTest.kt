/*
 * Checks that ImageCompressor.compress2, when asked to keep transparency, halves a PNG that is
 * half transparent and half red without losing its alpha channel or its colour.
 */
package it.gemini.ponte

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import java.io.ByteArrayOutputStream
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ImageCompressorTest {
    @Test
    fun imageIsCompressedKeepingTransparencyWhenAsked() {
        // 400x200, left half transparent, right half red.
        val src = Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888)
        // A new ARGB_8888 bitmap starts fully transparent, so only the right half needs painting.
        for (x in 200 until 400) for (y in 0 until 200) src.setPixel(x, y, Color.RED)
        val png = ByteArrayOutputStream().also { src.compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()

        val out = ImageCompressor.compress2(png, 200, 100, keepTransparency = true)!!
        val back = BitmapFactory.decodeByteArray(out.data, 0, out.data.size)
        assertEquals(200, back.width)
        // At half scale, output x 10 comes from source x 20 in the transparent half, and x 190
        // comes from x 380 in the red half.
        assertEquals(0, Color.alpha(back.getPixel(10, 50)))
        assertEquals(Color.RED, back.getPixel(190, 50))
    }
}
