// Stands in for libadb-android's connection manager (io.github.muntashirakon.adb; not served on Maven
// Central). The real one speaks adb over TLS after a SPAKE2 pairing; this one speaks plain adb through
// dadb with the subclass's key pair, and pairs by handing the device the pairing code and the public
// key on its pairing port (one line each; the device answers OK or NO), as device.WatchStandIn takes them.
package io.github.muntashirakon.adb

import dadb.AdbKeyPair
import dadb.Dadb
import java.io.IOException
import java.net.InetSocketAddress
import java.net.Socket

abstract class AbsAdbConnectionManager {
    private var dadb: Dadb? = null

    protected abstract fun getKeyPair(): AdbKeyPair
    protected abstract fun getPublicKeyText(): String

    /** Throws AdbPairingRequiredException when the device refuses this key. */
    @Synchronized
    fun connect(host: String, port: Int): Boolean {
        disconnect()
        val d = Dadb.create(host, port, getKeyPair())
        try {
            d.supportsFeature("shell_v2")
        } catch (e: Exception) {
            d.close()
            throw AdbPairingRequiredException(e.message ?: "authentication refused")
        }
        dadb = d
        return true
    }

    fun pair(host: String, port: Int, code: String): Boolean = Socket().use { s ->
        s.connect(InetSocketAddress(host, port), 5000)
        s.soTimeout = 10000
        s.getOutputStream().write("$code\n${getPublicKeyText().trim()}\n".toByteArray())
        s.getInputStream().bufferedReader().readLine() == "OK"
    }

    @Synchronized
    fun openStream(destination: String): AdbStream =
        AdbStream((dadb ?: throw IOException("not connected")).open(destination))

    @Synchronized
    fun disconnect() {
        dadb?.close()
        dadb = null
    }
}
