package it.gemini.ponte

import android.graphics.Bitmap
import android.media.MediaCodec
import android.media.MediaExtractor
import android.media.MediaFormat
import android.media.MediaMetadataRetriever
import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import kotlin.math.abs
import kotlin.math.log10
import kotlin.math.pow

/**
 * Converte un video nel formato .zv dell'Amazfit: per ogni fotogramma (uno ogni 1/fps s)
 * la lunghezza (int32, big endian come le trame Bluetooth) e il jpg, al massimo 320 px per lato;
 * l'audio a parte, WAV mono 16 kHz 16 bit, alzato al massimo di maxGainDb.
 * Senza streaming ("intera" nella chiave della cache) si tengono i primi 60 s.
 */
object FrameAnalyzer {

    class AnalysisResult(
        val video: ByteArray,
        val audio: ByteArray?,
        val frameCount: Int,
        val fps: Double,
        val extractMs: Long = 0,
        val encodeMs: Long = 0,
        // Guadagno applicato all'audio; -1 se non c'e' audio.
        val gainDb: Int = -1,
    )

    private const val BOX_PX = 320
    private const val MAX_MS = 60_000L
    private const val RATE = 16000

    fun analyze(file: File, fps: Double, maxGainDb: Double, streaming: Boolean): AnalysisResult {
        var extractMs = 0L
        var encodeMs = 0L
        val mmr = MediaMetadataRetriever()
        val zv = ByteArrayOutputStream()
        var frames = 0
        val durationMs: Long
        try {
            mmr.setDataSource(file.path)
            durationMs = (mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLongOrNull() ?: 0L)
                .let { if (streaming) it else it.coerceAtMost(MAX_MS) }
            val out = DataOutputStream(zv)
            var last: ByteArray? = null
            val n = (durationMs * fps / 1000).toInt().coerceAtLeast(1)
            for (i in 0 until n) {
                var t = System.currentTimeMillis()
                // Il fotogramma entra in un riquadro di 320x320, proporzioni mantenute.
                val bmp = mmr.getScaledFrameAtTime((i * 1_000_000L / fps).toLong(),
                    MediaMetadataRetriever.OPTION_CLOSEST, BOX_PX, BOX_PX)
                extractMs += System.currentTimeMillis() - t
                t = System.currentTimeMillis()
                // Un fotogramma mancante ripete il precedente, cosi' i tempi restano giusti.
                val jpg = bmp?.let { b ->
                    ByteArrayOutputStream().also { b.compress(Bitmap.CompressFormat.JPEG, 60, it); b.recycle() }.toByteArray()
                } ?: last ?: continue
                out.writeInt(jpg.size); out.write(jpg)
                last = jpg
                frames++
                encodeMs += System.currentTimeMillis() - t
            }
        } finally {
            try { mmr.release() } catch (_: Exception) {}
        }
        if (frames == 0) throw IllegalStateException("nessun fotogramma")
        var t = System.currentTimeMillis()
        // Un audio che non si decodifica lascia il video muto.
        val pcm = try { decodeAudio(file, durationMs) } catch (_: Exception) { null }
        extractMs += System.currentTimeMillis() - t
        t = System.currentTimeMillis()
        var gainDb = -1
        val wav = pcm?.let { s ->
            val peak = s.maxOfOrNull { abs(it.toInt()) } ?: 0
            // Si alza fino a portare il picco a -1 dB, senza superare maxGainDb.
            gainDb = if (peak == 0) 0 else (20 * log10(29204.0 / peak)).coerceIn(0.0, maxGainDb).toInt()
            val k = 10.0.pow(gainDb / 20.0)
            val buf = ByteBuffer.allocate(44 + s.size * 2).order(ByteOrder.LITTLE_ENDIAN)
            buf.put("RIFF".toByteArray()).putInt(36 + s.size * 2).put("WAVEfmt ".toByteArray())
                .putInt(16).putShort(1).putShort(1).putInt(RATE).putInt(RATE * 2).putShort(2).putShort(16)
                .put("data".toByteArray()).putInt(s.size * 2)
            for (v in s) buf.putShort((v * k).toInt().coerceIn(-32768, 32767).toShort())
            buf.array()
        }
        encodeMs += System.currentTimeMillis() - t
        return AnalysisResult(zv.toByteArray(), wav, frames, fps, extractMs, encodeMs, gainDb)
    }

