/*
 * Files a Home API access request with the gateway through ReportSender.postJson and keeps the
 * returned number, ticket, Gmail and status in the private "home_accesso" preferences.
 * refreshStatus and reportUsage resend that number and ticket through buildPayload, so they do
 * nothing until a request has succeeded. Days of use are recorded locally by recordUsage and
 * reported at most once a day, and only while the status is "aggiunto". Manager mode, unlocked by
 * a token or by a SHA-256 match, lists, counts and closes GitHub issues titled "[home-api]". It
 * reads their fields back from the "**Label:** value" lines that sendAccessRequest writes.
 */
package it.gemini.ponte

import android.content.Context
import android.os.Build
import java.net.HttpURLConnection
import java.net.URL
import java.security.MessageDigest
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONObject

// Richieste di accesso alle Google Home API e loro gestione tramite le issue del Gateway.
object HomeAccessGateway {

    /**
     * Every method here reads and writes this one preferences file. The keys are numero, gmail,
     * data, biglietto, stato, riportato, usoUltimo, usoGiorni, gestore and aMano.
     */
    private fun getPrefs(context: Context) =
        context.getSharedPreferences("home_accesso", Context.MODE_PRIVATE)

    // Invia al Gateway la richiesta di accesso e ne salva numero e biglietto.
    fun sendAccessRequest(context: Context, gmail: String, done: (String?) -> Unit) {
        // The try is an expression: it yields null on success or an error text on failure. done is
        // then called exactly once, on the calling thread, which also performs the network call.
        val errore = try {
            // A blank user name falls back to the device model, so the issue title never ends in
            // an empty name.
            val chi = ReportSender.getName(context).ifBlank { Build.MODEL }
            // Each "**Label:** value" line here is parsed again by extractField in
            // listOpenRequests. Renaming a label, or the "[home-api]" title prefix below, hides
            // the request from the manager lists.
            val corpo = "**Gmail:** ${gmail.trim()}\n" +
                    "**Chi:** $chi · id ${ReportSender.getOrCreateId(context)}\n" +
                    "**Telefono:** ${Build.MANUFACTURER} ${Build.MODEL} (Android ${Build.VERSION.RELEASE})\n" +
                    "**Orologi:** ${orologi(context).ifBlank { "-" }}\n\n" +
                    "Da aggiungere agli utenti di prova del progetto Google Cloud delle Home API."
            val json = ReportSender.postJson(
                "/home/richiesta",
                JSONObject().put("title", "[home-api] Richiesta di accesso — $chi").put("body", corpo),
            )
            // Zero is treated as a missing number because getNumber also returns 0 to mean that no
            // request exists.
            val numero = json.optInt("numero", 0)
            if (numero == 0) throw Exception("Worker: numero mancante")
            // The status starts as "attesa". A later refreshStatus replaces it with whatever the
            // gateway reports.
            getPrefs(context).edit()
                .putInt("numero", numero)
                .putString("gmail", gmail.trim())
                .putLong("data", System.currentTimeMillis())
                .putString("biglietto", json.optString("biglietto"))
                .putString("stato", "attesa")
                .apply()
            PrefsStore.log("Google Home API: richiesta di accesso inviata (n. $numero)")
            null
        } catch (e: Exception) {
            // An exception without a message still produces a non-null text, so done(null) always
            // means success.
            e.message ?: e.javaClass.simpleName
        }
        done(errore)
    }

    fun getNumber(context: Context): Int = getPrefs(context).getInt("numero", 0)
    fun getGmail(context: Context): String = getPrefs(context).getString("gmail", "") ?: ""

    fun isValidGmail(s: String): Boolean =
        Regex("^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$").matches(s.trim())

    fun getStatus(context: Context): String =
        getPrefs(context).getString("stato", "") ?: ""

    /**
     * The ticket defaults to an empty string when none was ever stored.
     */
    private fun buildPayload(context: Context) = JSONObject()
        .put("n", getNumber(context))
        .put("t", getPrefs(context).getString("biglietto", "") ?: "")
        .put("gmail", getGmail(context))
        .put("id", ReportSender.getOrCreateId(context))

