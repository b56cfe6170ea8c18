package it.gemini.ponte

import android.content.Context
import dadb.AdbKeyPair
import io.github.muntashirakon.adb.AbsAdbConnectionManager
import java.io.File

/** Gestori di libadb-android dell'app, uno per uso. */
object AdbConnectionProvider {

    /** Debug wireless dell'orologio Wear OS: chiave propria (wear_adb.key, wear_adb.pem in filesDir). */
    object WearInstaller {
        @Volatile private var manager: Manager? = null

        fun getManager(c: Context): AbsAdbConnectionManager =
            manager ?: synchronized(this) { manager ?: Manager(c.applicationContext.filesDir).also { manager = it } }

        private class Manager(dir: File) : AbsAdbConnectionManager() {
            private val key = File(dir, "wear_adb.key")
            private val pub = File(dir, "wear_adb.pem")

            override fun getKeyPair(): AdbKeyPair {
                if (!key.exists() || !pub.exists()) AdbKeyPair.generate(key, pub)
                return AdbKeyPair.read(key, pub)
            }

            override fun getPublicKeyText(): String { getKeyPair(); return pub.readText() }
        }
    }
}
