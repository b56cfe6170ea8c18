package it.gemini.ponte

import android.content.Context
import android.content.SharedPreferences
import android.database.Cursor
import android.net.Uri
import android.view.accessibility.AccessibilityNodeInfo
import org.json.JSONArray
import org.json.JSONObject
import java.util.Locale

/**
 * Alarm reading: the system alarm-clock providers and the on-screen alarm list
 * scanned via the accessibility API, the cache of the scanned list, and the
 * alarm reply.
 */
object AlarmReader {

    /** An alarm with its on/off state, repeat days and name. */
    class Alarm(val hour: Int, val minute: Int, val enabled: Boolean, val giorni: String, val nome: String) {
        fun formatTime(): String = String.format(Locale.ROOT, "%02d:%02d", hour, minute)
        fun toJson(): JSONObject = JSONObject().put("ora", formatTime()).put("attiva", enabled).put("giorni", giorni).put("nome", nome)
    }

    /** Time of the last screen scan, so that the screen is scanned at most once per second. */
    @Volatile private var lastScreenScanAt = 0L
    /** Alarm-clock sources already logged, so that each one is logged only once. */
    private val loggedSources = HashSet<String>()
    /** Summary of the last screen scan, so that only changes are logged. */
    @Volatile private var lastScreenSummary = ""

    /**
     * Known Android and OEM alarm-clock providers. Their schemas differ and they
     * may be protected, so reading is always guarded by `try/catch`.
     */
    private val ALARM_PROVIDER_URIS = listOf(
        "content://com.samsung.sec.android.clockpackage/alarm",
        "content://com.sec.android.app.clockpackage/alarm",
        "content://com.android.deskclock/alarms",
        "content://com.google.android.deskclock/alarms",
        "content://com.android.deskclock/alarm",
        "content://com.oneplus.deskclock/alarms",
        "content://com.coloros.alarmclock/alarm",
        "content://com.huawei.deskclock/alarms"
    )

    /** Reads the alarm list, where Android allows access to it. */
    private fun readProviderAlarms(context: Context): List<Alarm>? {
        // Providers are tried in order, and the first one whose cursor has usable columns wins,
        // even if it holds no alarms. Null only when none was readable.
        for (uriText in ALARM_PROVIDER_URIS) {
            val query = try {
                context.contentResolver.query(Uri.parse(uriText), null, null, null, null)
            } catch (e: SecurityException) {
                // The same set also records sources logged in readAlarmCursor, so each source is
                // logged only once for whatever reason comes first.
                if (loggedSources.add(uriText)) PrefsStore.log("Sveglie: $uriText non leggibile (protetto)")
                continue
            } catch (e: Exception) {
                continue
            }
            // query() returns null when no provider answers to the URI.
            if (query == null) continue
            try {
                val read = query.use { readAlarmCursor(it, uriText) }
                if (read != null) return read
            } catch (e: SecurityException) {
                if (loggedSources.add(uriText)) PrefsStore.log("Sveglie: $uriText non leggibile (protetto)")
            } catch (e: Exception) {
            }
        }
        return null
    }

