package it.gemini.ponte.host

import android.graphics.Bitmap
import android.media.MediaFormat
import android.media.MediaMetadataRetriever
import org.jcodec.api.FrameGrab
import org.jcodec.common.io.NIOUtils
import org.jcodec.containers.mp4.demuxer.MP4Demuxer
import org.jcodec.scale.AWTUtil
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowMediaCodec
import org.robolectric.shadows.ShadowMediaExtractor
import org.robolectric.shadows.util.DataSource
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.File

/**
 * Stands in, for the start host only, for the phone's media framework, which Robolectric lacks: an MP4
 * file (H.264 video, PCM audio) is read with jcodec. Frames come from the retriever; the audio track is
 * handed to Robolectric's extractor as raw PCM, which a pass-through decoder gives back.
 */
@Implements(MediaMetadataRetriever::class)
class ShadowHostMedia {
    private var file: File? = null

    @Implementation
    fun setDataSource(path: String) {
        file = File(path)
        MP4Demuxer.createMP4Demuxer(NIOUtils.readableChannel(file)).use { d ->
            val track = d.audioTracks.firstOrNull() ?: return
            val format = track.meta.audioCodecMeta.format
            val pcm = ByteArrayOutputStream()
            while (true) { val p = track.nextFrame() ?: break; pcm.write(NIOUtils.toArray(p.data)) }
            ShadowMediaExtractor.addTrack(DataSource.toDataSource(path),
                MediaFormat.createAudioFormat("audio/raw", format.sampleRate, format.channels), pcm.toByteArray())
            ShadowMediaCodec.addDecoder("audio/raw", ShadowMediaCodec.CodecConfig(65536, 65536) { input, output -> output.put(input) })
        }
    }

    @Implementation
    fun extractMetadata(key: Int): String? = if (key != MediaMetadataRetriever.METADATA_KEY_DURATION) null
        else MP4Demuxer.createMP4Demuxer(NIOUtils.readableChannel(file)).use { (it.videoTrack.meta.totalDuration * 1000).toLong().toString() }

    @Implementation
    fun getScaledFrameAtTime(timeUs: Long, option: Int, dstWidth: Int, dstHeight: Int): Bitmap? {
        val img = AWTUtil.toBufferedImage(FrameGrab.getFrameAtSec(file, timeUs / 1e6))
        val k = minOf(dstWidth.toDouble() / img.width, dstHeight.toDouble() / img.height)
        val w = (img.width * k).toInt(); val h = (img.height * k).toInt()
        val scaled = BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB).apply { createGraphics().drawImage(img, 0, 0, w, h, null) }
        return Bitmap.createBitmap(scaled.getRGB(0, 0, w, h, null, 0, w), w, h, Bitmap.Config.ARGB_8888)
    }

    @Implementation
    fun release() {}
}
