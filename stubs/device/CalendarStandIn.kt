// Stands in for the phone's calendar provider (CalendarContract, authority com.android.calendar):
// calendars, events, reminders, exceptions and the instances of an interval, kept in an in-memory
// SQLite database that starts with one writable local calendar. Recurring events are not expanded:
// each event row is one instance.
package device

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteQueryBuilder
import android.net.Uri

class CalendarStandIn : ContentProvider() {
    private lateinit var db: SQLiteDatabase

    override fun onCreate(): Boolean {
        db = SQLiteDatabase.create(null)
        db.execSQL("CREATE TABLE calendars(_id INTEGER PRIMARY KEY, account_name TEXT, account_type TEXT, calendar_displayName TEXT, " +
            "calendar_color INTEGER, calendar_access_level INTEGER, visible INTEGER, isPrimary INTEGER)")
        db.execSQL("CREATE TABLE events(_id INTEGER PRIMARY KEY, calendar_id INTEGER, title TEXT, dtstart INTEGER, dtend INTEGER, " +
            "allDay INTEGER DEFAULT 0, eventTimezone TEXT, eventLocation TEXT, hasAlarm INTEGER, rrule TEXT, original_id INTEGER, " +
            "originalInstanceTime INTEGER, eventStatus INTEGER)")
        db.execSQL("CREATE TABLE reminders(_id INTEGER PRIMARY KEY, event_id INTEGER, minutes INTEGER, method INTEGER)")
        db.insert("calendars", null, ContentValues().apply {
            put("account_name", "telefono"); put("account_type", "LOCAL"); put("calendar_displayName", "Personale")
            put("calendar_color", 0xFF3366CC.toInt()); put("calendar_access_level", 700); put("visible", 1); put("isPrimary", 1)
        })
        return true
    }

    private fun table(uri: Uri) = when (val t = uri.pathSegments.firstOrNull()) {
        "calendars", "events", "reminders" -> t
        "exception" -> "events"
        else -> throw IllegalArgumentException("unknown uri $uri")
    }

    /** A trailing id narrows the selection to that row. */
    private fun where(uri: Uri, selection: String?, args: Array<String>?): Pair<String?, Array<String>?> {
        val id = uri.pathSegments.getOrNull(1)?.toLongOrNull() ?: return selection to args
        return (if (selection.isNullOrBlank()) "_id=?" else "($selection) AND _id=?") to ((args ?: emptyArray()) + id.toString())
    }

    /**
     * No calendar permission is checked here, whereas the phone's provider requires READ_CALENDAR
     * to query and WRITE_CALENDAR to insert, update or delete.
     */
    override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sortOrder: String?): Cursor {
        val seg = uri.pathSegments
        if (seg.firstOrNull() == "instances") {
            // instances/when/<begin>/<end>: events that overlap the interval, with their calendar's columns.
            val qb = SQLiteQueryBuilder()
            qb.tables = "(SELECT e.title AS title, e.dtstart AS begin, e.dtend AS \"end\", e.allDay AS allDay, " +
                "e.eventLocation AS eventLocation, c.visible AS visible, e._id AS event_id, c.calendar_color AS displayColor, " +
                "c.calendar_displayName AS calendar_displayName, e.rrule AS rrule, c.calendar_access_level AS calendar_access_level, " +
                "e.original_id AS original_id, e.eventStatus AS eventStatus FROM events e JOIN calendars c ON c._id = e.calendar_id)"
            val sel = "begin < ? AND \"end\" > ? AND (eventStatus IS NULL OR eventStatus != 2)" + (selection?.let { " AND ($it)" } ?: "")
            return qb.query(db, projection, sel, arrayOf(seg[3], seg[2]) + (args ?: emptyArray()), null, null, sortOrder)
        }
        val (sel, a) = where(uri, selection, args)
        return db.query(table(uri), projection, sel, a, null, null, sortOrder)
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri {
        val v = ContentValues(values)
        // exception/<id>: a changed or cancelled instance of the recurring event <id>.
        if (uri.pathSegments.firstOrNull() == "exception") {
            v.put("original_id", uri.pathSegments[1].toLong())
            db.rawQuery("SELECT calendar_id FROM events WHERE _id=?", arrayOf(uri.pathSegments[1])).use { if (it.moveToFirst()) v.put("calendar_id", it.getLong(0)) }
        }
        // This stub stores any values as given. The phone's provider checks them first: for
        // example, it requires an event's calendar_id, dtstart and eventTimezone, and it lets only
        // sync adapters add calendars.
        val id = db.insertOrThrow(table(uri), null, v)
        return ContentUris.withAppendedId(Uri.parse("content://com.android.calendar/${table(uri)}"), id)
    }

    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?): Int {
        val (sel, a) = where(uri, selection, args)
        return db.update(table(uri), values, sel, a)
    }

    override fun delete(uri: Uri, selection: String?, args: Array<String>?): Int {
        val (sel, a) = where(uri, selection, args)
        return db.delete(table(uri), sel, a)
    }

    override fun getType(uri: Uri): String? = null
}
