/*
 * Sends Italian prompts to the Gemini generateContent endpoint, some with the Google Search tool,
 * and turns the model's text reply into a small JSONObject. searchQuestion goes through
 * postWithSearch, which falls back to a body without generationConfig, and then through
 * postRequest, which tries each body twice and extracts the brace-delimited JSON plus any web
 * sources. verifyAgainstFacts checks a spoken answer against given facts without search.
 * verifyAnswer checks one with search through its own inline request loop. Match results from both
 * search paths pass through normalizeScorers, and the key, URL override and logging come from
 * PrefsStore on each call.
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
 * Interroga Gemini con Google Search una domanda posta all’assistente e ne
 * recupera le informazioni attuali (prossima partita, ultimo risultato…).
 */
object GeminiSearch {

    /** Risponde alla domanda usando la ricerca web. */
    fun searchQuestion(question: String, language: String): JSONObject? {
        val log = PrefsStore
        // A blank key or blank question returns null before any network call, so callers get null
        // both when nothing is configured and when the request fails.
        val key = log.geminiKey.trim()
        if (key.isEmpty() || question.isBlank()) return null
        val started = System.currentTimeMillis()
        // The current date and time, with Italian weekday and month names, goes into the prompt so
        // the model can judge "most recent" relative to today.
        val now = SimpleDateFormat("EEEE d MMMM yyyy, HH:mm", Locale.ITALIAN).format(Date())
        val prompt = "Oggi è $now. Domanda di un utente a un assistente vocale: " +
            "\"$question\".\n" +
            "Cerca con Google le informazioni più recenti e affidabili (siti ufficiali di leghe e " +
            "federazioni, giornali sportivi e di notizie, siti di risultati) e rispondi SOLO con un " +
            "oggetto JSON: {\"risposta\": \"la risposta in 2-3 frasi brevi in ${languageName(language)}, " +
            "con date precise (es. 'sabato 7 novembre'), solo fatti confermati dalle fonti\", " +
            "\"risultato\": se la domanda riguarda una partita, " +
            "{\"casa\",\"ospite\",\"gol_casa\",\"gol_ospite\",\"competizione\",\"data\" (breve, es. '7 nov')," +
            "\"stato\" ('finale', 'in corso' o 'programmata'),\"marcatori\": " +
            "[{\"squadra\":\"casa\" o \"ospite\",\"nome\":\"cognome\",\"minuto\":\"23\"," +
            "\"tipo\":\"rigore\", \"autogol\" o \"\"}]} della partita " +
            "giusta (la più recente se la domanda non ne indica un'altra), altrimenti null}. " +
            "Per un autogol \"squadra\" è quella che ha avuto il gol. Se le fonti non lo dicono, scrivilo " +
            "nella risposta: non inventare."
        // This can make up to four HTTP calls: two with generationConfig, then two without it.
        val data = postWithSearch(key, prompt)
        if (data == null) {
            log.log("Ricerca: non riuscita")
            return null
        }
        // The answer is trimmed and capped at 600 characters; a missing "risposta" becomes an
        // empty string.
        val out = JSONObject().put("risposta", data.optString("risposta").trim().take(600))
        // "_fonti" is filled by postRequest from grounding metadata and is exposed as "fonti"; it
        // is absent when no http source was kept.
        data.optJSONArray("_fonti")?.let { out.put("fonti", it) }
        // A match result is kept only when both team names are non-blank, and normalizeScorers
        // edits it in place before it is attached.
        data.optJSONObject("risultato")?.let { rs ->
            if (rs.optString("casa").isNotBlank() && rs.optString("ospite").isNotBlank()) {
                normalizeScorers(rs)
                out.put("risultato", rs)
            }
        }
        val ms = System.currentTimeMillis() - started
        // Only the first 50 characters of the question and 100 of the answer are logged; the
        // elapsed time includes all retries.
        log.log("Ricerca \"${question.take(50)}\" (${ms} ms): ${out.optString("risposta").take(100)}")
        return out
    }

    /** Chiamata con Google Search; se non riesce, riprova senza generationConfig. */
    fun postWithSearch(key: String, prompt: String): JSONObject? {
        // The body carries temperature 0 and a low thinking level but no responseMimeType, so the
        // reply may wrap the JSON in other text, which postRequest strips.
        val body = JSONObject()
            .put("contents", JSONArray().put(JSONObject().put("parts",
                JSONArray().put(JSONObject().put("text", prompt)))))
            .put("tools", JSONArray().put(JSONObject().put("google_search", JSONObject())))
            .put("generationConfig", JSONObject().put("temperature", 0)
                .put("thinkingConfig", JSONObject().put("thinkingLevel", "low")))
            .toString()
        postRequest(key, body)?.let { return it }
        // If both attempts with generationConfig return null, the body is reparsed and sent again
        // with only that key removed.
        return postRequest(key, JSONObject(body).apply { remove("generationConfig") }.toString())
    }

