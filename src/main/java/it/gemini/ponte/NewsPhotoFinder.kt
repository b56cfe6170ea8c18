/*
 * Finds a photo for a news question by collecting candidate articles from several sources in turn,
 * opening each article page and taking the image its meta tags name, with the search thumbnail as
 * fallback. findPhoto drives the flow: it builds one lambda per source, runs each through
 * runSource, drops links already tried, and passes the rest to tryCandidates, which reads the
 * page, filters by keyword, then downloads and compresses the image. Shared state sits in the
 * companion: rememberSearchResults fills cachedResults and pageCache, and startPrefetch fills
 * pendingSearch. Those calls must come before findPhoto or findPhotoWithPrefetch to have any
 * effect.
 */
package it.gemini.ponte

import java.io.ByteArrayOutputStream
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLDecoder
import java.net.URLEncoder
import java.text.Normalizer
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.CompletableFuture
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import org.json.JSONArray
import org.json.JSONObject

/**
 * Trova una foto legata a una notizia: cerca gli articoli (ricerca appena
 * fatta, Gemini, Google News, Bing News), ne apre le pagine e prende
 * l'immagine segnalata nei meta-tag (og:image, twitter:image), altrimenti
 * la miniatura data dalla ricerca.
 */
class NewsPhotoFinder private constructor() {
    /**
     * jpg, width and height come from ImageCompressor.compress2, while sourceImage keeps the raw
     * downloaded bytes so findPhotoWithPrefetch can recompress the same photo to a different size.
     */
    class PhotoResult(
        val jpg: ByteArray,
        val width: Int,
        val height: Int,
        val fonte: String, // sito dell'articolo
        val titolo: String,  // l'articolo a cui appartiene la foto
        val sourceImage: ByteArray?, // foto com'era alla fonte, da ricomprimere
    )

    /** Un articolo trovato da una ricerca. */
    class NewsItem(val titolo: String, val link: String, val fonte: String, val miniatura: String)

    /**
     * q is stored trimmed and lower-cased with Locale.ROOT by rememberSearchResults and compared
     * the same way in prefetchedResults. timestamp is in epoch milliseconds and drives the
     * 120-second window.
     */
    class CachedResults(val q: String, val voci: List<NewsItem>, val timestamp: Long)

    /** Ricerca della foto avviata in anticipo (vedi [startPrefetch]). */
    class PendingSearch(val timestamp: Long, val job: CompletableFuture<PhotoResult?>)

    /** Pagina di un articolo letta in anticipo: indirizzo dopo i rinvii, HTML, foto e indirizzo della foto. */
    class ArticlePage(val vero: String, val html: String, val foto: ByteArray?, val src: String)

    /**
     * State shared by every call and thread. The constructor is private, so instance is the only
     * object, and the comparators reach isNewsSource through it.
     */
    companion object {
        val instance = NewsPhotoFinder()

        private const val USER_AGENT =
            "Mozilla/5.0 (Linux; Android 14) AppleWebKit/537.36 (KHTML, like Gecko) Mobile Safari/537.36 GatewayAssistant"
        /**
         * Caps RSS feed downloads, while MAX_IMAGE_BYTES caps image downloads. Because
         * downloadBytes checks the cap before each 16384-byte read, the result can be up to one
         * chunk larger.
         */
        private const val MAX_BYTES = 400_000
        private const val MAX_IMAGE_BYTES = 3_000_000
        /**
         * Used as both the connect and the read timeout by the download and form-post helpers.
         */
        private const val TIMEOUT_MS = 8_000

        /** Siti ufficiali, da provare prima degli altri. */
        private val newsDomains = listOf("motogp.com", "formula1.com", "fia.com",
            "worldsbk.com", "legaseriea.it", "legab.it", "lega-pro.com", "figc.it", "uefa.com", "fifa.com",
            "laliga.com", "premierleague.com", "bundesliga.com", "ligue1.com", "atptour.com", "wtatennis.com",
            "federtennis.it", "nba.com", "euroleaguebasketball.net", "legabasket.it", "federvolley.it", "legavolley.it",
            "uci.org", "giroditalia.it", "letour.fr", "olympics.com", "worldathletics.org", "federnuoto.it",
            "sixnationsrugby.com", "federugby.it")

        /** Argomenti che scartano un articolo se la domanda non li nomina. */
        private val sportKeywords = listOf("giudice sportivo", "multa", "multat", "squalific",
            "calciomercato", "mercato", "basket", "pallavolo", "volley", "pallanuoto", "femminile", "primavera",
            "under 2", "under 1", "conferenza stampa")

        /** Pagine degli articoli lette in anticipo, per link. */
        private val pageCache = ConcurrentHashMap<String, CompletableFuture<ArticlePage?>>()

        /** Tempi di lettura delle pagine in anticipo, per il log. */
        private val timings = ConcurrentHashMap<String, String>()

        /** Ultima ricerca di notizie completata, a disposizione di chi arriva subito dopo. */
        @Volatile
        var cachedResults: CachedResults? = null

        /**
         * Holds only the latest prefetch. A new startPrefetch replaces it without cancelling the
         * earlier job.
         */
        @Volatile
        var pendingSearch: PendingSearch? = null
    }

