/*
 * Gives a Uri a file name: the provider's non-blank display name, else the last path segment, else
 * "file"; a failing or empty query just counts as no name.
 */
package it.gemini.ponte

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns

object UriFiles {
    /** Nome del file scelto (DISPLAY_NAME), altrimenti l'ultimo pezzo dell'indirizzo. */
    fun getDisplayName(ctx: Context, uri: Uri): String {
        val name = runCatching {
            ctx.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use {
                if (it.moveToFirst()) it.getString(0) else null
            }
        }.getOrNull()
        return name?.takeIf { it.isNotBlank() } ?: (uri.lastPathSegment ?: "file")
    }
}
