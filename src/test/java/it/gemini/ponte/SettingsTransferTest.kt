/*
 * Round-trips app settings through SettingsTransfer: exportSettings packs a preference value,
 * another preference file and a file in filesDir under a password, and importSettings restores
 * them. A wrong password must throw IllegalArgumentException and restore nothing.
 */
package it.gemini.ponte

import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

@RunWith(RobolectricTestRunner::class)
class SettingsTransferTest {
    @Test
    fun exportThenImportWithThePassword() {
        val c = RuntimeEnvironment.getApplication()
        PrefsStore.init(c)
        PrefsStore.groqKey = "gsk_prova"
        c.getSharedPreferences("wear_os", Context.MODE_PRIVATE).edit().putString("addr", "127.0.0.1:5555").commit()
        val key = File(c.filesDir, "adbkey").apply { writeText("chiave") }
        // exportSettings returns the packed data and a count, which must be at least 2 with the
        // entries seeded above.
        val (data, n) = SettingsTransfer.exportSettings(c, "parola giusta")
        assertTrue(n >= 2)

        // Everything is cleared before importing, so any value seen afterwards can only come from
        // the import.
        PrefsStore.groqKey = ""
        c.getSharedPreferences("wear_os", Context.MODE_PRIVATE).edit().clear().commit()
        key.delete()
        val wrong = runCatching { SettingsTransfer.importSettings(c, data, "parola sbagliata") }.exceptionOrNull()
        assertTrue(wrong is IllegalArgumentException)
        // After the failed attempt the key is still empty, so the import changes nothing when the
        // password check fails.
        assertEquals("", PrefsStore.groqKey)

        SettingsTransfer.importSettings(c, data, "parola giusta")
        assertEquals("gsk_prova", PrefsStore.groqKey)
        assertEquals("127.0.0.1:5555", c.getSharedPreferences("wear_os", Context.MODE_PRIVATE).getString("addr", ""))
        // The adbkey file is written back as well as the preferences.
        assertEquals("chiave", key.readText())
    }
}
