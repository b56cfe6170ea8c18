package it.gemini.ponte

import android.graphics.Bitmap
import android.media.MediaFormat
import android.media.MediaMetadataRetriever
import java.io.DataInputStream
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowMediaCodec
import org.robolectric.shadows.ShadowMediaExtractor
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.util.DataSource

@RunWith(RobolectricTestRunner::class)
class FrameAnalyzerTest {
    @Test
    fun videoIsConvertedIntoWatchFramesAndWav() {
        val c = RuntimeEnvironment.getApplication()
        // Robolectric decodes no video or AAC: the clip (0.5 s, 640x360, stereo 32 kHz at
        // amplitude 1000) is given to the retriever as frames and to the extractor as PCM,
        // which a pass-through decoder hands back.
        val video = File(c.cacheDir, "clip.mp4").apply { writeBytes(ByteArray(16)) }
        val ds = DataSource.toDataSource(video.path)
        ShadowMediaMetadataRetriever.addMetadata(ds, MediaMetadataRetriever.METADATA_KEY_DURATION, "500")
        for (i in 0 until 5) ShadowMediaMetadataRetriever.addScaledFrame(ds, i * 100_000L, 320, 320,
            Bitmap.createBitmap(320, 180, Bitmap.Config.ARGB_8888))
        val pcm = ByteBuffer.allocate(16000 * 4).order(ByteOrder.LITTLE_ENDIAN)
        repeat(16000 * 2) { pcm.putShort(if (it % 8 < 4) 1000 else -1000) }
        ShadowMediaExtractor.addTrack(ds, MediaFormat.createAudioFormat("audio/mp4a-latm", 32000, 2), pcm.array())
        ShadowMediaCodec.addDecoder("audio/mp4a-latm",
            ShadowMediaCodec.CodecConfig(65536, 65536) { input, output -> output.put(input) })

        val r = FrameAnalyzer.analyze(video, 10.0, 12.0, streaming = false)
        assertEquals(5, r.frameCount)
        val zv = DataInputStream(r.video.inputStream())
        repeat(5) { val jpg = ByteArray(zv.readInt()); zv.readFully(jpg); assertEquals(0xD8.toByte(), jpg[1]) }
        assertEquals(0, zv.available())
        // Peak 1000 would take +29 dB to reach -1 dB: held at 12 dB. 8000 samples at 16 kHz.
        assertEquals(12, r.gainDb)
        val wav = ByteBuffer.wrap(r.audio!!).order(ByteOrder.LITTLE_ENDIAN)
        assertEquals(16000, wav.getInt(24))
        assertEquals(16000, wav.getInt(40))
        assertEquals(3981, wav.getShort(44).toInt())
    }
}