    // Chiede al Gateway lo stato della richiesta e lo memorizza; in caso di errore
    // restituisce quello salvato.
    fun refreshStatus(context: Context): String {
        // With no request yet, or with the gateway disabled, the cached status is returned without
        // any network call.
        if (getNumber(context) == 0 || !isConfigured()) return getStatus(context)
        return try {
            val json = ReportSender.postJson("/home/stato", buildPayload(context))
            val biglietto = json.optString("biglietto")
            // The stored ticket is replaced only by a non-blank one, so a reply without a ticket
            // keeps the previous one.
            if (biglietto.isNotBlank()) {
                getPrefs(context).edit().putString("biglietto", biglietto).apply()
            }
            // When the status is blank, the return inside the lambda leaves refreshStatus itself.
            // The cached status is returned and nothing is written.
            val stato = json.optString("stato").ifBlank { return getStatus(context) }
            if (stato != getStatus(context)) {
                getPrefs(context).edit().putString("stato", stato).apply()
                // The log line appears only when the status changes to "aggiunto", so repeated
                // refreshes do not log it again.
                if (stato == "aggiunto") PrefsStore.log(
                    "Google Home API: Marco ti ha aggiunto agli utenti di prova: tocca Autorizza Google Home"
                )
            }
            stato
        } catch (_: Exception) {
            getStatus(context)
        }
    }

    // Al massimo una volta al giorno, se la richiesta è stata accolta, comunica al
    // Gateway l'ultimo uso e i giorni di uso degli ultimi trenta.
    fun reportUsage(context: Context) {
        if (!isConfigured() || getNumber(context) == 0) return
        val prefs = getPrefs(context)
        val oggi = today()
        // "riportato" holds the yyyy-MM-dd day of the last successful report, so a second call on
        // the same day stops here. This check comes before refreshStatus to avoid that network
        // call.
        if (prefs.getString("riportato", "") == oggi) return
        // refreshStatus may itself contact the gateway, and it also refreshes the cached status
        // and ticket.
        if (refreshStatus(context) != "aggiunto") return
        try {
            ReportSender.postJson(
                "/home/uso", buildPayload(context)
                    .put("ultimo", getLastUse(context).ifBlank { "mai" })
                    .put("giorni", countUsageDays(context))
                    .put("oggi", oggi)
            )
            // The day is marked only after postJson returns without throwing. A failed report is
            // therefore retried on the next call the same day.
            prefs.edit().putString("riportato", oggi).apply()
        } catch (_: Exception) {
        }
    }

    // Invia la richiesta su un thread separato.
    fun sendRequestAsync(context: Context, gmail: String, done: (String?) -> Unit) {
        // done runs on the new thread, so callers must move back to the UI thread themselves
        // before touching views.
        Thread { sendAccessRequest(context, gmail, done) }.start()
    }

    fun isConfigured(): Boolean = ReportSender.isEnabled()

    // SHA-256 dell'ID del progetto che sblocca la gestione.
    private const val UNLOCK_HASH =
        "0be1406f38346f81c5f01e3359b2ca74295e5f77875ff52e659288c88206f810"
    /**
     * The owner/repository path inserted into every GitHub API URL built below.
     */
    private const val REPO = "utente-esempio/gateway-segnalazioni"

    /**
     * Each byte becomes two lowercase hex digits, so a 32-byte digest joins into 64 characters.
     * Negative bytes are formatted unsigned.
     */
    private fun hex(b: Byte) = "%02x".format(b)

    /**
     * The clearManager flag is only one of two routes. While ReportBot has a token, manager mode
     * stays unlocked even after clearManager.
     */
    fun isGestoreSbloccata(context: Context): Boolean =
        isConfigured() && (ReportBot.hasToken(context) || getPrefs(context).getBoolean("gestore", false))

    /**
     * The input is trimmed and lowercased with Locale.ROOT before hashing, so " ABC " and "abc"
     * give the same digest. On a match, that normalized value is stored as homeProjectId.
     */
    fun unlockManager(context: Context, reparto: String): Boolean {
        val digest = MessageDigest.getInstance("SHA-256")
            .digest(reparto.trim().lowercase(Locale.ROOT).toByteArray())
        if (digest.joinToString("") { hex(it) } != UNLOCK_HASH) return false
        getPrefs(context).edit().putBoolean("gestore", true).apply()
        PrefsStore.homeProjectId = reparto.trim().lowercase(Locale.ROOT)
        return true
    }

