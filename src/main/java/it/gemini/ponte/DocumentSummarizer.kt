/*
 * Turns a chat document reference into a local file and asks the Gemini generateContent API for a
 * summary a few sentences long in the user's language. resolveDocumentFile maps "wa|" references
 * through Waponte.fileDoc and three-part "tgd" references to a file downloaded into a small cache
 * directory. summarizeDocument sends PDFs inline as base64, and for docx and xlsx first flattens
 * them to text with extractDocxParagraphs and extractXlsxSheets. Those two read the Office XML
 * parts of the zip through pull parsers opened by openXmlEntry. Models are tried in a fixed order,
 * and a localized message takes the place of a summary when no model answers.
 */
package it.gemini.ponte

import android.content.Context
import android.util.Base64
import android.util.Xml
import it.gemini.waponte.Waponte
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.util.zip.ZipFile
import org.json.JSONArray
import org.json.JSONObject
import org.xmlpull.v1.XmlPullParser

object DocumentSummarizer {
    // Oltre questa dimensione il PDF non viene inviato inline a Gemini
    private const val SUMMARY_MAX_BYTES = 12L * 1024 * 1024

    /**
     * Returns null for unrecognized reference formats, failed lookups and empty downloads, so
     * every caller must handle a missing file.
     */
    fun resolveDocumentFile(c: Context, refId: String, kind: String): File? {
        if (refId.startsWith("wa|")) {
            // Any exception from Waponte.fileDoc becomes an empty path and therefore null, so
            // lookup errors never leave this method.
            val path = runCatching { Waponte.fileDoc(refId.removePrefix("wa|")) }.getOrDefault("")
            return if (path.isEmpty()) null else File(path)
        }
        // The reference must split into exactly three pieces: "tgd|12|34" gives parts[1]="12" and
        // parts[2]="34", while "tgd|12" or extra pipes fall through to null.
        val parts = refId.split("|")
        if (parts.size == 3 && parts[0] == "tgd") {
            // Documento Telegram: salvato in cache, tenendo solo gli 8 file piu' recenti
            val ext = kind.ifBlank { "pdf" }
            val dir = File(c.cacheDir, "pdf").apply { mkdirs() }
            // Every character other than ASCII letters, digits and underscore becomes an
            // underscore, so the name has no slashes or dots: "-100" and "7" give "tg__100_7.pdf".
            val safeId = "${parts[1]}_${parts[2]}".replace(Regex("[^A-Za-z0-9_]"), "_")
            val file = File(dir, "tg_$safeId.$ext")
            // A cached non-empty file is reused without downloading; a zero-length file counts as
            // missing and is fetched again.
            if (file.exists() && file.length() > 0) return file
            // Sorts the whole directory newest first and deletes all but the 8 newest before
            // downloading, so with the new file up to 9 remain.
            dir.listFiles()?.sortedWith { a, b -> b.lastModified().compareTo(a.lastModified()) }?.drop(8)?.forEach { it.delete() }
            return try {
                // A non-numeric third piece makes toLong throw; the Throwable catch logs at most
                // 100 characters of the message and returns null.
                val bytes = Waponte.tgVocale(parts[1], parts[2].toLong())
                // Null or empty bytes write nothing, so no empty file is left in the cache.
                if (bytes == null || bytes.isEmpty()) null else { file.writeBytes(bytes); file }
            } catch (e: Throwable) { PrefsStore.log("Documento Telegram: " + (e.message ?: e.javaClass.simpleName).take(100)); null }
        }
        return null
    }

