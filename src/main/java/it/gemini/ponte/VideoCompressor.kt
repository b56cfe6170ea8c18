/*
 * Transcodes a video for the watch to H.264 with AAC audio at a given height and 400 kbit/s,
 * keeping at most the first 60 s. The work runs on Media3 Transformer with a private
 * HandlerThread. The calling thread blocks on a latch until the listener, or the catch in
 * transcodeVideo, releases it. compressVideo is synchronized on the object because every call
 * shares the same cache file and the corrente field. The original file is returned instead of the
 * reduced one when it is smaller and isAvcShortVideo accepts it.
 */
package it.gemini.ponte

import android.content.Context
import android.media.MediaExtractor
import android.media.MediaFormat
import android.net.Uri
import android.os.Handler
import android.os.HandlerThread
import androidx.media3.common.MediaItem
import androidx.media3.effect.Presentation
import androidx.media3.transformer.DefaultEncoderFactory
import androidx.media3.transformer.EditedMediaItem
import androidx.media3.transformer.Effects
import androidx.media3.transformer.ExportException
import androidx.media3.transformer.ExportResult
import androidx.media3.transformer.Composition
import androidx.media3.transformer.Transformer
import androidx.media3.transformer.VideoEncoderSettings
import java.io.File
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref

object VideoCompressor {

    /**
     * The Transformer started last. It is set on the HandlerThread and read there when a timeout
     * posts cancel.
     */
    private var corrente: Transformer? = null

    /** Vero se il video è già H.264 (con audio AAC, se c'è) e non dura più di 60 s. */

    fun isAvcShortVideo(src: File): Boolean {
        // Released in finally on every path, including failures in setDataSource.
        val ex = MediaExtractor()
        return try {
            ex.setDataSource(src.path)
            // video records whether any video track was seen. avcOk starts true, and any
            // disqualifying track sets it to false.
            var video = false; var avcOk = true
            for (i in 0 until ex.trackCount) {
                val mm = ex.getTrackFormat(i).getString(MediaFormat.KEY_MIME).orEmpty()
                when {
                    mm.startsWith("video/") -> {
                        video = true
                        if (mm != MediaFormat.MIMETYPE_VIDEO_AVC) avcOk = false
                        val d = ex.getTrackFormat(i)
                        // KEY_DURATION is in microseconds, so the limit is 60 s. A 75 s track
                        // (75_000_000) fails; a track without a duration passes.
                        if (d.containsKey(MediaFormat.KEY_DURATION) &&
                            d.getLong(MediaFormat.KEY_DURATION) > 60_000_000L) avcOk = false
                    }
                    // Any audio track that is not AAC disqualifies the file; tracks that are
                    // neither audio nor video are ignored.
                    mm.startsWith("audio/") && mm != MediaFormat.MIMETYPE_AUDIO_AAC -> avcOk = false
                }
            }
            // A file with only audio tracks gives false.
            video && avcOk
        } catch (_: Exception) {
            // A file that cannot be read counts as unsuitable, so in that case the original is
            // never chosen.
            false
        } finally { ex.release() }
    }

    /** Riduce il video (H.264 a 400 kbit/s, altezza data, al massimo 60 s); null se la riduzione non riesce. */

    fun compressVideo(context: Context, src: File, altezza: Int): ByteArray? = synchronized(this@VideoCompressor) {
        // Fixed file name reused by every call. Deleting it makes the exists/length check below
        // see only this run's output.
        val out = File(context.cacheDir, "video_orologio.mp4")
        out.delete()
        // Transformer needs a looper thread, and its listener callbacks arrive on this thread.
        val th = HandlerThread("video-orologio").apply { start() }
        val done = CountDownLatch(1)
        // Mutable box shared with the listener; only onCompleted sets it to true.
        val ok = Ref.BooleanRef()
        try {
            Handler(th.looper).post { transcodeVideo(context, th, src, altezza, out, done, ok) }
            // Waits at most 150 s. On timeout, cancel is posted to the Transformer's thread, and
            // the method goes on without waiting for the cancel to finish.
            if (!done.await(150, TimeUnit.SECONDS)) Handler(th.looper).post { corrente?.cancel() }
        } finally {
            // quitSafely lets messages already queued, including a posted cancel, run before the
            // looper stops.
            th.quitSafely()
        }
        // null when the export did not report completion or produced an empty file.
        if (!ok.element || !out.exists() || out.length() <= 0) return null
        // se l'originale è già adatto e più leggero di quello ridotto, si manda l'originale
        if (1 <= src.length() && src.length() < out.length() && isAvcShortVideo(src)) {
            PrefsStore.log("Video per l'orologio: l'originale (${src.length() / 1024} KB) è più leggero di quello ridotto (${out.length() / 1024} KB), mando quello")
            return src.readBytes()
        }
        return out.readBytes()
    }

    /**
     * Runs on th. Every path in this method ends with a countDown: onCompleted, onError, or the
     * catch.
     */
    fun transcodeVideo(
        context: Context,
        th: HandlerThread,
        src: File,
        altezza: Int,
        out: File,
        done: CountDownLatch,
        ok: Ref.BooleanRef
    ) {
        try {
            val b = Transformer.Builder(context)
                .setLooper(th.looper)
                .setVideoMimeType(MediaFormat.MIMETYPE_VIDEO_AVC)
                .setAudioMimeType(MediaFormat.MIMETYPE_AUDIO_AAC)
                .setEncoderFactory(
                    DefaultEncoderFactory.Builder(context)
                        .setRequestedVideoEncoderSettings(
                            VideoEncoderSettings.Builder()
                                .setBitrate(400_000)
                                .build()
                        )
                        .build()
                )
                .addListener(object : Transformer.Listener {
                    override fun onCompleted(c: Composition, r: ExportResult) {
                        ok.element = true; done.countDown()
                    }
                    override fun onError(c: Composition, r: ExportResult, e: ExportException) {
                        PrefsStore.log(Localizer.localize("Video non ridotto", "Video not reduced", "Vídeo no reducido", "Vidéo non réduite", "Vídeo não reduzido", "Vídeo não reduzido", "Видеото не е намалено", "Video küçültülmedi", "Video nicht verkleinert") + ": " + e.message); done.countDown()
                    }
                })
                .build()
            // Stored before start, so a timeout in compressVideo can cancel this export.
            corrente = b
            val item = MediaItem.Builder()
                .setUri(Uri.fromFile(src))
                .setClippingConfiguration(
                    MediaItem.ClippingConfiguration.Builder()
                        .setEndPositionMs(60_000) // si tengono al massimo i primi 60 s
                        .build()
                )
                .build()
            // start returns at once, and the outcome arrives through the listener. createForHeight
            // scales the frames to altezza.
            b.start(
                EditedMediaItem.Builder(item)
                    .setEffects(
                        Effects(
                            emptyList(),
                            listOf(Presentation.createForHeight(altezza))
                        )
                    )
                    .build(),
                out.path
            )
        } catch (e: Throwable) {
            // Build or start failures are thrown here synchronously. They are logged like onError
            // and release the latch, with ok still false.
            PrefsStore.log(Localizer.localize("Video non ridotto", "Video not reduced", "Vídeo no reducido", "Vidéo non réduite", "Vídeo não reduzido", "Vídeo não reduzido", "Видеото не е намалено", "Video küçültülmedi", "Video nicht verkleinert") + ": " + e.message)
            done.countDown()
        }
    }
}