    fun clearManager(context: Context) {
        getPrefs(context).edit().putBoolean("gestore", false).apply()
    }

    fun getManualCount(context: Context): Int =
        getPrefs(context).getInt("aMano", 0)

    fun setManualCount(context: Context, n: Int) {
        // The value is clamped, so -5 is stored as 0 and 250 as 100.
        getPrefs(context).edit().putInt("aMano", n.coerceIn(0, 100)).apply()
    }

    // Trenta giorni in millisecondi.
    private const val USO_DI_PROVA = 30 * 24 * 60 * 60 * 1000L

    /**
     * Dates use the device's default time zone. The yyyy-MM-dd form sorts lexically in date order,
     * and the comparisons below rely on that.
     */
    fun today(): String =
        SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(Date())

    // Registra il giorno di uso, tenendo solo i giorni degli ultimi trenta.
    fun recordUsage(context: Context) {
        val prefs = getPrefs(context)
        val oggi = today()
        // usoUltimo doubles as a once-a-day guard, so further calls on the same day write nothing.
        if (prefs.getString("usoUltimo", "") == oggi) return
        // The threshold is the date thirty days ago. The strict ">" drops that day itself, so for
        // today D the kept days are D-29 to D, at most thirty entries.
        val soglia = SimpleDateFormat("yyyy-MM-dd", Locale.ROOT)
            .format(Date(System.currentTimeMillis() - USO_DI_PROVA))
        // Filtering into a fresh mutable set means the set read from preferences is never modified
        // in place.
        val giorni = (prefs.getStringSet("usoGiorni", emptySet()) ?: emptySet())
            .filterTo(mutableSetOf()) { it > soglia }
        giorni.add(oggi)
        prefs.edit().putString("usoUltimo", oggi).putStringSet("usoGiorni", giorni).apply()
    }

    fun getLastUse(context: Context): String =
        getPrefs(context).getString("usoUltimo", "") ?: ""

    /**
     * This uses the same threshold as recordUsage, so days that have aged out are not counted even
     * if recordUsage has not run today.
     */
    fun countUsageDays(context: Context): Int {
        val soglia = SimpleDateFormat("yyyy-MM-dd", Locale.ROOT)
            .format(Date(System.currentTimeMillis() - USO_DI_PROVA))
        return (getPrefs(context).getStringSet("usoGiorni", emptySet()) ?: emptySet())
            .count { it > soglia }
    }

    /**
     * A watch is listed only when its version field is non-blank. Wear OS and Amazfit prefer their
     * hardware or name field and fall back to the model. With no watches the result is empty,
     * which sendAccessRequest turns into "-".
     */
    private fun orologi(context: Context): String {
        val prefs = PrefsStore
        val orologi = mutableListOf<String>()
        prefs.huaweiModel.takeIf { prefs.huaweiVersion.isNotBlank() }?.let { orologi.add("Huawei $it") }
        prefs.wearHw.ifBlank { prefs.wearModel }.takeIf { prefs.wearVersion.isNotBlank() }?.let { orologi.add("Wear OS $it") }
        prefs.watchModelName.ifBlank { prefs.watchModel }.takeIf { prefs.watchVersion.isNotBlank() }?.let { orologi.add("Amazfit $it") }
        prefs.harmonyModel.takeIf { prefs.harmonyVersion.isNotBlank() }?.let { orologi.add("HarmonyOS $it") }
        return orologi.joinToString(", ")
    }

    // Richiesta ancora aperta.
    class IssueSummary(
        val number: Int,
        val gmail: String,
        val chi: String,
        val data: String,
        val testo: String,
    )