    // Prima traccia audio decodificata in PCM mono a 16 kHz; null se il video non ha audio.
    private fun decodeAudio(file: File, durationMs: Long): ShortArray? {
        val ex = MediaExtractor()
        var codec: MediaCodec? = null
        try {
            ex.setDataSource(file.path)
            val track = (0 until ex.trackCount).firstOrNull {
                ex.getTrackFormat(it).getString(MediaFormat.KEY_MIME).orEmpty().startsWith("audio/")
            } ?: return null
            val format = ex.getTrackFormat(track)
            ex.selectTrack(track)
            var rate = format.getInteger(MediaFormat.KEY_SAMPLE_RATE)
            var channels = format.getInteger(MediaFormat.KEY_CHANNEL_COUNT)
            val pcm = ByteArrayOutputStream()
            val c = MediaCodec.createDecoderByType(format.getString(MediaFormat.KEY_MIME)!!).also { codec = it }
            c.configure(format, null, null, 0)
            c.start()
            val info = MediaCodec.BufferInfo()
            var inputDone = false
            var idle = 0
            while (true) {
                if (!inputDone) {
                    val i = c.dequeueInputBuffer(10_000)
                    if (i >= 0) {
                        val size = ex.readSampleData(c.getInputBuffer(i)!!, 0)
                        if (size < 0) {
                            c.queueInputBuffer(i, 0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM)
                            inputDone = true
                        } else {
                            c.queueInputBuffer(i, 0, size, ex.sampleTime, 0)
                            ex.advance()
                        }
                    }
                }
                val o = c.dequeueOutputBuffer(info, 10_000)
                // Un decoder che non chiude il flusso non blocca la conversione.
                if (o == MediaCodec.INFO_TRY_AGAIN_LATER && inputDone && ++idle > 100) break
                if (o == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                    rate = c.outputFormat.getInteger(MediaFormat.KEY_SAMPLE_RATE)
                    channels = c.outputFormat.getInteger(MediaFormat.KEY_CHANNEL_COUNT)
                } else if (o >= 0) {
                    val b = c.getOutputBuffer(o)!!
                    val chunk = ByteArray(info.size)
                    b.position(info.offset); b.get(chunk)
                    pcm.write(chunk)
                    c.releaseOutputBuffer(o, false)
                    if (info.flags and MediaCodec.BUFFER_FLAG_END_OF_STREAM != 0) break
                }
            }
            // Media dei canali, poi un campione ogni rate/16000 (con la media della finestra).
            val raw = ByteBuffer.wrap(pcm.toByteArray()).order(ByteOrder.LITTLE_ENDIAN).asShortBuffer()
            val frames = raw.remaining() / channels.coerceAtLeast(1)
            val ratio = rate.toDouble() / RATE
            val outCount = (frames / ratio).toLong().let { if (durationMs > 0) minOf(it, durationMs * RATE / 1000) else it }.toInt()
            return ShortArray(outCount) { j ->
                val a = (j * ratio).toInt()
                val b = maxOf(a + 1, ((j + 1) * ratio).toInt()).coerceAtMost(frames)
                var sum = 0L
                for (f in a until b) for (ch in 0 until channels) sum += raw.get(f * channels + ch)
                (sum / ((b - a) * channels).coerceAtLeast(1)).toInt().toShort()
            }
        } finally {
            try { codec?.stop(); codec?.release() } catch (_: Exception) {}
            ex.release()
        }
    }
}
