package it.gemini.ponte

import android.content.Context
import android.content.SharedPreferences
import java.io.File
import java.io.PrintWriter
import java.io.StringWriter

/**
 * Due reti di sicurezza: (1) il gestore di crash salva lo stack in un file e lo segnala al
 * prossimo avvio; (2) ogni riga del log del Gateway viene controllata contro modelli di
 * anomalia e, se scatta una soglia (raggruppata per orologio), parte una segnalazione.
 */
object ServiceHelper {

    /**
     * This stays null until installCrashHandler runs, so onLogLine ignores earlier lines. Volatile
     * makes the value visible to logging threads.
     */
    @Volatile
    private var appContext: Context? = null

    /**
     * Regola di anomalia: [minCount] occorrenze della stessa regola, per lo stesso orologio,
     * entro [windowMinutes] attivano [what]. [cooldownSeconds] è la pausa minima tra due
     * occorrenze che contano (0 = nessuna). [accept] può scartare un match: una riga che
     * somiglia alla regola ma significa altro non deve far partire la soglia.
     */
    class AnomalyRule(
        val key: String,
        val re: Regex,
        val minCount: Int,
        val windowMinutes: Int,
        val what: String,
        val cooldownSeconds: Int = 0,
        val accept: (MatchResult) -> Boolean = { true },
    )

    /**
     * For "microfono", "1,5 s" reads as 1.5 and is rejected. An unparsable value becomes 0.0 and
     * is also rejected.
     */
    private val rules = listOf(
        AnomalyRule(
            key = "invio",
            re = Regex("non inviat|not sent|no enviad", RegexOption.IGNORE_CASE),
            minCount = 3, windowMinutes = 60, what = "Invii non riusciti ripetuti", cooldownSeconds = 20,
        ),
        AnomalyRule(
            key = "errore",
            // Righe con ERRORE, escluse quelle di rete, quota, chiave API non valida,
            // interruzioni e gli errori dell'orologio Huawei.
            re = Regex(
                "^(?!.*(?i:IOException|unreachable|ETIMEDOUT|ECONNREFUSED|ECONNRESET|" +
                    "timed out|timeout|connect failed|failed to connect|" +
                    "unexpected end of stream|Connection (?:reset|refused)|Socket|" +
                    "quota|exceeded|UnknownHost|Unable to resolve|" +
                    "API key not valid|API_KEY_INVALID|non valida o non abilitata|" +
                    "not valid or not enabled|no válida o no habilitada|" +
                    "voce annullata|InterruptedIOException|InterruptedException|" +
                    "CancellationException|Orologio Huawei: ERRORE)).*?" +
                    "(?:\\bERRORE\\b|ERROR \\()"
            ),
            minCount = 3, windowMinutes = 30, what = "Errori ripetuti",
        ),
        AnomalyRule(
            key = "microfono",
            // Contano solo le registrazioni senza audio lunghe almeno 2 secondi.
            re = Regex("Microfono: nessun audio registrato \\((\\d+(?:[.,]\\d+)?) s\\)"),
            minCount = 3, windowMinutes = 60, what = "Il microfono dell'orologio non registra",
            cooldownSeconds = 20,
            accept = { m -> (m.groupValues[1].replace(',', '.').toDoubleOrNull() ?: 0.0) >= 2.0 },
        ),
        AnomalyRule(
            key = "bolle", re = Regex("telefono non raggiungibile, mostro quella in memoria"),
            minCount = 3, windowMinutes = 60, what = "Le chat non arrivano dal telefono",
        ),
    )

    // Orari (ms) delle occorrenze recenti per regola e sorgente (orologio o gateway).
    // Aggiornato da più thread → accesso sincronizzato.
    private val recentLines = HashMap<String, ArrayList<Pair<Long, String>>>()

    fun installCrashHandler(context: Context) {
        appContext = context.applicationContext
        val previous = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { thread, throwable ->
            try {
                // The trace is capped at 6,000 characters to keep the file small.
                val trace = StringWriter().also { throwable.printStackTrace(PrintWriter(it)) }.toString()
                File(context.applicationContext.filesDir, "arresto.txt")
                    .writeText("Thread: ${thread.name}\n${trace.take(6_000)}")
            } catch (_: Throwable) {} // mai rompere la chiusura del processo
            // Chaining to the previous handler keeps the default process termination after the
            // file is written.
            previous?.uncaughtException(thread, throwable)
        }
    }