    /** Risultati Bing News: articoli recenti, con fonte e miniatura. */
    private fun searchBingNews(query: String, language: String): List<NewsItem> {
        // The base address can be overridden by the "urlBingNews" preference, and a blank value
        // falls back to the default. mkt comes from languageTag, e.g. "pt-BR" gives "pt-BR" and
        // "it" gives "it-IT".
        val url = "${PrefsStore.str("urlBingNews").ifBlank { "https://www.bing.com" }}/news/search?format=rss&mkt=${languageTag(language)}" +
            "&q=" + URLEncoder.encode(query, "UTF-8")
        val xml = String(downloadBytes(url, MAX_BYTES, TIMEOUT_MS), Charsets.UTF_8)
        val items = ArrayList<NewsItem>()
        // (?s) lets the lazy group span newlines, so each item block is matched separately.
        for (match in Regex("(?s)<item>(.*?)</item>").findAll(xml)) {
            val body = match.groupValues[1]
            var link = extractTag(body, "link")
            // Only when the link carries a url= parameter is that parameter URL-decoded and used
            // instead. Links that still do not start with http are dropped.
            val wrapped = Regex("[?&]url=([^&]+)").find(link) // i link passano dal rinvio di Bing
            if (wrapped != null) link = URLDecoder.decode(wrapped.groupValues[1], "UTF-8")
            if (!link.startsWith("http")) continue
            items.add(NewsItem(
                titolo = extractTag(body, "title"),
                link = link,
                fonte = extractTag(body, "News:Source"),
                miniatura = extractTag(body, "News:Image"),
            ))
            // At most four items are kept, and later feed entries are ignored.
            if (items.size >= 4) break
        }
        // The log separates an empty RSS feed from a response that is not a feed at all. The size
        // uses integer division, so 2047 bytes shows as 1 KB.
        if (items.isEmpty()) {
            PrefsStore.log(
                "Foto della notizia: Bing News senza notizie (${xml.length / 1024} KB" +
                    (if (xml.contains("<rss")) ", feed vuoto"
                    else ", non è un feed: ${stripHtml(xml.take(300)).take(60)}") + ")",
            )
        }
        return items
    }

    /** Articoli citati da Gemini con la ricerca Google (groundingChunks), provando i modelli in ordine. */
    private fun askGemini(query: String, language: String, preferredHost: String): List<NewsItem> {
        // With no key, no request is made and the source yields nothing.
        val key = PrefsStore.geminiKey.trim()
        if (key.isEmpty()) return emptyList()
        // The prompt opens with today's day, Italian month name and year, so the model can judge
        // what counts as recent.
        val prompt = "Oggi è ${SimpleDateFormat("d MMMM yyyy", Locale.ITALIAN).format(Date())}. " +
            "Cerca la notizia più recente (degli ultimi giorni, non articoli vecchi) su: $query" +
            (if (preferredHost.isNotEmpty()) " (preferisci il sito ufficiale $preferredHost)" else "") +
            ". Se è una partita, scegli l'articolo sulla partita stessa (cronaca, risultato, pagelle, gol), " +
            "non su giudice sportivo, multe, squalifiche, mercato, conferenze stampa o altri sport e " +
            "squadre con lo stesso nome. " +
            "Rispondi in una riga con il titolo della notizia, in lingua $language."
        // The body carries one text part and enables the google_search tool. It is built once and
        // reused for every model.
        val body = JSONObject()
            .put("contents", JSONArray().put(JSONObject().put("parts",
                JSONArray().put(JSONObject().put("text", prompt)))))
            .put("tools", JSONArray().put(JSONObject().put("google_search", JSONObject())))
            .toString()
        // Models are tried in order. An HTTP status of 400 or more, any exception, or a response
        // with no candidate moves on to the next model.
        for (model in listOf("gemini-3.8-flash", "gemini-3.5-flash-lite", "gemini-3.1-flash-lite")) {
            val url = "${PrefsStore.str("urlGemini").ifBlank { "https://generativelanguage.googleapis.com" }}/v1beta/models/" +
                model + ":generateContent"
            val connection = (URL(url).openConnection() as HttpURLConnection).apply {
                requestMethod = "POST"
                doOutput = true
                connectTimeout = 8_000
                readTimeout = 15_000
                setRequestProperty("Content-Type", "application/json")
                setRequestProperty("x-goog-api-key", key)
            }
            // continue inside the try still runs the finally block, so the connection is
            // disconnected on every path.
            val candidate = (try {
                connection.outputStream.use { it.write(body.toByteArray(Charsets.UTF_8)) }
                if (connection.responseCode >= 400) continue
                val response = String(connection.inputStream.use { it.readBytes() }, Charsets.UTF_8)
                JSONObject(response).optJSONArray("candidates")?.optJSONObject(0)
            } catch (_: Exception) { continue } finally { connection.disconnect() }) ?: continue
            // The title is the first line of the answer text, cut to 140 characters, or empty. It
            // is shared by every item from this answer.
            val title = candidate.optJSONObject("content")?.optJSONArray("parts")
                ?.optJSONObject(0)?.optString("text")?.trim()
                ?.lines()?.firstOrNull()?.take(140).orEmpty()
            // A candidate without grounding chunks ends the method with an empty list, and later
            // models are not tried.
            val chunks = candidate.optJSONObject("groundingMetadata")
                ?.optJSONArray("groundingChunks") ?: return emptyList()
            val items = ArrayList<NewsItem>()
            for (i in 0 until chunks.length()) {
                val web = chunks.optJSONObject(i)?.optJSONObject("web") ?: continue
                val link = web.optString("uri")
                // The chunk's own title goes into fonte and the thumbnail is empty, so
                // tryCandidates has to find the image on the page.
                if (link.startsWith("http")) items.add(NewsItem(title, link, web.optString("title"), ""))
                if (items.size >= 4) break
            }
            return items
        }
        return emptyList()
    }

