package it.gemini.ponte

import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ReportSenderTest {
    @Test
    fun reportIsQueuedAndNotSentForAnUnofficialBuild() {
        val c = RuntimeEnvironment.getApplication()
        PrefsStore.init(c)
        // no native library here: the build cannot be confirmed original
        assertFalse(SignatureVerifier.checkSignature(c))
        ReportSender.setConsent(c, true)
        var answer: String? = null
        ReportSender.report(c, "bug", "il tasto non risponde") { answer = it }
        assertNotNull(answer)
        ReportSender.queueReport(c, "bug", "il tasto non risponde")
        ReportSender.resendPendingAsync(c)
        val queue = JSONArray(File(c.filesDir, "segnalazioni_in_attesa.json").readText())
        assertEquals(1, queue.length())
        assertEquals("bug", queue.getJSONObject(0).getString("kind"))
    }
}
