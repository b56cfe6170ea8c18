/*
 * Runs the app's web jobs against a local web server that each test instance starts and tearDown
 * closes: question search, news photos, Wikipedia images and the refusal without a key. setUp
 * points the app's web calls at that server and stores a non-empty key, so requests are actually
 * made. One test checks that results remembered for one question are not used for another.
 */
package it.gemini.ponte

import java.net.URLEncoder
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import web.WebStandIn

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class WebJobsTest {
    /**
     * The server starts in a field initializer, so each test instance gets its own, and tearDown
     * closes it.
     */
    private val web = WebStandIn().start()

    @Before
    fun setUp() {
        PrefsStore.init(RuntimeEnvironment.getApplication())
        web.pointApp()
        // Any non-empty key lets requests go out; the last test clears it to check the refusal.
        PrefsStore.geminiKey = "AIzaSyStandIn"
    }

    @After
    fun tearDown() = web.close()

    @Test
    fun geminiSearchKeepsTheAnswerOfTheModelsJsonAndNoMatchWhereNoneIsGiven() {
        val out = GeminiSearch.searchQuestion("quando gioca il Napoli?", "it")!!
        assertEquals(listOf("risposta"), out.keys().asSequence().toList())
        assertTrue(out.getString("risposta").let { it.isNotBlank() && !it.startsWith("{") })
    }

    @Test
    fun newsPhotoComesFromAnArticleOfTheNewsSearch() {
        // Asked for 320×240, the photo comes back 320×180, so the requested box does not force the
        // final height.
        val photo = NewsPhotoFinder.instance.findPhoto("Giro d'Italia tappa", "it", 320, 240, "", false)!!
        assertEquals("127.0.0.1", photo.fonte)
        assertTrue(photo.titolo, photo.titolo.startsWith("Giro d'Italia tappa: notizia"))
        assertEquals(320 to 180, photo.width to photo.height)
    }

    @Test
    fun newsPhotoDoesNotTakeTheLastSearchsArticlesForAnotherQuestion() {
        val giro = web.base + "/articolo/1?q=" + URLEncoder.encode("Giro d'Italia tappa", "UTF-8")
        NewsPhotoFinder.instance.rememberSearchResults("Giro d'Italia tappa",
            JSONArray().put(JSONObject().put("uri", giro).put("title", "Giro d'Italia")))
        val photo = NewsPhotoFinder.instance.findPhoto("Napoli Juventus", "it", 320, 240, "", true)!!
        // The title must follow the new question, so the remembered article was not used.
        assertTrue(photo.titolo, photo.titolo.startsWith("Napoli Juventus: notizia"))
    }

    @Test
    fun wikipediaImageSkipsACoatOfArmsForAFreePhotoWithItsCredits() {
        val img = WikipediaImages.searchImage("torre pisa", "it", 400, 300)!!
        // Title, author, licence and size are compared together, so a coat-of-arms result fails
        // the check.
        assertEquals(listOf("Torre di Pisa", "Giulia Verdi", "CC BY-SA 3.0", 400, 300),
            listOf(img.titolo, img.autore, img.licenza, img.width, img.height))
    }

    @Test
    fun withoutAGeminiKeyTheRequestIsRefused() {
        PrefsStore.geminiKey = ""
        // Without a key, search returns null, while the live bridge throws with a fixed message.
        assertNull(GeminiSearch.searchQuestion("quando gioca il Napoli?", "it"))
        val e = assertThrows(Exception::class.java) { GeminiLiveBridge.ensureSession(JSONObject(), JSONObject()) }
        assertEquals("No Gemini key", e.message)
    }
}