    /**
     * Always returns a string, either the model text or a localized error message, and makes
     * blocking HTTP calls, so it has to run off the main thread.
     */
    fun summarizeDocument(c: Context, file: File, kind: String): String {
        val apiKey = PrefsStore.geminiKey
        // The key is checked before the file is read, so a missing key costs no I/O.
        if (apiKey.isEmpty()) return Localizer.localize("manca la chiave di Gemini in Gateway Assistant", "the Gemini key is missing in Gateway Assistant", "falta la clave de Gemini en Gateway Assistant", "la clé Gemini manque dans Gateway Assistant", "falta a chave Gemini no Gateway Assistant", "falta a chave Gemini no Gateway Assistant", "липсва ключ за Gemini в Gateway Assistant", "Gateway Assistant'ta Gemini anahtarı eksik", "der Gemini-Schlüssel fehlt in Gateway Assistant")
        val prompt = Localizer.localize("Riassumi questo documento in italiano in al massimo 3 frasi brevi, da leggere su un orologio: di cosa si tratta e le informazioni importanti (importi, date, scadenze, nomi). Niente elenchi né formattazione.", "Summarize this document in English in at most 3 short sentences, to be read on a watch: what it is and the important information (amounts, dates, deadlines, names). No lists or formatting.", "Resume este documento en español en como máximo 3 frases cortas, para leer en un reloj: de qué se trata y la información importante (importes, fechas, plazos, nombres). Sin listas ni formato.", "Résume ce document en français en 3 phrases courtes maximum, à lire sur une montre : de quoi il s'agit et les informations importantes (montants, dates, échéances, noms). Pas de listes ni de mise en forme.", "Resume este documento em português europeu em no máximo 3 frases curtas, para ler num relógio: do que se trata e as informações importantes (valores, datas, prazos, nomes). Sem listas nem formatação.", "Resuma este documento em português do Brasil em no máximo 3 frases curtas, para ler em um relógio: do que se trata e as informações importantes (valores, datas, prazos, nomes). Sem listas nem formatação.", "Обобщи този документ на български в най-много 3 кратки изречения за четене на часовник: за какво става дума и важната информация (суми, дати, срокове, имена). Без списъци и форматиране.", "Bu belgeyi bir saatte okunacak şekilde Türkçe olarak en fazla 3 kısa cümleyle özetle: ne olduğu ve önemli bilgiler (tutarlar, tarihler, son tarihler, adlar). Liste ya da biçimlendirme yok.", "Fasse dieses Dokument auf Deutsch in höchstens 3 kurzen Sätzen zusammen, zum Lesen auf einer Uhr: worum es geht und die wichtigen Informationen (Beträge, Daten, Fristen, Namen). Keine Listen und keine Formatierung.")
        val parts = JSONArray()
        // Only PDFs up to 12 * 1024 * 1024 = 12,582,912 bytes go inline; a larger PDF takes the
        // else branch, where kind "pdf" yields "" and the method returns the empty-document
        // message.
        if (kind == "pdf" && file.length() <= SUMMARY_MAX_BYTES) {
            parts.put(JSONObject().put("inlineData", JSONObject()
                .put("mimeType", "application/pdf")
                .put("data", Base64.encodeToString(file.readBytes(), Base64.NO_WRAP))))
        } else {
            // Docx paragraphs are joined by newlines; xlsx sheets are separated by a blank line,
            // each headed "Foglio <name>:" with at most 150 rows of cells joined by " | ". Any
            // other kind yields empty text.
            val text = when (kind) {
                "docx" -> { val p = extractDocxParagraphs(file); (0 until p.length()).joinToString("\n") { p.optString(it) } }
                "xlsx" -> { val s = extractXlsxSheets(file); (0 until s.length()).joinToString("\n\n") {
                    // The "righe" and "nome" keys are the ones extractXlsxSheets writes.
                    val sh = s.getJSONObject(it); val rows = sh.getJSONArray("righe")
                    "Foglio ${sh.optString("nome")}:\n" + (0 until minOf(rows.length(), 150)).joinToString("\n") { r -> rows.getJSONArray(r).let { row -> (0 until row.length()).joinToString(" | ") { cIdx -> row.optString(cIdx) } } }
                } }
                else -> ""
            }
            // Blank text returns here, before any network call.
            if (text.isBlank()) return Localizer.localize("il documento sembra vuoto", "the document looks empty", "el documento parece vacío", "le document semble vide", "o documento parece vazio", "o documento parece vazio", "документът изглежда празен", "belge boş görünüyor", "das Dokument scheint leer zu sein")
            // The extracted text is cut to 30000 characters.
            parts.put(JSONObject().put("text", text.take(30000)))
        }
        // The prompt follows the document part inside the same content entry.
        parts.put(JSONObject().put("text", prompt))
        // Body shape: {"contents":[{"parts":[document part, prompt part]}]}.
        val body = JSONObject().put("contents", JSONArray().put(JSONObject().put("parts", parts))).toString()
        // Models are tried in this order, and the next one is used only after the previous one
        // fails or answers with empty text.
        for (model in listOf("gemini-3.5-flash", "gemini-3.5-flash-lite", "gemini-3.8-flash")) {
            var conn: HttpURLConnection? = null
            // Any exception, such as a timeout or a reply that is not JSON, disconnects and moves
            // on to the next model.
            try {
                // The base URL comes from the "urlGemini" preference, falling back to the public
                // Google endpoint when blank; the key travels in the x-goog-api-key header.
                conn = URL("${PrefsStore.str("urlGemini").ifBlank { "https://generativelanguage.googleapis.com" }}/v1beta/models/$model:generateContent").openConnection() as HttpURLConnection
                // Each attempt may wait 15 s to connect and 45 s per read.
                conn.requestMethod = "POST"; conn.doOutput = true; conn.connectTimeout = 15000; conn.readTimeout = 45000
                conn.setRequestProperty("Content-Type", "application/json"); conn.setRequestProperty("x-goog-api-key", apiKey)
                conn.outputStream.use { it.write(body.toByteArray(Charsets.UTF_8)) }
                // An HTTP status of 400 or higher skips to the next model without reading the
                // error body.
                if (conn.responseCode >= 400) { conn.disconnect(); continue }
                val response = conn.inputStream.bufferedReader().use { it.readText() }
                // Reads candidates[0].content.parts; the opt calls give null for missing pieces
                // instead of throwing.
                val out = JSONObject(response).optJSONArray("candidates")?.optJSONObject(0)?.optJSONObject("content")?.optJSONArray("parts")
                // Concatenates the text of every part and trims it; with no parts the result is
                // "".
                val text = buildString { for (i in 0 until (out?.length() ?: 0)) append(out?.optJSONObject(i)?.optString("text").orEmpty()) }.trim()
                conn.disconnect()
                if (text.isNotEmpty()) return text
            } catch (e: Exception) { conn?.disconnect() }
        }
        // Reached only after all three models fail.
        return Localizer.localize("riassunto non riuscito (Gemini non risponde)", "summary failed (Gemini isn't answering)", "resumen fallido (Gemini no responde)", "échec du résumé (Gemini ne répond pas)", "o resumo falhou (o Gemini não responde)", "o resumo falhou (o Gemini não responde)", "обобщението не успя (Gemini не отговаря)", "özet başarısız (Gemini yanıt vermiyor)", "Zusammenfassung fehlgeschlagen (Gemini antwortet nicht)")
    }

    /**
     * Returns null when the entry is absent. Namespace processing is off, so tag and attribute
     * names keep their prefixes ("w:p", "r:id") and the extractors match them literally. The input
     * stream is left open and ends when the caller's ZipFile is closed.
     */
    fun openXmlEntry(zip: ZipFile, entryName: String): XmlPullParser? {
        val entry = zip.getEntry(entryName) ?: return null
        return Xml.newPullParser().apply { setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false); setInput(zip.getInputStream(entry), "UTF-8") }
    }

