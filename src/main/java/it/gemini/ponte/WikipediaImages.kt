package it.gemini.ponte

import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

import org.json.JSONObject

object WikipediaImages {

    /**
     * Bytes and size are those of the compressed image. lingua is the wiki the image came from.
     */
    class ImageResult(
        val jpg: ByteArray,
        val width: Int,
        val height: Int,
        val titolo: String,
        val autore: String,
        val licenza: String,
        val lingua: String
    )

    // Immagini da Wikipedia: prima nella lingua richiesta, poi in inglese.
    // Esclude dai titoli dei file mappe, stemmi, bandiere, loghi, firme, icone, schemi...:
    // i lookaround (?<![a-z]) / (?![a-z]) evitano di scartare parole che contengono solo in parte questi termini.
    private val excludedTitlePattern = Regex(
        "(?i)(?<![a-z])(map|mappa|karte|carte|carta|mapa|locator|location|localizzazione|lage|posizione|position|situation|ubicaci|province|provincia|regione|region|tubs|stemma|coat[_ ]of[_ ]arms|blason|wappen|escudo|armoiries|flag|bandiera|flagge|drapeau|bandera|logo|signature|firma|icon|symbol|simbolo|diagram|schema)(?![a-z])"
    )

    private fun isUsableTitle(title: String) =
        title.isNotEmpty() && !title.endsWith(".svg", true) &&
            !excludedTitlePattern.containsMatchIn(title.replace('_', ' '))

    // Scorre le immagini della voce (fino a 40) e restituisce (url miniatura, nome file)
    // del primo JPEG utilizzabile che non sia marcato NonFree.
    private fun findFreeImage(lang: String, title: String, width: Int): Pair<String, String>? {
        val url = "${PrefsStore.str("urlWikipedia").ifBlank { "https://$lang.wikipedia.org" }}/w/api.php?action=query&format=json" +
            "&formatversion=2&redirects=1&generator=images&gimlimit=40&titles=" +
            urlEncode(title) + "&prop=imageinfo&iiprop=url%7Cmime%7Cextmetadata" +
            "&iiextmetadatafilter=NonFree&iiurlwidth=$width"
        val pages = JSONObject(downloadText(url)).optJSONObject("query")?.optJSONArray("pages")
            ?: return null
        for (index in 0 until pages.length()) {
            val page = pages.optJSONObject(index) ?: continue
            // Drops the namespace prefix, whatever its language. A title without ':' is kept
            // whole.
            val fileTitle = page.optString("title").substringAfter(':')
            val imageInfo = page.optJSONArray("imageinfo")?.optJSONObject(0) ?: continue
            if (imageInfo.optString("mime") != "image/jpeg") continue
            if (!isUsableTitle(fileTitle)) continue
            // Scarta le immagini marcate NonFree.
            if (imageInfo.optJSONObject("extmetadata")?.optJSONObject("NonFree")
                    ?.optString("value") == "true") continue
            // thumburl exists because iiurlwidth was sent. Otherwise the full-size original is
            // used.
            val thumbnailUrl = imageInfo.optString("thumburl").ifEmpty { imageInfo.optString("url") }
            if (thumbnailUrl.isEmpty()) continue
            // Spaces become underscores so the name has the same form as pageimage for logging and
            // for the credits lookup.
            return thumbnailUrl to fileTitle.replace(' ', '_')
        }
        return null
    }

    fun downloadBytes(url: String): ByteArray {
        val connection = URL(url).openConnection() as HttpURLConnection
        try {
            connection.connectTimeout = 8000
            connection.readTimeout = 20000
            connection.setRequestProperty("User-Agent", "GatewayAssistant/1 (https://gateway-assistant.example/)")
            // Reading responseCode sends the request. Non-2xx codes throw, and disconnect runs
            // either way.
            if (connection.responseCode !in 200..299)
                throw Exception("Wikimedia HTTP ${connection.responseCode}")
            return connection.inputStream.use { it.readBytes() }
        } finally { connection.disconnect() }
    }

    // Candidato immagine per una ricerca: se la voce ha un'immagine principale (pageimage)
    // utilizzabile si usa quella, altrimenti si cerca tra le altre immagini della stessa voce
    // un JPEG libero e utilizzabile.
    private fun findCandidateImage(lang: String, title: String, size: Int): Triple<String, String, String>? {
        for ((pageTitle, thumbUrl, pageImage) in searchCandidates(lang, title, size)) {
            // With pilicense=free the thumbnail is empty when the main image isn't free, so an
            // empty URL also means fallback.
            if (thumbUrl.isNotEmpty() && isUsableTitle(pageImage)) return Triple(pageTitle, thumbUrl, pageImage)
            // Immagine principale assente o non utilizzabile: cerca tra le altre immagini della voce.
            val alternative = try { findFreeImage(lang, pageTitle, size) } catch (e: Exception) { null }
            alternative?.let {
                PrefsStore.log("Immagine \"${pageTitle.take(40)}\": scartata ${pageImage.ifEmpty { "(nessuna)" }.take(50)}, uso ${it.second.take(50)}")
                return Triple(pageTitle, it.first, it.second)
            }
            // nessuna alternativa libera: prova la prossima voce dei risultati
        }
        return null
    }

