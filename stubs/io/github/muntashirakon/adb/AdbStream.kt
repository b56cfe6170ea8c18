// Stands in for libadb-android's AdbStream (see AbsAdbConnectionManager): a dadb stream read and
// written with InputStream/OutputStream-like calls.
package io.github.muntashirakon.adb

import java.io.Closeable

class AdbStream(private val stream: dadb.AdbStream) : Closeable {
    @Volatile var isClosed = false
        private set

    fun read(b: ByteArray, off: Int, len: Int): Int = stream.source.read(b, off, len)
    fun write(b: ByteArray, off: Int, len: Int) { stream.sink.write(b, off, len) }
    fun flush() = stream.sink.flush()
    override fun close() { isClosed = true; stream.close() }
}