    /**
     * Notizie da Google News: il feed RSS dà i titoli e link cifrati; i link
     * veri si chiedono a batchexecute con la firma presa dalla pagina di
     * ogni articolo.
     */
    private fun searchGoogleNewsRss(query: String, language: String): List<NewsItem> {
        // The hl/gl/ceid parameters from googleNewsLocale are reused for the feed and for every
        // article page.
        val const = googleNewsLocale(language)
        // The " when:7d" suffix limits the search to the last seven days. The base address can be
        // overridden by the "urlGoogleNews" preference.
        val url = "${PrefsStore.str("urlGoogleNews").ifBlank { "https://news.google.com" }}/rss/search?$const" +
            "&q=" + URLEncoder.encode("$query when:7d", "UTF-8")
        val xml = String(downloadBytes(url, MAX_BYTES, TIMEOUT_MS), Charsets.UTF_8)
        val titles = ArrayList<Triple<String, String, String>>() // titolo, link-articolo, fonte
        for (match in Regex("(?s)<item>(.*?)</item>").findAll(xml)) {
            val body = match.groupValues[1]
            val source = extractTag(body, "source")
            var title = extractTag(body, "title")
            // Feed titles end with " - " plus the source. The suffix is removed only when a source
            // tag exists and matches exactly, e.g. "Gol al 90' - Sito" with source "Sito" becomes
            // "Gol al 90'".
            if (source.isNotEmpty() && title.endsWith(" - $source"))
                title = title.removeSuffix(" - $source")
            val link = extractTag(body, "link")
            // Only links with an /articles/ segment are kept, because the article id is taken from
            // after it.
            if (!link.contains("/articles/")) continue
            titles.add(Triple(title, link, source))
            if (titles.size >= 4) break
        }
        if (titles.isEmpty()) return emptyList()
        // La firma dell'articolo sta nella sua pagina.
        val ids = JSONArray()
        val kept = ArrayList<Triple<String, String, String>>()
        for ((title, link, source) in titles) {
            // The id is the text after "/articles/" up to the first '?', e.g.
            // ".../articles/ABC?oc=5" gives "ABC".
            val id = link.substringAfter("/articles/").substringBefore('?')
            try {
                val page = String(downloadBytes(
                    "${PrefsStore.str("urlGoogleNews").ifBlank { "https://news.google.com" }}/articles/$id?$const",
                    300_000, 6_000), Charsets.UTF_8)
                // Senza firma nella pagina si prova la versione RSS dello stesso articolo.
                val withSignature = if (page.contains("data-n-a-sg")) page else
                    String(downloadBytes(
                        "${PrefsStore.str("urlGoogleNews").ifBlank { "https://news.google.com" }}/rss/articles/$id?oc=5",
                        300_000, 6_000), Charsets.UTF_8)
                // Both the signature and the timestamp attribute are required. If either is
                // missing, the article is skipped.
                val signature = Regex("data-n-a-sg=\"([^\"]+)\"").find(withSignature)
                    ?.groupValues?.get(1)
                val timestamp = Regex("data-n-a-ts=\"([^\"]+)\"").find(withSignature)
                    ?.groupValues?.get(1)
                if (signature == null || timestamp == null) {
                    // The missing-signature message is logged only while no article has succeeded
                    // yet, so it is not repeated after a success.
                    if (kept.isEmpty() && ids.length() == 0)
                        PrefsStore.log(
                            "Foto della notizia: pagina di Google News senza firma " +
                                "(${withSignature.length / 1024} KB: " +
                                stripHtml(withSignature.substringAfter("<title>", "")
                                    .substringBefore("</title>")).take(50) + ")")
                    continue
                }
                // Each entry is one call of the batch and embeds this article's id, timestamp and
                // signature.
                ids.put(JSONArray()
                    .put("Fbv4je")
                    .put("[\"garturlreq\",[[\"X\",\"X\",[\"X\",\"X\"],null,null,1,1," +
                        "\"US:en\",null,1,null,null,null,null,null,0,1],\"X\",\"X\"," +
                        "1,[1,1,1],1,1,null,0,0,null,0],\"$id\",$timestamp,\"$signature\"]")
                    .put(JSONObject.NULL)
                    .put("generic"))
                // kept and ids grow together, so the i-th kept article lines up with the i-th link
                // read back below.
                kept.add(Triple(title, link, source))
            } catch (_: Exception) { continue }
            // The loop stops at three signed articles, even though the feed gave up to four.
            if (kept.size >= 3) break
        }
        if (kept.isEmpty()) {
            PrefsStore.log(
                "Foto della notizia: Google News senza firme degli articoli (pagina cambiata?)")
            return emptyList()
        }
        // A single POST sends every collected id in one f.req batch.
        val response = postForm(
            "${PrefsStore.str("urlGoogleNews").ifBlank { "https://news.google.com" }}/_/DotsSplashUi/data/batchexecute",
            "f.req=" + URLEncoder.encode(JSONArray().put(ids).toString(), "UTF-8"))
        val links = ArrayList<String>()
        // The JSON starts after the first blank line of the response. If it fails to parse, the
        // exception reaches runSource, which logs it.
        val rows = JSONArray(response.substringAfter("\n\n").trim())
        for (i in 0 until rows.length()) {
            val row = rows.optJSONArray(i) ?: continue
            // Only rows tagged "wrb.fr" with the "Fbv4je" id are read. Their third element is a
            // JSON string whose index 1 is the link, and a parse failure adds "" so positions stay
            // aligned with kept.
            if (row.optString(0) != "wrb.fr" || row.optString(1) != "Fbv4je") continue
            try { links.add(JSONArray(row.optString(2)).optString(1)) }
            catch (_: Exception) { links.add("") }
        }
        val items = ArrayList<NewsItem>()
        for (i in kept.indices) {
            // getOrNull covers a response with fewer links than kept articles, and non-http links
            // are skipped.
            val link = links.getOrNull(i).orEmpty()
            if (link.startsWith("http"))
                items.add(NewsItem(kept[i].first, link, kept[i].third, ""))
        }
        if (items.isEmpty())
            PrefsStore.log(
                "Foto della notizia: Google News non ha dato i link degli articoli")
        return items
    }

