// Plain stand-in for androidx.media3.transformer (media3 is not served on Maven Central): only the
// members VideoCompressor calls. There is no encoder behind it, so every export ends in onError.
package androidx.media3.transformer

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.media3.common.MediaItem

class Composition
class ExportResult
class ExportException(message: String) : Exception(message)

class Effects(val audioProcessors: List<Any>, val videoEffects: List<Any>)

class VideoEncoderSettings private constructor(val bitrate: Int) {
    class Builder {
        private var bitrate = -1
        fun setBitrate(b: Int) = apply { bitrate = b }
        fun build() = VideoEncoderSettings(bitrate)
    }
}

class DefaultEncoderFactory private constructor(val videoSettings: VideoEncoderSettings?) {
    class Builder(context: Context) {
        private var settings: VideoEncoderSettings? = null
        fun setRequestedVideoEncoderSettings(s: VideoEncoderSettings) = apply { settings = s }
        fun build() = DefaultEncoderFactory(settings)
    }
}

class EditedMediaItem private constructor(val mediaItem: MediaItem, val effects: Effects?) {
    class Builder(private val item: MediaItem) {
        private var effects: Effects? = null
        fun setEffects(e: Effects) = apply { effects = e }
        fun build() = EditedMediaItem(item, effects)
    }
}

class Transformer private constructor(private val looper: Looper, private val listeners: List<Listener>) {

    interface Listener {
        fun onCompleted(composition: Composition, exportResult: ExportResult) {}
        fun onError(composition: Composition, exportResult: ExportResult, exportException: ExportException) {}
    }

    class Builder(context: Context) {
        private var looper: Looper? = null
        private val listeners = ArrayList<Listener>()
        fun setLooper(l: Looper) = apply { looper = l }
        /**
         * The MIME types and the encoder factory are taken and dropped here, while media3's
         * Transformer applies them to the export.
         */
        fun setVideoMimeType(mime: String) = this
        fun setAudioMimeType(mime: String) = this
        fun setEncoderFactory(f: DefaultEncoderFactory) = this
        fun addListener(l: Listener) = apply { listeners.add(l) }
        fun build() = Transformer(looper ?: Looper.myLooper() ?: Looper.getMainLooper(), listeners.toList())
    }

    private var cancelled = false

    /**
     * No check for an export already running, which media3's start rejects by throwing.
     */
    fun start(item: EditedMediaItem, path: String) {
        cancelled = false
        Handler(looper).post {
            if (cancelled) return@post
            val e = ExportException("media3 transformer non disponibile")
            listeners.forEach { it.onError(Composition(), ExportResult(), e) }
        }
    }

    /** Cancels the export in progress, if any; its listeners are not called after this. */
    fun cancel() {
        cancelled = true
    }
}
