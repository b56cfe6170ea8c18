/*
 * Turns a video file into a list of scaled JPEG frames plus a per-frame duration, for playback as
 * an animation. buildGif first checks a shared eight-entry access-ordered cache under a lock, then
 * samples evenly spaced frames with MediaMetadataRetriever, compresses them and stores the result
 * under a key that also includes size and frame count. The retriever is always released, and any
 * exception is logged and turned into null.
 */
package it.gemini.ponte

import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import java.io.ByteArrayOutputStream
import java.io.File

/**
 * Prepara i fotogrammi di una GIF per l'orologio a partire da un video: i
 * fotogrammi vengono estratti (MediaMetadataRetriever), ridotti e compressi
 * in jpg; il risultato resta in una piccola cache LRU.
 */
object ClockGifBuilder {

    /** Fotogrammi jpg della gif, durata di ciascun fotogramma e dimensioni. */
    class GifFrames(
        val jpg: List<ByteArray>,
        val perFrameMs: Int,
        val width: Int,
        val height: Int,
    )

    /** LRU a quota fissa: al massimo 8 voci, le meno usate vengono sfrattate. */
    private val frameCache = object : LinkedHashMap<String, GifFrames>(8, 0.75f, true) {
        /**
         * Access order (the true flag) makes each read refresh an entry, so the ninth insertion
         * evicts the least recently used one.
         */
        override fun removeEldestEntry(eldest: MutableMap.MutableEntry<String, GifFrames>) = size > 8
    }

    /** Prepara i fotogrammi della gif dal video [src]: lato lungo di targetSize px,
     *  al massimo maxFrames campioni. Ritorna null se estrazione/encoding non riescono. */
    fun buildGif(key: String, src: File, targetSize: Int, maxFrames: Int): GifFrames? {
        // La chiave include dimensione e numero di fotogrammi: parametri diversi
        // non riusano la vecchia gif.
        val cacheKey = "$key|$targetSize|$maxFrames"
        // The lock covers only the lookup and the store, not the extraction, so two callers with
        // the same key may both build; the later store replaces the earlier one.
        synchronized(frameCache) { frameCache[cacheKey] }?.let { return it }

        val mmr = MediaMetadataRetriever()
        return try {
            mmr.setDataSource(src.absolutePath)
            // A missing or unreadable duration becomes 0 and is raised to 200 ms; longer videos
            // are treated as 10 s, so only their first 10 s are sampled.
            val durationMs = (mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
                ?.toLongOrNull() ?: 0L).coerceIn(200L, 10_000L)
            val w0 = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)
                ?.toIntOrNull() ?: targetSize
            val h0 = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)
                ?.toIntOrNull() ?: targetSize
            // Con rotazione 90/270 larghezza e altezza si scambiano.
            val rot = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION)
                ?.toIntOrNull() ?: 0
            // A 1920x1080 video with rotation 90 gives sw=1080 and sh=1920.
            val sw = if (rot == 90 || rot == 270) h0 else w0
            val sh = if (rot == 90 || rot == 270) w0 else h0
            // Scala isotropica: il lato lungo diventa targetSize.
            val scale = targetSize.toFloat() / maxOf(sw, sh).coerceAtLeast(1)
            val targetW = (sw * scale).toInt().coerceAtLeast(16)
            val targetH = (sh * scale).toInt().coerceAtLeast(16)
            // Fotogrammi: uno ogni ~125 ms, tra 4 e maxFrames
            val n = (durationMs / 125).toInt().coerceIn(4, maxFrames)
            val stepMs = durationMs / n
            val frames = ArrayList<ByteArray>()
            for (i in 0 until n) {
                // getScaledFrameAtTime takes microseconds, hence the factor 1000.
                val timeUs = i * stepMs * 1000
                val bmp = mmr.getScaledFrameAtTime(timeUs,
                    MediaMetadataRetriever.OPTION_CLOSEST, targetW, targetH)
                    ?: continue   // fotogramma non disponibile: si salta
                val baos = ByteArrayOutputStream()
                // JPEG a qualità 70.
                bmp.compress(Bitmap.CompressFormat.JPEG, 70, baos); bmp.recycle()
                frames.add(baos.toByteArray())
            }
            if (frames.isEmpty()) return null

            // Durata per fotogramma dalla durata del video, tra 60 e 300 ms
            val gif = GifFrames(frames, (durationMs / frames.size).toInt().coerceIn(60, 300),
                targetW, targetH)
            synchronized(frameCache) { frameCache[cacheKey] = gif }
            PrefsStore.log("GIF per l'orologio: ${frames.size} fotogrammi " +
                "${targetW}x${targetH}, ${frames.sumOf { it.size } / 1024} KB")
            gif
        } catch (t: Exception) {
            PrefsStore.log("GIF per l'orologio non preparata: ${(t.message ?: t.javaClass.simpleName).take(80)}")
            null
        } finally {
            // Release errors are swallowed so they cannot replace the result or the exception
            // already being handled.
            try { mmr.release() } catch (_: Exception) {}
        }
    }
}