    /** Al prossimo avvio: se il gateway era morto da solo, manda la segnalazione. */
    fun reportPreviousCrash(context: Context) {
        val crashFile = File(context.filesDir, "arresto.txt")
        if (!crashFile.exists()) return
        val trace = try { crashFile.readText() } catch (_: Exception) { "" }
        // The file is deleted before reporting, even if it was unreadable, so a failing report
        // cannot repeat on every start.
        crashFile.delete()
        if (trace.isBlank()) return
        // Copia dell'ultimo arresto.
        try {
            File(context.filesDir, "ultimo-arresto.txt").writeText(trace)
        } catch (_: Exception) {}
        // Riga dell'eccezione e primo frame del codice dell'app
        lateinit var summary: String
        trace.lines().let { lines ->
            val thread = lines.getOrNull(1)?.trim().orEmpty().take(160)
            val frame = lines.firstOrNull { it.trim().startsWith("at it.gemini") }
                ?.trim()?.removePrefix("at ")?.take(120).orEmpty()
            summary = Localizer.localize(
                "Il Gateway si era chiuso per un errore: ",
                "Gateway had closed because of an error: ",
                "Gateway se había cerrado por un error: ",
                "Gateway s'était fermé à cause d'une erreur : ",
                "O Gateway tinha fechado por causa de um erro: ",
                "O Gateway tinha fechado por causa de um erro: ",
                "Gateway се беше затворил заради грешка: ",
                "Gateway bir hata nedeniyle kapanmıştı: ",
                "Gateway wurde wegen eines Fehlers geschlossen: ",
            ) + thread + if (frame.isNotEmpty()) " ($frame)" else ""
        }
        PrefsStore.log(summary)
        if (!tryAcquireDailySlot(context, "arresto")) return
        ReportSender.report(context, "auto",
            "Arresto improvviso del Gateway\n\n```\n${ReportSender.redact(trace)}\n```")
    }

    /** Riga della segnalazione, ripulita e accorciata a 200 caratteri. */
    private fun formatLine(line: Pair<Long, String>): CharSequence {
        val text = ReportSender.redact(line.second).take(200)
        return "- $text"
    }

    private fun isExpired(now: Long, rule: AnomalyRule, line: Pair<Long, String>): Boolean =
        now - line.first > rule.windowMinutes * 60_000L

    /** Chiamato per ogni riga del log del Gateway. */
    fun onLogLine(line: String) {
        val context = appContext ?: return
        if (line.startsWith("Segnalazion") || line.contains("Segnalazione")) return // niente cicli
        if (!ReportSender.isEnabled() || !ReportSender.hasConsent(context)) return
        val now = System.currentTimeMillis()
        // Le righe di annullamento o interruzione non contano come anomalie.
        if (Regex("annullat|interrott|cancel|stop prima|Socket closed|aborted", RegexOption.IGNORE_CASE)
                .containsMatchIn(line)) return
        for (rule in rules) {
            // Una riga può somigliare a più regole (un errore può anche contenere «non inviato»):
            // ogni regola che la accetta conta in modo indipendente.
            val match = rule.re.find(line) ?: continue
            if (!rule.accept(match)) continue
            val bucket = synchronized(recentLines) {
                // Each watch prefix gets its own counter, e.g. "errore|Orologio Huawei", so a
                // single device must reach the threshold by itself.
                val source = "^(Orologio (Huawei|Wear OS|Amazfit))".toRegex()
                    .find(line)?.value ?: "gateway"
                val times = recentLines.getOrPut("${rule.key}|$source") { ArrayList() }
                val lastAtOf = times.lastOrNull()
                // An occurrence within cooldownSeconds of the last counted one is ignored and does
                // not reset the cooldown. With 20 s, bursts of log lines count once.
                if (lastAtOf != null && rule.cooldownSeconds > 0 &&
                    now - lastAtOf.first < rule.cooldownSeconds * 1000L) return@synchronized null
                times += (now to line)
                // Expired times are dropped after the new one is added, so the window always ends
                // now. For a 60-minute rule, three occurrences at 0, 30 and 59 minutes trigger; at
                // 0, 30 and 61 minutes only two remain.
                times.removeAll { isExpired(now, rule, it) }
                if (times.size >= rule.minCount) {
                    // The list is copied and cleared inside the lock, so the next report needs
                    // minCount fresh occurrences, and the report is built outside the lock.
                    ArrayList(times).also { times.clear() }
                } else null
            } ?: continue
            // The bucket is already cleared here, so occurrences that reach the threshold while
            // today's slot is used are discarded, not carried over.
            if (!tryAcquireDailySlot(context, rule.key)) continue
            PrefsStore.log("Anomalia: ${rule.what.lowercase()}, la segnalo")
            ReportSender.report(context, "auto",
                "${rule.what} (${bucket.size} volte in ${rule.windowMinutes} minuti)\n\nRighe:\n" +
                    bucket.joinToString("\n") { formatLine(it) })
        }
    }

    fun getPrefs(context: Context): SharedPreferences =
        context.getSharedPreferences("anomalie", Context.MODE_PRIVATE)

    /** Al più una segnalazione al giorno per chiave. */
    fun tryAcquireDailySlot(context: Context, key: String): Boolean {
        val prefs = getPrefs(context)
        val now = System.currentTimeMillis()
        // A missing key reads as 0, so the first call always succeeds. The slot is taken before
        // sending, so a failed send still uses up the day for that key.
        if (now - prefs.getLong(key, 0L) < 24 * 3600_000L) return false
        prefs.edit().putLong(key, now).apply()
        return true
    }

}
