// Stand-in for androidx.media3.common.MediaItem (media3 is not served on Maven Central):
// only the members VideoCompressor calls, holding what it is given.
package androidx.media3.common

import android.net.Uri

class MediaItem private constructor(val uri: Uri?, val clippingConfiguration: ClippingConfiguration) {

    class ClippingConfiguration private constructor(val endPositionMs: Long) {
        class Builder {
            private var endPositionMs = Long.MIN_VALUE
            fun setEndPositionMs(ms: Long) = apply { endPositionMs = ms }
            fun build() = ClippingConfiguration(endPositionMs)
        }
    }

    class Builder {
        private var uri: Uri? = null
        private var clipping = ClippingConfiguration.Builder().build()
        fun setUri(uri: Uri?) = apply { this.uri = uri }
        fun setClippingConfiguration(c: ClippingConfiguration) = apply { clipping = c }
        fun build() = MediaItem(uri, clipping)
    }
}