    /**
     * Avvia in anticipo la ricerca della foto per [domanda];
     * [findPhotoWithPrefetch] la riusa se arriva entro 90 secondi e parla
     * della stessa cosa.
     */
    fun startPrefetch(domanda: String, lingua: String) {
        // A blank question starts nothing and leaves the previous pendingSearch in place.
        if (domanda.isBlank()) return
        // The job runs findPhoto at 640×480 with no site and allowPlaceholder false, so
        // cachedResults is not consulted. Any exception becomes a null result.
        pendingSearch = PendingSearch(
            System.currentTimeMillis(),
            CompletableFuture.supplyAsync {
                try { findPhoto(domanda, lingua, 640, 480, "", false) }
                catch (_: Exception) { null }
            })
    }

    /**
     * Tiene i risultati di una ricerca fatta altrove (uri e titolo per voce,
     * al massimo quattro) e comincia a leggere le pagine dei primi due.
     */
    fun rememberSearchResults(q: String, results: JSONArray?) {
        // A null or empty array leaves cachedResults and pageCache unchanged.
        if (results == null || results.length() == 0) return
        val items = ArrayList<NewsItem>()
        for (i in 0 until results.length()) {
            val result = results.optJSONObject(i) ?: continue
            // The search title goes into fonte while titolo stays empty, so tryCandidates takes
            // the title from the article page.
            items.add(NewsItem("", result.optString("uri"), result.optString("title"), ""))
            if (items.size >= 4) break
        }
        // The query is normalised here in the same way prefetchedResults normalises the later
        // question.
        cachedResults = CachedResults(q.trim().lowercase(Locale.ROOT), items, System.currentTimeMillis())
        // Once the cache holds more than 20 entries, it and timings are emptied completely, which
        // bounds memory across many searches.
        if (pageCache.size > 20) {
            pageCache.clear()
            timings.clear()
        }
        for (item in items.take(2)) {
            // computeIfAbsent makes a repeated link reuse its existing future. Only the first two
            // links are read ahead.
            pageCache.computeIfAbsent(item.link) { CompletableFuture.supplyAsync { fetchArticle(item.link) } }
        }
        PrefsStore.log(
            "Foto della notizia: ${items.size} articoli dalla ricerca, leggo i primi " +
                "${minOf(2, items.size)} in anticipo")
    }

    /** Pagina e foto di un articolo, con i tempi per il log; null se la pagina non si legge. */
    private fun fetchArticle(url: String): ArticlePage? =
        try {
            // Page time and image time are measured separately and stored under the original link,
            // which tryCandidates later prints.
            val start = System.currentTimeMillis()
            val (pageUrl, html) = fetchHtmlFollowingRedirects(url)
            val pageMs = System.currentTimeMillis() - start
            // A failed image download leaves foto null but still returns the page. Only a failure
            // to read the page gives null.
            val imageUrl = findImageUrl(html, pageUrl)
            val image = if (imageUrl.isNotEmpty()) {
                try { downloadBytes(imageUrl, MAX_IMAGE_BYTES, TIMEOUT_MS) } catch (_: Exception) { null }
            } else null
            timings[url] = "pagina $pageMs ms, foto ${System.currentTimeMillis() - start - pageMs} ms"
            ArticlePage(pageUrl, html, image, imageUrl)
        } catch (_: Exception) {
            null
        }

