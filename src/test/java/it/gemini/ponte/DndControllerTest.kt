/*
 * Exercises DndController's attiva, stato and disattiva actions on Robolectric's
 * NotificationManager and AlarmManager shadows. Policy access is granted first, because setting
 * the interruption filter requires it. Turning on stores an end time in PrefsStore.dndUntil, sets
 * the priority filter and schedules an alarm at that time. When NonDisturbareReceiver gets that
 * alarm, the filter goes back to all.
 */
package it.gemini.ponte

import android.app.AlarmManager
import android.app.NotificationManager
import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DndControllerTest {
    private val app = RuntimeEnvironment.getApplication()
    private val nm = app.getSystemService(NotificationManager::class.java)!!
    private val alarms = shadowOf(app.getSystemService(AlarmManager::class.java))

    @Before
    fun setUp() {
        PrefsStore.init(app)
        shadowOf(nm).setNotificationPolicyAccessGranted(true)
    }

    @Test
    fun onForThirtyMinutesThenStatusThenOff() {
        val before = System.currentTimeMillis()
        val reply = DndController.applyAction(app, "attiva", "", 30)
        val until = PrefsStore.dndUntil
        // The end must be now plus 30 minutes (1,800,000 ms), with 5 s allowed for the call
        // itself.
        assertEquals(true, until - before in 30 * 60_000L..30 * 60_000L + 5_000)
        assertEquals("do not disturb on until ${DndController.formatTime(until)}", reply)
        assertEquals(NotificationManager.INTERRUPTION_FILTER_PRIORITY, nm.currentInterruptionFilter)
        // The alarm is set exactly at the stored end time, so the receiver runs when the period is
        // over.
        assertEquals(until, alarms.nextScheduledAlarm!!.triggerAtTime)
        assertEquals("do not disturb is on until ${DndController.formatTime(until)}", DndController.applyAction(app, "stato", "", 0))

        assertEquals("do not disturb turned off", DndController.applyAction(app, "disattiva", "", 0))
        assertEquals(NotificationManager.INTERRUPTION_FILTER_ALL, nm.currentInterruptionFilter)
        assertEquals(0L, PrefsStore.dndUntil)
        // Turning off clears the stored end time as well and cancels the pending alarm.
        assertNull(alarms.nextScheduledAlarm)
    }

    @Test
    fun timerRunningOutTurnsItOff() {
        DndController.applyAction(app, "attiva", "", 1)
        // The receiver is called by hand with an empty intent, as the alarm would call it.
        NonDisturbareReceiver().onReceive(app, Intent())
        assertEquals(NotificationManager.INTERRUPTION_FILTER_ALL, nm.currentInterruptionFilter)
        assertEquals("do not disturb is off", DndController.applyAction(app, "stato", "", 0))
    }
}
