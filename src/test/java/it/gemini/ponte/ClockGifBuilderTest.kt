/*
 * Checks that ClockGifBuilder turns a video file into a sequence of JPEG frames. Robolectric's
 * MediaMetadataRetriever decodes nothing, so the test gives its shadow what a decoder would report
 * for the file's path. That is a one-second duration, a 640×360 size and four blue 160×90 frames
 * at 250 ms steps. The test then asks for four frames at width 160.
 */
package it.gemini.ponte

import android.graphics.Bitmap
import android.graphics.Color
import android.media.MediaMetadataRetriever
import org.robolectric.RuntimeEnvironment
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.util.DataSource

@RunWith(RobolectricTestRunner::class)
class ClockGifBuilderTest {
    @Test
    fun clockGifIsBuiltFromAVideo() {
        val c = RuntimeEnvironment.getApplication()
        PrefsStore.init(c)
        // Robolectric decodes no video: the retriever is given the clip's metadata and frames.
        val video = File(c.cacheDir, "clip.mp4").apply { writeBytes(ByteArray(16)) }
        val ds = DataSource.toDataSource(video.absolutePath)
        ShadowMediaMetadataRetriever.addMetadata(ds, MediaMetadataRetriever.METADATA_KEY_DURATION, "1000")
        ShadowMediaMetadataRetriever.addMetadata(ds, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "640")
        ShadowMediaMetadataRetriever.addMetadata(ds, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "360")
        for (i in 0 until 4) ShadowMediaMetadataRetriever.addScaledFrame(ds, i * 250_000L, 160, 90,
            Bitmap.createBitmap(160, 90, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) })

        // 1000 ms over 4 frames gives 250 ms each, and 160 wide at a 640×360 ratio gives 90 high.
        val gif = ClockGifBuilder.buildGif("wav|1", video, 160, 4)!!
        assertEquals(4, gif.jpg.size)
        assertEquals(250, gif.perFrameMs)
        assertEquals(90, gif.height)
        // Every frame must begin with FF D8, the JPEG start-of-image marker.
        gif.jpg.forEach { assertEquals(0xFF.toByte(), it[0]); assertEquals(0xD8.toByte(), it[1]) }
    }
}
