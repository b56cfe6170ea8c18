package it.gemini.ponte

import android.content.Context
import android.os.Build
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.util.UUID
import org.json.JSONArray
import org.json.JSONObject

/**
 * Invia segnalazioni al gateway (un Worker), solo col consenso esplicito dell'utente.
 * Le segnalazioni che non partono restano in coda su file e vengono rinviate più tardi.
 */
object ReportSender {

    private const val PREFS = "segnalazioni"

    // indirizzo del gateway, ripulito da spazi e dalla "/" finale
    val baseUrl: String get() = PrefsStore.str("urlReport").ifBlank { "https://report-gateway.example" }
        .trim().trimEnd('/')

    private fun getPrefs(ctx: Context) =
        ctx.getSharedPreferences(PREFS, Context.MODE_PRIVATE)

    /**
     * Reports stay off unless the gateway address uses HTTPS and SignatureVerifier does not flag
     * the build as unofficial.
     */
    fun isEnabled(): Boolean = baseUrl.startsWith("https://") && !SignatureVerifier.isUnofficial()
    fun hasConsent(ctx: Context) = getPrefs(ctx).getBoolean("consenso", false)
    fun setConsent(ctx: Context, v: Boolean) { getPrefs(ctx).edit().putBoolean("consenso", v).apply() }
    fun getName(ctx: Context): String = getPrefs(ctx).getString("nome", "") ?: ""
    /**
     * The name is trimmed and capped at 40 characters.
     */
    fun setName(ctx: Context, v: String) { getPrefs(ctx).edit().putString("nome", v.trim().take(40)).apply() }
    fun getManager(ctx: Context): String = getPrefs(ctx).getString("gestore", "") ?: ""
    fun setManager(ctx: Context, t: String) { getPrefs(ctx).edit().putString("gestore", t.trim()).apply() }

    /** Identificativo anonimo (6 caratteri esadecimali) generato al primo uso e poi conservato. */
    fun getOrCreateId(ctx: Context): String {
        val p = getPrefs(ctx)
        var id = p.getString("id", null)
        if (id == null) {
            // The first six characters of a random UUID string are always hex digits.
            id = UUID.randomUUID().toString().take(6)
            p.edit().putString("id", id).apply()
        }
        return id
    }

    fun report(ctx: Context, kind: String, description: String, onResult: ((String?) -> Unit)? = null) {
        if (!isEnabled()) { onResult?.invoke(Localizer.localize("segnalazioni non disponibili in questa versione", "reports not available in this version", "informes no disponibles en esta versión", "signalements non disponibles dans cette version", "relatórios não disponíveis nesta versão", "relatórios não disponíveis nesta versão", "сигналите не са налични в тази версия", "bu sürümde raporlar kullanılamıyor", "Meldungen in dieser Version nicht verfügbar")); return }
        if (!hasConsent(ctx)) { onResult?.invoke(Localizer.localize("manca il consenso all'invio delle segnalazioni", "consent to send reports is missing", "falta el consentimiento para enviar informes", "le consentement pour envoyer les signalements manque", "falta o consentimento para enviar relatórios", "falta o consentimento para enviar relatórios", "липсва съгласие за изпращане на сигнали", "rapor gönderme onayı eksik", "die Zustimmung zum Senden von Meldungen fehlt")); return }
        // onResult runs on this background thread, getting null on success or a short error
        // message.
        Thread {
            // le segnalazioni di tipo "orologio" partono dopo 3 secondi
            if (kind == "orologio") try { Thread.sleep(3000) } catch (_: InterruptedException) {}
            // Any failure queues the report for a later retry, including a non-2xx answer turned
            // into an exception by postJson. The message is cut to 120 characters.
            val err = try { submitReport(ctx, kind, description); null }
                catch (e: Throwable) { queueReport(ctx, kind, description)
                    "${ (e.message ?: e.javaClass.simpleName).take(120) }" }
            if (err == null) PrefsStore.log(
                Localizer.localize("Segnalazione inviata", "Report sent", "Informe enviado", "Signalement envoyé", "Relatório enviado", "Relatório enviado", "Сигналът е изпратен", "Rapor gönderildi", "Meldung gesendet") +
                " ($kind)")
            else PrefsStore.log(
                "${Localizer.localize("Segnalazione non inviata, riprovo più tardi: ", "Report not sent, retrying later: ", "Informe no enviado, reintento más tarde: ", "Signalement non envoyé, nouvel essai plus tard : ", "Relatório não enviado, nova tentativa mais tarde: ", "Relatório não enviado, nova tentativa mais tarde: ", "Сигналът не е изпратен, нов опит по-късно: ", "Rapor gönderilmedi, daha sonra yeniden denenecek: ", "Meldung nicht gesendet, neuer Versuch später: ")}$err")
            onResult?.invoke(err)
        }.start()
    }