    // Estrae i paragrafi di un docx: "# " per i titoli, "• " per gli elenchi, al massimo ~40000 caratteri
    fun extractDocxParagraphs(file: File): JSONArray {
        val out = JSONArray()
        // A file that isn't a valid zip throws here, and the exception leaves summarizeDocument
        // too, because that call sits outside its try.
        ZipFile(file).use { zip ->
            val p = openXmlEntry(zip, "word/document.xml") ?: return@use
            // Collects the text of the current paragraph and is cleared at each "w:p" start tag.
            val text = StringBuilder()
            var ev = p.eventType
            var total = 0
            var heading = false
            var bullet = false
            // total counts the characters of the lines emitted so far and is checked only between
            // events, so the last paragraph can overshoot: 39990 plus a 500-character line ends at
            // 40490.
            while (ev != XmlPullParser.END_DOCUMENT && total < 40000) {
                // Read before branching; it is null for text events, which match no case.
                val name = p.name
                if (ev == XmlPullParser.START_TAG) {
                    when (name) {
                        "w:p" -> { text.setLength(0); heading = false; bullet = false }
                        "w:t" -> text.append(p.nextText())
                        "w:br" -> text.append('\n')
                        "w:tab" -> text.append(' ')
                        "w:numPr" -> bullet = true
                        "w:pStyle" -> {
                            // The attribute is looked up by its literal prefixed name because
                            // namespaces are off; "Heading1" lowercases to "heading1" and marks a
                            // heading.
                            val style = (p.getAttributeValue(null, "w:val") ?: "").lowercase()
                            if (style.startsWith("heading") || style.startsWith("titolo") || style == "title") heading = true
                        }
                        "w:drawing", "w:pict" -> text.append("[immagine] ")
                    }
                } else if (ev == XmlPullParser.END_TAG && name == "w:p") {
                    val paragraph = text.toString().trim()
                    if (paragraph.isNotEmpty()) {
                        // When both flags are set, the heading marker wins over the bullet.
                        val line = (if (heading) "# " else if (bullet) "\u2022 " else "") + paragraph
                        out.put(line)
                        total += line.length
                    }
                }
                ev = p.next()
            }
        }
        return out
    }

