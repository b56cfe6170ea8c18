package it.gemini.ponte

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
        ReportSender.setConsent(c, true)
        var answer: String? = null
        ReportSender.report(c, "bug", "il tasto non risponde") { answer = it }
        assertEquals("reports not available in this version", answer)
        assertFalse(File(c.filesDir, "segnalazioni_in_attesa.json").exists())
    }
}