    /** Extracts alarms from an alarm-clock cursor using the recognized column names; `null` if none is known. */
    private fun readAlarmCursor(cursor: Cursor, source: String): List<Alarm>? {
        val columns = cursor.columnNames.map { it.lowercase(Locale.ROOT) }
        // Each lookup takes the first listed name that is present, in the order given, not the
        // order of the cursor's columns.
        val iHour = columns.findColumnIndex("hour")
        val iMinute = columns.findColumnIndex("minutes", "minute")
        val iAlarmTime = columns.findColumnIndex("alarmtime")
        val iEnabled = columns.findColumnIndex("enabled", "active", "isenabled")
        val iLabel = columns.findColumnIndex("label", "name", "alarmname", "message")
        val iDays = columns.findColumnIndex("daysofweek", "repeattype", "days_of_week")
        // A time needs both hour and minute, or the combined alarmtime column. Otherwise this
        // source is skipped and the next URI is tried.
        if ((iHour < 0 || iMinute < 0) && iAlarmTime < 0) {
            if (loggedSources.add(source)) {
                PrefsStore.log("Sveglie: $source senza colonne note (" + columns.joinToString(",").take(160) + ")")
            }
            return null
        }
        val found = ArrayList<Alarm>()
        while (cursor.moveToNext()) {
            val hour: Int
            val minute: Int
            if (iHour >= 0 && iMinute >= 0) {
                hour = cursor.getInt(iHour)
                minute = cursor.getInt(iMinute)
            } else {
                val t = cursor.getInt(iAlarmTime)  // encoded as hour * 100 + minute
                // For example, 730 gives hour 7 and minute 30.
                hour = t / 100
                minute = t % 100
            }
            // Rows with impossible times, such as alarmtime 2460, are dropped rather than clamped.
            if (hour !in 0..23 || minute !in 0..59) continue
            // Without an on/off column, the alarm is reported as off.
            val enabled = if (iEnabled >= 0) cursor.getInt(iEnabled) != 0 else false
            val name = if (iLabel >= 0) cursor.getString(iLabel) ?: "" else ""
            val days = if (iDays >= 0) daysMaskToString(cursor.getInt(iDays)) else ""
            found.add(Alarm(hour, minute, enabled, days, name.take(40)))
        }
        if (loggedSources.add(source)) {
            PrefsStore.log("Sveglie: elenco letto dall'app Orologio ($source): ${found.size}")
        }
        return found.sortedWith(compareBy({ it.hour }, { it.minute }))
    }

    /** Returns the index of the first of the given columns that is present, otherwise `-1`. */
    private fun List<String>.findColumnIndex(vararg names: String): Int =
        names.map { indexOf(it) }.firstOrNull { it >= 0 } ?: -1

    /** Converts a days-of-week bitmask into its textual form (`1,3,5`, `1-5`, `1-7`, empty). */
    fun daysMaskToString(mask: Int): String {
        // Bit 0 is day 1. For example, mask 31 gives days 1 to 5 and the text "1-5", while mask 21
        // (bits 0, 2 and 4) gives "1,3,5".
        val days = (0..6).filter { (mask and (1 shl it)) != 0 }.map { it + 1 }
        return when {
            days.isEmpty() -> ""
            days.size == 7 -> "1-7"
            days == listOf(1, 2, 3, 4, 5) -> "1-5"
            else -> days.joinToString(",")
        }
    }

    // On-screen alarms, read by recursively going through the accessibility tree.

    /** A time such as `7:30`, `07.30` or `7:30 pm`. */
    private val ALARM_TIME_RE = Regex("""^\s*(\d{1,2})[:.](\d{2})\s*(am|pm|a\.m\.|p\.m\.)?\s*$""", RegexOption.IGNORE_CASE)

    /**
     * Recursively collects the on-screen alarms into [out]: for each time found,
     * looks up to 4 levels upward for a nearby checkable node holding the on/off
     * state. Entries are keyed by the time and the nearby texts.
     */
    fun collectScreenAlarms(node: AccessibilityNodeInfo, depth: Int, out: LinkedHashMap<String, Alarm>) {
        // Caps the recursion on deep or cyclic accessibility trees.
        if (depth > 40) return
        // Some clock apps expose the time only as a content description.
        val text = (node.text ?: node.contentDescription)?.toString() ?: ""
        val m = ALARM_TIME_RE.find(text)
        if (m != null) {
            val hour = m.groupValues[1].toInt()
            val minute = m.groupValues[2].toInt()
            val mer = m.groupValues[3].lowercase()
            var h = hour
            // For example, "7:30 pm" becomes 19:30 and "12:15 am" becomes 0:15. Times with no
            // suffix are taken as 24-hour.
            if (mer.startsWith("p") && h < 12) h += 12
            if (mer.startsWith("a") && h == 12) h = 0
            // on/off switch: searched up to 4 levels upward
            var row: AccessibilityNodeInfo? = node.parent
            var levels = 0
            var found: AccessibilityNodeInfo? = null
            // Stops at the nearest ancestor whose subtree holds a checkable node. That ancestor,
            // held in row, is treated as the alarm's row.
            while (row != null && levels < 4 && found == null) {
                found = findCheckableNode(row, 0)
                if (found == null) { row = row.parent; levels++ }
            }
            if (found != null && h in 0..23 && minute in 0..59) {
                val extras = ArrayList<String>()
                if (row != null) collectTexts(row, 0, extras)
                val others = extras
                    .filter { it != text && !ALARM_TIME_RE.containsMatchIn(it) && it.length in 1..30 }
                // The labels are part of the key, so two alarms at the same time with different
                // labels stay separate. For an identical key, the first one found is kept.
                val key = String.format("%02d:%02d|", h, minute) + others.joinToString("|")
                if (!out.containsKey(key)) {
                    // The first two labels go into the days field, and the name is left empty.
                    out[key] = Alarm(h, minute, found.isChecked, others.take(2).joinToString(" · ").take(40), "")
                }
            }
        }
        for (i in 0 until node.childCount) node.getChild(i)?.let { collectScreenAlarms(it, depth + 1, out) }
    }

