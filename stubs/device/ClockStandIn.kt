// Stands in for the phone's clock app: its alarm provider (content://com.android.deskclock/alarms,
// columns hour, minutes, enabled, label, daysofweek), which starts with two alarms, and its screen
// that takes AlarmClock.ACTION_SET_ALARM and adds the alarm it asks for, and ACTION_DISMISS_ALARM, which turns
// off the alarms it names (all, those at a time, or the next to ring). Like the clock app, it
// registers its next enabled alarm with AlarmManager.setAlarmClock, with a show intent of its own.
package device

import android.app.Activity
import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Bundle
import android.provider.AlarmClock
import org.robolectric.Shadows.shadowOf
import java.util.Calendar

class ClockStandIn : ContentProvider() {
    companion object {
        const val AUTHORITY = "com.android.deskclock"
        private val columns = arrayOf("_id", "hour", "minutes", "enabled", "label", "daysofweek")
        val alarms = mutableListOf(arrayOf<Any>(1, 7, 0, 1, "Lavoro", 31), arrayOf<Any>(2, 9, 30, 0, "Domenica", 64))

        /** The next ring of the enabled alarms (daysofweek: bit 0 Monday ... bit 6 Sunday; 0 rings once). */
        fun nextRing(now: Calendar = Calendar.getInstance()): Long? = synchronized(alarms) {
            alarms.filter { it[3] == 1 }.mapNotNull { ring(it, now) }.minOrNull()
        }

        private fun ring(a: Array<Any>, now: Calendar = Calendar.getInstance()): Long? =
            (0..7).map { d -> (now.clone() as Calendar).apply {
                add(Calendar.DAY_OF_YEAR, d); set(Calendar.HOUR_OF_DAY, a[1] as Int); set(Calendar.MINUTE, a[2] as Int)
                set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0)
            } }.firstOrNull { c -> c.after(now) && ((a[5] as Int) == 0 || (a[5] as Int) and (1 shl (c.get(Calendar.DAY_OF_WEEK) + 5) % 7) != 0) }
                ?.timeInMillis

        /** Registers the next ring with AlarmManager (none: cancels it), its show intent (the alarm list) made by the clock's package. */
        fun register(context: Context) {
            val am = context.getSystemService(AlarmManager::class.java)!!
            val show = PendingIntent.getActivity(context, 0, Intent(AlarmClock.ACTION_SHOW_ALARMS), PendingIntent.FLAG_IMMUTABLE)
            shadowOf(show).setCreatorPackage(AUTHORITY)
            nextRing()?.let { am.setAlarmClock(AlarmManager.AlarmClockInfo(it, show), show) } ?: am.cancel(show)
        }
    }

    override fun onCreate(): Boolean { register(context!!); return true }

    override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sortOrder: String?): Cursor =
        MatrixCursor(columns).apply { synchronized(alarms) { alarms.forEach { addRow(it) } } }

    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
    override fun getType(uri: Uri): String? = null

    /** The clock's "set alarm" screen: adds the alarm (or turns off those a dismiss names) and closes. */
    class SetAlarm : Activity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            val i = intent
            if (i.action == AlarmClock.ACTION_SET_ALARM && i.hasExtra(AlarmClock.EXTRA_HOUR)) synchronized(alarms) {
                alarms.add(arrayOf(alarms.size + 1, i.getIntExtra(AlarmClock.EXTRA_HOUR, 0), i.getIntExtra(AlarmClock.EXTRA_MINUTES, 0), 1,
                    i.getStringExtra(AlarmClock.EXTRA_MESSAGE) ?: "", 0))
            }
            if (i.action == AlarmClock.ACTION_DISMISS_ALARM) synchronized(alarms) {
                val on = alarms.filter { it[3] == 1 }
                when (i.getStringExtra(AlarmClock.EXTRA_ALARM_SEARCH_MODE)) {
                    AlarmClock.ALARM_SEARCH_MODE_ALL -> on
                    AlarmClock.ALARM_SEARCH_MODE_TIME -> on.filter { it[1] == i.getIntExtra(AlarmClock.EXTRA_HOUR, -1) && it[2] == i.getIntExtra(AlarmClock.EXTRA_MINUTES, -1) }
                    else -> listOfNotNull(on.minByOrNull { ring(it) ?: Long.MAX_VALUE })
                }.forEach { it[3] = 0 }
            }
            register(this)
            finish()
        }
    }
}
