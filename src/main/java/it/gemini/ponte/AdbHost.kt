package it.gemini.ponte

import android.content.Context
import dadb.AdbKeyPair
import java.io.File

/** Lato "computer" di adb: indirizzo dell'orologio e chiave dell'app (adbkey, adbkey.pub in filesDir). */
object AdbHost {
    const val DEFAULT_PORT = 5555

    /** "host", "host:porta", "[ipv6]:porta" o "adb connect host:porta" → (host, porta). */
    fun parseAddress(a: String): Pair<String, Int> {
        val s = a.trim().removePrefix("adb connect ").trim()
        if (s.startsWith("[")) {
            val host = s.substringAfter('[').substringBefore(']')
            return host to (s.substringAfter("]:", "").toIntOrNull() ?: DEFAULT_PORT)
        }
        // più di un ":" senza parentesi: IPv6 senza porta
        if (s.count { it == ':' } != 1) return s to DEFAULT_PORT
        return s.substringBefore(':') to (s.substringAfter(':').toIntOrNull() ?: DEFAULT_PORT)
    }

    /** Coppia di chiavi adb dell'app, creata al primo uso. */
    @Synchronized
    fun getKeyPair(c: Context): AdbKeyPair {
        val priv = File(c.filesDir, "adbkey")
        val pub = File(c.filesDir, "adbkey.pub")
        if (!priv.exists() || !pub.exists()) AdbKeyPair.generate(priv, pub)
        return AdbKeyPair.read(priv, pub)
    }
}