    /** Searches the subtree, up to 6 levels deep, for a checkable node. */
    fun findCheckableNode(node: AccessibilityNodeInfo, depth: Int): AccessibilityNodeInfo? {
        if (depth > 6) return null
        if (node.isCheckable) return node
        for (i in 0 until node.childCount) {
            val child = node.getChild(i) ?: continue
            val found = findCheckableNode(child, depth + 1)
            if (found != null) return found
        }
        return null
    }

    /** Updates the on/off state of the alarm at [hour]:[minute] in the cached screen list. */
    fun setAlarmEnabledOnScreen(c: Context, hour: Int, minute: Int, enabled: Boolean) {
        try {
            val cached = getPrefs(c).getString("schermo", "") ?: ""
            // With no scanned list there is nothing to update.
            if (cached.isEmpty()) return
            val saved = JSONArray(cached)
            val key = String.format(Locale.ROOT, "%02d:%02d", hour, minute)
            for (i in 0 until saved.length()) {
                val o = saved.optJSONObject(i)
                // Every cached alarm at that time is updated, not just the first.
                if (o != null && o.optString("ora") == key) o.put("attiva", enabled)
            }
            // A malformed cache throws before this line, so it is left unchanged.
            getPrefs(c).edit().putString("schermo", saved.toString()).apply()
        } catch (e: Exception) { }
    }

    /** On-screen alarm switch with its checked state and nearby text. */
    class ScreenAlarm(val sw: AccessibilityNodeInfo, val checked: Boolean, val info: String)

    /** Like [collectScreenAlarms], but returns the switches of the alarms at the given time. */
    fun findScreenAlarmsAt(root: AccessibilityNodeInfo, hour: Int, minute: Int): List<ScreenAlarm> {
        val out = ArrayList<ScreenAlarm>()
        collectScreenAlarmsAt(root, 0, hour, minute, out)
        return out
    }

    /**
     * Uses the same time parsing and row search as collectScreenAlarms. The two must be kept in
     * step, or a listed alarm may not be found again.
     */
    fun collectScreenAlarmsAt(node: AccessibilityNodeInfo, depth: Int, hour: Int, minute: Int, out: ArrayList<ScreenAlarm>) {
        if (depth > 40) return
        val text = (node.text ?: node.contentDescription)?.toString() ?: ""
        val m = ALARM_TIME_RE.find(text)
        if (m != null) {
            var h = m.groupValues[1].toInt()
            val minute0 = m.groupValues[2].toInt()
            val mer = m.groupValues[3].lowercase()
            if (mer.startsWith("p") && h < 12) h += 12
            if (mer.startsWith("a") && h == 12) h = 0
            if (h == hour && minute0 == minute) {
                var row: AccessibilityNodeInfo? = node.parent
                var levels = 0
                var found: AccessibilityNodeInfo? = null
                while (row != null && levels < 4 && found == null) {
                    found = findCheckableNode(row, 0)
                    if (found == null) { row = row.parent; levels++ }
                }
                if (found != null) {
                    val extras = ArrayList<String>()
                    if (row != null) collectTexts(row, 0, extras)
                    val label = extras
                        .filter { it != text && !ALARM_TIME_RE.containsMatchIn(it) && it.length in 1..30 }
                        .take(2).joinToString(" · ").take(40)
                    out.add(ScreenAlarm(found, found.isChecked, label))
                }
            }
        }
        for (i in 0 until node.childCount) node.getChild(i)?.let { collectScreenAlarmsAt(it, depth + 1, hour, minute, out) }
    }

