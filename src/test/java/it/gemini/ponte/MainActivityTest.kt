package it.gemini.ponte

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @Test
    fun emergencyContactsAreSavedFromTheField() {
        val c = RuntimeEnvironment.getApplication()
        PrefsStore.init(c)
        fun all(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())
        val screen = Robolectric.buildActivity(MainActivity::class.java).setup()
        val views = all(screen.get().window.decorView)
        views.filterIsInstance<EditText>().first { it.hint.startsWith("emergency contacts") }.setText("Anna Rossi +39 333 444 5555, 3338889999, , Marco")
        views.filterIsInstance<Button>().first { it.text == "Save emergency contacts" }.performClick()
        val end = System.currentTimeMillis() + 5000
        while (EmergencyAlerts.loadContacts(c).length() == 0 && System.currentTimeMillis() < end) Thread.sleep(50)
        val saved = EmergencyAlerts.loadContacts(c)
        assertEquals(2, saved.length())
        assertEquals("Anna Rossi", saved.getJSONObject(0).getString("nome"))
        assertEquals("+39 333 444 5555", saved.getJSONObject(0).getString("numero"))
        assertEquals("", saved.getJSONObject(1).getString("nome"))
        // Leaving the screen stops its live log listener, which would outlive this test.
        screen.pause()
        assertEquals("3338889999", saved.getJSONObject(1).getString("numero"))
    }
}