    /**
     * Throws only when the manager token is blank or the connection fails. HTTP error statuses are
     * returned with the error body, and each caller checks the code itself. The base URL comes
     * from the "urlGithub" setting, or the public API when that is blank.
     */
    private fun callGithub(
        context: Context,
        method: String,
        path: String,
        body: JSONObject? = null,
    ): Pair<Int, String> {
        val token = ReportSender.getManager(context)
        if (token.isBlank()) throw Exception(
            "manca il token GitHub della gestione (Bot delle segnalazioni → Token GitHub)"
        )
        val conn = URL("${PrefsStore.str("urlGithub").ifBlank { "https://api.github.com" }}/repos/$REPO/$path").openConnection() as HttpURLConnection
        conn.requestMethod = method
        conn.connectTimeout = 15000
        conn.readTimeout = 20000
        conn.setRequestProperty("Authorization", "Bearer $token")
        conn.setRequestProperty("Accept", "application/vnd.github+json")
        /**
         * Output is enabled only when there is a body, so the GET calls below send none.
         */
        if (body != null) {
            conn.doOutput = true
            conn.setRequestProperty("Content-Type", "application/json; charset=utf-8")
            conn.outputStream.use { it.write(body.toString().toByteArray()) }
        }
        /**
         * A failure while reading the response yields an empty text instead of an exception, while
         * the status code is kept.
         */
        val code = conn.responseCode
        val text = try {
            (if (code in 200..299) conn.inputStream else conn.errorStream)
                ?.bufferedReader()?.use { it.readText() } ?: ""
        } catch (_: Exception) { "" }
        return code to text
    }

    // PATCH su una issue del Gateway; restituisce il codice HTTP.
    private fun patchIssue(context: Context, path: String, body: JSONObject): Int {
        // Only the status code is kept. use closes the response without reading its body.
        val request = Request.Builder()
            .url("${PrefsStore.str("urlGithub").ifBlank { "https://api.github.com" }}/repos/$REPO/$path")
            .header("Authorization", "Bearer ${ReportSender.getManager(context)}")
            .header("Accept", "application/vnd.github+json")
            .patch(body.toString().toRequestBody("application/json; charset=utf-8".toMediaType()))
            .build()
        return OkHttpClient().newCall(request).execute().use { it.code }
    }

    fun listOpenRequests(context: Context): List<IssueSummary> {
        val out = mutableListOf<IssueSummary>()
        // At most three pages of 100 are read, so no more than 300 open issues are scanned.
        for (pagina in 1..3) {
            val (code, resp) = callGithub(
                context, "GET", "issues?state=open&per_page=100&page=$pagina"
            )
            // An HTTP error throws and discards any summaries already collected from earlier
            // pages.
            if (code !in 200..299) throw Exception("GitHub $code")
            val arr = JSONArray(resp)
            for (i in 0 until arr.length()) {
                val iss = arr.optJSONObject(i) ?: continue
                val titolo = iss.optString("title")
                if (!titolo.startsWith("[home-api]")) continue
                val corpo = iss.optString("body")
                // take(10) keeps the yyyy-MM-dd part of the ISO created_at timestamp. The
                // "Orologi" field goes into testo.
                out.add(
                    IssueSummary(
                        number = iss.optInt("number"),
                        gmail = extractField(corpo, "Gmail"),
                        chi = extractField(corpo, "Chi"),
                        data = iss.optString("created_at").take(10),
                        testo = extractField(corpo, "Orologi"),
                    )
                )
            }
            // A page of exactly 100 fetches the next one. If that page is empty, the loop then
            // stops.
            if (arr.length() < 100) break
        }
        return out
    }

    /**
     * ultimo, count30 and controllato are parsed from the issue's "**Uso:**" line and stay empty
     * or 0 when it is absent.
     */
    class AccessRequest(
        val number: Int,
        val gmail: String,
        val chi: String,
        val ultimo: String,
        val count30: Int,
        val controllato: String,
    )

    // Valore di una riga "**Etichetta:** valore" nel corpo della issue.
    private fun extractField(corpo: String, etichetta: String): String =
        Regex("\\*\\*${Regex.escape(etichetta)}:\\*\\*\\s*([^\\n]*)")
            .find(corpo)?.groupValues?.get(1)?.trim().orEmpty()

    private fun extractLastUse(corpo: String): String =
        Regex("ultimo (\\S+)").find(extractField(corpo, "Uso"))?.groupValues?.get(1).orEmpty()

    /**
     * For a "**Uso:**" value containing "ultimi 30: 12", this gives 12. A missing or non-numeric
     * count gives 0.
     */
    private fun extractCount30(corpo: String): Int =
        Regex("ultimi 30: (\\d+)").find(extractField(corpo, "Uso"))?.groupValues?.get(1)
            ?.toIntOrNull() ?: 0

    private fun extractChecked(corpo: String): String =
        Regex("controllato (\\S+)").find(extractField(corpo, "Uso"))?.groupValues?.get(1).orEmpty()

    // Richieste chiuse come accolte, ordinate per ultimo uso.
    fun listClosedRequests(context: Context): List<AccessRequest> {
        val out = mutableListOf<AccessRequest>()
        // At most five pages are read, so no more than 500 closed issues are scanned.
        for (page in 1..5) {
            val (code, resp) = callGithub(
                context, "GET", "issues?state=closed&per_page=100&page=$page"
            )
            if (code !in 200..299) throw Exception("GitHub $code")
            val arr = JSONArray(resp)
            for (i in 0 until arr.length()) {
                val iss = arr.optJSONObject(i) ?: continue
                val titolo = iss.optString("title")
                if (!titolo.startsWith("[home-api]")) continue
                // not_planned is skipped, so issues closed by closeIssue(false) or removeFromList
                // drop out of both this list and the count.
                if (iss.optString("state_reason") == "not_planned") continue
                val corpo = iss.optString("body")
                out.add(
                    AccessRequest(
                        number = iss.optInt("number"),
                        gmail = extractField(corpo, "Gmail"),
                        chi = extractField(corpo, "Chi"),
                        ultimo = extractLastUse(corpo),
                        count30 = extractCount30(corpo),
                        controllato = extractChecked(corpo),
                    )
                )
            }
            if (arr.length() < 100) break
        }
        // Ascending order puts requests without any use first, then the oldest last-use date, then
        // newer ones.
        return out.sortedWith(LastUseComparator())
    }

    // Conta le richieste chiuse come accolte; si ferma al primo errore.
    fun countClosedRequests(context: Context): Int {
        var count = 0
        for (page in 1..5) {
            val (code, resp) = callGithub(
                context, "GET", "issues?state=closed&per_page=100&page=$page"
            )
            if (code !in 200..299) break
            val arr = JSONArray(resp)
            for (i in 0 until arr.length()) {
                val iss = arr.optJSONObject(i) ?: continue
                if (!iss.optString("title").startsWith("[home-api]")) continue
                if (iss.optString("state_reason") == "not_planned") continue
                count++
            }
            if (arr.length() < 100) break
        }
        return count
    }

    // Chiude la issue come completata o senza seguito.
    fun closeIssue(context: Context, number: Int, completed: Boolean): Boolean {
        // Any exception yields false, just like a non-2xx status, so callers cannot tell the two
        // apart.
        return try {
            val code = patchIssue(
                context, "issues/$number",
                JSONObject()
                    .put("state", "closed")
                    .put("state_reason", if (completed) "completed" else "not_planned"),
            )
            code in 200..299
        } catch (_: Exception) {
            false
        }
    }

    // Aggiunge al corpo la data di rimozione e chiude la issue senza seguito.
    fun removeFromList(context: Context, number: Int): Boolean {
        // This is a read-modify-write: the current body is fetched, and a single PATCH then sets
        // the new body and closes the issue. If the GET fails, nothing has been changed.
        return try {
            val (code, resp) = callGithub(context, "GET", "issues/$number")
            if (code !in 200..299) return false
            val corpo = JSONObject(resp).optString("body")
            // trimEnd stops blank lines from piling up before the appended "**Tolto:**" line.
            val nuovo = corpo.trimEnd() + "\n**Tolto:** ${today()}"
            val code2 = patchIssue(
                context, "issues/$number",
                JSONObject()
                    .put("body", nuovo)
                    .put("state", "closed")
                    .put("state_reason", "not_planned"),
            )
            code2 in 200..299
        } catch (_: Exception) {
            false
        }
    }

    // Ordina per data di ultimo uso; vuoto e "mai" valgono come stringa vuota.
    private class LastUseComparator : Comparator<AccessRequest> {
        /**
         * Blank values and "mai" both become "", which sorts before any yyyy-MM-dd date under
         * compareValues' lexical order.
         */
        override fun compare(a: AccessRequest, b: AccessRequest): Int {
            val la = a.ultimo.ifBlank { "" }.takeIf { it != "mai" } ?: ""
            val lb = b.ultimo.ifBlank { "" }.takeIf { it != "mai" } ?: ""
            return compareValues(la, lb)
        }
    }
}
