package it.gemini.ponte

import android.net.Uri
import androidx.core.content.FileProvider

/** `FileProvider` che dichiara il tipo MIME Ogg/Opus per i file `.ogg`. */
class FileCondivisi : FileProvider() {
    override fun getType(uri: Uri): String? {
        // Only the URI path suffix is checked. Other files keep FileProvider's own MIME type.
        val path = uri.path ?: return super.getType(uri)
        return if (path.endsWith(".ogg", ignoreCase = true)) {
            "audio/ogg; codecs=opus"
        } else super.getType(uri)
    }

    companion object
}
