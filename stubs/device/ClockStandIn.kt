// Stands in for the phone's clock app: its alarm provider (content://com.android.deskclock/alarms,
// columns hour, minutes, enabled, label, daysofweek), which starts with two alarms, and its screen
// that takes AlarmClock.ACTION_SET_ALARM and adds the alarm it asks for.
package device

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Bundle
import android.provider.AlarmClock

class ClockStandIn : ContentProvider() {
    companion object {
        const val AUTHORITY = "com.android.deskclock"
        private val columns = arrayOf("_id", "hour", "minutes", "enabled", "label", "daysofweek")
        val alarms = mutableListOf(arrayOf<Any>(1, 7, 0, 1, "Lavoro", 31), arrayOf<Any>(2, 9, 30, 0, "Domenica", 64))
    }

    override fun onCreate() = true

    override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sortOrder: String?): Cursor =
        MatrixCursor(columns).apply { synchronized(alarms) { alarms.forEach { addRow(it) } } }

    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
    override fun getType(uri: Uri): String? = null

    /** The clock's "set alarm" screen: adds the alarm and closes. */
    class SetAlarm : Activity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            val i = intent
            if (i.action == AlarmClock.ACTION_SET_ALARM && i.hasExtra(AlarmClock.EXTRA_HOUR)) synchronized(alarms) {
                alarms.add(arrayOf(alarms.size + 1, i.getIntExtra(AlarmClock.EXTRA_HOUR, 0), i.getIntExtra(AlarmClock.EXTRA_MINUTES, 0), 1,
                    i.getStringExtra(AlarmClock.EXTRA_MESSAGE) ?: "", 0))
            }
            finish()
        }
    }
}
