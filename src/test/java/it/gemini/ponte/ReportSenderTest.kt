/*
 * Checks two ReportSender cases: a build whose signature cannot be confirmed refuses reports and
 * writes no queue, and a queue file cut off mid-write is replaced rather than blocking a new
 * report.
 */
package it.gemini.ponte

import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ReportSenderTest {
    @Test
    fun anUnofficialBuildRefusesTheReportAndQueuesNothing() {
        val c = RuntimeEnvironment.getApplication()
        PrefsStore.init(c)
        // no native library here: the build cannot be confirmed original
        assertFalse(SignatureVerifier.checkSignature(c))
        // Consent is given first, so the refusal below can only come from the failed signature
        // check.
        ReportSender.setConsent(c, true)
        var answer: String? = null
        // The answer is checked right after the call, so the callback must have run before report
        // returns.
        ReportSender.report(c, "bug", "il tasto non risponde") { answer = it }
        assertEquals("reports not available in this version", answer)
        assertFalse(File(c.filesDir, "segnalazioni_in_attesa.json").exists())
    }

    @Test
    fun aReportQueuedOverAnUnreadableQueueIsKept() {
        val c = RuntimeEnvironment.getApplication()
        // a queue file cut short, as when the phone shut down while it was written
        val f = File(c.filesDir, "segnalazioni_in_attesa.json").apply { writeText("[{\"kind\":\"bug\",\"d\":\"il ta") }
        // The unparseable contents are dropped, and the new report lands at index 0 of a fresh
        // JSON array.
        ReportSender.queueReport(c, "bug", "il tasto non risponde")
        assertEquals("il tasto non risponde", JSONArray(f.readText()).getJSONObject(0).getString("d"))
    }
}