    private fun submitReport(ctx: Context, kind: String, description: String) {
        val appVer = try { ctx.packageManager.getPackageInfo(ctx.packageName, 0).versionName } catch (_: Exception) { "?" }
        val who = getName(ctx).ifBlank { Build.MODEL }
        // The title uses at most 70 characters of the first description line. An empty description
        // becomes "segnalazione".
        val firstLine = description.lineSequence().firstOrNull().orEmpty().take(70)
        val title = "[$kind] ${firstLine.ifBlank { "segnalazione" }} — $who"
        val hdr = buildString {
            append("**Chi:** $who · id ${getOrCreateId(ctx)}\n")
            append("**Gateway:** $appVer · ${Build.MANUFACTURER} ${Build.MODEL} (Android ${Build.VERSION.RELEASE})\n")
            // versione e modello degli orologi, quando sono noti
            if (PrefsStore.huaweiVersion.isNotBlank())
                append("**Huawei:** Live Assistant ${PrefsStore.huaweiVersion} · ${PrefsStore.huaweiModel}\n")
            if (PrefsStore.wearVersion.isNotBlank())
                append("**Wear OS:** Live Assistant ${PrefsStore.wearVersion} · ${PrefsStore.wearHw.ifBlank { PrefsStore.wearModel }}" +
                    (if (PrefsStore.wearAndroid.isNotBlank()) " · Android ${PrefsStore.wearAndroid}" else "") + "\n")
            if (PrefsStore.watchVersion.isNotBlank())
                append("**Amazfit:** Live Assistant ${PrefsStore.watchVersion} · ${PrefsStore.watchModelName.ifBlank { PrefsStore.watchModel }}\n")
            // "auto" reports keep up to 7000 characters of description, the others 2000.
            append("\n**Descrizione:**\n${description.take(2000.let { if (kind == "auto") 7000 else it })}\n\n")
        }
        // solo il diario passa dal filtro, ed è troncato per restare sotto i 60000 caratteri
        val body = hdr + "<details><summary>Diario e diagnostiche</summary>\n\n```\n" +
            redact(DiagnosticsReporter.buildReport(ctx, null)).take(60000 - hdr.length) +
            "\n```\n</details>\n"
        // The diary is cut to 60000 minus the header length, so header plus diary stays within
        // 60000 characters before the fixed wrapper.
        postJson("/segnala", JSONObject()
            .put("kind", kind).put("title", title).put("body", body))
    }

    /** Maschera un probabile numero di telefono lasciando visibili solo le ultime due cifre. */
    private fun maskPhoneNumber(m: MatchResult): String {
        // Spaces and the plus sign are dropped before taking the last two digits. For example "+39
        // 333 1234567" becomes "…67".
        val digits = m.value.filter(Char::isDigit)
        return "…${digits.takeLast(2)}"
    }

    /** Toglie dal diario i testi citati e trascritti e maschera i numeri di telefono. */
    fun redact(text: String): String {
        // Masking runs in order: quotes, labelled lines, then phone numbers. A number needs at
        // least nine characters from first to last digit. An adjacent digit or dot blocks the
        // match, so a value like 1.2.3456789 stays.
        var t = text
        // testo tra virgolette
        t = t.replace(Regex("\"[^\"\\n]{1,400}\""), "\"…\"")
        t = t.replace(Regex("“[^”\\n]{1,400}”"), "“…”")
        t = t.replace(Regex("«[^»\\n]{1,400}»"), "«…»")
        // righe con risposte e trascrizioni: resta solo l'etichetta
        t = t.replace(Regex("(Risposta di Gemini in [0-9.,]+ s: |Risposta \\([^)]*\\) [0-9.,]+ s dopo la fine della domanda: |Live ha sentito: |testo: |Tu: )[^\\n]*"),
            "$1…")
        // sequenze di almeno nove cifre o spazi, non attaccate a punti o ad altre cifre
        return t.replace(Regex("(?<![\\d.])\\+?\\d[\\d ]{7,}\\d(?![\\d.])"), ::maskPhoneNumber)
    }