    // Estrae il testo di un xlsx: nomi dei fogli e righe di celle (max 8 fogli, 300 righe, 26 colonne)
    fun extractXlsxSheets(file: File): JSONArray {
        val out = JSONArray()
        ZipFile(file).use { zip ->
            val shared = mutableListOf<String>()
            // Builds the shared string table: a cell with t="s" stores an index into this list.
            // The text of every "t" inside one "si" is concatenated, so rich-text runs join into
            // one string.
            openXmlEntry(zip, "xl/sharedStrings.xml")?.let { p ->
                val cur = StringBuilder()
                var ev = p.eventType
                while (ev != XmlPullParser.END_DOCUMENT) {
                    if (ev == XmlPullParser.START_TAG && p.name == "si") cur.setLength(0)
                    else if (ev == XmlPullParser.START_TAG && p.name == "t") cur.append(p.nextText())
                    else if (ev == XmlPullParser.END_TAG && p.name == "si") shared.add(cur.toString())
                    ev = p.next()
                }
            }
            // Mappa rId -> percorso del foglio, dalle relazioni del workbook
            val rels = mutableMapOf<String, String>()
            openXmlEntry(zip, "xl/_rels/workbook.xml.rels")?.let { p ->
                var ev = p.eventType
                while (ev != XmlPullParser.END_DOCUMENT) {
                    if (ev == XmlPullParser.START_TAG && p.name == "Relationship")
                        // Relative targets are resolved under xl/, so "worksheets/sheet1.xml"
                        // becomes "xl/worksheets/sheet1.xml", while the absolute
                        // "/xl/worksheets/sheet1.xml" only loses its leading slash.
                        rels[p.getAttributeValue(null, "Id") ?: ""] = (p.getAttributeValue(null, "Target") ?: "").let { t -> if (t.startsWith("/")) t.removePrefix("/") else "xl/$t" }
                    ev = p.next()
                }
            }
            // Sheets are kept in workbook order as name-to-path pairs, and a sheet whose r:id has
            // no relationship is skipped.
            val sheets = mutableListOf<Pair<String, String>>()
            openXmlEntry(zip, "xl/workbook.xml")?.let { p ->
                var ev = p.eventType
                while (ev != XmlPullParser.END_DOCUMENT) {
                    if (ev == XmlPullParser.START_TAG && p.name == "sheet") {
                        val rid = p.getAttributeValue(null, "r:id") ?: ""
                        rels[rid]?.let { path -> sheets.add((p.getAttributeValue(null, "name") ?: "Foglio") to path) }
                    }
                    ev = p.next()
                }
            }
            // Only the first 8 sheets are read.
            for ((sheetName, path) in sheets.take(8)) {
                openXmlEntry(zip, path)?.let { p ->
                    val rows = JSONArray()
                    var ev = p.eventType
                    // A row holds columns A to Z; cells beyond Z are dropped by the bounds check
                    // below.
                    var row: Array<String> = emptyArray()
                    var cellType = ""
                    var col = 0
                    // Stops after 300 stored rows per sheet; summarizeDocument uses only the first
                    // 150.
                    while (ev != XmlPullParser.END_DOCUMENT && rows.length() < 300) {
                        if (ev == XmlPullParser.START_TAG) {
                            // At "row", col is reset to -1, so a cell without an "r" reference
                            // lands in column 0; later cells without a reference take the previous
                            // column plus one.
                            when (p.name) {
                                "row" -> { row = Array(26) { "" }; col = -1 }
                                "c" -> { col = p.getAttributeValue(null, "r")?.let { columnIndex(it) } ?: (col + 1); cellType = p.getAttributeValue(null, "t") ?: "" }
                                "v", "t" -> {
                                    val v = p.nextText()
                                    // A shared index that is out of range or not numeric gives "".
                                    // A boolean "1" gives "sì" and anything else "no". Whole
                                    // numbers below 1e15 lose the decimals ("3.0" becomes "3"),
                                    // other numbers get two decimals in the default locale ("2.5"
                                    // becomes "2.50", or "2,50" in Italian), and non-numeric text
                                    // is kept as is.
                                    val valueText = if (cellType == "s") shared.getOrElse(v.toIntOrNull() ?: -1) { "" } else if (cellType == "b") { if (v == "1") "sì" else "no" } else v.toDoubleOrNull()?.let { if (it == kotlin.math.floor(it) && kotlin.math.abs(it) < 1e15) it.toLong().toString() else "%.2f".format(it) } ?: v
                                    // The check also covers cells outside any row, where row is
                                    // the empty array.
                                    if (col < row.size) row[col] = valueText
                                }
                            }
                        } else if (ev == XmlPullParser.END_TAG && p.name == "row") {
                            // Trailing blank cells are trimmed; an all-blank row is dropped and
                            // does not count toward the 300.
                            val lastUsed = row.indexOfLast { it.isNotBlank() }
                            if (lastUsed >= 0) rows.put(JSONArray(row.take(lastUsed + 1)))
                            // Resetting to an empty array makes cells outside a row ignored.
                            row = emptyArray()
                        }
                        ev = p.next()
                    }
                    // A sheet is added even when it has no rows.
                    out.put(JSONObject().put("nome", sheetName).put("righe", rows))
                }
            }
        }
        return out
    }

    // "C12" -> 2
    fun columnIndex(ref: String): Int {
        var n = 0
        // Letters read as base 26 with A=1: "C12" gives 3, and "AB7" gives 1*26+2=28. Reading
        // stops at the first non-letter.
        for (ch in ref) { if (!ch.isLetter()) break; n = n * 26 + (ch.uppercaseChar() - 'A' + 1) }
        // Shifts to zero-based, so "AB7" returns 27; a reference with no letters gives 0 after
        // coercion.
        return (n - 1).coerceAtLeast(0)
    }
}
