/*
 * Bridges the phone's calendar provider and a JSON-speaking caller. It reads visible event
 * instances through queryInstances and shapes them into a day list (listEvents) or a month grid
 * with up to three rows of multi-day bars (getMonthSummary). It also creates, edits and deletes
 * events and their reminders through CalendarContract. Free text for a new event becomes fields by
 * asking the Gemini endpoint, then the Groq endpoint, then local regex rules, each tried only when
 * the previous one yields nothing. listEvents, getMonthSummary, createEvent, deleteEvent and
 * updateEvent check both calendar permissions first and report outcomes as localized text; the
 * only shared mutable state is the sync throttle timestamp.
 */
package it.gemini.ponte

import android.Manifest
import android.accounts.Account
import android.content.ContentResolver
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.provider.CalendarContract
import java.net.HttpURLConnection
import java.net.URL
import java.text.SimpleDateFormat
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.ZoneOffset
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.TreeSet
import org.json.JSONArray
import org.json.JSONObject

/**
 * Holds no per-call state; its one field, lastSyncTime, is shared by every caller of
 * syncCalendars.
 */
object CalendarManager {
    /**
     * Returned under "esito", or as the message half of createEvent's pair, whenever
     * hasCalendarPermission fails. Localizer.localize receives one text per language, in the same
     * fixed order used by every localized call in this object.
     */
    fun permissionMissingMessage() = Localizer.localize(
        "per il calendario apri Gateway Assistant e consenti l'accesso al Calendario",
        "for the calendar open Gateway Assistant and allow Calendar access",
        "para el calendario abre Gateway Assistant y permite el acceso al Calendario",
        "pour l'agenda, ouvrez Gateway Assistant et autorisez l'accès à l'Agenda",
        "para o calendário abra o Gateway Assistant e permita o acesso ao Calendário",
        "para a agenda abra o Gateway Assistant e permita o acesso à Agenda",
        "за календара отворете Gateway Assistant и разрешете достъп до Календар",
        "takvim için Gateway Assistant'ı açın ve Takvim erişimine izin verin",
        "für den Kalender öffne Gateway Assistant und erlaube den Kalenderzugriff")

    /**
     * Prefixed to the exception message when a provider query throws in listEvents or
     * getMonthSummary.
     */
    fun calendarUnreadableMessage() = Localizer.localize(
        "calendario non leggibile", "calendar not readable", "calendario no legible",
        "agenda illisible", "calendário ilegível", "agenda ilegível",
        "календарът не може да се прочете", "takvim okunamıyor", "Kalender nicht lesbar")

    /**
     * Used when isRecurringEvent finds no row, when a delete removes no rows, or when an update
     * changes no rows.
     */
    fun eventNotFoundMessage() = Localizer.localize(
        "evento non trovato nel calendario del telefono",
        "event not found in the phone's calendar",
        "evento no encontrado en el calendario del teléfono",
        "événement introuvable dans l'agenda du téléphone",
        "evento não encontrado no calendário do telemóvel",
        "evento não encontrado na agenda do celular",
        "събитието не е намерено в календара на телефона",
        "etkinlik telefonun takviminde bulunamadı",
        "Termin im Kalender des Telefons nicht gefunden")

    /**
     * Requires both the read and the write grant, so a user who granted only reading still gets
     * the permission message from every entry point that checks this.
     */
    fun hasCalendarPermission(c: Context) =
        c.checkSelfPermission(Manifest.permission.READ_CALENDAR) == PackageManager.PERMISSION_GRANTED &&
        c.checkSelfPermission(Manifest.permission.WRITE_CALENDAR) == PackageManager.PERMISSION_GRANTED

    // ====================================================================
    // RACCONTO DELL'AGENDA A GEMINI
    // ====================================================================

    fun toDateInt(ms: Long, allDay: Boolean): Int {
        // Packs a timestamp into a YYYYMMDD integer (year*10000 + month*100 + day), so comparing
        // two results compares calendar days. All-day events are stored at UTC midnight, so their
        // day is read in UTC; reading it in a zone west of UTC would land on the previous day.
        // Timed values use the device zone.
        val c = Calendar.getInstance()
        if (allDay) c.timeZone = TimeZone.getTimeZone("UTC")
        c.timeInMillis = ms
        return c.get(Calendar.YEAR) * 10000 + (c.get(Calendar.MONTH) + 1) * 100 + c.get(Calendar.DAY_OF_MONTH)
    }

    /**
     * One visible instance as produced by queryInstances. id is the event's id, shared by every
     * occurrence of a series; start and end are epoch milliseconds of this occurrence; color is
     * "#RRGGBB" or empty; isEditable reflects the calendar's access level.
     */
    class CalendarEvent(
        val id: Long,
        val title: String,
        val start: Long,
        val end: Long,
        val isAllDay: Boolean,
        val place: String,
        val color: String,
        val isRepeating: Boolean,
        val isEditable: Boolean
    )

    /**
     * Streams event instances in the given range from the provider's Instances table, which
     * expands recurring events into one row per occurrence, sorted by begin time. Instances of
     * hidden calendars are tallied in counts when a map is given but are never passed to onEvent.
     * The reads below use positional indices into the projection, so reordering the projection
     * array requires updating every index.
     */
    fun queryInstances(
        context: Context,
        startMs: Long,
        endMs: Long,
        counts: MutableMap<String, Int>? = null,
        onEvent: (CalendarEvent) -> Unit
    ) {
        /**
         * The Instances URI takes the range as two appended path segments, begin first and end
         * second, in epoch milliseconds.
         */
        val builder = CalendarContract.Instances.CONTENT_URI.buildUpon()
        ContentUris.appendId(builder, startMs)
        ContentUris.appendId(builder, endMs)
        context.contentResolver.query(
            builder.build(),
            arrayOf(
                CalendarContract.Instances.TITLE,
                CalendarContract.Instances.BEGIN,
                CalendarContract.Instances.ALL_DAY,
                CalendarContract.Instances.EVENT_LOCATION,
                CalendarContract.Instances.VISIBLE,
                CalendarContract.Instances.END,
                CalendarContract.Instances.EVENT_ID,
                CalendarContract.Instances.DISPLAY_COLOR,
                CalendarContract.Instances.CALENDAR_DISPLAY_NAME,
                CalendarContract.Instances.RRULE,
                CalendarContract.Instances.CALENDAR_ACCESS_LEVEL,
                CalendarContract.Instances.ORIGINAL_ID
            ),
            null, null,
            "${CalendarContract.Instances.BEGIN} ASC"
        )?.use { cur ->
            while (cur.moveToNext()) {
                // Tally per calendar display name for getMonthSummary's log line. Hidden calendars
                // are counted under the name plus " (nascosto)", so the log shows how many
                // instances were filtered out; a null name is counted as "?".
                if (counts != null) {
                    val name = cur.getString(8) ?: "?"
                    val key = if (cur.getInt(4) == 1) name else "$name (nascosto)"
                    counts[key] = (counts[key] ?: 0) + 1
                }
                // Index 4 is VISIBLE: instances of calendars the user has hidden are skipped, but
                // only after being counted above.
                if (cur.getInt(4) != 1) continue
                val start = cur.getLong(1)
                // Index 5 is END; a missing end makes the instance zero-length at its start.
                val end = if (cur.isNull(5)) start else cur.getLong(5)
                // DISPLAY_COLOR is an ARGB int, and masking with 0xFFFFFF drops the alpha:
                // 0xFF3366CC becomes "#3366CC". A missing color yields an empty string.
                val colorHex = if (cur.isNull(7)) "" else String.format("#%06X", cur.getInt(7) and 0xFFFFFF)
                // An instance counts as repeating if its event carries an RRULE, or if ORIGINAL_ID
                // is set, meaning it is an exception row belonging to a series.
                val recurring = !cur.getString(9).isNullOrBlank() || !cur.isNull(11)
                // Gli eventi di calendari in sola lettura (livello di accesso sotto
                // CONTRIBUTOR) non sono modificabili; senza livello si considerano
                // modificabili.
                val access = if (cur.isNull(10)) android.provider.CalendarContract.Calendars.CAL_ACCESS_OWNER
                             else cur.getInt(10)
                // A read-only calendar has an access level below CONTRIBUTOR and yields false.
                // OWNER, the default for a null level, yields true.
                val editable = access >= android.provider.CalendarContract.Calendars.CAL_ACCESS_CONTRIBUTOR
                onEvent(
                    CalendarEvent(
                        cur.getLong(6),
                        cur.getString(0) ?: "",
                        start, end, cur.getInt(2) == 1,
                        cur.getString(3) ?: "",
                        colorHex, recurring, editable
                    )
                )
            }
        }
    }

