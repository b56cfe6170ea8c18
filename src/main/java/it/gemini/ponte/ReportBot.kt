/*
 * Runs a Telegram bot inside the app that long-polls for group commands and button presses, and
 * answers with summaries built from the GitHub issues of a repository. A daemon thread started by
 * startListener loops over pollUpdates, which reads updates from the saved offset, learns the
 * group chat from the first group message, and passes recognised commands to handleCommand.
 * handleCommand builds the reply with buildStats, openReports or helpText, and sends it with an
 * inline keyboard whose buttons come back as callback queries. All persistent state (bot token,
 * chat id and title, update offset) lives in one SharedPreferences file, while the running and
 * commandsRegistered flags only last as long as the process.
 */
package it.gemini.ponte

import android.content.Context
import android.content.SharedPreferences
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONObject

// Bot Telegram del gruppo di assistenza Ponte. Funziona con il polling di
// getUpdates: ascolta i comandi che arrivano nel gruppo e risponde subito.
//
// Comandi disponibili:
//   /statistiche  — utenti di oggi e totali, con la distinzione Huawei/Amazfit
//   /segnalazioni — le segnalazioni ancora aperte
// Il loop di ascolto gira finché c'è un token salvato.
object ReportBot {

    /**
     * The read timeout must stay above the 50 s long-poll timeout that getUpdates sends, or every
     * idle poll would fail as a timeout and trigger the backoff.
     */
    val client: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(70, TimeUnit.SECONDS) // getUpdates attende fino a 50 s, un margine passa
            .build()
    }

    /**
     * Guards against starting a second polling thread; the thread clears it when its loop ends.
     */
    @Volatile private var running = false

    /**
     * Every date shown or compared (today, yesterday, issue creation day) is computed in this
     * zone, so "today" follows the local calendar and not UTC.
     */
    private val romeZone: TimeZone = TimeZone.getTimeZone("Europe/Rome")

    fun prefs(context: Context): SharedPreferences =
        context.getSharedPreferences("bot_segnalazioni", Context.MODE_PRIVATE)

    /**
     * Returns "" when nothing is saved, so callers only need isNotBlank to tell whether the bot is
     * configured.
     */
    fun getToken(context: Context) = prefs(context).getString("token", "") ?: ""

    /**
     * 0 means no group has been learned yet; pollUpdates uses it as the signal to adopt the next
     * group that writes.
     */
    fun getChatId(context: Context) = prefs(context).getLong("chat", 0L)

    /** Titolo del gruppo così come lo registra Telegram. */
    fun getChatTitle(context: Context) = prefs(context).getString("chatTitle", "") ?: ""

    fun hasToken(context: Context) = getToken(context).isNotBlank()

    /** Salva il token del bot e avvia l'ascolto dei comandi. */
    fun saveToken(context: Context, token: String) {
        // The offset is cleared so that a new token, possibly for a different bot, starts reading
        // updates from that bot's beginning instead of from the old bot's position.
        prefs(context).edit().putString("token", token.trim()).remove("offset").apply()
        PrefsStore.log(
            if (token.isBlank()) "Bot delle segnalazioni: spento"
            else "Bot delle segnalazioni: token salvato, ascolto il gruppo"
        )
        // A blank token only stops the listener indirectly: the loop in startListener exits on its
        // next hasToken check.
        if (token.isNotBlank()) startListener(context)
    }

    /** Fa partire l'ascolto una sola volta; si ferma quando il token viene tolto. */
    fun startListener(context: Context) {
        if (running || !hasToken(context)) return
        running = true
        // The application context is held instead of the caller's, since the thread can outlive an
        // activity.
        val appContext = context.applicationContext
        Thread(
            {
                // Backoff after failed polls: 5 s, 10, 20, 40, 80, 160, then 320 s, where it stays
                // because 320000 is no longer below 300000; one successful poll resets it to 5 s.
                var sleep = 5000L
                // The token is re-read on every pass, so clearing it in saveToken ends the loop
                // after the current poll returns.
                while (hasToken(appContext)) {
                    try {
                        pollUpdates(appContext)
                        sleep = 5000L
                    } catch (_: Throwable) {
                        try {
                            Thread.sleep(sleep)
                            if (sleep < 300_000L) sleep *= 2
                        } catch (_: InterruptedException) {
                            break
                        }
                    }
                }
                // Cleared on exit so a later saveToken or startListener can start a fresh thread.
                running = false
            },
            "bot-segnalazioni"
        ).apply { isDaemon = true }.start()
    }

    // offset = prossimo update da leggere: conservarlo evita di rileggere i comandi
    // già visti a ogni riavvio dell'app.
    fun pollUpdates(context: Context) {
        val prefs = prefs(context)

        // Una volta sola: registra l'elenco comandi, così nel gruppo Telegram li
        // mostra col menù "/" per chiamarli senza scrivere.
        if (!commandsRegistered) {
            // Registration failures are swallowed and the flag stays false, so the call is retried
            // on the next poll; the flag is in memory, so each process start registers again.
            try {
                val body = JSONObject()
                    .put(
                        "commands",
                        JSONArray()
                            .put(JSONObject().put("command", "statistiche").put("description", "Utenti di oggi e totali"))
                            .put(JSONObject().put("command", "segnalazioni").put("description", "Segnalazioni ancora aperte"))
                    )
                callApi(context, "setMyCommands", body)
                commandsRegistered = true
            } catch (_: Throwable) {
            }
        }

        // timeout 50: Telegram tiene aperta la richiesta finché non arriva qualcosa.
        val body = JSONObject()
            .put("timeout", 50)
            .put("offset", prefs.getLong("offset", 0))
            .put("allowed_updates", JSONArray().put("message").put("my_chat_member").put("callback_query"))
        // The offset tells Telegram to confirm and drop every update below it, so each update is
        // delivered once as long as the saved offset moves forward.
        val response = callApi(context, "getUpdates", body)
        if (!response.optBoolean("ok")) throw Exception(response.optString("description"))
        // A successful response without a result array ends this poll quietly; the loop simply
        // calls again.
        val results = response.optJSONArray("result") ?: return
        for (i in 0 until results.length()) {
            val update = results.getJSONObject(i)
            // Avanzo subito: se gestire un comando fallisce, non me lo ritrovo per sempre.
            prefs.edit().putLong("offset", update.optLong("update_id") + 1).apply()

            // Clic sui pulsanti: prima la conferma a Telegram, poi il comando.
            val callback = update.optJSONObject("callback_query")
            // Button presses are acknowledged first so the client stops showing the button as
            // pending, even when the chat check below rejects the press.
            if (callback != null) {
                try {
                    val ack = JSONObject().put("callback_query_id", callback.optString("id"))
                    callApi(context, "answerCallbackQuery", ack)
                } catch (_: Throwable) {
                }
                val chat = callback.optJSONObject("message")?.optJSONObject("chat")
                // Callbacks are only obeyed in the already learned group; unlike messages they
                // never set the chat id.
                if (chat != null && chat.optLong("id") == getChatId(context)) {
                    handleCommand(context, callback.optString("data"))
                }
                continue
            }

            // Il messaggio può arrivare come "message" (lo scrivono) o come
            // "my_chat_member" (qualcuno aggiunge il bot al gruppo).
            val message = update.optJSONObject("message")
                ?: update.optJSONObject("my_chat_member")
                ?: continue
            // A my_chat_member update also carries a chat object, which is how adding the bot to a
            // group can set the chat id before anyone writes a command.
            val chat = message.optJSONObject("chat") ?: continue
            // Private chats and channels are skipped, so only a group or supergroup can become the
            // bound chat.
            if (chat.optString("type") != "group" && chat.optString("type") != "supergroup") continue

            // Finché non so dove sto, imparo il gruppo da chi mi scrive.
            if (getChatId(context) == 0L) {
                // The first group seen while the chat id is 0 is bound permanently; later groups
                // fail the id check below.
                prefs.edit()
                    .putLong("chat", chat.optLong("id"))
                    .putString("chatTitle", chat.optString("title"))
                    .apply()
                PrefsStore.log(
                    "Bot delle segnalazioni: gruppo \"${chat.optString("title")}\""
                )
            }
            // Ignoro ogni altro gruppo.
            if (chat.optLong("id") != getChatId(context)) continue

            // my_chat_member updates have no text, so optString yields "" and no command runs.
            val text = message.optString("text").trim()
            if (text.startsWith("/")) handleCommand(context, text)
        }
    }

    @Volatile private var commandsRegistered = false

    // Risponde nel gruppo ai comandi noti, in testo semplice.
    fun handleCommand(context: Context, raw: String) {
        // Strips arguments and the bot mention: "/Stat@SomeBot now" becomes "/Stat@SomeBot", then
        // "/Stat", then "/stat".
        val command = raw.substringBefore(' ').substringBefore('@').lowercase()
        // Errors while building the reply (for example from GitHub) become a warning text of at
        // most 100 characters of the error, so the group still gets an answer.
        val reply = try {
            when (command) {
                "/statistiche", "/stat", "/utenti" -> buildStats(context)
                "/segnalazioni", "/aperte" -> openReports(context)
                "/start", "/menu", "/aiuto", "/help" -> helpText()
                else -> return // comando sconosciuto: nessuna risposta
            }
        } catch (throwable: Throwable) {
            "⚠️ Non riesco a leggere le segnalazioni: ${(throwable.message ?: throwable.javaClass.simpleName).take(100)}"
        }
        // Every reply carries the keyboard again, so the buttons stay available under the latest
        // message.
        val body = JSONObject()
            .put("chat_id", getChatId(context))
            .put("text", reply)
            .put("disable_web_page_preview", true)
            .put("reply_markup", buildKeyboard())
        callApi(context, "sendMessage", body)
        PrefsStore.log("Bot delle segnalazioni: risposto a $command")
    }

    fun helpText() = "Comandi (o tocca i pulsanti qui sotto):\n" +
        "/statistiche – utenti di oggi e totali, con Huawei e Amazfit\n" +
        "/segnalazioni – le segnalazioni ancora aperte"

    /** Tastiera con i pulsanti dei comandi: si toccano invece di scrivere. */
    fun buildKeyboard(): JSONObject {
        // The callback_data values are full command strings, so a button press goes through the
        // same handleCommand path as a typed command.
        val row = JSONArray()
            .put(
                JSONObject().put("text", "📊 Statistiche").put("callback_data", "/statistiche")
            )
            .put(
                JSONObject().put("text", "🛠 Segnalazioni").put("callback_data", "/segnalazioni")
            )
        return JSONObject().put("inline_keyboard", JSONArray().put(row))
    }

    /** Le segnalazioni ancora aperte, elenco compatto: solo numero e titolo. */
    fun openReports(context: Context): String {
        // Usage and summary issues share the repository with real reports and are filtered out by
        // their title prefixes.
        val all = fetchIssues(context).filter { issue ->
            val title = issue.optString("title")
            issue.optString("state") == "open" &&
                !title.startsWith("[presenza]") && !title.startsWith("[riepilogo]")
        }
        if (all.isEmpty()) return "✅ Nessuna segnalazione aperta"
        val text = StringBuilder("🛠 Segnalazioni aperte: ${all.size}\n")
        // At most 15 issues are listed; with 18 open, 15 lines appear followed by "…e altre 3".
        for (issue in all.take(15)) {
            val labels = issue.optJSONArray("labels")
            // An issue counts as analysed when any of its labels is named "analizzata".
            val analyzed = labels != null &&
                (0 until labels.length()).any { labels.optJSONObject(it)?.optString("name") == "analizzata" }
            text.append("\n#").append(issue.optInt("number"))
                .append(if (analyzed) " ✓ " else " • ")
                .append(issue.optString("title").take(80))
        }
        if (all.size > 15) text.append("\n…e altre ").append(all.size - 15)
        text.append("\n\n✓ = già analizzata")
        return text.toString()
    }

    /** Statistiche: quanti hanno aperto Ponte (oggi e in totale) e quante
        segnalazioni sono arrivate, con la marca degli orologi. */
    fun buildStats(context: Context): String {
        val issues = fetchIssues(context)
        // All three dates use the yyyy-MM-dd form, so plain string equality and ordering compare
        // days correctly.
        val today = formatDate()
        val yesterday = formatDate(-1)
        // An offset of -6 with today included gives a seven-day window.
        val weekAgo = formatDate(-6)

        // Segnalazioni d'uso: quelle col titolo "[presenza]".
        val usage = issues.filter { it.optString("title").startsWith("[presenza]") }.map { issue ->
            val body = issue.optString("body")
            // Each usage issue is read as one user; the brand flags are true when the matching
            // body line has a non-empty value.
            DeviceUsage(
                lastUse = extractField(body, "Ultimo uso"),
                gateway = extractField(body, "Gateway"),
                huawei = extractField(body, "Huawei").isNotEmpty(),
                amazfit = extractField(body, "Amazfit").isNotEmpty(),
                newToday = toLocalDate(issue.optString("created_at")) == today,
                wearOs = extractField(body, "Wear OS").isNotEmpty(),
                wearModel = extractField(body, "Wear OS")
            )
        }

        val usedToday = usage.filter { it.lastUse == today }
        val usedYesterday = usage.filter { it.lastUse == yesterday }
        // Lexicographic comparison works because of the fixed yyyy-MM-dd form; an empty lastUse is
        // excluded explicitly since "" sorts before any date.
        val weekActive = usage.filter { it.lastUse.isNotEmpty() && it.lastUse >= weekAgo }

        // Segnalazioni reali: niente gruppi d'uso, niente segnalazioni di test.
        val reportsToday = issues.filter {
            // Unlike openReports, this also drops "[test]" titles and counts issues whatever their
            // state, as long as they were created today.
            val title = it.optString("title")
            !title.startsWith("[presenza]") && !title.startsWith("[riepilogo]") &&
                !title.startsWith("[test]") && toLocalDate(it.optString("created_at")) == today
        }

        // Counts today's users per gateway version string, ordered by descending string
        // comparison.
        val gatewayVersions = usedToday
            .filter { it.gateway.isNotEmpty() }
            .groupingBy { it.gateway }
            .eachCount()
            .toSortedMap(Comparator { a, b -> b.compareTo(a) }) // in ordine decrescente

        val bothToday = usedToday.count { it.huawei && it.amazfit }

        // Calendar.getInstance is a fresh snapshot; the header time and the day name both come
        // from this one instance so they agree.
        val calendar = Calendar.getInstance(romeZone)
        val now = SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.ROOT)
            .apply { timeZone = romeZone }
            .format(calendar.time)
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, hence the -1 into an array that
        // starts with Sunday.
        val dayName = arrayOf(
            "domenica", "lunedì", "martedì", "mercoledì", "giovedì", "venerdì", "sabato"
        )[calendar.get(Calendar.DAY_OF_WEEK) - 1]

        return buildString {
            append("📊 Statistiche di ").append(dayName).append(" ").append(now).append("\n\n")
            append("👥 Utenti oggi: ").append(usedToday.size)
                .append("  (ieri ").append(usedYesterday.size).append(")\n")
            append("   ⌚ con Huawei: ").append(usedToday.count { it.huawei }).append("\n")
            append("   ⌚ con Amazfit: ").append(usedToday.count { it.amazfit }).append("\n")
            // The third brand line appears only when at least one user ever reported it, even if
            // today's count is 0.
            if (usage.any { it.wearOs }) {
                append("   ⌚ con Wear OS: ").append(usedToday.count { it.wearOs }).append("\n")
            }
            if (bothToday > 0) append("   (con tutti e due: ").append(bothToday).append(")\n")
            append("🆕 Nuovi oggi: ").append(usage.count { it.newToday }).append("\n")
            append("📅 Ultimi 7 giorni: ").append(weekActive.size).append("\n\n")
            append("🌍 Utenti totali: ").append(usage.size).append("\n")
            append("   ⌚ Huawei: ").append(usage.count { it.huawei })
                .append(" · Amazfit: ").append(usage.count { it.amazfit })
                .append(if (usage.any { it.wearOs }) " · Wear OS: ${usage.count { it.wearOs }}" else "")
                .append("\n")
            // A value "x · y · z" is keyed as "y (z)" with "x" as the listed name; with only "x"
            // the key becomes "?".
            val watches = usage.filter { it.wearOs }.map { user ->
                // wearModel diviso da " · ": [1] è il modello, [2] il dettaglio tra
                // parentesi, [0] il nome elencato dopo "Live".
                val parts = user.wearModel.split(" · ")
                val model = parts.getOrNull(1).orEmpty().ifBlank { "?" } +
                    (parts.getOrNull(2)?.let { " ($it)" } ?: "")
                model to (parts.getOrNull(0).orEmpty())
            }.groupBy({ it.first }, { it.second })
            if (watches.isNotEmpty()) {
                append("\n⌚ Orologi Wear OS:")
                // Models with the most users come first; the count includes users without a name,
                // while the listed names are non-blank and deduplicated.
                for ((model, names) in watches.entries.sortedByDescending { it.value.size }) {
                    append("\n   ").append(model).append(": ").append(names.size)
                        .append(" · Live ").append(names.filter { it.isNotBlank() }.distinct().joinToString(", "))
                }
                append("\n")
            }
            if (gatewayVersions.isNotEmpty()) {
                append("\n📱 Versioni di Gateway oggi: ")
                append(gatewayVersions.entries.joinToString(", ") { "${it.key} (${it.value})" })
                append("\n")
            }
            append("\n🛠 Segnalazioni oggi: ").append(reportsToday.size)
            // Only the first five of today's reports are listed, each title cut to 70 characters.
            for (issue in reportsToday.take(5)) {
                append("\n   #").append(issue.optInt("number")).append(" ")
                    .append(issue.optString("title").take(70))
            }
        }
    }

    // Valore della riga "Nome: valore" del testo; "—", "-" e "?" contano come vuoto.
    fun extractField(body: String, name: String): String {
        // MULTILINE makes ^ and $ match at each line, so "Gateway: 1.4" anywhere in the body
        // yields "1.4"; the name is inserted into the pattern as is.
        val value = ("""^$name:\s*(.+)$""".toRegex(RegexOption.MULTILINE))
            .find(body)?.groupValues?.get(1)?.trim().orEmpty()
        // "Gateway: —" therefore returns "", the same as a missing line.
        return if (value in setOf("", "—", "-", "?")) "" else value
    }

    fun toLocalDate(iso: String): String {
        return try {
            // Parses GitHub's UTC timestamps; a time of 23:30 UTC converts to the following day in
            // the Rome zone, so it counts as "new today" on the local date.
            val input = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.ROOT)
                .apply { timeZone = TimeZone.getTimeZone("UTC") }
            // Unparseable or empty input returns "", which never equals a real date in the
            // comparisons of buildStats.
            val date = input.parse(iso) ?: return ""
            SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).apply { timeZone = romeZone }.format(date)
        } catch (_: Exception) {
            ""
        }
    }

    fun formatDate(offsetDays: Int = 0): String {
        val calendar = Calendar.getInstance(romeZone)
        // Adding to DAY_OF_YEAR rolls over months and years, so -1 on the first of a month gives
        // the last day of the previous month.
        calendar.add(Calendar.DAY_OF_YEAR, offsetDays)
        return SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).apply { timeZone = romeZone }.format(calendar.time)
    }

    /** Tutte le segnalazioni del repository, anche quelle chiuse (con paginazione). */
    fun fetchIssues(context: Context): List<JSONObject> {
        // The value from ReportSender.getManager is sent as the bearer token for GitHub.
        val token = ReportSender.getManager(context)
        if (token.isBlank()) throw Exception("manca il token GitHub: Impostazioni → Bot delle segnalazioni → Token GitHub")
        val all = mutableListOf<JSONObject>()
        // At most 20 pages of 100, so no more than 2000 items are read.
        for (page in 1..20) {
            val request = Request.Builder()
                .url("${PrefsStore.str("urlGithub").ifBlank { "https://api.github.com" }}/repos/example-owner/gateway-segnalazioni/issues?state=all&per_page=100&page=$page")
                .header("Authorization", "Bearer $token")
                .header("Accept", "application/vnd.github+json")
                .build()
            // A non-2xx status aborts the whole fetch; handleCommand turns the exception into the
            // warning reply.
            val data = client.newCall(request).execute().use { resp ->
                if (!resp.isSuccessful) throw Exception("GitHub ${resp.code}")
                JSONArray(resp.body?.string() ?: "[]")
            }
            for (i in 0 until data.length()) {
                val issue = data.getJSONObject(i)
                // The issues endpoint also returns pull requests, marked by a pull_request key,
                // and those are skipped.
                if (!issue.has("pull_request")) all.add(issue) // GitHub mescola anche le PR
            }
            // A page shorter than 100 is the last one, which avoids one extra empty request.
            if (data.length() < 100) break
        }
        return all
    }

    fun callApi(context: Context, method: String, body: JSONObject): JSONObject {
        // The base URL can be overridden through the urlTelegram setting; the bot token goes in
        // the path as the Bot API requires.
        val request = Request.Builder()
            .url("${PrefsStore.str("urlTelegram").ifBlank { "https://api.telegram.org" }}/bot${getToken(context)}/$method")
            .post(body.toString().toRequestBody("application/json; charset=utf-8".toMediaType()))
            .build()
        // The body is parsed whatever the HTTP status, so Telegram errors reach callers as JSON
        // with ok false; an empty body becomes an empty object.
        return client.newCall(request).execute().use { JSONObject(it.body?.string() ?: "{}") }
    }

    /** Dati di uso letti da una segnalazione "[presenza]". */
    class DeviceUsage(
        val lastUse: String,
        val gateway: String,
        val huawei: Boolean,
        val amazfit: Boolean,
        val newToday: Boolean,
        val wearOs: Boolean,
        val wearModel: String
    )
}
