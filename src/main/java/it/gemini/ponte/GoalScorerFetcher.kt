/*
 * Builds an Italian prompt asking Gemini, with Google Search as a tool, for a match's goal scorers
 * as a JSON array, and posts it to the generateContent endpoint. fetchScorers prepares the key,
 * prompt and request body once, then tries each model in turn, opening a fresh connection per
 * attempt and always disconnecting it. requestScorers sends the request, pulls the array out of
 * the reply text, normalises each entry and checks the per-team counts against the known score.
 * Any failure in an attempt yields null, which moves on to the next model; if none succeeds, a
 * line is logged and null returned.
 */
package it.gemini.ponte

import java.net.HttpURLConnection
import java.net.URL
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.json.JSONArray
import org.json.JSONObject

/**
 * Recupera i marcatori di una partita dal web (Gemini + ricerca Google) per
 * arricchire la scheda sullo schermo: nome, squadra, minuto e tipo di gol.
 *
 * Best effort: rete lenta, partita non ancora disputata o risposta malformata
 * => null e la scheda resta senza marcatori.
 * Threading a carico del caller.
 */
object GoalScorerFetcher {

    /** Marcatori (casa e ospite insieme) come JSONArray di
     *  {squadra:'casa'|'ospite', nome, minuto, tipo}, nell'ordine dato dal modello,
     *  oppure null se non disponibili (nessuna chiave, richiesta fallita,
     *  marcatori che non tornano con il risultato). I minuti sono stringhe
     *  normalizzate ("23", "45+2") o vuote se ignoti. */
    fun fetchScorers(
        home: String,
        away: String,
        date: String,
        competition: String,
        homeScore: Int,
        awayScore: Int,
    ): JSONArray? {
        val key = PrefsStore.geminiKey.trim()
        // Without a key no request is attempted at all; blank team names would make the prompt
        // meaningless.
        if (key.isEmpty() || home.isBlank() || away.isBlank()) return null

        // Taken once before any attempt, so the time logged by requestScorers includes earlier
        // failed attempts.
        val started = System.currentTimeMillis()
        // Today's date in Italian anchors relative wording in the prompt, such as "più recente"
        // when no date is given.
        val today = SimpleDateFormat("d MMMM yyyy", Locale.ITALIAN).format(Date())
        // A negative score means the result is unknown: the prompt then asks for no exact count
        // and the check in requestScorers is skipped. With 2-1 the model is told to list exactly 2
        // goals for "casa" and 1 for "ospite".
        val counts = if (homeScore >= 0 && awayScore >= 0)
            ", finita $homeScore-$awayScore: elenca esattamente $homeScore gol per \"casa\" ($home) " +
                "e $awayScore gol per \"ospite\" ($away), ognuno con il minuto"
        else ""
        val prompt = "Oggi è $today. Cerca i marcatori della partita $home - $away" +
            (if (competition.isNotBlank()) " ($competition)" else "") +
            (if (date.isNotBlank()) " del $date" else " più recente") + counts + ". Rispondi SOLO" +
            " con un array JSON, in ordine di tempo, con oggetti {\"squadra\":\"casa\" o \"ospite\"," +
            "\"nome\":\"cognome\",\"minuto\":\"23 o 45+2\",\"tipo\":\"rigore\", \"autogol\" o \"\"}." +
            " Per un autogol \"squadra\" è quella che ha avuto il gol. Se la partita non è stata" +
            " giocata o non trovi i marcatori, rispondi []."
        // Single-turn request with the google_search tool enabled; the serialised body is reused
        // unchanged for every model.
        val body = JSONObject()
            .put("contents", JSONArray().put(
                JSONObject().put("parts", JSONArray().put(JSONObject().put("text", prompt)))))
            .put("tools", JSONArray().put(JSONObject().put("google_search", JSONObject())))
            .toString()

        // Tentativi in cascata: al primo esito valido si esce.
        for (model in listOf("gemini-3.8-flash", "gemini-3.5-flash-lite")) {
            val conn = URL("${PrefsStore.str("urlGemini").ifBlank { "https://generativelanguage.googleapis.com" }}/v1beta/models/$model:generateContent")
                .openConnection() as HttpURLConnection
            try {
                // The first non-null result returns straight out of fetchScorers; the finally
                // block still disconnects that connection.
                requestScorers(conn, key, body, model, home, away, homeScore, awayScore, started)
                    ?.let { return it }
                // null = risposta scartata o fallita: prova col modello dopo
            } finally {
                conn.disconnect()
            }
        }
        // Reached only when every model returned null, for any reason.
        PrefsStore.log(
            "Marcatori $home-$away: non trovati (o non tornano con il risultato): la scheda resta senza")
        return null
    }

    private fun requestScorers(
        conn: HttpURLConnection,
        key: String,
        body: String,
        model: String,
        home: String,
        away: String,
        homeScore: Int,
        awayScore: Int,
        started: Long,
    ): JSONArray? {
        // Every exception, from network, HTTP or JSON parsing, ends as null, so the caller just
        // tries the next model.
        return try {
            conn.requestMethod = "POST"
            conn.doOutput = true
            conn.connectTimeout = 8_000
            conn.readTimeout = 20_000
            conn.setRequestProperty("Content-Type", "application/json")
            conn.setRequestProperty("x-goog-api-key", key)
            // The body must be written before responseCode is read, because reading it sends the
            // request.
            conn.outputStream.use { it.write(body.toByteArray()) }
            // Error statuses are rejected without reading the error stream.
            if (conn.responseCode >= 400) return null
            val response = JSONObject(conn.inputStream.use { it.readBytes() }.toString(Charsets.UTF_8))
            // All text parts of the first candidate are concatenated, since the reply may be split
            // across several parts.
            val text = response.optJSONArray("candidates")?.optJSONObject(0)
                ?.optJSONObject("content")?.optJSONArray("parts")
                ?.let { parts -> (0 until parts.length()).joinToString("") { parts.optJSONObject(it)?.optString("text") ?: "" } }
                ?: return null
            // L'array è tra la prima '[' e l'ultima ']'
            val start = text.indexOf('[')
            val end = text.lastIndexOf(']')
            // No brackets, or a ']' before the first '[', means there is no array to parse, as
            // with a reply that is prose only.
            if (start < 0 || end <= start) return null
            // Text such as "Ecco: [{...}] fine" becomes "[{...}]"; surrounding prose is dropped.
            val parsed = JSONArray(text.substring(start, end + 1))
            val scorers = JSONArray()
            for (i in 0 until parsed.length()) {
                // Entries that are not objects or have a blank name are skipped, not rejected.
                val s = parsed.optJSONObject(i) ?: continue
                val name = s.optString("nome")
                if (name.isBlank()) continue
                // Minuto solo in forma vera ("23" / "45+2"): scarta narrativa tipo "recupero"
                val minute = s.optString("minuto").trim().removeSuffix("'")
                    .takeIf { it.matches(Regex("\\d{1,3}(\\+\\d{1,2})?")) } ?: ""
                // "squadra" is kept as given; the name is trimmed and capped at 30 characters, the
                // type at 10.
                scorers.put(JSONObject()
                    .put("squadra", s.optString("squadra"))
                    .put("nome", s.optString("nome").trim().take(30))
                    .put("minuto", minute)
                    .put("tipo", s.optString("tipo").trim().take(10)))
            }

            // Linea di diagnosi (anche a scartare): escono solo i marcatori.
            val detail = StringBuilder()
            // sc counts home goals, sg away goals.
            var sc = 0
            var sg = 0
            for (k in 0 until scorers.length()) {
                val s = scorers.getJSONObject(k)
                val side = s.optString("squadra").lowercase()
                when {
                    // Anything other than "casa" or the home team's name, ignoring case, counts as
                    // an away goal, including an empty side.
                    side == "casa" || side == home.lowercase() -> sc++
                    else -> sg++
                }
                // Each entry looks like "23' Rossi (casa)"; the log keeps at most 200 characters
                // of the list.
                detail.append(if (detail.isEmpty()) "" else ", ")
                    .append(s.optString("minuto")).append("' ").append(s.optString("nome"))
                    .append(" (").append(s.optString("squadra")).append(")")
            }
            // With a known 2-1 score, two home and one away entry pass, and any other split fails.
            val ok = homeScore < 0 || awayScore < 0 || (sc == homeScore && sg == awayScore)
            val ms = System.currentTimeMillis() - started
            PrefsStore.log("Marcatori $home-$away: ${scorers.length()} in $ms ms ($model)" +
                (if (ok) "" else ", NON tornano con $homeScore-$awayScore") + ": ${detail.toString().take(200)}")
            // A mismatch is logged first, then discarded, so the next model gets a try.
            if (!ok) return null
            scorers
        } catch (_: Exception) { null }
    }
}