    /**
     * Builds the event list for giorni days starting at midnight of data, or of today when data is
     * not exactly YYYY-MM-DD. It returns {"eventi": [...]} or {"esito": message}. At most 40
     * instances are kept, in provider begin order, and each kept one triggers an extra reminder
     * query.
     */
    fun listEvents(c: Context, data: String, giorni: Int): JSONObject {
        val out = JSONObject()
        if (!hasCalendarPermission(c)) return out.put("esito", permissionMissingMessage())
        val from = Calendar.getInstance()
        // A non-matching date leaves from at the current moment; the time fields are zeroed just
        // below either way. Calendar.set is lenient, so an out-of-range day such as 32 rolls into
        // the next month instead of failing.
        val m = Regex("^(\\d{4})-(\\d{2})-(\\d{2})$").find(data.trim())
        if (m != null) from.set(m.groupValues[1].toInt(), m.groupValues[2].toInt() - 1, m.groupValues[3].toInt())
        from.set(Calendar.HOUR_OF_DAY, 0); from.set(Calendar.MINUTE, 0)
        from.set(Calendar.SECOND, 0); from.set(Calendar.MILLISECOND, 0)
        // Clamps the span: 0 or a negative value becomes 1 day, and anything above 31 becomes 31.
        // to is the exclusive end, at midnight that many days later.
        val days = giorni.coerceIn(1, 31)
        val to = (from.clone() as Calendar).apply { add(Calendar.DAY_OF_YEAR, days) }
        val timeFormat = SimpleDateFormat("HH:mm", Locale.ROOT)
        val events = JSONArray()
        try {
            // The query window is widened by one day on both sides because all-day events sit at
            // UTC midnight, which can fall outside the local-midnight window. The exact per-event
            // filter below trims the extra instances.
            queryInstances(c, from.timeInMillis - 86_400_000L, to.timeInMillis + 86_400_000L) { ev ->
                if (events.length() >= 40) return@queryInstances
                // All-day instances are compared as whole days: the window's local dates against
                // the event's UTC dates, all as YYYYMMDD integers.
                if (ev.isAllDay) {
                    // Gli eventi di tutto il giorno si confrontano per data (in UTC)
                    val firstDay = toDateInt(from.timeInMillis, false)
                    val endDay = toDateInt(to.timeInMillis, false)
                    val eventFirstDay = toDateInt(ev.start, true)
                    // The event's last day comes from end minus 1 ms, because an all-day end is
                    // the next day's midnight. Example: a one-day event starting at UTC midnight
                    // of day D ends at midnight of D+1, so end-1 falls on D. It shows in a window
                    // whose first day is D, but not in one starting on D+1. An eventFirstDay equal
                    // to endDay is excluded because endDay is exclusive.
                    if (toDateInt(ev.end - 1L, true) < firstDay || eventFirstDay >= endDay) return@queryInstances
                } else if (ev.start >= to.timeInMillis ||
                    (ev.end <= from.timeInMillis && ev.start < from.timeInMillis)) {
                    // A timed instance is kept when it starts before the window's end and either
                    // ends after the window's start or starts at or after it. An instance that
                    // ends exactly at the window's start is dropped, while a zero-length one at
                    // that instant is kept.
                    return@queryInstances
                }
                // Sends both the localized text (quando) and the raw values: inizio and fine in
                // ms, and ora and ora_fine as HH:mm in the device zone. ora and ora_fine are empty
                // for all-day events. avviso is the smallest reminder offset in minutes, or -1.
                val item = JSONObject()
                    .put("titolo", ev.title)
                    .put("quando", formatEventDate(ev.start, ev.isAllDay))
                    .put("intero", ev.isAllDay)
                    .put("luogo", ev.place)
                    .put("id", ev.id)
                    .put("inizio", ev.start)
                    .put("fine", ev.end)
                    .put("ora", if (ev.isAllDay) "" else timeFormat.format(Date(ev.start)))
                    .put("ora_fine", if (!ev.isAllDay) timeFormat.format(Date(ev.end)) else "")
                    .put("colore", ev.color)
                    .put("ripetuto", ev.isRepeating)
                    .put("modificabile", ev.isEditable)
                    .put("avviso", getReminderMinutes(c, ev.id))
                // The day key must match how the event was stored. It is read in UTC for all-day
                // instances, so the date does not shift a day in zones west of UTC, and in the
                // device zone for timed ones.
                val dayText = if (ev.isAllDay) {
                    val utcFormat = SimpleDateFormat("yyyy-MM-dd", Locale.ROOT)
                    utcFormat.timeZone = TimeZone.getTimeZone("UTC")
                    utcFormat.format(Date(ev.start))
                } else {
                    SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(Date(ev.start))
                }
                // durata is whole minutes, truncated: a 90.5-minute span gives 90. All-day
                // instances report 0.
                events.put(item.put("data", dayText)
                    .put("durata", if (!ev.isAllDay) ((ev.end - ev.start) / 60000L).toInt() else 0))
            }
        } catch (e: Exception) {
            // Any provider failure during the query discards the partial list and returns only the
            // message with the exception text.
            return out.put("esito", "${calendarUnreadableMessage()}: ${e.message}")
        }
        return out.put("eventi", events)
    }

    /** Minuti del primo promemoria dell'evento, -1 se non ce n'è o non si può leggere. */
    fun getReminderMinutes(context: Context, eventId: Long): Int {
        // Reminders are sorted by MINUTES ascending, so the first row is the smallest offset. A
        // null cursor, no rows or any exception all map to -1, the same value that insertEvent and
        // updateEvent treat as no alert.
        return try {
            context.contentResolver.query(
                CalendarContract.Reminders.CONTENT_URI,
                arrayOf(CalendarContract.Reminders.MINUTES),
                "${CalendarContract.Reminders.EVENT_ID}=?",
                arrayOf(eventId.toString()),
                "${CalendarContract.Reminders.MINUTES} ASC"
            )?.use { if (it.moveToFirst()) it.getInt(0) else -1 } ?: -1
        } catch (e: Exception) {
            -1
        }
    }

