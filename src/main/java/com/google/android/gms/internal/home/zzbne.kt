/*
 * The JvmName annotation lets Java call the top-level zza as a static method on class zzbne.
 */
@file:JvmName("zzbne")

package com.google.android.gms.internal.home

import com.google.home.HomeException
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.util.zip.GZIPInputStream

/**
 * Decompresses a GZIP compressed byte array.
 *
 * @param compressedBytes The GZIP compressed byte array.
 * @return The decompressed byte array.
 */
@Throws(HomeException::class)
fun zza(compressedBytes: ByteArray): ByteArray {
    try {
        val outputStream = ByteArrayOutputStream()
        outputStream.use {
            GZIPInputStream(ByteArrayInputStream(compressedBytes)).use { gzipInputStream ->
                val buffer = ByteArray(1024)
                var len: Int
                // The also assigns len before the comparison, and read returns -1 only at end of
                // stream, so each chunk is written at its real length, which may be under 1024.
                while (gzipInputStream.read(buffer).also { len = it } != -1) {
                    outputStream.write(buffer, 0, len)
                }
            }
        }
        // Calling toByteArray after use has closed the stream is fine, because closing a
        // ByteArrayOutputStream has no effect.
        return outputStream.toByteArray()
    } catch (e: Exception) {
        // Errors such as ZipException for input without a GZIP header, or EOFException for
        // truncated input, become an invalid-argument HomeException carrying the original message.
        throw HomeException.invalidArgument("Failed to decompress data: ${e.message}")
    }
}