    /** Confronta la RISPOSTA di Live coi FATTI che abbiamo appena cercato. */
    fun verifyAgainstFacts(facts: String, answer: String, language: String): JSONObject? {
        val log = PrefsStore
        val key = log.geminiKey.trim()
        // Returns null on a blank key, blank facts or a blank answer. No search tool is attached,
        // so the check rests only on the facts text in the prompt.
        if (key.isEmpty() || facts.isBlank() || answer.isBlank()) return null
        val started = System.currentTimeMillis()
        val prompt = "Fatti verificati: \"$facts\"\n" +
            "Risposta detta da un assistente vocale: \"$answer\"\n" +
            "La risposta dice qualcosa di diverso dai fatti (nomi, squadre, numeri, risultati, date)? " +
            "Ignora le differenze di forma, i numeri scritti in lettere e le parole trascritte male " +
            "che non cambiano il senso. Rispondi in JSON: {\"coerente\": true o false, " +
            "\"correzione\": \"se non è coerente, la frase giusta in una o due frasi brevi in " +
            "${languageName(language)}, altrimenti vuoto\"}."
        val body = JSONObject()
            .put("contents", JSONArray().put(JSONObject().put("parts",
                JSONArray().put(JSONObject().put("text", prompt)))))
            .put("generationConfig", JSONObject().put("temperature", 0)
                .put("responseMimeType", "application/json")
                .put("thinkingConfig", JSONObject().put("thinkingLevel", "low")))
            .toString()
        val data = postRequest(key, body) ?: return null
        val out = JSONObject()
            .put("corretta", data.optBoolean("coerente", true))
            .put("correzione", data.optString("correzione").trim().take(300))
        val ms = System.currentTimeMillis() - started
        // When the answer is consistent the log says only "coerente". Otherwise it flattens
        // newlines and adds the correction, up to 400 characters of the answer and up to 600 of
        // the facts.
        val summary = if (out.optBoolean("corretta")) "coerente" else
            "DIVERSA → ${out.optString("correzione").replace("\n", " ")} · " +
                "Live aveva detto: \"${answer.replace("\n", " ").take(400)}\" · " +
                "ricerca: \"${facts.replace("\n", " ").take(600)}\""
        log.log("Confronto con la ricerca (${ms} ms): $summary")
        return out
    }

    /**
     * Only the part before '-' is compared, case-insensitively, so "pt-PT" and "PT" give
     * "portoghese", "br" does too, and an empty or unlisted tag gives "italiano"; the names are
     * Italian to fit the prompts.
     */
    fun languageName(language: String): String =
        when (language.lowercase(Locale.ROOT).substringBefore('-')) {
            "pt", "br" -> "portoghese"; "en" -> "inglese"; "es" -> "spagnolo"
            "fr" -> "francese"; "de" -> "tedesco"
            "bg" -> "bulgaro"; "tr" -> "turco"
            else -> "italiano"
        }