    /**
     * Builds a month view for the month named by the YYYY-MM prefix of mese, or for the current
     * month. It returns per-day totals (giorni), multi-day bars laid out on at most three rows
     * (barre, righe), and per-day counts of everything not drawn as a bar (singoli). It first asks
     * for a sync, which is throttled and does not wait for new data, so changes may appear only on
     * a later call.
     */
    public fun getMonthSummary(c: Context, mese: String): JSONObject {
        val out = JSONObject()
        if (!hasCalendarPermission(c)) return out.put("esito", permissionMissingMessage())
        // Prima di leggere, si chiede ad Android di aggiornare l'agenda
        syncCalendars(c)
        val today = Calendar.getInstance()
        val first = Calendar.getInstance()
        // Only the prefix is checked, so a full YYYY-MM-DD string also works; the day is always
        // forced to 1.
        val m = Regex("^(\\d{4})-(\\d{2})").find(mese.trim())
        if (m != null) first.set(m.groupValues[1].toInt(), m.groupValues[2].toInt() - 1, 1)
        else first.set(Calendar.DAY_OF_MONTH, 1)
        first.set(Calendar.HOUR_OF_DAY, 0); first.set(Calendar.MINUTE, 0)
        first.set(Calendar.SECOND, 0); first.set(Calendar.MILLISECOND, 0)
        val year = first.get(Calendar.YEAR)
        val monthIndex = first.get(Calendar.MONTH)
        // Number of days in the chosen month (28 to 31), taken from the device's calendar.
        val lastDay = first.getActualMaximum(Calendar.DAY_OF_MONTH)
        // Exclusive end: midnight of the first day of the following month.
        val monthEnd = (first.clone() as Calendar).apply { add(Calendar.MONTH, 1) }
        val firstDate = LocalDate.of(year, monthIndex + 1, 1)
        val lastDate = LocalDate.of(year, monthIndex + 1, lastDay)
        // Indexed by day of month, 1 to lastDay; slot 0 stays unused so dayOfMonth can index
        // directly. counts totals every instance touching a day, while singleCounts totals only
        // what ends up without a bar.
        val counts = IntArray(lastDay + 1)
        val singleCounts = IntArray(lastDay + 1)
        // Holds ranges that may become bars. timedRuns groups one-day all-day instances by title
        // and color before they are merged; instanceCounts and multiday feed only the log line.
        val spans = ArrayList<ColoredDateRange>()
        val timedRuns = HashMap<String, TreeSet<LocalDate>>()
        val instanceCounts = LinkedHashMap<String, Int>()
        val multiday = ArrayList<String>()
        try {
            // Uses the same one-day widening as listEvents, needed because all-day instances at
            // UTC midnight can sit just outside the local month range.
            queryInstances(c, first.timeInMillis - 86_400_000L,
                monthEnd.timeInMillis + 86_400_000L, instanceCounts) { ev ->
                val localZone = if (ev.isAllDay) ZoneOffset.UTC else ZoneId.systemDefault()
                val startDate = Instant.ofEpochMilli(ev.start).atZone(localZone).toLocalDate()
                // The last occupied moment is end minus 1 ms, so an event ending exactly at
                // midnight does not claim the following day. A zero-length or inverted instance
                // uses its start instead.
                val lastMs = if (ev.end > ev.start) ev.end - 1 else ev.start
                val endDate = Instant.ofEpochMilli(lastMs).atZone(localZone).toLocalDate()
                // Clamped to the month. For an instance entirely before or after the month, from
                // ends up after to and the loop below adds nothing, which is why counting can run
                // before the out-of-month check.
                val from = if (startDate.isBefore(firstDate)) firstDate else startDate
                val to = if (endDate.isAfter(lastDate)) lastDate else endDate
                var d = from
                while (!d.isAfter(to)) { counts[d.dayOfMonth]++; d = d.plusDays(1) }
                // Instances outside the month stop here, so they add no log entry, bar or single
                // count.
                if (endDate.isBefore(firstDate) || startDate.isAfter(lastDate)) return@queryInstances
                // Adds a log entry for all-day instances and those lasting 12 hours or more,
                // capped at 40 entries. Hours use integer division, so 13.5 hours shows as 13h.
                if ((ev.isAllDay || ev.end - ev.start >= 12 * 3600_000L) && multiday.size < 40) {
                    multiday.add("\"${ev.title.take(20)}\" ${startDate.dayOfMonth}/${startDate.monthValue}" +
                        (if (endDate != startDate) "-${endDate.dayOfMonth}/${endDate.monthValue}" else "") +
                        (if (ev.isAllDay) " intero" else " ${(ev.end - ev.start) / 3_600_000}h") +
                        " ${ev.color}")
                }
                // Any instance spanning more than one date becomes a candidate bar, whether it is
                // all-day or timed.
                if (endDate.isAfter(startDate)) {
                    spans.add(ColoredDateRange(startDate, endDate, ev.color, ev.title))
                } else if (ev.isAllDay) {
                    // Giornata intera di un solo giorno: si raccolgono i giorni per
                    // titolo e colore, per unire poi quelli consecutivi in una barra
                    timedRuns.getOrPut("${ev.title}\u0000${ev.color}") { TreeSet() }.add(startDate)
                } else {
                    // Timed single-day instance: its start and end dates are equal and both lie
                    // inside the month here, so the loop runs exactly once, on that date.
                    var dd = if (startDate.isBefore(firstDate)) firstDate else startDate
                    while (!dd.isAfter(to)) { singleCounts[dd.dayOfMonth]++; dd = dd.plusDays(1) }
                }
            }
        } catch (e: Exception) {
            // Same failure handling as listEvents: partial results are dropped and only the
            // message is returned.
            return out.put("esito", "${calendarUnreadableMessage()}: ${e.message}")
        }
        // Giorni consecutivi con lo stesso titolo e colore
        // -> una sola barra dal primo all'ultimo giorno
        for ((key, dates) in timedRuns) {
            // Splits the key, built with a NUL separator, back into title (index 0) and color
            // (index 1).
            val label = key.split("\u0000")
            var runStart: LocalDate? = null
            var runEnd: LocalDate? = null
            // Emits the current run. Two or more consecutive days become a span, and a single day
            // inside the month becomes one single count.
            fun flush() {
                val s = runStart; val e = runEnd
                if (s == null || e == null) return
                if (e.isAfter(s)) spans.add(ColoredDateRange(s, e, label[1], label[0]))
                else if (!s.isBefore(firstDate) && !s.isAfter(lastDate)) singleCounts[s.dayOfMonth]++
            }
            // TreeSet iterates dates in ascending order, so runs are found in one pass. Example:
            // days 3, 4, 5 and 9 with the same title and color give a span 3–5 and a single count
            // on day 9.
            for (d in dates) {
                if (runEnd != null && d == runEnd.plusDays(1)) { runEnd = d }
                else { flush(); runStart = d; runEnd = d }
            }
            // Emits the last run, which the loop never closes by itself.
            flush()
        }
        // Le barre che escono dal mese vengono tagliate ai suoi confini
        for (s in spans) {
            // Clipping happens after the run merge and before layout, because bars are reported
            // only as day-of-month numbers of the shown month.
            if (s.from.isBefore(firstDate)) s.from = firstDate
            if (s.to.isAfter(lastDate)) s.to = lastDate
        }
        // Impaginazione su tre righe: in ordine di inizio (a parità, la più lunga
        // prima), ogni barra al primo posto libero. Se le tre righe sono occupate
        // la barra diventa conteggio giorno per giorno.
        spans.sortWith(compareBy({ it.from }, { -java.time.temporal.ChronoUnit.DAYS.between(it.from, it.to) }))
        // For each row, the last date occupied by a bar placed on it; null means the row is still
        // empty.
        val lastOnRow = arrayOfNulls<LocalDate>(3)
        val bars = JSONArray()
        var usedRows = 0
        for (s in spans) {
            // Takes the first row whose last bar ended strictly before this bar's first day;
            // sharing an end and start day counts as overlap. Example: bars 1–4, 2–3, 3–6 and 4–5
            // go to rows 0, 1, 2 and then 1, because row 1 ended on day 3 and row 0 on day 4.
            val row = lastOnRow.indices.firstOrNull { lastOnRow[it] == null || lastOnRow[it]!!.isBefore(s.from) }
            // No free row: the bar is not drawn, and each of its days adds one to singleCounts
            // instead.
            if (row == null) {
                var dd = s.from
                while (!dd.isAfter(s.to)) { singleCounts[dd.dayOfMonth]++; dd = dd.plusDays(1) }
            } else {
                // usedRows ends as the highest row index used plus one, so it ranges from 0 to 3.
                lastOnRow[row] = s.to
                usedRows = maxOf(usedRows, row + 1)
                bars.put(JSONObject().put("da", s.from.dayOfMonth).put("a", s.to.dayOfMonth)
                    .put("riga", row).put("colore", s.color).put("titolo", s.title.take(40)))
            }
        }
        // Diagnostic log only; it does not affect the returned JSON.
        PrefsStore.log("Calendario mese ${String.format(Locale.ROOT, "%04d-%02d", year, monthIndex + 1)}: istanze ${instanceCounts.entries.joinToString(", ") { "${it.key} ${it.value}" }}; giornata intera o lunghi: ${if (multiday.isEmpty()) "nessuno" else multiday.joinToString("; ")}; serie: ${if (bars.length() == 0) "nessuna" else (0 until bars.length()).joinToString("; ") { i -> val b = bars.getJSONObject(i); "\"${b.optString("titolo").take(20)}\" ${b.optInt("da")}-${b.optInt("a")} riga ${b.optInt("riga")} ${b.optString("colore")}" }}")