    // Autore + licenza di UNA immagine (singolo prop=imageinfo): usato dopo la scelta. Vuoti se assenti o in caso di errore.
    private fun fetchCredits(lang: String, fileTitle: String): Pair<String, String> {
        if (fileTitle.isEmpty()) return "" to ""
        return try {
            val url = "${PrefsStore.str("urlWikipedia").ifBlank { "https://$lang.wikipedia.org" }}/w/api.php?action=query&format=json" +
                "&formatversion=2&prop=imageinfo&iiprop=extmetadata" +
                "&iiextmetadatafilter=Artist%7CLicenseShortName&titles=" +
                urlEncode("File:$fileTitle")
            val metadata = JSONObject(downloadText(url))
                .optJSONObject("query")?.optJSONArray("pages")?.optJSONObject(0)
                ?.optJSONArray("imageinfo")?.optJSONObject(0)?.optJSONObject("extmetadata")
            readMetadataValue(metadata, "Artist") to readMetadataValue(metadata, "LicenseShortName")
        } catch (e: Exception) { "" to "" }
    }

    // width/height = dimensioni desiderate dell'immagine. Ritorna null se né la Wikipedia nella
    // lingua scelta né quella inglese hanno un'immagine libera utilizzabile.
    fun searchImage(q: String, lingua: String, width: Int, height: Int): ImageResult? {
        // Keeps only the base language code as lowercase letters for the host name. For example
        // "PT-br" becomes "pt", and a value with no letters falls back to "it".
        val language = lingua.lowercase().substringBefore('-').filter { it in 'a'..'z' }.ifEmpty { "it" }
        // One edge is requested for thumbnails. For example 1600x900 asks for 1200, and 100x150
        // asks for 200.
        val size = maxOf(width, height).coerceIn(200, 1200)
        val startTime = System.currentTimeMillis()
        // Voce nella lingua scelta, poi in inglese: entrambe fonti Wikipedia.
        var chosen = findCandidateImage(language, q, size)
        var chosenLang = language
        // Braces make the language switch happen only when the English search runs.
        if (chosen == null && language != "en") { chosen = findCandidateImage("en", q, size)
            chosenLang = "en" }
        if (chosen == null) {
            PrefsStore.log("Immagine \"${q.take(40)}\": nessuna immagine libera su Wikipedia")
            return null
        }
        val original = downloadBytes(chosen.second)
        // A failed compression returns null without trying English.
        val compressed = ImageCompressor.compress2(original, width, height, false) ?: return null
        // Credits are read only after the image is ready, from the same wiki it came from. Errors
        // leave them empty instead of failing.
        val (author, license) = fetchCredits(chosenLang, chosen.third)
        val elapsed = System.currentTimeMillis() - startTime
        PrefsStore.log("Immagine \"${q.take(40)}\" → ${chosen.first} · ${chosen.third.take(50)} ($chosenLang, ${compressed.data.size / 1024} KB in ${elapsed} ms)")
        return ImageResult(compressed.data, compressed.width, compressed.height, chosen.first, author, license, chosenLang)
    }

    // Estrae un campo extmetadata (Artist o LicenseShortName): rimuove i tag HTML,
    // normalizza gli spazi e tronca a 80 caratteri.
    private fun readMetadataValue(extmetadata: JSONObject?, key: String): String {
        // Missing metadata or a missing key gives "".
        val raw = extmetadata?.optJSONObject(key)?.optString("value") ?: return ""
        // Only &amp; and &nbsp; are decoded. For example "<a>A&nbsp;B</a>" becomes "A B".
        val cleaned = raw.replace(Regex("<[^>]*>"), "")
            .replace("&amp;", "&").replace("&nbsp;", " ")
            .replace(Regex("\\s+"), " ").trim()
        return cleaned.take(80)
    }

    // Candidati di ricerca per una lingua, in ordine di rilevanza:
    // (titolo pagina, url thumbnail, titolo file immagine).
    private fun searchCandidates(
        lang: String, term: String, size: Int
    ): List<Triple<String, String, String>> {
        val url = "${PrefsStore.str("urlWikipedia").ifBlank { "https://$lang.wikipedia.org" }}/w/api.php?action=query&format=json" +
            "&formatversion=2&redirects=1&generator=search&gsrlimit=4&gsrsearch=" + urlEncode(term) +
            "&prop=pageimages&piprop=thumbnail%7Cname&pilicense=free&pithumbsize=$size"
        val pages = JSONObject(downloadText(url)).optJSONObject("query")?.optJSONArray("pages")
            ?: return emptyList()
        val resultPages = mutableListOf<JSONObject>()
        for (index in 0 until pages.length()) pages.optJSONObject(index)?.let(resultPages::add)
        // Search rank is in each page's "index", not in array order, so pages are sorted by it.
        // Pages without it default to 99 and go last, since gsrlimit caps results at 4.
        if (resultPages.size > 1) resultPages.sortWith { a, b -> a.optInt("index", 99).compareTo(b.optInt("index", 99)) }
        return resultPages.map { page ->
            Triple(page.optString("title"),
                page.optJSONObject("thumbnail")?.optString("source") ?: "",
                page.optString("pageimage"))
        }
    }

    /**
     * Form encoding turns spaces into '+', which the API reads as spaces.
     */
    private fun urlEncode(value: String): String = URLEncoder.encode(value, "UTF-8")

    private fun downloadText(url: String): String {
        val connection = URL(url).openConnection() as HttpURLConnection
        try {
            connection.connectTimeout = 8000
            connection.readTimeout = 12000
            connection.setRequestProperty("User-Agent", "GatewayAssistant/1 (https://gateway-assistant.example/)")
            if (connection.responseCode !in 200..299)
                throw Exception("Wikipedia HTTP ${connection.responseCode}")
            return connection.inputStream.use { String(it.readBytes(), Charsets.UTF_8) }
        } finally { connection.disconnect() }
    }

}