    /**
     * Prova gli articoli in ordine: il primo non scartato che dà
     * un'immagine leggibile vince.
     */
    private fun tryCandidates(query: String, maxWidth: Int, maxHeight: Int,
        started: Long, source: String,
        candidates: List<NewsItem>,
    ): PhotoResult? {
        // Candidates are tried in list order, so the sorting done in findPhoto decides priority.
        for (item in candidates) {
            val link = item.link
            var candidateTitle = item.titolo
            // Waits up to 12 seconds for a read-ahead page. A timeout, a failure or a missing
            // entry gives null, and the page is then fetched directly.
            val article = try { pageCache[link]?.get(12, TimeUnit.SECONDS) }
                catch (_: Exception) { null }
            var pageUrl = link
            var imageUrl = try {
                val (resolvedUrl, html) = if (article != null) article.vero to article.html
                    else fetchHtmlFollowingRedirects(link)
                pageUrl = resolvedUrl
                // The page title replaces the search title only if it has at least 8 characters,
                // and is cut to 140.
                extractTitle(html).takeIf { it.length >= 8 }
                    ?.let { candidateTitle = it.take(140) }
                // Example: with title "Multa al club" and question "Roma Lazio", "multa" is
                // returned and the article is skipped. A question that itself contains "multa"
                // keeps the article.
                val excludedWord = findExcludedWord(candidateTitle, query)
                if (excludedWord.isNotEmpty()) {
                    PrefsStore.log(
                        "Foto della notizia \"${query.take(40)}\": " +
                            "scartato \"${candidateTitle.take(60)}\" ($excludedWord)")
                    continue
                }
                // When a read-ahead page exists, its src is used even if empty, and then the
                // thumbnail is used instead.
                article?.src ?: findImageUrl(html, pageUrl)
            } catch (_: Exception) {
                // articolo illeggibile: resta la miniatura della ricerca
                ""
            }
            // Falls back to the search thumbnail. Gemini and Google News items have none, so for
            // them an empty meta image skips the article.
            if (imageUrl.isEmpty()) imageUrl = item.miniatura
            if (imageUrl.isEmpty()) continue
            if (findExcludedWord(candidateTitle, query).isNotEmpty()) continue
            // Prefetched bytes are reused only when the chosen address is exactly the one fetched
            // ahead.
            val cached = if (article != null && article.src == imageUrl) article.foto else null
            val bytes = cached
                ?: (try { downloadBytes(imageUrl, MAX_IMAGE_BYTES, TIMEOUT_MS) } catch (_: Exception) { null })
                ?: continue
            // If the image cannot be compressed, the next candidate is tried.
            val compressed = ImageCompressor.compress2(
                bytes, maxWidth, maxHeight, keepTransparency = false) ?: continue
            val site = hostOf(pageUrl).ifEmpty { item.fonte }
            PrefsStore.log(
                "Foto della notizia \"${query.take(40)}\" → " +
                    "$site: ${candidateTitle.take(60)} " +
                    "(${compressed.data.size / 1024} KB in ${System.currentTimeMillis() - started} ms, " +
                    "da $source${timings[link]?.let { "; $it" } ?: ""})")
            // Returns the raw bytes too, so the result can later be recompressed to another size.
            return PhotoResult(compressed.data, compressed.width, compressed.height,
                site, candidateTitle, bytes)
        }
        return null
    }

    /**
     * Lower-cases the text, splits accented letters in NFD form and removes the marks, so "Città"
     * becomes "citta".
     */
    private fun normalizeText(text: String): String =
        Normalizer.normalize(text.lowercase(Locale.ROOT), Normalizer.Form.NFD)
            .replace("\\p{M}+".toRegex(), "")

    /** Vero se ogni parola di almeno 3 caratteri della domanda sta nel titolo (accenti ignorati). */
    private fun titleMatchesQuery(title: String, query: String): Boolean {
        // Example: query "Roma-Lazio 2:1" yields the words ["roma", "lazio"], because "2" and "1"
        // are shorter than three characters. The check is substring containment, so "rom" would
        // match a title containing "roma".
        val normalizedTitle = normalizeText(title)
        val parole = normalizeText(query)
            .split("[^a-z0-9]+".toRegex())
            .filter { it.length >= 3 }
        // A query made only of short words never matches, so the prefetched photo is never reused
        // for it.
        if (parole.isEmpty()) return false
        return parole.all { normalizedTitle.contains(it) }
    }

    /**
     * Come [findPhoto], ma riusa la foto cercata da [startPrefetch] se è
     * recente, non si chiede un sito e parla della stessa cosa.
     */
    fun findPhotoWithPrefetch(q: String, lingua: String,
        maxWidth: Int, maxHeight: Int, sito: String,
    ): PhotoResult? {
        val start = System.currentTimeMillis()
        val pending = pendingSearch
        // Reuse is considered only when no site is requested and the prefetch started less than 90
        // seconds before this call.
        if (sito.isBlank() && pending != null
            && start - pending.timestamp < 90_000) {
            // Waits up to 25 seconds for the prefetch job. A timeout or failure gives null and
            // falls through to a normal search.
            val prefetched = try { pending.job.get(25, TimeUnit.SECONDS) }
                catch (_: Exception) { null }
            // Needs the raw image and a title containing every query word of three or more
            // characters.
            if (prefetched?.sourceImage != null && titleMatchesQuery(prefetched.titolo, q)) {
                // Recompresses the raw prefetched bytes to the size asked for now, instead of the
                // 640×480 used by the prefetch.
                val compressed = ImageCompressor.compress2(prefetched.sourceImage,
                    maxWidth, maxHeight, keepTransparency = false)
                if (compressed != null) {
                    PrefsStore.log(
                        "Foto della notizia \"${q.take(40)}\" → ${prefetched.fonte}: " +
                            "${prefetched.titolo.take(60)} (${compressed.data.size / 1024} KB, " +
                            "pronta ${System.currentTimeMillis() - start} ms dopo la richiesta: " +
                            "cercata insieme alla ricerca)")
                    return PhotoResult(compressed.data, compressed.width, compressed.height,
                        prefetched.fonte, prefetched.titolo, prefetched.sourceImage)
                }
            }
            if (prefetched != null)
                PrefsStore.log("Foto della notizia \"${q.take(40)}\": " +
                    "quella cercata in anticipo parla d'altro (\"${prefetched.titolo.take(50)}\"), " +
                    "cerco questa")
        }
        // allowPlaceholder is true here, so findPhoto may use cachedResults from
        // rememberSearchResults.
        return findPhoto(q, lingua, maxWidth, maxHeight, sito, allowPlaceholder = true)
    }

