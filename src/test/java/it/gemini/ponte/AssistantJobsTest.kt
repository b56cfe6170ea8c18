package it.gemini.ponte

import okhttp3.internal.tls.OkHostnameVerifier
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import it.gemini.ponte.host.ShadowHostExtractor
import web.WebStandIn
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLContext

/** assistente_google and the Live jobs against the web stand-in (stubs/web). */
@RunWith(RobolectricTestRunner::class)
class AssistantJobsTest {
    @Before
    fun setUp() = PrefsStore.init(RuntimeEnvironment.getApplication())

    /** The stored refresh token buys an access token, then Assist carries the question and its answer back. */
    @Test
    fun theAssistantAnswersTheQuestionAsked() = WebStandIn().start().use { web ->
        web.pointApp()
        PrefsStore.refreshToken = "1//ponte-accesso"
        assertTrue(AssistantClient.askAssistant("che ore sono").endsWith("(che ore sono)"))
        assertTrue(PrefsStore.accessToken.isNotEmpty() && PrefsStore.tokenExpiry > System.currentTimeMillis())
    }

    /**
     * A Live session opens on the stand-in's socket (TLS, its name checked), a tool result gets the next turn,
     * and a voice note (3 s of Ogg/Opus) reaches the socket whole as 16 kHz PCM.
     */
    @Test
    @Config(shadows = [ShadowHostExtractor::class])
    fun aLiveToolResultGetsTheAnswerWithItsVoice() = WebStandIn().start().use { web ->
        val before = SSLContext.getDefault()
        try {
            SSLContext.setDefault(web.trustingContext())
            HttpsURLConnection.setDefaultHostnameVerifier(OkHostnameVerifier)
            web.pointApp()
            PrefsStore.geminiKey = "AIzaSyStandIn"
            GeminiLiveBridge.ensureSession(JSONObject(), JSONObject())
            val reply = JSONObject()
            GeminiLiveBridge.handleToolResult(JSONObject().put("id", "1").put("risultato", "fatto"), reply)
            assertEquals(web.aiAnswer, reply.getString("risposta"))
            assertTrue(reply.getString("pcm").isNotEmpty())
            val voiceNote = javaClass.getResource("/waponte/vocale.ogg")!!.readBytes()
            GeminiLiveBridge.abortRequest(JSONObject().put("audio", java.util.Base64.getEncoder().encodeToString(voiceNote)), reply)
            assertEquals("(2993 ms di audio)", reply.getString("domanda"))
        } finally { SSLContext.setDefault(before) }
    }
}