    /** Collects a few non-empty texts from the subtree, used to describe an alarm. */
    fun collectTexts(node: AccessibilityNodeInfo, depth: Int, list: ArrayList<String>) {
        // The size check runs before adding, so the list can reach 9 entries.
        if (depth > 6 || list.size > 8) return
        node.text?.toString()?.trim()?.let { if (it.isNotEmpty()) list.add(it) }
        for (i in 0 until node.childCount) node.getChild(i)?.let { collectTexts(it, depth + 1, list) }
    }

    /**
     * Scans the on-screen alarms, at most once per second, and caches them in the
     * preferences; the list is logged when it changes.
     */
    fun saveScreenAlarms(c: Context, root: AccessibilityNodeInfo?, pkg: String) {
        if (root == null) return
        val now = System.currentTimeMillis()
        // At most one scan per second
        if (now - lastScreenScanAt < 1000) return
        // The timestamp is set before scanning, so a failed scan also blocks rescans for a second.
        lastScreenScanAt = now
        try {
            val found = LinkedHashMap<String, Alarm>()
            collectScreenAlarms(root, 0, found)
            // Nothing found: the cached list is kept.
            if (found.isEmpty()) return
            val alarms = found.values.sortedWith(compareBy({ it.hour }, { it.minute }))
            // Holds only times and states, so label changes alone are not logged.
            val summary = alarms.joinToString { "${it.formatTime()}${it.enabled}" }
            val json = JSONArray()
            for (a in alarms) json.put(a.toJson())
            getPrefs(c).edit()
                .putString("schermo", json.toString())
                .putLong("schermoAt", now)
                .putString("schermoApp", pkg)
                .apply()
            if (summary != lastScreenSummary) {
                lastScreenSummary = summary
                PrefsStore.log("Sveglie lette dallo schermo ($pkg): " + alarms.joinToString(", ") {
                    it.formatTime() + if (it.enabled) " ✓" else " ✗"
                })
            }
        } catch (e: Exception) {
        }
    }

    /** Fills [reply] with the next alarm, whether an alarm is ringing, and the alarm list. */
    fun writeAlarmReply(c: Context, reply: JSONObject) {
        var next = 0L
        // Each AlarmController call is guarded separately, so one failure only leaves its field at
        // the default (0, empty text or false).
        try { next = AlarmController.getNextAlarmTime(c) } catch (e: Exception) { }
        reply.put("prossimaTs", next)
        var text = ""
        try { text = AlarmController.nextAlarmText(c) ?: "" } catch (e: Exception) { }
        reply.put("prossimaTesto", text)
        var active = false
        try { active = AlarmController.isAlarmActive(c) } catch (e: Exception) { }
        reply.put("suona", active)
        reply.put("interruttore", true)
        // Alarm list: from the clock app if readable, otherwise the last screen scan.
        val fromProvider = readProviderAlarms(c)
        if (fromProvider != null) {
            // A provider list is live, so it is stamped with the current time.
            reply.put("fonte", "app").put("letto", System.currentTimeMillis())
            val array = JSONArray()
            for (a in fromProvider) array.put(a.toJson())
            reply.put("elenco", array)
        } else {
            val prefs = getPrefs(c)
            // A missing or unparsable cache gives an empty array.
            val array = try { JSONArray(prefs.getString("schermo", "") ?: "") } catch (e: Exception) { JSONArray() }
            // With no list at all, the reply says only the next alarm is known.
            reply.put("fonte", if (array.length() > 0) "schermo" else "prossima")
            // The time of the last screen scan, or 0 if none was ever stored.
            reply.put("letto", getPrefs(c).getLong("schermoAt", 0L))
            reply.put("elenco", array)
        }
        reply.put("ok", true)
    }

    /** SharedPreferences where the scanned alarms are cached. */
    fun getPrefs(context: Context): SharedPreferences = context.getSharedPreferences("sveglie", Context.MODE_PRIVATE)
}
