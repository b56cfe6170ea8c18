/*
 * Drives the alarm commands through AlarmController and AlarmReader on a Robolectric phone whose
 * clock app is the ClockStandIn content provider plus its SetAlarm activity. Each test registers
 * that activity for one clock intent action and sends a command. Robolectric only records the
 * activity the app starts, so the test builds SetAlarm from that recorded intent to carry the
 * command out. The alarm list is then read back as JSON to see the change. The snooze case needs
 * no clock: it posts a ringing alarm notification and checks which of its buttons gets pressed.
 */
package it.gemini.ponte

import android.app.Notification
import android.app.PendingIntent
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.graphics.drawable.Icon
import android.provider.AlarmClock
import device.ClockStandIn
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AlarmJobsTest {
    /** The phone's clock stand-in, whose screen takes [action]. */
    private fun phoneWithClockFor(action: String) = RuntimeEnvironment.getApplication().also { app ->
        PrefsStore.init(app)
        // Registers the provider under ClockStandIn.AUTHORITY so that content queries for the
        // clock's alarms reach its seeded rows.
        Robolectric.setupContentProvider(ClockStandIn::class.java, ClockStandIn.AUTHORITY)
        val clock = ComponentName(app, ClockStandIn.SetAlarm::class.java)
        // An implicit intent started as an activity only matches filters that carry
        // CATEGORY_DEFAULT, so without this category the command would find no clock screen to
        // send to.
        shadowOf(app.packageManager).apply { addActivityIfNotPresent(clock); addIntentFilterForActivity(clock, IntentFilter(action).apply { addCategory(Intent.CATEGORY_DEFAULT) }) }
    }

    @Test
    fun alarmListShowsTheClockAlarmsAndImpostaAddsOne() {
        val app = phoneWithClockFor(AlarmClock.ACTION_SET_ALARM)

        // Builds a fresh reply on each call, so the read after the activity has run sees the
        // provider's new state.
        fun list() = JSONObject().also { AlarmReader.writeAlarmReply(app, it) }
        val before = list()
        assertEquals("app", before.getString("fonte"))
        assertEquals("""[{"ora":"07:00","attiva":true,"giorni":"1-5","nome":"Lavoro"},{"ora":"09:30","attiva":false,"giorni":"7","nome":"Domenica"}]""",
            before.getJSONArray("elenco").toString())

        // The spoken 6:45 is padded to 06:45 in the reply; no days are given, so the new alarm's
        // giorni comes back empty.
        assertEquals("phone alarm set for 06:45", AlarmController.handleCommand(app, "imposta", "6:45", "Palestra", false, false, ""))
        // The system starts the clock screen the intent was sent to.
        val sent = shadowOf(app).nextStartedActivity
        // EXTRA_SKIP_UI asks the clock to set the alarm without showing its own screen.
        assertEquals(true, sent.getBooleanExtra(AlarmClock.EXTRA_SKIP_UI, false))
        Robolectric.buildActivity(ClockStandIn.SetAlarm::class.java, sent).create()
        // The new 06:45 alarm is listed first, ahead of the seeded 07:00 one.
        assertEquals("""{"ora":"06:45","attiva":true,"giorni":"","nome":"Palestra"}""", list().getJSONArray("elenco").getJSONObject(0).toString())
    }

    @Test
    fun disattivaTurnsTheAlarmAtThatTimeOff() {
        val app = phoneWithClockFor(AlarmClock.ACTION_DISMISS_ALARM)

        assertEquals("turning off the 07:00 alarm on the phone", AlarmController.handleCommand(app, "disattiva", "7:00", "", false, false, ""))
        // The dismiss intent is handed to the same SetAlarm activity, which must switch the 07:00
        // row off.
        Robolectric.buildActivity(ClockStandIn.SetAlarm::class.java, shadowOf(app).nextStartedActivity).create()
        val elenco = JSONObject().also { AlarmReader.writeAlarmReply(app, it) }.getJSONArray("elenco")
        // The row is found by its time rather than by position, since the list order is not what
        // is under test.
        assertEquals(false, (0 until elenco.length()).map { elenco.getJSONObject(it) }.first { it.getString("ora") == "07:00" }.getBoolean("attiva"))
        ClockStandIn.alarms[0][3] = 1 // the clock's seeded alarms are shared by the tests
    }

    @Test
    fun posticipaPressesTheRingingAlarmsSnoozeButton() {
        val app = RuntimeEnvironment.getApplication()
        PrefsStore.init(app)
        // Each button's PendingIntent broadcasts an intent whose action is the button's label, so
        // the recorded broadcasts show which button was pressed.
        fun button(label: String) = Notification.Action.Builder(null as Icon?, label, PendingIntent.getBroadcast(app, 0, Intent(label), PendingIntent.FLAG_IMMUTABLE)).build()
        val ringing = Notification.Builder(app, "sveglia").setCategory(Notification.CATEGORY_ALARM).setOngoing(true)
            .addAction(button("Snooze")).addAction(button("Stop")).build()
        // An ongoing notification in the alarm category is what marks the alarm as ringing, so
        // posticipa has a notification whose buttons it can press.
        AlarmController.onNotificationPosted(app, "com.google.android.deskclock", ringing, "0|com.google.android.deskclock|1|null|10100")

        assertEquals("phone alarm snoozed", AlarmController.handleCommand(app, "posticipa", "", "", false, false, ""))
        // Of the two buttons, only a broadcast with the Snooze action shows the right one was
        // chosen.
        assertTrue(shadowOf(app).broadcastIntents.any { it.action == "Snooze" })
    }
}
