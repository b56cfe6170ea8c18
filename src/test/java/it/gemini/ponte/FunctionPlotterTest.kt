/*
 * Renders y = x^2 - 3 over x from -4 to 4 into a 400×300 PNG. It checks the curve's shape by
 * taking the first row in a pixel column that has the curve's colour.
 */
package it.gemini.ponte

import android.graphics.BitmapFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FunctionPlotterTest {
    @Test
    fun parabolaIsDrawnLowInTheMiddleAndHighAtTheEdges() {
        val plot = FunctionPlotter.renderPlot(listOf("y = x^2 - 3"), -4.0, 4.0, 400, 300)
        val bmp = BitmapFactory.decodeByteArray(plot.png, 0, plot.png.size)
        assertEquals(400 to 300, bmp.width to bmp.height)
        // Plot area runs from x 64 to 382: x = 0 is its middle, x = 3.5 is near its right end.
        fun curveRow(px: Int) = (0 until bmp.height).first { bmp.getPixel(px, it) == 0xFF8AB4F8.toInt() }
        // Column 223 is 64 + 318 / 2, the middle of the plot area, where x = 0.
        val middle = curveRow(223)
        // x = 3.5 is 7.5 of the 8 units across, so the column is 64 + 0.9375 × 318 = 362. There y
        // is 9.25 against -3 at the vertex, and since screen rows grow downward, the vertex has
        // the larger row.
        val edge = curveRow(64 + (7.5 / 8 * 318).toInt())
        assertTrue("vertex $middle below the branch $edge", middle > edge + 150)
    }
}