    /* ── accodamento delle segnalazioni non inviate ──────── */

    private fun pendingFile(ctx: Context) = File(ctx.filesDir, "segnalazioni_in_attesa.json")

    private val queueLock = Any()

    private const val MAX_DAYS = 3L
    private const val MAX_PENDING = 10

    /** Accoda una segnalazione non inviata (al massimo MAX_PENDING in coda). */
    fun queueReport(ctx: Context, kind: String, description: String) = synchronized(queueLock) {
        try {
            val f = pendingFile(ctx)
            // If the file is unreadable, it is replaced by a new queue that starts with the new
            // report.
            val arr = if (f.exists()) try { JSONArray(f.readText()) } catch (_: Exception) { JSONArray() } else JSONArray()
            // When MAX_PENDING entries are already queued, the new report is dropped and the file
            // is rewritten unchanged.
            if (arr.length() < MAX_PENDING) arr.put(JSONObject()
                .put("kind", kind).put("d", description).put("t", System.currentTimeMillis()))
            f.writeText(arr.toString())
        } catch (_: Exception) {}
    }

    /** Rinvia le segnalazioni in coda non più vecchie di MAX_DAYS giorni;
     *  quelle che falliscono di nuovo tornano in coda. */
    private fun resendPending(f: File, ctx: Context) {
        try {
            val arr = synchronized(queueLock) {
                val a = JSONArray(f.readText())
                // Deleting first lets queueReport rebuild the file from only the entries that fail
                // again.
                f.delete() // riscritto sotto solo con quelle che non partono
                a
            }
            for (i in 0 until arr.length()) {
                val o = arr.optJSONObject(i) ?: continue
                // Entries older than MAX_DAYS (3 × 86,400,000 = 259,200,000 ms) are dropped. A
                // missing "t" reads as 0, so such entries are dropped too.
                if (System.currentTimeMillis() - o.optLong("t") > MAX_DAYS * 86_400_000L) continue
                try {
                    submitReport(ctx, o.optString("kind"),
                        o.optString("d") + "\n\n(inviata in ritardo: era rimasta in attesa)")
                } catch (_: Throwable) {
                    // The original description is requeued without the late-send note, with a
                    // fresh timestamp, so the age limit restarts after each failed retry.
                    queueReport(ctx, o.optString("kind"), o.optString("d")) // ancora giù: torna in coda
                }
            }
        } catch (_: Exception) {}
    }

    /** Se ci sono segnalazioni in coda, prova a rinviarle in un thread a parte. */
    fun resendPendingAsync(ctx: Context) {
        // solo se le segnalazioni sono attive e c'è il consenso
        if (!isEnabled() || !hasConsent(ctx)) return
        val f = pendingFile(ctx)
        if (f.exists()) Thread { resendPending(f, ctx) }.start()
    }

    fun postJson(path: String, body: JSONObject): JSONObject {
        val conn = (URL("$baseUrl$path").openConnection() as HttpURLConnection).apply {
            requestMethod = "POST"
            connectTimeout = 15000
            readTimeout = 25000
            doOutput = true
            setRequestProperty("Content-Type", "application/json; charset=utf-8")
        }
        conn.outputStream.use { it.write(body.toString().toByteArray(Charsets.UTF_8)) }
        val code = conn.responseCode
        val text = try {
            (if (code in 200..299) conn.inputStream else conn.errorStream)
                ?.bufferedReader()?.use { it.readText() }.orEmpty()
        } catch (_: Exception) { "" }
        // i codici non-2xx diventano un'eccezione; l'analisi del corpo è best-effort
        // (un errore non è sempre JSON)
        val json = try { JSONObject(text) } catch (_: Exception) { JSONObject() }
        // A non-2xx answer becomes an exception such as "Worker 500: …". The suffix appears only
        // when the body has a non-blank "errore".
        if (code !in 200..299) throw Exception("Worker $code" +
            json.optString("errore").let { if (it.isNotBlank()) ": $it" else "" })
        return json
    }
}