        val giorni = JSONObject()
        val singoli = JSONObject()
        // Days with a zero count are left out of both maps; keys are day numbers as strings.
        for (day in 1..lastDay) {
            if (counts[day] > 0) giorni.put(day.toString(), counts[day])
            if (singleCounts[day] > 0) singoli.put(day.toString(), singleCounts[day])
        }
        // oggi is the current date in the device zone, so the caller can mark today.
        return out.put("mese", String.format(Locale.ROOT, "%04d-%02d", year, monthIndex + 1))
            .put("giorni", giorni)
            .put("barre", bars)
            .put("singoli", singoli)
            .put("righe", usedRows)
            .put("oggi", SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(today.time))
    }

    /**
     * from and to are mutable so spans can be clipped to the month in place before layout.
     */
    private class ColoredDateRange(
        var from: LocalDate,
        var to: LocalDate,
        val color: String,
        val title: String
    )

    @Volatile private var lastSyncTime = 0L

    /**
     * Turns a sentence into event fields. The prompt asks a model for a JSON object, and when no
     * model key is set or no model answers with parseable JSON, parseEventByRules is used. The
     * result is normalized so every field is present, and come records the source used: gemini,
     * groq or regole.
     */
    public fun parseEventText(c: Context, testo: String, data: String): JSONObject {
        // The day the user is creating the event on; an invalid data falls back to today in the
        // device zone.
        val baseDate = if (data.trim().matches(Regex("^\\d{4}-\\d{2}-\\d{2}$"))) data.trim()
            else SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(java.util.Date())
        // The prompt is in English whatever the text's language, and it names the exact field keys
        // that the normalization below reads back. Changing a key here requires changing it there
        // too.
        val prompt = "Today is " +
            SimpleDateFormat("yyyy-MM-dd EEEE", Locale.ROOT).format(java.util.Date()) +
            ". The user is creating a calendar event on the day $baseDate (use it unless the text names another day). " +
            "From the text below extract a JSON object with: titolo (short title, in the text's language, " +
            "without date/time words), data (YYYY-MM-DD), ora (HH:MM 24h, empty string for an all-day event " +
            "or if no time is said), durata (minutes, 60 if not said, 0 if all-day), luogo (place or empty), " +
            "avviso (minutes before for the alert, 30 if not said, -1 if the user says no alert). " +
            "Reply only with the JSON.\nText: $testo"
        val prefs = PrefsStore
        var how = "regole"
        var parsed: JSONObject? = null
        // Each source is tried only when its key is non-blank and the previous source returned
        // nothing. The rule parser always produces an object, so parsed is non-null after this
        // chain.
        if (prefs.geminiKey.isNotBlank()) {
            parsed = askGemini(prompt)
            if (parsed != null) how = "gemini"
        }
        if (parsed == null && prefs.groqKey.isNotBlank()) {
            parsed = askGroq(prompt)
            if (parsed != null) how = "groq"
        }
        if (parsed == null) {
            parsed = parseEventByRules(testo, baseDate)
            how = "regole"
        }
        // Normalizes whatever source answered. A blank title falls back to the raw text, cut to
        // 120 chars; a date not in YYYY-MM-DD form falls back to baseDate; a time not in H:MM or
        // HH:MM form becomes empty, meaning all-day. Missing durata and avviso default to 60 and
        // 30. Values are not range-checked here.
        val clean = JSONObject()
            .put("titolo", parsed.optString("titolo").ifBlank { testo.trim() }.take(120))
            .put("data", parsed.optString("data").takeIf { it.matches(Regex("^\\d{4}-\\d{2}-\\d{2}$")) } ?: baseDate)
            .put("ora", parsed.optString("ora").takeIf { it.matches(Regex("^\\d{1,2}:\\d{2}$")) } ?: "")
            .put("durata", parsed.optInt("durata", 60))
            .put("luogo", parsed.optString("luogo"))
            .put("avviso", parsed.optInt("avviso", 30))
            .put("come", how)
        // Logs only the first 60 chars of the input and 30 of the title.
        prefs.log("Calendario: frase capita ($how): \"${testo.take(60)}\" -> ${clean.optString("titolo").take(30)}, ${clean.optString("data")} ${clean.optString("ora").ifBlank { "giornata intera" }}")
        return clean
    }

    /**
     * Posts the prompt to the Gemini generateContent endpoint, trying each model name in order
     * until one returns text containing a JSON object; returns null if none does. The base URL can
     * be overridden by the urlGemini preference.
     */
    fun askGemini(prompt: String): JSONObject? {
        val body = JSONObject()
            .put("contents", org.json.JSONArray().put(JSONObject()
                .put("parts", org.json.JSONArray().put(JSONObject().put("text", prompt)))))
            .put("generationConfig", JSONObject().put("responseMimeType", "application/json").put("temperature", 0))
            .toString()
        // Models are tried in list order. Any exception, an HTTP status of 400 or more, or a reply
        // without a JSON object moves on to the next one.
        for (model in listOf("gemini-3.5-flash-lite", "gemini-3.1-flash-lite", "gemini-3.8-flash")) {
            try {
                val conn = (URL("${PrefsStore.str("urlGemini").ifBlank { "https://generativelanguage.googleapis.com" }}/v1beta/models/$model:generateContent")
                    .openConnection() as HttpURLConnection).apply {
                    // Allows 8 s to connect and 15 s for each read, bounding how long a stalled
                    // model blocks the caller before the next one is tried.
                    requestMethod = "POST"; doOutput = true; connectTimeout = 8000; readTimeout = 15000
                    setRequestProperty("Content-Type", "application/json")
                    setRequestProperty("x-goog-api-key", PrefsStore.geminiKey)
                }
                try {
                    conn.outputStream.use { it.write(body.toByteArray(Charsets.UTF_8)) }
                    // Error bodies are not read; the status alone decides.
                    if (conn.responseCode < 400) {
                        val response = conn.inputStream.bufferedReader().use { it.readText() }
                        val text = JSONObject(response).optJSONArray("candidates")
                            ?.optJSONObject(0)?.optJSONObject("content")?.optJSONArray("parts")
                            ?.optJSONObject(0)?.optString("text")
                        // Reads candidates[0].content.parts[0].text of the reply. If that chain
                        // breaks, continue skips to the next model, and the finally block still
                        // disconnects first. The JSON is sliced out of the text because the reply
                        // may wrap it in extra characters.
                        extractJsonObject(text ?: continue)?.let { return it }
                    }
                } finally {
                    conn.disconnect()
                }
            } catch (_: Exception) {}
        }
        // Reached only when every model failed.
        return null
    }

    /**
     * Follows the same pattern as askGemini against the Groq chat-completions endpoint,
     * overridable by urlGroq. It asks for a json_object response format and reads the reply text
     * from choices[0].message.content.
     */
    fun askGroq(prompt: String): JSONObject? {
        for (model in listOf("openai/gpt-oss-120b", "openai/gpt-oss-20b")) {
            try {
                val body = JSONObject()
                    .put("model", model).put("temperature", 0)
                    .put("response_format", JSONObject().put("type", "json_object"))
                    .put("messages", org.json.JSONArray().put(JSONObject().put("role", "user").put("content", prompt)))
                    .toString()
                val conn = (URL("${PrefsStore.str("urlGroq").ifBlank { "https://api.groq.com" }}/openai/v1/chat/completions")
                    .openConnection() as HttpURLConnection).apply {
                    requestMethod = "POST"; doOutput = true; connectTimeout = 8000; readTimeout = 15000
                    setRequestProperty("Content-Type", "application/json")
                    // The key is trimmed, so stray whitespace in the stored setting does not end
                    // up in the header.
                    setRequestProperty("Authorization", "Bearer ${PrefsStore.groqKey.trim()}")
                }
                try {
                    conn.outputStream.use { it.write(body.toByteArray(Charsets.UTF_8)) }
                    if (conn.responseCode < 400) {
                        val response = conn.inputStream.bufferedReader().use { it.readText() }
                        // A missing choices, message or content chain leaves text null, and
                        // continue then moves to the next model after disconnecting.
                        val text = JSONObject(response).optJSONArray("choices")
                            ?.optJSONObject(0)?.optJSONObject("message")?.optString("content")
                        extractJsonObject(text ?: continue)?.let { return it }
                    }
                } finally {
                    conn.disconnect()
                }
            } catch (_: Exception) {}
        }
        return null
    }

    /** Regole locali di ripiego: "ore 15", "per 30 minuti", "tutto il giorno". */
    fun parseEventByRules(testo: String, data: String): JSONObject {
        // Padding with spaces lets every pattern require a leading whitespace and a trailing
        // space, with no special cases at the ends. Matched pieces are replaced by a space, and
        // what is left becomes the title.
        var rest = " ${testo.trim()} "
        var ora = ""
        var durata = 60
        // Orario: "alle 15", "ore 15", "saat 15", "at 3pm", "15:30"
        val orario = Regex("(?i)\\s(?:alle|alla|all'|ore|at|a las|à|às|в|saat)?\\s*(\\d{1,2})(?:[:.](\\d{2}))?\\s*(?:h|pm|am)?(?=\\s|\$)")
            .findAll(rest).firstOrNull { it.groupValues[2].isNotEmpty() || Regex("(?i)(alle|alla|all'|ore|at|a las|à|às|в|saat)").containsMatchIn(it.value) }
        // A time match is accepted only if it has minutes or contains a keyword such as alle, at
        // or saat, so the bare 3 in "3 persone" is not taken as an hour. Example: " riunione alle
        // 15:30 per 2 ore " matches " alle 15:30", giving ora "15:30" and leaving " riunione   per
        // 2 ore ".
        if (orario != null) {
            var h = orario.groupValues[1].toInt()
            // pm adds 12 to hours below 12, so "at 3pm" gives 15 and 12pm stays 12.
            if (Regex("(?i)pm").containsMatchIn(orario.value)) h += if (h < 12) 12 else 0
            // am turns 12 into 0: 12am becomes 00.
            if (Regex("(?i)am").containsMatchIn(orario.value) && h == 12) h = 0
            val min = orario.groupValues[2].ifEmpty { "00" }.toInt()
            // An impossible time such as 25:00 is ignored and left in the text, so it ends up in
            // the title.
            if (h in 0..23 && min in 0..59) {
                ora = String.format(Locale.ROOT, "%02d:%02d", h, min)
                rest = rest.replace(orario.value, " ")
            }
        }
        // Durata: "per un'ora", "for 2 hours", "durante 30 minuti", "pendant 2 heures"
        val durataOre = Regex("(?i)\\s(?:per\\s+|for\\s+|durante\\s+|pendant\\s+)?(\\d+|un|una|one|an)\\s*'?\\s*(ore|ora|hours?|horas?|heures?|h)\\b").find(rest)
        // Hours are checked before minutes, and the minutes pattern runs only when no hour phrase
        // matched. Continuing the example, " per 2 ore" gives durata 120 and the title "Riunione".
        if (durataOre != null) {
            // Words such as un, una, one or an do not parse as numbers and count as 1 hour.
            durata = 60 * (durataOre.groupValues[1].toIntOrNull() ?: 1)
            rest = rest.replace(durataOre.value, " ")
        } else {
            // Example: "for 45 minutes" gives durata 45.
            val durataMin = Regex("(?i)\\s(?:per\\s+|for\\s+)?(\\d+)\\s*(minuti|minutes?|minutos|min)\\b").find(rest)
            if (durataMin != null) {
                durata = durataMin.groupValues[1].toInt()
                rest = rest.replace(durataMin.value, " ")
            }
        }
        // Giornata intera
        val allDay = Regex("(?i)(tutto il giorno|tutta la giornata|all day|todo el día|toute la journée|todo o dia|o dia todo|цял ден|tüm gün)").find(rest)
        // An all-day phrase clears any time found earlier, so the event becomes all-day even when
        // a time was also said.
        if (allDay != null) { rest = rest.replace(allDay.value, " "); ora = "" }

        // Spaces are collapsed and the first letter capitalized. durata is reported as 0 whenever
        // no time remains, matching the all-day convention of the prompt; luogo is never filled by
        // the rules, and avviso is always 30.
        return JSONObject()
            .put("titolo", rest.replace(Regex("\\s+"), " ").trim()
                .replaceFirstChar { it.uppercase() })
            .put("data", data)
            .put("ora", ora)
            .put("durata", if (ora.isNotEmpty()) durata else 0)
            .put("luogo", "")
            .put("avviso", 30)
    }

    /**
     * Takes the text from the first '{' to the last '}', so a reply wrapped in code fences or
     * prose still yields the object. No braces, braces in the wrong order or invalid JSON give
     * null.
     */
    fun extractJsonObject(s: String): JSONObject? {
        return try {
            val a = s.indexOf('{'); val b = s.lastIndexOf('}')
            if (a >= 0 && b > a) JSONObject(s.substring(a, b + 1)) else null
        } catch (_: Exception) { null }
    }

    /**
     * Picks the writable calendar with the highest score: +4 for a com.google account type, +2 if
     * primary and +1 if visible, for a maximum of 7. Example: a hidden primary Google calendar (6)
     * beats a visible primary local one (3). Calendars below CONTRIBUTOR access are skipped, and
     * null means none is writable or the query returned no cursor.
     */
    public fun findPrimaryCalendarId(context: Context): Long? {
        val uri = CalendarContract.Calendars.CONTENT_URI
        val projection = arrayOf(
            CalendarContract.Calendars._ID,
            CalendarContract.Calendars.ACCOUNT_TYPE,
            CalendarContract.Calendars.IS_PRIMARY,
            CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL,
            CalendarContract.Calendars.VISIBLE
        )
        var bestId: Long? = null
        var bestScore = -1

        context.contentResolver.query(uri, projection, null, null, null)?.use { cursor ->
            while (cursor.moveToNext()) {
                // Si scartano i calendari in cui non si può scrivere, anche se primari
                if (cursor.getInt(3) < android.provider.CalendarContract.Calendars.CAL_ACCESS_CONTRIBUTOR) {
                    // Rejected calendars never touch bestScore, so even a primary read-only
                    // calendar cannot be chosen.
                    continue
                }
                val id = cursor.getLong(0)
                val accountType = cursor.getString(1)
                val isPrimary = cursor.getInt(2) == 1
                val isVisible = cursor.getInt(4) == 1

                // Punteggio basato su preferenze
                var score = 0
                if (accountType == "com.google") score += 4  // Priorità a Google Calendar
                if (isPrimary) score += 2                    // Priorità ai calendari primari
                if (isVisible) score += 1                    // Priorità ai calendari visibili

                // The strict comparison keeps the first calendar in provider order when scores
                // tie.
                if (score > bestScore) {
                    bestScore = score
                    bestId = id
                }
            }
        }
        // Still null when no row passed the access check.
        return bestId
    }

    /**
     * Chiede ad Android di sincronizzare i calendari degli account del telefono,
     * tranne quelli "LOCAL". È solo una richiesta: l'importazione vera e propria
     * può richiedere tempo. Al massimo una volta ogni due minuti.
     */
    fun syncCalendars(context: Context) {
        // Throttle: at most one request per 120 000 ms (two minutes) across all callers.
        val now = System.currentTimeMillis()
        if (now - lastSyncTime < 120_000L) return
        lastSyncTime = now
        try {
            // A set because one account can own several calendars; Account equality is by name and
            // type, so each account is asked once, in first-seen order.
            val accounts = LinkedHashSet<Account>()
            context.contentResolver.query(
                CalendarContract.Calendars.CONTENT_URI,
                arrayOf(
                    CalendarContract.Calendars.ACCOUNT_NAME,
                    CalendarContract.Calendars.ACCOUNT_TYPE
                ), null, null, null
            )?.use { cur ->
                while (cur.moveToNext()) {
                    val name = cur.getString(0) ?: continue
                    val type = cur.getString(1)
                    // Rows without an account type are skipped, as are LOCAL ones, which is the
                    // provider's account type for calendars kept only on the device.
                    if (type == null || type == "LOCAL") continue
                    accounts.add(Account(name, type))
                }
            }
            // MANUAL and EXPEDITED ask the sync framework to run now rather than on its schedule;
            // this only queues a request.
            val extras = Bundle().apply {
                putBoolean(ContentResolver.SYNC_EXTRAS_MANUAL, true)
                putBoolean(ContentResolver.SYNC_EXTRAS_EXPEDITED, true)
            }
            // Becomes false if any account has automatic calendar sync turned off. A failure
            // reading that flag is ignored and leaves the flag unchanged.
            var everyoneSyncsAutomatically = true
            accounts.forEach { account ->
                ContentResolver.requestSync(account, CalendarContract.AUTHORITY, extras)
                // Se la sincronizzazione automatica di un account è spenta, lo si
                // segnala nel log
                runCatching {
                    if (!ContentResolver.getSyncAutomatically(account, CalendarContract.AUTHORITY)) {
                        everyoneSyncsAutomatically = false
                    }
                }
            }
            // The count logged is of distinct accounts asked, which may be 0.
            PrefsStore.log(
                "Calendario: sincronizzazione chiesta ad Android per ${accounts.size} account" +
                if (everyoneSyncsAutomatically) ""
                else " (sincronizzazione automatica del calendario spenta per almeno un account)"
            )
        } catch (e: Exception) {
            // Any failure is only logged, and the caller goes on reading whatever is already
            // stored.
            PrefsStore.log("Calendario: sincronizzazione non chiesta: ${e.message}")
        }
    }

    /** Data "yyyy-MM-dd" e ora "HH:mm" (o "HH.mm") in millisecondi; senza ora è un evento di tutto il giorno, in UTC. */
    fun parseDateTime(data: String, ora: String): Pair<Long, Boolean>? {
        // Returns epoch ms and an all-day flag, or null for a date not in YYYY-MM-DD form.
        val day = data.trim()
        if (!Regex("^\\d{4}-\\d{2}-\\d{2}$").matches(day)) return null
        val time = ora.trim()
        // A time of H:MM or HH:MM, with a colon or a dot, is read in the device zone. Any other
        // time, including empty, makes the event all-day at UTC midnight, which is how the
        // provider stores all-day events. SimpleDateFormat is lenient by default, so out-of-range
        // fields roll over instead of failing.
        if (Regex("^\\d{1,2}[:.]\\d{2}$").matches(time)) {
            val parsed = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ROOT)
                .parse("$day ${time.replace('.', ':')}") ?: return null
            return Pair(parsed.time, false)
        }
        val format = SimpleDateFormat("yyyy-MM-dd", Locale.ROOT)
        format.timeZone = TimeZone.getTimeZone("UTC")
        val parsed = format.parse(day) ?: return null
        return Pair(parsed.time, true)
    }

    fun formatEventDate(ms: Long, allDay: Boolean): String {
        // Day and month names follow the app language from LocaleHelper. All-day dates are
        // formatted in UTC so the shown day matches the stored UTC midnight; for timed events the
        // time is appended with each language's own connector word.
        val format = SimpleDateFormat("EEEE d MMMM", Locale(LocaleHelper.getLanguageCode()))
        if (allDay) format.timeZone = TimeZone.getTimeZone("UTC")
        val dayText = format.format(Date(ms))
        if (allDay) return dayText
        val time = SimpleDateFormat("HH:mm", Locale.ROOT).format(Date(ms))
        return Localizer.localize("$dayText alle $time", "$dayText at $time", "$dayText a las $time",
            "$dayText à $time", "$dayText às $time", "$dayText às $time", "$dayText в $time",
            "$dayText saat $time", "$dayText um $time")
    }

    /**
     * Thin wrapper for callers that need the new event id. The id is captured through
     * insertEvent's callback and stays null if the event was not inserted.
     */
    public fun createEvent(
        context: Context,
        titolo: String,
        data: String,
        ora: String,
        durata: Int,
        avviso: Int,
        luogo: String
    ): Pair<String, Long?> {
        if (!hasCalendarPermission(context)) return Pair(permissionMissingMessage(), null)
        var newId: Long? = null
        // insertEvent calls the callback right after the event row exists, so newId is set even if
        // adding the reminder fails afterwards.
        val message = insertEvent(context, titolo, data, ora, durata, avviso, luogo) { newId = it }
        return Pair(message, newId)
    }

    /**
     * Validates the title and date, picks a writable calendar, and inserts the event. If avviso is
     * 0 or more, it also inserts one alert reminder. It returns a localized confirmation or error
     * text, and onElementCreated runs once, only after a successful event insert.
     */
    public fun insertEvent(
        context: Context,
        titolo: String,
        data: String,
        ora: String,
        durata: Int,
        avviso: Int,
        luogo: String,
        onElementCreated: (Long) -> Unit
    ): String {
        if (titolo.isBlank())
            return Localizer.localize(
                "manca il titolo dell'evento", "the event title is missing",
                "falta el título del evento", "le titre de l'événement manque",
                "falta o título do evento", "falta o título do evento",
                "липсва заглавие на събитието", "etkinlik başlığı eksik",
                "der Titel des Termins fehlt")
        // null from parseDateTime means the date is not in YYYY-MM-DD form.
        val whenParsed = parseDateTime(data, ora) ?: return Localizer.localize(
            "non ho capito la data dell'evento",
            "I didn't understand the event date",
            "no he entendido la fecha del evento",
            "je n'ai pas compris la date de l'événement",
            "não percebi a data do evento",
            "não entendi a data do evento",
            "не разбрах датата на събитието",
            "Etkinlik tarihini anlamadım",
            "Ich habe das Datum des Termins nicht verstanden")
        val startMs = whenParsed.first
        val allDay = whenParsed.second
        // The calendar is chosen anew on every insert; see findPrimaryCalendarId for the scoring.
        val calendarId = findPrimaryCalendarId(context)
        if (calendarId == null) {
            return Localizer.localize(
                "non trovo un calendario in cui scrivere sul telefono",
                "I can't find a calendar to write to on the phone",
                "no encuentro un calendario en el que escribir en el teléfono",
                "je ne trouve pas d'agenda où écrire sur le téléphone",
                "não encontro um calendário onde escrever no telemóvel",
                "não encontro uma agenda para escrever no celular",
                "не намирам календар, в който да пиша на телефона",
                "Telefonda yazılabilecek bir takvim bulamıyorum",
                "Ich finde auf dem Telefon keinen Kalender zum Schreiben")
        }
        try {
            // All-day events last exactly one day (86 400 000 ms). Timed ones last durata minutes,
            // with 0 or a negative value replaced by 60. Example: durata 90 gives start + 5 400
            // 000 ms.
            val endMs = if (allDay) startMs + 86_400_000L
                        else startMs + (if (durata > 0) durata else 60) * 60 * 1000L
            val values = ContentValues().apply {
                put(CalendarContract.Events.CALENDAR_ID, calendarId)
                put(CalendarContract.Events.TITLE, titolo.trim())
                put(CalendarContract.Events.DTSTART, startMs)
                put(CalendarContract.Events.DTEND, endMs)
                put(CalendarContract.Events.ALL_DAY, if (allDay) 1 else 0)
                // Gli eventi di tutto il giorno sono in UTC, gli altri nel fuso del telefono
                put(CalendarContract.Events.EVENT_TIMEZONE, if (allDay) "UTC" else TimeZone.getDefault().id)
                // The location is written only when given, so a new event gets no empty location
                // value.
                if (luogo.isNotBlank()) put(CalendarContract.Events.EVENT_LOCATION, luogo.trim())
                put(CalendarContract.Events.HAS_ALARM, if (avviso >= 0) 1 else 0)
            }
            // A null URI means the provider refused the row; nothing else has been written at that
            // point.
            val eventUri = context.contentResolver.insert(CalendarContract.Events.CONTENT_URI, values)
                ?: return Localizer.localize(
                    "il calendario non ha accettato l'evento",
                    "the calendar didn't accept the event",
                    "el calendario no ha aceptado el evento",
                    "l'agenda n'a pas accepté l'événement",
                    "o calendário não aceitou o evento",
                    "a agenda não aceitou o evento",
                    "календарът не прие събитието",
                    "takvim etkinliği kabul etmedi",
                    "der Kalender hat den Termin nicht angenommen")
            // The new row's id is the last path segment of the returned URI.
            val eventId = ContentUris.parseId(eventUri)
            // Reported before the reminder insert, whose result is not checked.
            onElementCreated(eventId)
            if (avviso >= 0) {
                context.contentResolver.insert(
                    CalendarContract.Reminders.CONTENT_URI,
                    ContentValues().apply {
                        put(CalendarContract.Reminders.EVENT_ID, eventId)
                        put(CalendarContract.Reminders.MINUTES, avviso)
                        put(CalendarContract.Reminders.METHOD,
                            CalendarContract.Reminders.METHOD_ALERT)
                    })
            }
            val whenText = formatEventDate(startMs, allDay)
            PrefsStore.log(
                Localizer.localize("Calendario: evento creato", "Calendar: event created",
                    "Calendario: evento creado", "Agenda : événement créé",
                    "Calendário: evento criado", "Agenda: evento criado",
                    "Календар: събитието е създадено", "Takvim: etkinlik oluşturuldu",
                    "Kalender: Termin erstellt") + " \"$titolo\" $whenText")
            // Picks the largest whole unit, testing days before hours because every multiple of
            // 1440 is also a multiple of 60. Examples: 2880 gives 2 days, 120 gives 2 hours, 90
            // gives 90 minutes, and -1 gives nothing.
            val reminderText = when {
                avviso < 0 -> ""
                avviso == 0 -> Localizer.localize(
                    ", avviso all'inizio", ", alert at the start", ", aviso al empezar",
                    ", alerte au début", ", aviso no início", ", aviso no início",
                    ", известие в началото", ", başlangıçta uyarı",
                    ", Erinnerung zu Beginn")
                avviso % 1440 == 0 -> Localizer.localize(
                    ", avviso ${avviso / 1440} giorni prima", ", alert ${avviso / 1440} days before",
                    ", aviso ${avviso / 1440} días antes", ", alerte ${avviso / 1440} jours avant",
                    ", aviso ${avviso / 1440} dias antes", ", aviso ${avviso / 1440} dias antes",
                    ", известие ${avviso / 1440} дни преди", ", ${avviso / 1440} gün önce uyarı",
                    ", Erinnerung ${avviso / 1440} Tage vorher")
                avviso % 60 == 0 -> Localizer.localize(
                    ", avviso ${avviso / 60} ore prima", ", alert ${avviso / 60} hours before",
                    ", aviso ${avviso / 60} horas antes", ", alerte ${avviso / 60} heures avant",
                    ", aviso ${avviso / 60} horas antes", ", aviso ${avviso / 60} horas antes",
                    ", известие ${avviso / 60} часа преди", ", ${avviso / 60} saat önce uyarı",
                    ", Erinnerung ${avviso / 60} Stunden vorher")
                else -> Localizer.localize(
                    ", avviso $avviso minuti prima", ", alert $avviso minutes before",
                    ", aviso $avviso minutos antes", ", alerte $avviso minutes avant",
                    ", aviso $avviso minutos antes", ", aviso $avviso minutos antes",
                    ", известие $avviso минути преди", ", $avviso dakika önce uyarı",
                    ", Erinnerung $avviso Minuten vorher")
            }
            return Localizer.localize("in calendario: $titolo, $whenText$reminderText",
                "in your calendar: $titolo, $whenText$reminderText",
                "en el calendario: $titolo, $whenText$reminderText",
                "dans votre agenda : $titolo, $whenText$reminderText",
                "no seu calendário: $titolo, $whenText$reminderText",
                "na sua agenda: $titolo, $whenText$reminderText",
                "в календара ви: $titolo, $whenText$reminderText",
                "takviminizde: $titolo, $whenText$reminderText",
                "in deinem Kalender: $titolo, $whenText$reminderText")
        } catch (e: Exception) {
            // Catches any provider exception inside the try, including one from the reminder
            // insert after the event exists; in that case the event stays in the calendar and the
            // callback has already run.
            return Localizer.localize("evento non creato", "event not created",
                "evento no creado", "événement non créé", "evento não criado",
                "evento não criado", "събитието не е създадено", "etkinlik oluşturulmadı",
                "Termin nicht erstellt") + ": ${e.message}"
        }
    }

    /**
     * Elimina un evento. Per un evento ripetuto con l'inizio dell'istanza si
     * annulla solo quella istanza, altrimenti si elimina l'evento intero.
     */
    fun deleteEvent(c: Context, eventId: Long, instanceBegin: Long): JSONObject {
        // Returns {"fatto": true, "esito": text} on success, or only {"esito": text} on failure.
        // An instanceBegin of 0 or less deletes the whole event even when it repeats.
        val out = JSONObject()
        if (!hasCalendarPermission(c)) return out.put("esito", permissionMissingMessage())
        try {
            // Also serves as the existence check: null means the event row is missing.
            val recurring = isRecurringEvent(c, eventId) ?: return out.put("esito", eventNotFoundMessage())
            val eventUri = ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, eventId)
            // The title is read before deleting, so it can still appear in the log and the reply.
            val title = c.contentResolver.query(eventUri, arrayOf(CalendarContract.Events.TITLE), null, null, null)
                ?.use { if (it.moveToFirst()) it.getString(0) ?: "" else "" } ?: ""
            // One occurrence is cancelled by inserting an exception row for the series at that
            // occurrence's original start, with status canceled, through the provider's exception
            // URI. The series row itself is not changed.
            if (recurring && instanceBegin > 0L) {
                val values = ContentValues().apply {
                    put(CalendarContract.Events.ORIGINAL_INSTANCE_TIME, instanceBegin)
                    put(CalendarContract.Events.STATUS, CalendarContract.Events.STATUS_CANCELED)
                }
                if (c.contentResolver.insert(
                        ContentUris.withAppendedId(CalendarContract.Events.CONTENT_EXCEPTION_URI, eventId),
                        values) == null) {
                    return out.put("esito", Localizer.localize("evento non eliminato", "event not deleted",
                        "evento no eliminado", "événement non supprimé", "evento não eliminado",
                        "evento não excluído", "събитието не е изтрито", "etkinlik silinmedi",
                        "Termin nicht gelöscht"))
                }
            } else if (c.contentResolver.delete(eventUri, null, null) <= 0) {
                // Zero deleted rows means the id no longer exists.
                return out.put("esito", eventNotFoundMessage())
            }
            PrefsStore.log(
                Localizer.localize("Calendario: evento eliminato", "Calendar: event deleted",
                    "Calendario: evento eliminado", "Agenda : événement supprimé",
                    "Calendário: evento eliminado", "Agenda: evento excluído",
                    "Календар: събитието е изтрито", "Takvim: etkinlik silindi",
                    "Kalender: Termin gelöscht") + " \"$title\"" +
                    (if (recurring) " (solo questa volta)" else ""))
            // fatto is present only on success.
            return out.put("fatto", true)
                .put("esito", Localizer.localize("evento eliminato", "event deleted", "evento eliminado",
                    "événement supprimé", "evento eliminado", "evento excluído",
                    "събитието е изтрито", "etkinlik silindi", "Termin gelöscht") +
                    (if (title.isNotBlank()) ": $title" else ""))
        } catch (e: Exception) {
            // Catches provider exceptions from the query, insert or delete and returns them with
            // the failure text.
            return out.put("esito", Localizer.localize("evento non eliminato", "event not deleted",
                "evento no eliminado", "événement non supprimé", "evento não eliminado",
                "evento não excluído", "събитието не е изтрито", "etkinlik silinmedi",
                "Termin nicht gelöscht") + ": ${e.message}")
        }
    }

    /**
     * Rewrites the title, time, location and reminder of a single, non-repeating event; repeating
     * events are refused with a message. It uses the same date rules and duration defaults as
     * insertEvent and returns {"fatto": true, "esito": text} on success.
     */
    fun updateEvent(
        c: Context,
        eventId: Long,
        titolo: String,
        data: String,
        ora: String,
        durata: Int,
        avviso: Int,
        luogo: String
    ): JSONObject {
        val out = JSONObject()
        if (!hasCalendarPermission(c)) return out.put("esito", permissionMissingMessage())
        if (titolo.isBlank())
            return out.put("esito", Localizer.localize(
                "manca il titolo dell'evento", "the event title is missing",
                "falta el título del evento", "le titre de l'événement manque",
                "falta o título do evento", "falta o título do evento",
                "липсва заглавие на събитието", "etkinlik başlığı eksik",
                "der Titel des Termins fehlt"))
        // null means no such event.
        val recurring = isRecurringEvent(c, eventId) ?: return out.put("esito", eventNotFoundMessage())
        // Any event with a rule, or belonging to a series, is refused before anything is written.
        if (recurring)
            return out.put("esito", Localizer.localize(
                "è un evento ripetuto: per ora si modifica dal telefono",
                "it's a repeating event: for now edit it on the phone",
                "es un evento repetido: por ahora se modifica desde el teléfono",
                "c'est un événement récurrent : pour l'instant, modifiez-le sur le téléphone",
                "é um evento repetido: por agora altere-o no telemóvel",
                "é um evento repetido: por enquanto altere no celular",
                "това е повтарящо се събитие: засега го редактирайте от телефона",
                "tekrarlanan bir etkinlik: şimdilik telefondan düzenleyin",
                "es ist ein wiederkehrender Termin: bearbeite ihn vorerst auf dem Telefon"))
        val whenParsed = parseDateTime(data, ora) ?: return out.put("esito", Localizer.localize(
            "non ho capito la data dell'evento",
            "I didn't understand the event date",
            "no he entendido la fecha del evento",
            "je n'ai pas compris la date de l'événement",
            "não percebi a data do evento",
            "não entendi a data do evento",
            "не разбрах датата на събитието",
            "Etkinlik tarihini anlamadım",
            "Ich habe das Datum des Termins nicht verstanden"))
        val startMs = whenParsed.first
        val allDay = whenParsed.second
        // Same end rule as insertEvent: one full day for all-day events, otherwise durata minutes,
        // or 60 when durata is not positive.
        val endMs = if (allDay) startMs + 86_400_000L
                    else startMs + (if (durata > 0) durata else 60) * 60 * 1000L
        try {
            val values = ContentValues().apply {
                put(CalendarContract.Events.TITLE, titolo.trim())
                put(CalendarContract.Events.DTSTART, startMs)
                put(CalendarContract.Events.DTEND, endMs)
                put(CalendarContract.Events.ALL_DAY, if (allDay) 1 else 0)
                put(CalendarContract.Events.EVENT_TIMEZONE, if (allDay) "UTC" else TimeZone.getDefault().id)
                // Unlike insertEvent, the location is always written, so a blank luogo clears the
                // stored place.
                put(CalendarContract.Events.EVENT_LOCATION, luogo.trim())
                put(CalendarContract.Events.HAS_ALARM, if (avviso >= 0) 1 else 0)
            }
            // No updated rows means the id no longer exists; the reminders are left untouched in
            // that case.
            if (c.contentResolver.update(
                    ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, eventId),
                    values, null, null) <= 0) {
                return out.put("esito", eventNotFoundMessage())
            }
            // I promemoria vecchi si tolgono e, se richiesto, se ne scrive uno nuovo
            c.contentResolver.delete(CalendarContract.Reminders.CONTENT_URI,
                "${CalendarContract.Reminders.EVENT_ID}=?", arrayOf(eventId.toString()))
            // With avviso below 0, the event is left with no reminders, matching the HAS_ALARM
            // value of 0 set above.
            if (avviso >= 0) {
                c.contentResolver.insert(
                    CalendarContract.Reminders.CONTENT_URI,
                    ContentValues().apply {
                        put(CalendarContract.Reminders.EVENT_ID, eventId)
                        put(CalendarContract.Reminders.MINUTES, avviso)
                        put(CalendarContract.Reminders.METHOD,
                            CalendarContract.Reminders.METHOD_ALERT)
                    })
            }
            val whenText = formatEventDate(startMs, allDay)
            PrefsStore.log(
                Localizer.localize("Calendario: evento modificato", "Calendar: event edited",
                    "Calendario: evento modificado", "Agenda : événement modifié",
                    "Calendário: evento alterado", "Agenda: evento alterado",
                    "Календар: събитието е редактирано", "Takvim: etkinlik düzenlendi",
                    "Kalender: Termin bearbeitet") + " \"$titolo\" $whenText")
            // Same reply shape as deleteEvent.
            return out.put("fatto", true)
                .put("esito", Localizer.localize("evento modificato: $titolo, $whenText",
                    "event edited: $titolo, $whenText",
                    "evento modificado: $titolo, $whenText",
                    "événement modifié : $titolo, $whenText",
                    "evento alterado: $titolo, $whenText",
                    "evento alterado: $titolo, $whenText",
                    "събитието е редактирано: $titolo, $whenText",
                    "etkinlik düzenlendi: $titolo, $whenText",
                    "Termin bearbeitet: $titolo, $whenText"))
        } catch (e: Exception) {
            return out.put("esito", Localizer.localize("evento non modificato", "event not edited",
                "evento no modificado", "événement non modifié", "evento não alterado",
                "evento não alterado", "събитието не е редактирано", "etkinlik düzenlenmedi",
                "Termin nicht bearbeitet") + ": ${e.message}")
        }
    }

    /** Dice se l'evento è ripetuto (ha una regola o fa parte di una serie); null se l'evento non c'è. */
    public fun isRecurringEvent(context: Context, eventId: Long): Boolean? {
        // Reads the single event row; returns null when the row does not exist or the provider
        // gives no cursor.
        return context.contentResolver.query(
            ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, eventId),
            arrayOf(
                CalendarContract.Events.RRULE,
                CalendarContract.Events.ORIGINAL_ID,
                CalendarContract.Events.TITLE
            ), null, null, null
        )?.use {
            // A non-blank RRULE means the event defines a series, and a set ORIGINAL_ID means it
            // is an exception belonging to one; either one gives true.
            if (it.moveToFirst()) !it.getString(0).isNullOrBlank() || !it.isNull(1) else null
        }
    }

}
