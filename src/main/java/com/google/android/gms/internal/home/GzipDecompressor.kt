/*
 * Decompresses a whole gzip byte array in memory.
 */
package com.google.android.gms.internal.home

import java.util.zip.GZIPInputStream

/** Inflates gzip data. */
internal object GzipDecompressor {
  /**
   * Bad gzip data throws IOException; use closes the stream.
   */
  fun decompress(bytes: ByteArray): ByteArray = GZIPInputStream(bytes.inputStream()).use { it.readBytes() }
}
