/*
 * Checks the calendar path end to end on Robolectric. A spoken sentence is parsed into event
 * fields, and the event is written through CalendarStandIn, which is registered under the
 * CalendarContract authority. Listing that day then has to return it. With no AI keys stored the
 * parse uses the local rules, which the come field reports, and a second case covers the 12am edge
 * of the time rule.
 */
package it.gemini.ponte

import android.Manifest
import android.provider.CalendarContract
import device.CalendarStandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CalendarManagerTest {
    @Test
    fun spokenEventIsParsedByTheRulesCreatedAndListed() {
        val app = RuntimeEnvironment.getApplication()
        PrefsStore.init(app)
        Robolectric.setupContentProvider(CalendarStandIn::class.java, CalendarContract.AUTHORITY)
        // Grants both calendar permissions before any create or list call.
        shadowOf(app).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)

        // No Gemini or Groq key: the local rules parse the sentence.
        val ev = CalendarManager.parseEventText(app, "dentista alle 15:30 per 45 minuti", "2026-12-18")
        assertEquals("regole", ev.getString("come"))
        val (reply, id) = CalendarManager.createEvent(app, ev.getString("titolo"), ev.getString("data"),
            ev.getString("ora"), ev.getInt("durata"), ev.getInt("avviso"), ev.getString("luogo"))
        // This JUnit overload takes reply as the failure message and checks only that id is not
        // null.
        assertNotNull(reply, id)

        val listed = CalendarManager.listEvents(app, "2026-12-18", 1).getJSONArray("eventi")
        assertEquals(1, listed.length())
        val e = listed.getJSONObject(0)
        // The end time is the start plus the parsed duration, 15:30 + 45 min = 16:15. The reminder
        // of 30 does not come from the sentence but from the parser, and the title comes back
        // capitalised.
        assertEquals(listOf("Dentista", "15:30", "16:15", 45, 30, id),
            listOf(e.getString("titolo"), e.getString("ora"), e.getString("ora_fine"), e.getInt("durata"), e.getInt("avviso"), e.getLong("id")))
    }

    @Test
    fun twelveAmIsMidnight() {
        val app = RuntimeEnvironment.getApplication()
        PrefsStore.init(app)
        // Hour 12 with am becomes 00, not 12.
        assertEquals("00:00", CalendarManager.parseEventText(app, "call at 12am", "2026-12-18").getString("ora"))
    }
}