    /** Risultati dell'ultima ricerca, se di non più di due minuti fa, altrimenti vuoti. */
    private fun prefetchedResults(query: String): List<NewsItem> {
        // Results count only within 120 seconds (inclusive) and only when the question matches
        // after trimming and lower-casing.
        val cached = cachedResults ?: return emptyList()
        return if (System.currentTimeMillis() - cached.timestamp <= 120_000
            && cached.q == query.trim().lowercase(Locale.ROOT)) cached.voci
            else emptyList()
    }

    /** Parametri di localizzazione di Google News, per ogni lingua da vocale. */
    private fun googleNewsLocale(language: String): String =
        when (language.lowercase(Locale.ROOT).substringBefore('-')) {
            "en" -> "hl=en-US&gl=US&ceid=US:en"
            "es" -> "hl=es&gl=ES&ceid=ES:es"
            "fr" -> "hl=fr&gl=FR&ceid=FR:fr"
            "de" -> "hl=de&gl=DE&ceid=DE:de"
            "pt" -> if (language.equals("pt-BR", true) || language == "br")
                "hl=pt-BR&gl=BR&ceid=BR:pt-419" else "hl=pt-PT&gl=PT&ceid=PT:pt-150"
            "tr" -> "hl=tr&gl=TR&ceid=TR:tr"
            "bg" -> "hl=bg&gl=BG&ceid=BG:bg"
            else -> "hl=it&gl=IT&ceid=IT:it"
        }

    /** Parola che scarta la notizia: nel titolo ma non nella domanda; vuota se va bene. */
    private fun findExcludedWord(title: String, query: String): String {
        // Matching is by substring in list order. "multat" matches "multato" or "multata", and
        // "under 2" matches "under 21".
        val t = title.lowercase(Locale.ROOT)
        val q = query.lowercase(Locale.ROOT)
        return sportKeywords.firstOrNull { it in t && it !in q } ?: ""
    }

    /** Vero se l'indirizzo è di uno dei siti ufficiali in [newsDomains]. */
    internal fun isNewsSource(url: String): Boolean {
        val host = hostOf(url)
        return newsDomains.any { host == it || host.endsWith(".$it") }
    }

    /**
     * Prova le fonti in ordine (ricerca appena fatta, Gemini, Google News,
     * Bing News) finché un articolo dà una foto; passati 18 secondi le fonti
     * rimaste dopo Gemini non si provano più.
     */
    fun findPhoto(
        query: String,
        language: String,
        maxWidth: Int,
        maxHeight: Int,
        preferredHost: String,
        allowPlaceholder: Boolean,
    ): PhotoResult? {
        val start = System.currentTimeMillis()
        val host = preferredHost.trim().lowercase(Locale.ROOT)
            .removePrefix("https://").removePrefix("http://").removePrefix("www.")
            .substringBefore('/')
        // A site query needs at least one dot followed by a letters-only ending of two or more
        // characters, so "uefa" alone is not one.
        val isSiteQuery = host.matches(Regex("[a-z0-9.-]+\\.[a-z]{2,}"))
        // The 18-second budget is checked only before Google News and Bing News start. A source
        // that is already running is not interrupted.
        val total = 18_000L

        // Each source is a lambda, so its network calls run only when the loop reaches it.
        val searches: List<Pair<String, () -> List<NewsItem>>> = listOf(
            // I risultati dell'ultima ricerca, se non si chiede un sito.
            "ricerca" to { if (!isSiteQuery && allowPlaceholder) prefetchedResults(query) else emptyList() },
            // Gemini, col sito preferito se indicato.
            "Gemini" to { askGemini(query, language, if (isSiteQuery) host else "") },
            // Prima gli articoli del sito indicato, poi il feed generale
            // con i siti ufficiali in testa.
            "Google News" to {
                // Site results stay first. Only the general feed is sorted, and sortedWith is
                // stable, so official sites move to the front while the feed order is kept within
                // each group.
                val fromSite = if (isSiteQuery)
                    searchGoogleNewsRss("$query site:$host", language) else emptyList()
                fromSite + searchGoogleNewsRss(query, language)
                    .sortedWith(NewsSiteComparator())
            },
            // Bing News, con i siti ufficiali in testa.
            "Bing News" to { searchBingNews(query, language)
                .sortedWith(NewsSiteOrderComparator()) },
        )
        // Shared across sources, so a link already tried under one source is not retried under a
        // later one.
        val triedLinks = HashSet<String>()
        var foundNews = 0
        for ((label, search) in searches) {
            if (label != "Gemini" && label != "ricerca" && System.currentTimeMillis() - start > total) {
                PrefsStore.log(
                    "Foto della notizia \"${query.take(40)}\": tempo finito, $label non provato")
                break
            }
            // distinctBy removes duplicates within a source, and the filter drops links seen
            // earlier because HashSet.add returns false for them.
            val items = runSource(label) { search() }
                .distinctBy { it.link }.filter { triedLinks.add(it.link) }
            // Counts only new links. The final log uses this to choose between "no news found" and
            // "no image".
            foundNews += items.size
            if (items.isEmpty()) continue
            // start is passed on so the success log reports the time since findPhoto began.
            val photo = tryCandidates(query, maxWidth, maxHeight, start, label, items)
            if (photo != null) return photo
            PrefsStore.log(
                "Foto della notizia \"${query.take(40)}\": nessuna immagine negli articoli " +
                    "di $label, provo la fonte dopo")
        }
        if (foundNews == 0)
            PrefsStore.log(
                "Foto della notizia \"${query.take(40)}\": nessuna notizia trovata")
        else
            PrefsStore.log(
                "Foto della notizia \"${query.take(40)}\": nessuna immagine negli articoli")
        return null
    }