    /** Una chiamata HTTP a Gemini, con un secondo tentativo se la prima non riesce. */
    fun postRequest(key: String, body: String): JSONObject? {
        // Each attempt opens a fresh connection. A status of 400 or more, a missing candidate or
        // parts, text without '{', or any exception ends that attempt, and after two failures null
        // is returned.
        for (attempt in 1..2) {
            // The "urlGemini" preference replaces the public base URL when it is not blank; the
            // model path is fixed.
            val conn = (URL("${PrefsStore.str("urlGemini").ifBlank { "https://generativelanguage.googleapis.com" }}/v1beta/models/gemini-3.8-flash:generateContent")
                .openConnection() as HttpURLConnection)
            try {
                conn.requestMethod = "POST"
                conn.doOutput = true
                conn.connectTimeout = 8000
                conn.readTimeout = 30000
                conn.setRequestProperty("Content-Type", "application/json")
                conn.setRequestProperty("x-goog-api-key", key)
                conn.outputStream.use { it.write(body.toByteArray()) }
                if (conn.responseCode >= 400) continue
                val raw = conn.inputStream.use { it.readBytes().toString(Charsets.UTF_8) }
                val root = JSONObject(raw)
                val candidate = root.optJSONArray("candidates")?.optJSONObject(0) ?: continue
                val parts = candidate.optJSONObject("content")?.optJSONArray("parts") ?: continue
                // The parts' text fields are joined without separators, so JSON split across parts
                // is rebuilt as one string.
                val text = buildString {
                    for (i in 0 until parts.length()) append(parts.optJSONObject(i)?.optString("text") ?: "")
                }
                // Takes the span from the first '{' to the last '}', so "```json\n{\"a\":1}\n```"
                // gives "{\"a\":1}". With a '{' but no '}', lastIndexOf gives -1, substring
                // throws, and the attempt counts as failed.
                val json = text.indexOf('{').takeIf { it >= 0 }
                    ?.let { text.substring(it, text.lastIndexOf('}') + 1) } ?: continue
                val data = JSONObject(json)
                // Grounding chunks appear when search was used. Each chunk with a "web" entry
                // whose uri starts with "http" becomes a {uri, title} pair, and other chunks are
                // skipped.
                val chunks = candidate.optJSONObject("groundingMetadata")?.optJSONArray("groundingChunks")
                if (chunks != null) {
                    val sources = JSONArray()
                    for (i in 0 until chunks.length()) {
                        val web = chunks.optJSONObject(i)?.optJSONObject("web") ?: continue
                        val uri = web.optString("uri")
                        if (uri.startsWith("http"))
                            sources.put(JSONObject().put("uri", web.optString("uri"))
                                .put("title", web.optString("title")))
                    }
                    // Sources are added only when at least one was kept, so a missing "_fonti"
                    // means none.
                    if (sources.length() > 0) data.put("_fonti", sources)
                }
                return data
            } catch (e: Exception) {
            } finally {
                // Runs before each continue moves to the next attempt, so every opened connection
                // is released.
                conn.disconnect()
            }
        }
        return null
    }

    /** Marcatori normalizzati e coerenti col punteggio (altrimenti svuotati). */
    fun normalizeScorers(rs: JSONObject) {
        // A missing "marcatori" array acts as empty: an empty list and zero counted goals.
        val marcatori = rs.optJSONArray("marcatori") ?: JSONArray()
        val clean = JSONArray()
        var homeGoals = 0
        var awayGoals = 0
        // The lowercased home name lets a scorer's side be given either as "casa" or as the team's
        // name.
        val casa = rs.optString("casa").lowercase(Locale.ROOT)
        for (i in 0 until marcatori.length()) {
            val g = marcatori.optJSONObject(i) ?: continue
            val nome = g.optString("nome")
            // Entries without a name are dropped and are not counted toward either side.
            if (nome.isBlank()) continue
            // Accepts only forms like "23" or "45+2" after trimming and removing one trailing
            // apostrophe, so "90+4'" becomes "90+4". "90 min" becomes empty, but the entry is
            // still kept.
            val minuto = g.optString("minuto").trim().removeSuffix("'")
                .takeIf { it.matches(Regex("""\d{1,3}(\+\d{1,2})?""")) } ?: ""
            val side = g.optString("squadra").trim().lowercase(Locale.ROOT)
            // Any other side value counts as away, including "ospite", the away team's name, a
            // blank or a misspelling.
            if (side == "casa" || side == casa) homeGoals++ else awayGoals++
            clean.put(JSONObject()
                .put("squadra", g.optString("squadra"))
                .put("nome", nome.trim().take(30))
                .put("minuto", minuto)
                .put("tipo", g.optString("tipo").trim().take(10)))
        }
        // Example: with gol_casa 2 and gol_ospite 1, two home entries and one away entry keep the
        // list, but a single home entry clears it. A non-numeric score reads as 0, and if either
        // score field is missing the cleaned list is kept unchecked.
        if (rs.has("gol_casa") && rs.has("gol_ospite")
            && (homeGoals != rs.optInt("gol_casa") || awayGoals != rs.optInt("gol_ospite"))
        ) {
            rs.put("marcatori", JSONArray())
        } else {
            rs.put("marcatori", clean)
        }
    }

    /**
     * Controlla la risposta dell’assistente con Gemini + Google Search e, se
     * serve, fornisce la risposta giusta.
     *
     * @return { "corretta": Boolean, "correzione": String }, oppure null
     */
    fun verifyAnswer(question: String, answer: String, score: JSONObject?, language: String): JSONObject? {
        val log = PrefsStore
        val key = log.geminiKey.trim()
        // Returns null on a blank key or blank answer; a blank question is still sent.
        if (key.isEmpty() || answer.isBlank()) return null
        val started = System.currentTimeMillis()
        val now = SimpleDateFormat("EEEE d MMMM yyyy, HH:mm", Locale.ITALIAN).format(Date())
        // The optional score card is inserted as its JSON text. The prompt tells the model to
        // report the answer as correct when it finds no sure confirmation.
        val prompt = "Oggi è $now. Un assistente vocale ha risposto a questa " +
            "domanda dell'utente.\nDomanda: \"$question\"\nRisposta: \"$answer\"\n" +
            (if (score != null) "Scheda mostrata: $score\n" else "") +
            "Cerca con Google le notizie più recenti e controlla se la risposta è corretta " +
            "(partita, avversario, risultato, data, competizione, fatti). Rispondi SOLO con un oggetto " +
            "JSON: {\"corretta\": true o false, " +
            "\"correzione\": \"se è sbagliata, la risposta giusta in una o due frasi brevi in " +
            "${languageName(language)}, altrimenti vuoto\", " +
            "\"risultato\": se la domanda riguarda una partita, " +
            "{\"casa\",\"ospite\",\"gol_casa\",\"gol_ospite\",\"competizione\",\"data\" (breve, es. '7 nov')," +
            "\"stato\" ('finale', 'in corso' o 'programmata'),\"marcatori\": " +
            "[{\"squadra\":\"casa\" o \"ospite\",\"nome\":\"cognome\",\"minuto\":\"23\"," +
            "\"tipo\":\"rigore\", \"autogol\" o \"\"}]} della partita " +
            "giusta (la più recente se la domanda non ne indica un'altra), altrimenti null}. " +
            "Per un autogol \"squadra\" è quella che ha avuto il gol. Se non trovi conferme sicure, " +
            "\"corretta\": true e nessuna correzione."
        // Only the search tool is set, and the same body is sent on both attempts with no fallback
        // body.
        val body = JSONObject()
            .put("contents", JSONArray().put(JSONObject().put("parts",
                JSONArray().put(JSONObject().put("text", prompt)))))
            .put("tools", JSONArray().put(JSONObject().put("google_search", JSONObject())))
            .toString()
        // This repeats postRequest's two-attempt loop inline, so grounding sources are not
        // collected here.
        for (attempt in 1..2) {
        val conn = (URL("${PrefsStore.str("urlGemini").ifBlank { "https://generativelanguage.googleapis.com" }}/v1beta/models/gemini-3.8-flash:generateContent")
            .openConnection() as HttpURLConnection)
        try {
            conn.requestMethod = "POST"
            conn.doOutput = true
            conn.connectTimeout = 8000
            conn.readTimeout = 30000
            conn.setRequestProperty("Content-Type", "application/json")
            conn.setRequestProperty("x-goog-api-key", key)
            conn.outputStream.use { it.write(body.toByteArray()) }
            if (conn.responseCode >= 400) continue
            val raw = conn.inputStream.use { it.readBytes().toString(Charsets.UTF_8) }
            val root = JSONObject(raw)
            val candidate = root.optJSONArray("candidates")?.optJSONObject(0) ?: continue
            val parts = candidate.optJSONObject("content")?.optJSONArray("parts") ?: continue
            val text = buildString {
                for (i in 0 until parts.length()) append(parts.optJSONObject(i)?.optString("text") ?: "")
            }
            val start = text.indexOf('{')
            val end = text.lastIndexOf('}')
            // A '}' must come after the first '{'; otherwise the attempt is skipped instead of
            // throwing.
            if (start < 0 || end <= start) continue
            val data = JSONObject(text.substring(start, end + 1))
            val result = JSONObject()
                .put("corretta", data.optBoolean("corretta", true))
                .put("correzione", data.optString("correzione").trim().take(300))
            // The result is attached only when both team names are non-blank, after its scorers
            // are normalized in place.
            data.optJSONObject("risultato")?.let { rs ->
                if (rs.optString("casa").isNotBlank() && rs.optString("ospite").isNotBlank()) {
                    normalizeScorers(rs)
                    result.put("risultato", rs)
                }
            }
            val ms = System.currentTimeMillis() - started
            val summary = if (result.optBoolean("corretta")) "corretta"
                else "SBAGLIATA → ${result.optString("correzione").take(80)}"
            // This is the same object normalizeScorers edited. It is logged even when a team name
            // is blank, with missing fields printed as empty.
            val rs = data.optJSONObject("risultato")
            val scoreTxt = rs?.let {
                " · ${it.optString("casa")} ${it.optString("gol_casa")}-${it.optString("gol_ospite")} " +
                    "${it.optString("ospite")} (${it.optString("data")})"
            } ?: ""
            log.log("Verifica (${ms} ms): $summary$scoreTxt")
            return result
        } catch (e: Exception) {
            // riuscita non ottenuta
        } finally {
            conn.disconnect()
        }
        }
        // Reached only after both attempts end without a result.
        log.log("Verifica: non riuscita")
        return null
    }
}
