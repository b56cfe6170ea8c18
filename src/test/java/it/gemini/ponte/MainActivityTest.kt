package it.gemini.ponte

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import web.WebStandIn
import java.net.HttpURLConnection
import java.net.URL

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    /**
     * Depth-first, each parent before its children; views that are not ViewGroups add only
     * themselves.
     */
    private fun all(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())

    /** Signing in to the Assistant: the browser's part done here (the stand-in's page redirects to the app's port), the refresh token stored. */
    @Test
    fun signingInToTheAssistantStoresTheRefreshToken() = WebStandIn().start().use { web ->
        val c = RuntimeEnvironment.getApplication()
        PrefsStore.init(c)
        web.pointApp()
        val screen = Robolectric.buildActivity(MainActivity::class.java).setup()
        val views = all(screen.get().window.decorView)
        views.filterIsInstance<EditText>().first { it.hint == "client ID (Assistant)" }.setText("id.apps")
        views.filterIsInstance<EditText>().first { it.hint == "client secret (Assistant)" }.setText("segreto")
        views.filterIsInstance<Button>().first { it.text == "Sign in to Google Assistant" }.performClick()
        // One ten-second deadline covers both waits below.
        val end = System.currentTimeMillis() + 10_000
        var page = shadowOf(c).nextStartedActivity
        while (page == null && System.currentTimeMillis() < end) { Thread.sleep(50); page = shadowOf(c).nextStartedActivity }
        val browser = URL(page.dataString).openConnection() as HttpURLConnection
        // Redirects are not followed, so the Location header can be read and fetched as a separate
        // request, completing the browser's side.
        browser.instanceFollowRedirects = false
        URL(browser.getHeaderField("Location")).readBytes()
        while (!PrefsStore.logText.contains("Signed in to Google Assistant ✓") && System.currentTimeMillis() < end) Thread.sleep(50)
        screen.pause()
        assertTrue(PrefsStore.logText.contains("Signed in to Google Assistant ✓"))
        // Only the token's prefix is checked, not its full value.
        assertTrue(PrefsStore.refreshToken.startsWith("1//"))
    }

    @Test
    fun emergencyContactsAreSavedFromTheField() {
        val c = RuntimeEnvironment.getApplication()
        PrefsStore.init(c)
        val screen = Robolectric.buildActivity(MainActivity::class.java).setup()
        val views = all(screen.get().window.decorView)
        // Entries are separated by commas. The empty entry and the entry with no digits are not
        // saved, as the count of 2 below shows.
        views.filterIsInstance<EditText>().first { it.hint.startsWith("emergency contacts") }.setText("Anna Rossi +39 333 444 5555, 3338889999, , Marco")
        views.filterIsInstance<Button>().first { it.text == "Save emergency contacts" }.performClick()
        val end = System.currentTimeMillis() + 5000
        while (EmergencyAlerts.loadContacts(c).length() == 0 && System.currentTimeMillis() < end) Thread.sleep(50)
        val saved = EmergencyAlerts.loadContacts(c)
        assertEquals(2, saved.length())
        assertEquals("Anna Rossi", saved.getJSONObject(0).getString("nome"))
        // The leading words become the name, and the trailing digits, with their spaces and plus
        // sign, become the number.
        assertEquals("+39 333 444 5555", saved.getJSONObject(0).getString("numero"))
        // An entry made only of digits is saved with an empty name.
        assertEquals("", saved.getJSONObject(1).getString("nome"))
        // Leaving the screen stops its live log listener, which would outlive this test.
        screen.pause()
        // saved was read before the pause, so this check does not depend on the screen.
        assertEquals("3338889999", saved.getJSONObject(1).getString("numero"))
    }
}