    /** Esegue una fonte; se fallisce lo scrive nel log e dà una lista vuota. */
    private fun runSource(label: String, search: () -> List<NewsItem>): List<NewsItem> =
        try {
            // Any Exception is logged with its message, or its class name when there is none, cut
            // to 60 characters.
            search()
        } catch (e: Exception) {
            PrefsStore.log(
                "Foto della notizia: $label non risponde (${(e.message ?: e.javaClass.simpleName).take(60)})")
            emptyList()
        }

    // Lingua della voce → codice di Bing News (mkt)
    private fun languageTag(language: String): String =
        when (language.lowercase(Locale.ROOT).substringBefore('-')) {
            "en" -> "en-US"
            "es" -> "es-ES"
            "fr" -> "fr-FR"
            "de" -> "de-DE"
            "pt" -> if (language.equals("pt-BR", true) || language == "br") "pt-BR" else "pt-PT"
            "tr" -> "tr-TR"
            "bg" -> "bg-BG"
            else -> "it-IT"
        }

    /** Indirizzo della prima immagine segnalata nei meta-tag della pagina, reso assoluto; vuoto se manca. */
    private fun findImageUrl(html: String, pageUrl: String): String {
        // Only the text before "</head>" is searched, or the whole HTML when that marker is
        // missing.
        val metaTags = Regex("(?is)<meta\\b[^>]*>").findAll(html.substringBefore("</head>")).map { it.value }
        // The key order sets priority. og:image:secure_url wins over og:image even when it appears
        // later in the page.
        for (key in listOf("og:image:secure_url", "og:image:url", "og:image",
            "twitter:image", "twitter:image:src")) {
            for (tag in metaTags) {
                // The tag's name comes from either a property or a name attribute, and a tag with
                // neither is skipped.
                val name = Regex("""(?i)(?:property|name)\s*=\s*["']([^"']+)["']""").find(tag)
                    ?.groupValues?.get(1) ?: continue
                if (!name.equals(key, ignoreCase = true)) continue
                val content = Regex("""(?i)content\s*=\s*["']([^"']+)["']""").find(tag)
                    ?.groupValues?.get(1)?.replace("&amp;", "&")?.trim()
                if (content.isNullOrEmpty()) continue
                return try { URL(URL(pageUrl), content).toString() } catch (_: Exception) { content }
            }
        }
        return ""
    }

    /**
     * L'HTML di una pagina fino a "</head>" (al massimo circa 300 KB),
     * seguendo fino a cinque rinvii; dà l'indirizzo finale e l'HTML.
     */
    private fun fetchHtmlFollowingRedirects(startUrl: String): Pair<String, String> {
        // Redirects are followed by hand so the final address is known. At most five requests are
        // made.
        var url = startUrl
        for (attempt in 0 until 5) {
            val connection = URL(url).openConnection() as HttpURLConnection
            try {
                connection.connectTimeout = 6_000
                connection.readTimeout = 6_000
                connection.instanceFollowRedirects = false
                connection.setRequestProperty("User-Agent", USER_AGENT)
                connection.setRequestProperty("Accept-Language", "it,en;q=0.8")
                connection.setRequestProperty("Cookie", "SOCS=CAI; CONSENT=YES+")
                val code = connection.responseCode
                if (code in 300..399) {
                    // A 3xx without a Location header leaves the loop, which ends in the same
                    // "troppi rinvii" exception.
                    val location = connection.getHeaderField("Location") ?: break
                    // Location is resolved relative to the current address, so relative redirects
                    // work.
                    url = URL(URL(url), location).toString()
                    continue
                }
                // Any status outside 2xx that is not a redirect throws, and the caller treats the
                // page as unreadable.
                if (code !in 200..299) throw Exception("HTTP $code")
                val buffer = ByteArrayOutputStream()
                connection.inputStream.use { input ->
                    val chunk = ByteArray(16384)
                    var checked = 0
                    // Reading stops at "</head>" or once about 300,000 bytes are buffered. The
                    // last chunk can push the total past that.
                    while (buffer.size() < 300_000) {
                        val read = input.read(chunk)
                        if (read < 0) break
                        buffer.write(chunk, 0, read)
                        val size = buffer.size()
                        val bytes = buffer.toByteArray()
                        // riparte qualche byte prima, per un "</head>" a cavallo di due letture
                        val from = maxOf(0, checked - 8)
                        // ISO_8859_1 maps each byte to one character, so byte offsets match string
                        // offsets. Starting 8 bytes back catches a "</head>" split across two
                        // reads.
                        if (String(bytes, from, size - from, Charsets.ISO_8859_1)
                                .contains("</head>", ignoreCase = true)) break
                        checked = size
                    }
                }
                // The bytes are decoded as UTF-8, and the returned address is the one after the
                // last redirect.
                return url to String(buffer.toByteArray(), Charsets.UTF_8)
            } finally {
                connection.disconnect()
            }
        }
        throw Exception("troppi rinvii")
    }

