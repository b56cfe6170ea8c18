package it.gemini.ponte.host

import android.graphics.Bitmap
import android.media.MediaCrypto
import android.media.MediaExtractor
import android.media.MediaFormat
import android.media.MediaMetadataRetriever
import android.view.Surface
import io.github.jaredmdobson.concentus.OpusDecoder
import it.gemini.ponte.OggOpusCodec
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
import java.nio.ByteBuffer
import java.nio.ByteOrder

/**
 * Stands in, for the start host only, for the phone's media framework, which Robolectric lacks: an MP4
 * file (H.264 video, PCM audio) is read with jcodec. Frames come from the retriever; the audio track is
 * handed to Robolectric's extractor as raw PCM, which a pass-through decoder gives back. An Ogg/Opus file
 * (a watch's voice note) is read by [ShadowHostExtractor] and decoded by [OpusCodec].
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

/**
 * The phone's MediaExtractor for an Ogg/Opus file, for the start host: one `audio/opus` track at 48 kHz
 * (the rate Opus decodes at), its OpusHead as codec data (`csd-0`), and the Opus packets as samples. Any
 * other file goes to Robolectric's extractor, which gives back what was registered for it.
 */
@Implements(MediaExtractor::class)
class ShadowHostExtractor : ShadowMediaExtractor() {
    private var packets: List<ByteArray>? = null
    private var next = 0

    @Implementation
    override fun setDataSource(path: String) {
        val bytes = File(path).readBytes()
        OggOpusCodec.parseOpusStream(bytes)?.let { (audio, _) ->
            packets = audio
            // OpusHead: 19 bytes for mono and stereo (channel mapping family 0); channels at byte 9.
            val head = String(bytes, Charsets.ISO_8859_1).indexOf("OpusHead")
            val format = MediaFormat.createAudioFormat("audio/opus", 48000, bytes[head + 9].toInt())
            format.setByteBuffer("csd-0", ByteBuffer.wrap(bytes.copyOfRange(head, head + 19)))
            addTrack(DataSource.toDataSource(path), format, ByteArray(0))
            // Input: an Opus packet (at most 48 frames of 1275 bytes); output: 120 ms of 16-bit stereo at 48 kHz.
            ShadowMediaCodec.addDecoder("audio/opus", ShadowMediaCodec.CodecConfig(65536, 5760 * 2 * 2, OpusCodec()))
        }
        super.setDataSource(path)
    }

    @Implementation
    override fun readSampleData(buffer: ByteBuffer, offset: Int): Int {
        val p = packets ?: return super.readSampleData(buffer, offset)
        if (next >= p.size) return -1
        buffer.put(p[next])
        return p[next].size
    }

    @Implementation
    override fun advance(): Boolean = packets?.let { ++next < it.size } ?: super.advance()
}

/**
 * The phone's Opus decoder (Concentus): each packet becomes 16-bit little-endian PCM, interleaved, at the
 * track's rate; the first OpusHead pre-skip samples (the encoder's delay) are dropped.
 */
class OpusCodec : ShadowMediaCodec.CodecConfig.Codec {
    private lateinit var opus: OpusDecoder
    private var channels = 1
    private var skip = 0

    override fun onConfigured(format: MediaFormat, surface: Surface?, crypto: MediaCrypto?, flags: Int) {
        val head = format.getByteBuffer("csd-0")!!.order(ByteOrder.LITTLE_ENDIAN)
        channels = head.get(9).toInt()
        skip = head.getShort(10).toInt() and 0xffff
        opus = OpusDecoder(format.getInteger(MediaFormat.KEY_SAMPLE_RATE), channels)
    }

    override fun process(input: ByteBuffer, output: ByteBuffer) {
        if (!input.hasRemaining()) return
        val packet = ByteArray(input.remaining()).also { input.get(it) }
        val pcm = ShortArray(5760 * channels)
        val samples = opus.decode(packet, 0, packet.size, pcm, 0, 5760, false)
        val from = minOf(skip, samples)
        skip -= from
        output.order(ByteOrder.LITTLE_ENDIAN)
        for (i in from * channels until samples * channels) output.putShort(pcm[i])
    }
}
