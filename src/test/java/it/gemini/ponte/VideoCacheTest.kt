/*
 * Converts a received video into frames and a WAV through VideoCache, with Robolectric's media
 * shadows supplying content by path because nothing is really decoded. The retriever returns five
 * frames, and the extractor feeds a 0.5 s stereo 32 kHz clip through a decoder that copies input
 * to output. The test checks the frame blob, the gain and WAV header, and that a second request
 * returns the same job.
 */
package it.gemini.ponte

import android.graphics.Bitmap
import android.media.MediaFormat
import android.media.MediaMetadataRetriever
import it.gemini.waponte.ShadowWaponte
import it.gemini.waponte.Waponte
import java.io.DataInputStream
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowMediaCodec
import org.robolectric.shadows.ShadowMediaExtractor
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.util.DataSource

@RunWith(RobolectricTestRunner::class)
class VideoCacheTest {
    @Test
    fun watchVideoIsConvertedIntoFramesAndWavOnceThenCached() {
        val c = RuntimeEnvironment.getApplication()
        PrefsStore.init(c)
        // The file's 16 bytes are never decoded; only its path matters, as the key the shadows
        // below match.
        val video = File(c.cacheDir, "v1.mp4").apply { writeBytes(ByteArray(16)) }
        Waponte.touch() // its first use resets the messaging stand-in
        // The incoming message with id v1 marks the file as a video, which the "wav|v1" key below
        // refers to.
        ShadowWaponte.arriva(JSONObject().put("id", "v1").put("chat", "393334445555@s.whatsapp.net")
            .put("video", true).put("file", video.path))
        // Robolectric decodes no video or AAC: the clip (0.5 s; stereo 32 kHz at amplitude 1000) is
        // given to the retriever as frames and to the extractor as PCM, handed back by a pass-through decoder.
        val ds = DataSource.toDataSource(video.path)
        ShadowMediaMetadataRetriever.addMetadata(ds, MediaMetadataRetriever.METADATA_KEY_DURATION, "500")
        // Frames sit at 0, 100, 200, 300 and 400 ms (times in microseconds), inside the 500 ms
        // duration.
        for (i in 0 until 5) ShadowMediaMetadataRetriever.addScaledFrame(ds, i * 100_000L, 320, 320,
            Bitmap.createBitmap(320, 180, Bitmap.Config.ARGB_8888))
        val pcm = ByteBuffer.allocate(16000 * 4).order(ByteOrder.LITTLE_ENDIAN)
        // 16000 × 4 bytes hold 32000 shorts: 16000 stereo frames, which is 0.5 s at 32 kHz; the
        // sign flips every 4 shorts, a ±1000 square wave.
        repeat(16000 * 2) { pcm.putShort(if (it % 8 < 4) 1000 else -1000) }
        ShadowMediaExtractor.addTrack(ds, MediaFormat.createAudioFormat("audio/mp4a-latm", 32000, 2), pcm.array())
        // The 65536-byte buffers exceed the 64000 PCM bytes, so the whole clip passes through in
        // one buffer.
        ShadowMediaCodec.addDecoder("audio/mp4a-latm",
            ShadowMediaCodec.CodecConfig(65536, 65536) { input, output -> output.put(input) })

        val first = VideoCache.prepareVideo(c, "wav|v1", 10.0, 8.0, true)
        // await waits up to 10 s and returns false if the conversion has not finished.
        assertTrue(first.await(10_000))
        val r = first.result!!
        assertEquals(5, r.frameCount)
        val zv = DataInputStream(r.video.inputStream())
        // The video blob is a run of length-prefixed JPEGs; after reading five, nothing may
        // remain.
        repeat(5) { val jpg = ByteArray(zv.readInt()); zv.readFully(jpg) }
        assertEquals(0, zv.available())
        // Peak 1000 would take +29 dB to reach -1 dB: held at 8 dB. 8000 samples at 16 kHz.
        assertEquals(8, r.gainDb)
        val wav = ByteBuffer.wrap(r.audio!!).order(ByteOrder.LITTLE_ENDIAN)
        // In the 44-byte WAV header, offset 24 is the sample rate and offset 40 the data size:
        // 16000 bytes are 8000 16-bit mono samples.
        assertEquals(16000, wav.getInt(24))
        assertEquals(16000, wav.getInt(40))
        // 2511 matches 1000 raised by 8 dB (×2.512, about 2511.9) with the fraction dropped.
        assertEquals(2511, wav.getShort(44).toInt())

        val second = VideoCache.prepareVideo(c, "wav|v1", 10.0, 8.0, true)
        // The second request returns the very same job object, not a new conversion.
        assertSame(first, second)
        assertTrue(VideoCache.isCached(c, VideoCache.buildCacheKey("wav|v1", 10.0, 8.0)))
    }
}
