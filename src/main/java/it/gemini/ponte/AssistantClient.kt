package it.gemini.ponte

import android.util.Base64
import java.io.BufferedReader
import java.io.ByteArrayOutputStream
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.InetAddress
import java.net.ServerSocket
import java.net.Socket
import java.net.SocketTimeoutException
import java.net.URL
import java.net.URLDecoder
import java.net.URLEncoder
import java.security.MessageDigest
import java.security.SecureRandom
import java.util.concurrent.TimeUnit
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONObject

/**
 * Client per Google Assistant (richiesta "Assist" con testo):
 *  - login con OAuth "Installed app" + PKCE, con ID client e segreto inseriti dall'utente
 *  - chiamata gRPC a embeddedassistant.googleapis.com
 *  - codifica e decodifica a mano di protobuf e framing gRPC
 */
object AssistantClient {

    // ---------- Login: OAuth "Installed app" + PKCE ----------

    fun isSignedIn() = PrefsStore.refreshToken.isNotEmpty()

    /**
     * Built on first use and shared by every Assist call. HTTP/2 is listed first because gRPC runs
     * over HTTP/2, and the 40-second read timeout bounds how long sendAssistRequest can wait
     * between reads of the response.
     */
    val httpClient: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .protocols(listOf(Protocol.HTTP_2, Protocol.HTTP_1_1))
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(40, TimeUnit.SECONDS)
            .build()
    }

    /**
     * Apre il browser sulla pagina di consenso Google e attende il redirect
     * su una porta locale di 127.0.0.1, poi scambia il codice con i token.
     */
    fun signIn(openBrowser: (String) -> Unit): String {
        // The outcomes handled here come back as a user-facing string rather than an exception;
        // anything not caught below, such as an I/O error or a non-timeout failure from
        // postFormForJson, propagates to the caller.
        val clientId = PrefsStore.clientId
        val clientSecret = PrefsStore.clientSecret
        if (clientId.isEmpty() || clientSecret.isEmpty())
            return Localizer.localize("Inserisci prima ID client e segreto", "Enter the client ID and secret first", "Introduce primero el ID de cliente y el secreto", "Saisissez d'abord l'ID client et le secret", "Introduza primeiro o ID de cliente e o segredo", "Digite primeiro o ID do cliente e o segredo", "Първо въведете ID на клиента и тайната", "Önce istemci kimliğini ve gizli anahtarı girin", "Gib zuerst Client-ID und Secret ein")

        // PKCE: the 64-character verifier stays in memory and is sent only at token exchange,
        // while its SHA-256 hash, base64url-encoded, goes in the consent URL; the token endpoint
        // checks the two against each other.
        val verifier = randomToken(64)
        val challenge = base64UrlEncode(MessageDigest.getInstance("SHA-256")
            .digest(verifier.toByteArray()))
        // Random state echoed back on the redirect; a callback whose state differs is treated like
        // any unrelated request below, so it cannot supply the code.
        val state = randomToken(16)

        // Port 0 lets the OS choose a free port, and binding to the loopback address keeps the
        // listener off other network interfaces.
        val server = ServerSocket(0, 5, InetAddress.getByName("127.0.0.1"))
        try {
            server.soTimeout = 5 * 60 * 1000  // se l'utente non completa il login non restare in ascolto per sempre
            // The token request below reuses this exact string, because the redirect URI must
            // match the one sent to the consent page.
            val redirectUri = "http://127.0.0.1:${server.localPort}"
            // access_type=offline together with prompt=consent asks for a refresh token on every
            // sign-in; the refresh-token check after the exchange depends on it.
            val url = "${PrefsStore.str("urlAccounts").ifBlank { "https://accounts.google.com" }}/o/oauth2/v2/auth?" + buildQueryString(mapOf(
                "client_id" to clientId,
                "redirect_uri" to redirectUri,
                "response_type" to "code",
                "scope" to "https://www.googleapis.com/auth/assistant-sdk-prototype",
                "access_type" to "offline",
                "prompt" to "consent",
                "code_challenge" to challenge,
                "code_challenge_method" to "S256",
                "state" to state))
            try {
                openBrowser(url)
            } catch (e: SocketTimeoutException) {
                return Localizer.localize("Tempo scaduto: riprova l'accesso", "Timed out: try signing in again", "Tiempo agotado: vuelve a intentar el acceso", "Délai dépassé : réessayez de vous connecter", "Tempo esgotado: tente iniciar sessão novamente", "Tempo esgotado: tente fazer login de novo", "Времето изтече: опитайте да влезете отново", "Süre doldu: yeniden giriş yapmayı deneyin", "Zeit abgelaufen: versuche erneut, dich anzumelden")
            }

            var code: String? = null
            var oauthError: String? = null
            try {
                // Accepts one connection at a time until a callback carries either an error or a
                // code with the right state; each accepted socket gets a reply and is closed
                // before the next accept.
                while (code == null && oauthError == null) {
                    val socket = try {
                        server.accept()
                    } catch (e: SocketTimeoutException) {
                        return Localizer.localize("Tempo scaduto: riprova l'accesso", "Timed out: try signing in again", "Tiempo agotado: vuelve a intentar el acceso", "Délai dépassé : réessayez de vous connecter", "Tempo esgotado: tente iniciar sessão novamente", "Tempo esgotado: tente fazer login de novo", "Времето изтече: опитайте да влезете отново", "Süre doldu: yeniden giriş yapmayı deneyin", "Zeit abgelaufen: versuche erneut, dich anzumelden")
                    }

                    try {
                        socket.soTimeout = 10_000  // una connessione aperta ma inattiva non blocca l'attesa del redirect
                        // Only the request line is read and everything else is ignored, e.g. 'GET
                        // /?state=S&code=C HTTP/1.1' gives path '/?state=S&code=C' and query
                        // 'state=S&code=C'.
                        val firstLine = BufferedReader(InputStreamReader(socket.getInputStream())).readLine() ?: ""
                        val path = firstLine.split(" ").getOrNull(1) ?: ""
                        val query = path.substringAfter('?', "")
                        val params = parseQuery(query)

                        // An error parameter ends the loop whatever the state, so a cancelled
                        // consent is reported to the caller instead of waiting for the five-minute
                        // accept timeout.
                        if (params["error"] != null) {
                            oauthError = params["error"]
                            sendHtmlPage(socket, Localizer.localize("Accesso annullato", "Sign-in cancelled", "Acceso cancelado", "Connexion annulée", "Início de sessão cancelado", "Login cancelado", "Влизането е отменено", "Giriş iptal edildi", "Anmeldung abgebrochen"),
                                Localizer.localize("Torna a Gateway Assistant.", "Go back to Gateway Assistant.", "Vuelve a Gateway Assistant.", "Revenez à Gateway Assistant.", "Volte ao Gateway Assistant.", "Volte para o Gateway Assistant.", "Върнете се в Gateway Assistant.", "Gateway Assistant'a geri dönün.", "Geh zurück zu Gateway Assistant."))
                        } else if (params["code"] != null && params["state"] == state) {
                            code = params["code"]
                            sendHtmlPage(socket, Localizer.localize("Fatto ✓", "Done ✓", "Hecho ✓", "C'est fait ✓", "Feito ✓", "Pronto ✓", "Готово ✓", "Tamam ✓", "Fertig ✓"),
                                Localizer.localize("Accesso completato: torna all'app Gateway Assistant.", "Signed in: go back to the Gateway Assistant app.", "Acceso completado: vuelve a la app Gateway Assistant.", "Connecté : revenez à l'app Gateway Assistant.", "Sessão iniciada: volte à app Gateway Assistant.", "Login feito: volte para o app Gateway Assistant.", "Влязохте: върнете се в приложението Gateway Assistant.", "Giriş yapıldı: Gateway Assistant uygulamasına geri dönün.", "Angemeldet: geh zurück zur App Gateway Assistant."))
                        } else {
                            // richieste non pertinenti (favicon ecc.): rispondi e continua ad ascoltare
                            sendHtmlPage(socket, "Gateway Assistant",
                                Localizer.localize("In attesa dell'accesso…", "Waiting for sign-in…", "Esperando el acceso…", "En attente de la connexion…", "À espera do início de sessão…", "Aguardando o login…", "Чакам влизането…", "Giriş bekleniyor…", "Warte auf die Anmeldung…"))
                        }
                    } catch (e: SocketTimeoutException) {
                        // connessione inattiva: chiudila e continua ad ascoltare
                    } finally {
                        // Runs after every connection, including one whose read timed out, so the
                        // loop always returns to accept with no socket left open.
                        try {
                            socket.close()
                        } catch (_: Exception) {
                        }
                    }
                }
            } catch (e: SocketTimeoutException) {
                return Localizer.localize("Tempo scaduto: riprova l'accesso", "Timed out: try signing in again", "Tiempo agotado: vuelve a intentar el acceso", "Délai dépassé : réessayez de vous connecter", "Tempo esgotado: tente iniciar sessão novamente", "Tempo esgotado: tente fazer login de novo", "Времето изтече: опитайте да влезете отново", "Süre doldu: yeniden giriş yapmayı deneyin", "Zeit abgelaufen: versuche erneut, dich anzumelden")
            }

            // The loop exits only with exactly one of oauthError or code set, so once no error is
            // present the code!! below cannot fail.
            if (oauthError != null)
                return Localizer.localize("Accesso non riuscito", "Sign-in failed", "Acceso fallido", "Échec de la connexion", "Início de sessão falhou", "O login falhou", "Влизането не успя", "Giriş başarısız", "Anmeldung fehlgeschlagen") + ": " + oauthError
            val authCode = code!!

            // The authorization code and the verifier are exchanged together. An OAuth error
            // response becomes an exception inside postFormForJson, and only timeouts are turned
            // into a message here.
            val resp = try {
                postFormForJson("${PrefsStore.str("urlOauth").ifBlank { "https://oauth2.googleapis.com" }}/token", mapOf(
                    "code" to authCode,
                    "client_id" to clientId,
                    "client_secret" to clientSecret,
                    "redirect_uri" to redirectUri,
                    "grant_type" to "authorization_code",
                    "code_verifier" to verifier))
            } catch (e: SocketTimeoutException) {
                return Localizer.localize("Tempo scaduto: riprova l'accesso", "Timed out: try signing in again", "Tiempo agotado: vuelve a intentar el acceso", "Délai dépassé : réessayez de vous connecter", "Tempo esgotado: tente iniciar sessão novamente", "Tempo esgotado: tente fazer login de novo", "Времето изтече: опитайте да влезете отново", "Süre doldu: yeniden giriş yapmayı deneyin", "Zeit abgelaufen: versuche erneut, dich anzumelden")
            }
            val refreshToken = resp.optString("refresh_token")
            // Without a refresh token no later refreshAccessToken call could succeed, so nothing
            // is stored and the user is asked to retry.
            if (refreshToken.isEmpty())
                return Localizer.localize("Google non ha fornito un accesso permanente: riprova", "Google did not grant permanent access: try again", "Google no ha dado un acceso permanente: inténtalo de nuevo", "Google n'a pas accordé d'accès permanent : réessayez", "A Google não deu acesso permanente: tente novamente", "O Google não deu acesso permanente: tente de novo", "Google не даде постоянен достъп: опитайте пак", "Google kalıcı erişim vermedi: tekrar deneyin", "Google hat keinen dauerhaften Zugriff gewährt: versuche es erneut")
            PrefsStore.refreshToken = refreshToken
            PrefsStore.accessToken = resp.optString("access_token")
            // Expiry is kept as absolute epoch milliseconds. When expires_in is missing, 3600
            // seconds is assumed, i.e. now plus 3,600,000 ms.
            PrefsStore.tokenExpiry =
                System.currentTimeMillis() + resp.optLong("expires_in", 3600) * 1000
            return Localizer.localize("Accesso all'Assistente Google riuscito ✓", "Signed in to Google Assistant ✓", "Acceso al Asistente de Google completado ✓", "Connecté à l'Assistant Google ✓", "Sessão iniciada no Assistente Google ✓", "Login feito no Google Assistente ✓", "Влязохте в Google Асистент ✓", "Google Asistan'a giriş yapıldı ✓", "Bei Google Assistant angemeldet ✓")
        } finally {
            // Frees the port on every exit path, including the early returns inside the try.
            try {
                server.close()
            } catch (_: Exception) {
            }
        }
    }

    /**
     * With the refresh token empty, isSignedIn turns false; with the access token empty and the
     * expiry at zero, refreshAccessToken skips its cache and throws until signIn runs again.
     */
    fun clearCredentials() {
        PrefsStore.refreshToken = ""
        PrefsStore.accessToken = ""
        PrefsStore.tokenExpiry = 0L
    }

    /**
     * Synchronised on the object, so concurrent callers cannot send overlapping refresh requests,
     * and a caller that waited sees the token just cached.
     */
    @Synchronized
    fun refreshAccessToken(): String {
        // A cached token is reused only while more than 60 seconds remain: with expiry at T, a
        // call at T−61 s reuses it and a call at T−59 s refreshes.
        if (PrefsStore.accessToken.isNotEmpty() &&
                System.currentTimeMillis() < PrefsStore.tokenExpiry - 60_000) {
            return PrefsStore.accessToken
        }
        if (PrefsStore.refreshToken.isEmpty())
            throw Exception(Localizer.localize("fai prima l'accesso all'Assistente Google in Gateway Assistant", "sign in to Google Assistant in Gateway Assistant first", "primero inicia sesión en el Asistente de Google en Gateway Assistant", "connectez-vous d'abord à l'Assistant Google dans Gateway Assistant", "inicie primeiro sessão no Assistente Google no Gateway Assistant", "faça primeiro login no Google Assistente no Gateway Assistant", "първо влезте в Google Асистент от Gateway Assistant", "önce Gateway Assistant'ta Google Asistan'a giriş yapın", "melde dich zuerst in Gateway Assistant bei Google Assistant an"))
        val resp = try {
            postFormForJson("${PrefsStore.str("urlOauth").ifBlank { "https://oauth2.googleapis.com" }}/token", mapOf(
                "client_id" to PrefsStore.clientId,
                "client_secret" to PrefsStore.clientSecret,
                "refresh_token" to PrefsStore.refreshToken,
                "grant_type" to "refresh_token"))
        } catch (e: Exception) {
            // "invalid_grant": il refresh token non è più valido, serve un nuovo accesso
            if (e.message?.contains("invalid_grant") == true) {
                clearCredentials()
                throw Exception("accesso scaduto: rifai l'accesso in Gateway Assistant (se il progetto Google Cloud è in \"Test\" scade ogni 7 giorni: mettilo \"In produzione\")")
            }
            throw e
        }
        // Only the access token and its expiry are updated; the stored refresh token is kept as it
        // is.
        PrefsStore.accessToken = resp.optString("access_token")
        PrefsStore.tokenExpiry =
            System.currentTimeMillis() + resp.optLong("expires_in", 3600) * 1000
        return PrefsStore.accessToken
    }

    // ---------- Chiamata gRPC ----------

    class AssistResponse(val testo: String, val html: String, val audio: ByteArray)

    /**
     * Throws when no sign-in exists, on an HTTP failure or on a non-zero gRPC status. Otherwise it
     * returns whatever text, HTML and audio the response frames held, and any of them may be
     * empty.
     */
    fun sendAssistRequest(text: String): AssistResponse {
        val accessToken = refreshAccessToken()
        val protoBytes = buildAssistPayload(text)

        // preambolo di framing gRPC: 1 byte non compresso + lunghezza big-endian a 4 byte
        val grpcPayload = ByteArray(5 + protoBytes.size)
        /**
         * Byte 0 is the compression flag, with 0 meaning none. Bytes 1–4 hold the length high byte
         * first, so a 300-byte message gets the header 00 00 00 01 2C.
         */
        grpcPayload[0] = 0
        grpcPayload[1] = (protoBytes.size ushr 24).toByte()
        grpcPayload[2] = (protoBytes.size ushr 16).toByte()
        grpcPayload[3] = (protoBytes.size ushr 8).toByte()
        grpcPayload[4] = protoBytes.size.toByte()
        System.arraycopy(protoBytes, 0, grpcPayload, 5, protoBytes.size)

        /**
         * Unary gRPC over HTTP: the "te: trailers" header is required by gRPC, and identity
         * encoding asks for uncompressed frames, which the decoder below relies on because it
         * never reads the compression flag.
         */
        val request = Request.Builder()
            .url("${PrefsStore.str("urlAssistant").ifBlank { "https://embeddedassistant.googleapis.com" }}/google.assistant.embedded.v1alpha2.EmbeddedAssistant/Assist")
            .header("authorization", "Bearer $accessToken")
            .header("te", "trailers")
            .header("grpc-accept-encoding", "identity")
            .post(grpcPayload.toRequestBody("application/grpc".toMediaType()))
            .build()

        /**
         * use closes the response on every path. The whole body is read first because OkHttp makes
         * trailers available only after the body has been consumed.
         */
        httpClient.newCall(request).execute().use { response ->
            val body = response.body?.bytes() ?: ByteArray(0)

            // lo stato gRPC può arrivare negli header o nei trailer
            var grpcStatus = response.header("grpc-status")
            var grpcMessage = response.header("grpc-message")
            // An error with no response body can put grpc-status in the headers, while normal
            // responses put it in the trailers. If the trailers cannot be read, the status stays
            // null and is treated as success.
            if (grpcStatus == null) {
                try {
                    val trailers = response.trailers()
                    grpcStatus = trailers["grpc-status"]
                    grpcMessage = trailers["grpc-message"]
                } catch (_: Exception) {
                }
            }

            // The HTTP status is checked before the gRPC status, so a failed HTTP exchange is
            // reported by its HTTP code.
            if (!response.isSuccessful) {
                throw Exception("Assistente: HTTP ${response.code}")
            }

            var responseText = ""
            var htmlResponse = ""
            val audio = ByteArrayOutputStream()

            // gRPC percent-encodes grpc-message, hence the decode, with the raw text used if
            // decoding fails; trim drops the trailing space when there is no message.
            if (grpcStatus != null && grpcStatus != "0") {
                throw Exception("Assistente: errore $grpcStatus ${
                    try { URLDecoder.decode(grpcMessage ?: "", "UTF-8") } catch (_: Exception) { grpcMessage ?: "" }
                }".trim())
            }

            // Walks consecutive length-prefixed frames. E.g. in a 205-byte body whose first frame
            // has length 100, the message is bytes 5..104 and the next header is read at i = 105.
            // A truncated final frame stops the loop and is ignored.
            var i = 0
            while (i + 5 <= body.size) {
                val msgLen = ((body[i + 1].toInt() and 0xFF) shl 24) or
                        ((body[i + 2].toInt() and 0xFF) shl 16) or
                        ((body[i + 3].toInt() and 0xFF) shl 8) or
                        (body[i + 4].toInt() and 0xFF)
                val end = i + 5 + msgLen
                if (end > body.size) break
                val msgBytes = body.copyOfRange(i + 5, end)
                i = end

                // Only length-delimited top-level fields are used. Audio chunks are appended in
                // frame order, while each later HTML or text value overwrites the earlier one, so
                // the last frame carrying each wins.
                for ((field, value) in parseProtoFields(msgBytes)) {
                    if (value !is ByteArray) continue
                    when (field) {
                        3 -> { // audio della risposta
                            parseProtoFields(value).firstOrNull { it.first == 1 }?.let {
                                audio.write(it.second as ByteArray)
                            }
                        }
                        4 -> { // risposta HTML
                            parseProtoFields(value).firstOrNull { it.first == 2 }?.let {
                                htmlResponse = (it.second as ByteArray).toString(Charsets.UTF_8)
                            }
                        }
                        5 -> { // testo della risposta
                            parseProtoFields(value).firstOrNull { it.first == 1 }?.let {
                                responseText = (it.second as ByteArray).toString(Charsets.UTF_8)
                            }
                        }
                    }
                }
            }

            return AssistResponse(responseText, htmlResponse, audio.toByteArray())
        }
    }

    /**
     * Prefers the plain-text answer, then the HTML reduced to text if it is at most 400
     * characters, then a Gemini transcription of the audio. Returns an empty string when all of
     * these are empty or transcription fails.
     */
    fun askAssistant(frase: String): String {
        val response = sendAssistRequest(frase)
        var out = response.testo.trim()
        if (out.isEmpty()) {
            val clean = htmlToText(response.html)
            if (clean.isNotEmpty() && clean.length <= 400) out = clean
            // HTML text longer than 400 characters is not returned; its first 120 characters are
            // only logged.
            if (clean.isNotEmpty()) PrefsStore.log("Assistente, HTML: ${clean.take(120)}")
        }
        if (out.isEmpty() && response.audio.isNotEmpty()) {
            // risposta solo audio: trascrizione tramite Gemini
            out = transcribeAudio(response.audio)
        }
        return out
    }

    /**
     * Trascrive l'audio MP3 della risposta con Gemini, provando i modelli nell'ordine della lista.
     * Restituisce una stringa vuota se manca la chiave o nessun modello risponde.
     */
    fun transcribeAudio(mp3: ByteArray): String {
        val apiKey = PrefsStore.geminiKey
        if (apiKey.isEmpty() || mp3.isEmpty()) return ""
        val prompt = "Transcribe exactly what this audio says, in its original language. Reply only with the transcription."
        // The MP3 goes inline as base64 in a single content, next to the instruction prompt, so no
        // separate upload step is needed.
        val payload = JSONObject()
            .put("contents", JSONArray().put(
                JSONObject().put("parts", JSONArray()
                    .put(JSONObject().put("inlineData", JSONObject()
                        .put("mimeType", "audio/mp3")
                        .put("data", Base64.encodeToString(mp3, Base64.NO_WRAP))))
                    .put(JSONObject().put("text", prompt)))))
            .toString()
        val models = listOf("gemini-3.5-flash-lite", "gemini-3.1-flash-lite", "gemini-3.8-flash")
        // Models are tried in list order: an HTTP status of 400 or more, an exception or an empty
        // reply moves on to the next one, and finally disconnects even when continue leaves the
        // try.
        for (model in models) {
            try {
                val url = "${PrefsStore.str("urlGemini").ifBlank { "https://generativelanguage.googleapis.com" }}/v1beta/models/$model:generateContent"
                val http = URL(url).openConnection() as HttpURLConnection
                try {
                    http.apply {
                        requestMethod = "POST"; doOutput = true; connectTimeout = 15000; readTimeout = 30000
                        setRequestProperty("Content-Type", "application/json")
                        setRequestProperty("x-goog-api-key", apiKey)
                    }
                    http.outputStream.use { it.write(payload.toByteArray()) }
                    if (http.responseCode >= 400) continue
                    val body = http.inputStream.bufferedReader().use { it.readText() }
                    val parts = JSONObject(body)
                        .optJSONArray("candidates")?.optJSONObject(0)
                        ?.optJSONObject("content")?.optJSONArray("parts")
                    // Joins the text of every part of the first candidate, e.g. parts "Hello " and
                    // "world" give "Hello world"; parts without text add nothing.
                    val text = buildString {
                        if (parts != null) for (i in 0 until parts.length()) append(parts.optJSONObject(i)?.optString("text") ?: "")
                    }.trim()
                    if (text.isNotEmpty()) return text
                } finally {
                    http.disconnect()
                }
            } catch (_: Exception) {
            }
        }
        return ""
    }

    // ---------- Protobuf, a mano ----------

    class ProtoWriter {
        /**
         * Collects the encoded bytes; a caller reads them with toByteArray once writing is done.
         */
        val buffer = ByteArrayOutputStream()

        /**
         * Base-128 varint, low 7 bits first, with the high bit set on every byte except the last.
         * E.g. 300: 300 and 0x7F = 0x2C, which becomes 0xAC with the flag, and 300 ushr 7 = 2 is
         * then written alone, giving AC 02. ushr makes negative values end after ten bytes.
         */
        fun writeVarint(value: Long) {
            var v = value
            while (true) {
                if ((v and 0x7FL.inv()) == 0L) {
                    buffer.write(v.toInt())
                    return
                }
                buffer.write(((v and 0x7F) or 0x80).toInt())
                v = v ushr 7
            }
        }

        /**
         * The tag is the field number shifted left by 3, OR the wire type; field 6 with wire type
         * 2 gives 48 or 2 = 50 (0x32).
         */
        fun writeTag(field: Int, wireType: Int) = writeVarint((field shl 3 or wireType).toLong())

        fun writeVarintField(field: Int, value: Int) {
            writeTag(field, 0)
            writeVarint(value.toLong())
        }

        /**
         * Kotlin's toByteArray uses UTF-8, so the length prefix counts bytes, not characters.
         */
        fun writeStringField(field: Int, value: String) =
            writeBytesField(field, value.toByteArray())

        /**
         * Wire type 2: the tag, then the byte length as a varint, then the raw bytes.
         */
        fun writeBytesField(field: Int, value: ByteArray) {
            writeTag(field, 2)
            writeVarint(value.size.toLong())
            buffer.write(value)
        }

        /**
         * The nested message goes into its own writer first, because its byte length has to be
         * written before its content.
         */
        fun writeMessageField(field: Int, build: ProtoWriter.() -> Unit) {
            val inner = ProtoWriter().apply(build)
            writeBytesField(field, inner.buffer.toByteArray())
        }
    }

    /**
     * Builds the request as one top-level field 1 message holding the nested configuration and the
     * query text. The conversation language comes from LocaleHelper.detectLanguage, and any code
     * not listed falls back to en-US.
     */
    fun buildAssistPayload(text: String) = ProtoWriter().apply {
        // configurazione della richiesta Assist
        writeMessageField(1) {
            writeMessageField(2) { // configurazione audio
                writeVarintField(1, 2)
                writeVarintField(2, 16000)
                writeVarintField(3, 100)
            }
            writeMessageField(8) { // configurazione schermo (risposta HTML)
                writeVarintField(1, 3)
            }
            writeMessageField(3) { // lingua della conversazione
                // Both "pt" and "br" map to pt-BR.
                val code = when (LocaleHelper.detectLanguage()) {
                    "it" -> "it-IT"
                    "pt" -> "pt-BR"
                    "br" -> "pt-BR"
                    "es" -> "es-ES"
                    "fr" -> "fr-FR"
                    "de" -> "de-DE"
                    else -> "en-US"
                }
                writeStringField(2, code)
                writeVarintField(7, 1)
            }
            writeMessageField(4) { // dispositivo: device_id, device_model_id
                writeStringField(1, "default"); writeStringField(3, "default")
            }
            writeStringField(6, text)  // testo della domanda
        }
    }.buffer.toByteArray()

    // ---------- Decodifica protobuf ----------

    fun parseProtoFields(data: ByteArray): List<Pair<Int, Any>> {
        // Returns (field, value) pairs in wire order: varints as Long and length-delimited fields
        // as ByteArray copies. Fixed32 and fixed64 values are skipped, and any other wire type
        // stops parsing and returns what was read so far.
        val result = mutableListOf<Pair<Int, Any>>()
        // The position lives in a one-element array so that the local readVarint can advance it.
        val pos = intArrayOf(0)
        // Reverses ProtoWriter.writeVarint: AC 02 gives 0x2C or (2 shl 7) = 300.
        fun readVarint(): Long {
            var shift = 0; var result = 0L
            while (true) {
                val b = data[pos[0]++].toInt()
                result = result or ((b and 0x7F).toLong() shl shift)
                if ((b and 0x80) == 0) break
                shift += 7
            }
            return result
        }
        while (pos[0] < data.size) {
            val tag = readVarint()
            val field = (tag ushr 3).toInt()
            // The low 3 bits of the tag give the wire type: 0 varint, 2 length-delimited, 5 four
            // fixed bytes, 1 eight fixed bytes.
            when (tag and 7) {
                0L -> result.add(field to readVarint())
                2L -> {
                    val length = readVarint().toInt()
                    result.add(field to data.copyOfRange(pos[0], pos[0] + length))
                    pos[0] += length
                }
                5L -> pos[0] += 4
                1L -> pos[0] += 8
                else -> break
            }
        }
        return result
    }

    // ---------- http/utilità ----------

    fun postFormForJson(url: String, values: Map<String, String>): JSONObject {
        // Sends the values as a URL-encoded form and returns the parsed JSON. A status of 400 or
        // more throws with the JSON error field plus ": " and its description when present, e.g.
        // "invalid_grant: <description>", or "HTTP <code>" when no error field exists. A body that
        // is not JSON is treated as an empty object.
        val connection = URL(url).openConnection() as HttpURLConnection
        try {
            connection.requestMethod = "POST"
            connection.doOutput = true
            connection.connectTimeout = 15000; connection.readTimeout = 20000
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
            connection.outputStream.use { it.write(buildQueryString(values).toByteArray()) }
            val body = (if (connection.responseCode < 400) connection.inputStream
                        else connection.errorStream)?.bufferedReader()?.use { it.readText() } ?: "{}"
            val json = try { JSONObject(body) } catch (e: Exception) { JSONObject() }
            if (connection.responseCode >= 400)
                throw Exception(json.optString("error", "HTTP ${connection.responseCode}") +
                    json.optString("error_description").let { if (it.isNotEmpty()) ": $it" else "" })
            return json
        } finally {
            connection.disconnect()
        }
    }

    /**
     * E.g. {a=1, b=x y} gives "a=1&b=x+y", because URLEncoder encodes a space as a plus sign.
     */
    fun buildQueryString(values: Map<String, String>): String =
        values.entries.joinToString("&") { "${urlEncode(it.key)}=${urlEncode(it.value)}" }

    fun urlEncode(s: String): String = URLEncoder.encode(s, "UTF-8")

    /**
     * Pairs without '=' are dropped, only the first '=' splits a pair, and a repeated key keeps
     * its last value.
     */
    fun parseQuery(query: String): Map<String, String> =
        query.split("&").filter { it.contains("=") }.associate {
            URLDecoder.decode(it.substringBefore("="), "UTF-8") to
                    URLDecoder.decode(it.substringAfter("="), "UTF-8")
        }

    /**
     * Draws from the 66 unreserved URI characters, so the result needs no escaping in a URL or a
     * form; used for the PKCE verifier and the state.
     */
    fun randomToken(length: Int): String {
        val chars = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-._~"
        val rng = SecureRandom()
        return (1..length).map { chars[rng.nextInt(chars.length)] }.joinToString("")
    }

    /**
     * Base64url without padding or line breaks, as the S256 challenge requires; a 32-byte SHA-256
     * digest gives 43 characters.
     */
    fun base64UrlEncode(data: ByteArray): String =
        Base64.encodeToString(data, Base64.NO_PADDING or Base64.NO_WRAP or Base64.URL_SAFE)

    // Risposta HTTP minima del server locale di login: una pagina con titolo e messaggio.
    fun sendHtmlPage(socket: Socket, title: String, message: String) {
        val html = "<html><head><meta charset='utf-8'>" +
                "<meta name='viewport' content='width=device-width'></head>" +
                "<body style='font-family:sans-serif;padding:24px'><h2>$title</h2>" +
                "<p>$message</p></body></html>"
        val body = html.toByteArray()
        socket.getOutputStream().apply {
            // An exact Content-Length and "Connection: close" let the browser render the whole
            // page even though signIn closes the socket straight after the write.
            write(("HTTP/1.1 200 OK\r\nContent-Type: text/html; charset=utf-8\r\n" +
                    "Content-Length: ${body.size}\r\nConnection: close\r\n\r\n").toByteArray())
            write(body)
            flush()
        }
    }

    // Estrae il testo dalla risposta HTML dell'Assistente: toglie script, stili e tag e decodifica le entità comuni.
    fun htmlToText(html: String): String {
        // Tags and script or style blocks become spaces, the listed entities are decoded and
        // whitespace runs collapse, e.g. "<p>A &amp; B</p>" becomes "A & B".
        if (html.isEmpty()) return ""
        return html
            .replace(Regex("(?is)<(script|style)[^>]*>.*?</\\1>"), " ")
            .replace(Regex("(?s)<[^>]+>"), " ")
            .replace("&nbsp;", " ").replace("&amp;", "&").replace("&quot;", "\"")
            .replace("&#39;", "'").replace("&apos;", "'")
            .replace("&lt;", "<").replace("&gt;", ">")
            .replace(Regex("\\s+"), " ").trim()
    }
}