    /** Scarica fino a [maxBytes] byte (l'ultimo blocco letto può sforare). */
    private fun downloadBytes(url: String, maxBytes: Int, timeoutMs: Int): ByteArray {
        val connection = URL(url).openConnection() as HttpURLConnection
        try {
            connection.connectTimeout = timeoutMs
            connection.readTimeout = timeoutMs
            // Unlike fetchHtmlFollowingRedirects, redirects are followed automatically here,
            // because only the bytes matter.
            connection.instanceFollowRedirects = true
            connection.setRequestProperty("User-Agent", USER_AGENT)
            connection.setRequestProperty("Accept-Language", "it,en;q=0.8")
            connection.setRequestProperty("Cookie", "SOCS=CAI; CONSENT=YES+; BCP=AD=1&AL=1&SM=1")
            // Any status outside 2xx throws. Callers either catch it or let runSource log it.
            if (connection.responseCode !in 200..299) throw Exception("HTTP ${connection.responseCode}")
            val buffer = ByteArrayOutputStream()
            connection.inputStream.use { input ->
                val chunk = ByteArray(16384)
                // The cap is checked before each read, so the result can reach maxBytes plus 16383
                // bytes.
                while (buffer.size() < maxBytes) {
                    val read = input.read(chunk)
                    if (read < 0) break
                    buffer.write(chunk, 0, read)
                }
            }
            return buffer.toByteArray()
        } finally {
            connection.disconnect()
        }
    }

    /** POST di un modulo, risposta come testo. */
    private fun postForm(url: String, body: String): String {
        val connection = URL(url).openConnection() as HttpURLConnection
        try {
            connection.connectTimeout = TIMEOUT_MS
            connection.readTimeout = TIMEOUT_MS
            connection.requestMethod = "POST"
            connection.doOutput = true
            connection.setRequestProperty("User-Agent", USER_AGENT)
            connection.setRequestProperty("Cookie", "SOCS=CAI; CONSENT=YES+")
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded;charset=UTF-8")
            connection.outputStream.use { it.write(body.toByteArray(Charsets.UTF_8)) }
            // Any status outside 2xx throws. A successful response is read whole with no size cap.
            if (connection.responseCode !in 200..299) throw Exception("HTTP ${connection.responseCode}")
            return String(connection.inputStream.use { it.readBytes() }, Charsets.UTF_8)
        } finally {
            connection.disconnect()
        }
    }

    /** Il testo di un tag, con i CDATA e le entità già riportati alla forma leggibile. */
    private fun extractTag(body: String, tag: String): String {
        // Finds only the first occurrence, ignoring case. The tag name is escaped, so
        // "News:Source" is matched literally, and attributes on the opening tag are allowed.
        val match = Regex("(?s)<${Regex.escape(tag)}[^>]*>(.*?)</${Regex.escape(tag)}>",
            RegexOption.IGNORE_CASE).find(body)
            ?: return ""
        return stripHtml(match.groupValues[1])
    }

    /**
     * Unwraps CDATA, turns tags into spaces, decodes a few entities, then collapses whitespace, so
     * "<b>A</b>  &amp; B" becomes "A & B".
     */
    private fun stripHtml(html: String): String =
        html.replace(Regex("(?s)<!\\[CDATA\\[(.*?)]]>"), "$1")
            .replace(Regex("<[^>]+>"), " ")
            .replace("&amp;", "&").replace("&quot;", "\"").replace("&#39;", "'")
            .replace("&apos;", "'").replace("&lt;", "<").replace("&gt;", ">")
            .replace(Regex("\\s+"), " ").trim()

    /** Il titolo dell'articolo: og:title, altrimenti <title>; vuoto se manca. */
    private fun extractTitle(html: String): String {
        // Only the head is searched. og:title is preferred, and the <title> element is used only
        // when og:title is missing or has no content attribute.
        val head = html.substringBefore("</head>")
        Regex("""(?is)<meta\b[^>]*(?:property|name)\s*=\s*["']og:title["'][^>]*>""")
            .find(head)?.value
            ?.let { Regex("""(?i)content\s*=\s*["']([^"']+)["']""").find(it) }
            ?.let { return stripHtml(it.groupValues[1]).trim() }
        return stripHtml(Regex("(?is)<title[^>]*>(.*?)</title>").find(head)?.groupValues?.get(1).orEmpty())
            .trim()
    }

    /** Host dell'indirizzo senza "www." né "m."; vuoto se non è un URL. */
    private fun hostOf(url: String): String =
        try { URL(url).host.removePrefix("www.").removePrefix("m.") } catch (_: Exception) { "" }
}
