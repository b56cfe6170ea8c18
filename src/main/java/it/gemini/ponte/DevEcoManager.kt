/*
 * Signs in to a Huawei account through a one-shot loopback HTTP callback, then uses the AppGallery
 * Connect API to create a HarmonyOS debug key, certificate and provision profile for Gateway.
 * startLoginServer opens the socket and builds the browser URL, which carries the port and a
 * random secret. awaitLogin accepts connections until handleCallback yields a token pair, and
 * exchangeToken then stores the session and site id in the "deveco" SharedPreferences.
 * generateDebugCertificate and createProvisionProfile rebuild an AuthSession from those prefs
 * through fetchUserInfo, so they need a completed login first. Every API call goes through
 * sendRequest, which throws ApiException; both public operations return null on success or a short
 * error text.
 */
package it.gemini.ponte

import android.content.Context
import android.content.SharedPreferences
import com.ohos.hapsigntool.api.SignToolServiceImpl
import com.ohos.hapsigntool.entity.Options
import java.io.ByteArrayInputStream
import java.io.File
import java.io.OutputStream
import java.net.InetAddress
import java.net.ServerSocket
import java.net.Socket
import java.net.SocketTimeoutException
import java.net.URLDecoder
import java.net.URLEncoder
import java.security.KeyStore
import java.security.MessageDigest
import java.security.SecureRandom
import java.security.cert.CertificateFactory
import java.util.Arrays
import java.util.Collections
import java.util.UUID
import java.util.concurrent.TimeUnit
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONObject

/**
 * Ottiene con l'account Huawei il certificato e il profilo di DEBUG di HarmonyOS
 * necessari per firmare Gateway.
 *
 * Flusso:
 *  1. il browser apre il login Huawei e torna al server locale
 *  2. inviamo al tuo account AppGallery Connect una richiesta di certificato (CSR)
 *  3. il certificato si scarica e si usa come firma di Gateway
 */
object DevEcoManager {

    /**
     * Content type for every JSON body that sendRequest builds.
     */
    private val JSON_MEDIA_TYPE = "application/json; charset=utf-8".toMediaType()

    /**
     * One shared client for the login check, the API calls and the file downloads: 20 s to
     * connect, 60 s per read, redirects followed.
     */
    private val HTTP_CLIENT = OkHttpClient.Builder()
        .connectTimeout(20, TimeUnit.SECONDS)
        .readTimeout(60, TimeUnit.SECONDS)
        .followRedirects(true)
        .build()

    /** Un sito Huawei: login e AppGallery Connect della stessa area. */
    data class Site(
        val id: String,
        val param: String,
        /** Login: /console/DevEcoIDE/apply, /authrouter/auth/... */
        val login: String,
        /** AppGallery Connect di questo sito: /api/cps/... */
        val agcUrl: String
    )

    /**
     * Lookup table keyed by id; the callback's siteId and the stored "site" pref must match one of
     * these ids. For example, id "7" pairs the de login host with the connect-api-dre API host.
     * SITES[0] is also used for the login URL and the callback redirects, whatever the account's
     * site is.
     */
    private val SITES = listOf(
        Site("1", "", "https://cn.devecostudio.huawei.com", "https://connect-api.cloud.huawei.com"),
        Site("5", "", "https://sg.devecostudio.huawei.com", "https://connect-api-dra.cloud.huawei.com"),
        Site("7", "", "https://de.devecostudio.huawei.com", "https://connect-api-dre.cloud.huawei.com"),
        Site("8", "", "https://ru.devecostudio.huawei.com", "https://connect-api-drru.cloud.huawei.com")
    )

    /**
     * Its message becomes the error string that the public operations return to the caller.
     */
    class ApiException(msg: String) : Exception(msg)

    // ---------------------------------------------------------------------
    // LOGIN
    // ---------------------------------------------------------------------

    class LoginServer(
        private val server: ServerSocket,
        private val secret: String,
        val url: String
    ) {
        // Exceptions are swallowed. Closing the socket while awaitLogin is blocked in accept makes
        // accept throw, so awaitLogin returns that exception's message.
        fun close() {
            try {
                server.close()
            } catch (_: Exception) {
            }
        }

        /** Aspetta che l'utente accetti nel browser. null = ok, altrimenti l'errore. */
        fun awaitLogin(context: Context): String? {
            // Blocks on accept and on network calls, so it must run off the UI thread. The result
            // is null on success or a localized or raw error text cut to 200 chars.
            return try {
                // The 10-minute limit applies to each accept call, so every rejected request
                // restarts the wait.
                server.soTimeout = 10 * 60 * 1000
                var pair: Pair<String, String>?
                do {
                    val socket = server.accept()
                    // If a client connects and then stays silent for 15 s, the read timeout also
                    // lands in the SocketTimeoutException branch and ends the login as timed out.
                    socket.soTimeout = 15_000
                    // null means the request was rejected and the server keeps listening; Pair("",
                    // "") means the user cancelled; anything else carries the temp token and the
                    // site id.
                    pair = handleCallback(socket, secret)
                    // se qualcuno ha bussato ma non era il nostro browser, resta in ascolto:
                    // magari sta arrivando il vero login
                } while (pair == null)
                // An empty token marks the cancel case that handleCallback builds from the quit
                // parameter.
                if (pair.first.isEmpty())
                    Localizer.localize("login annullato", "login cancelled", "inicio de sesión cancelado", "connexion annulée", "início de sessão cancelado", "login cancelado", "входът е отказан", "giriş iptal edildi", "Anmeldung abgebrochen")
                else exchangeToken(context, pair.first, pair.second)
            } catch (e: SocketTimeoutException) {
                // Reached when no connection arrives within 10 minutes, or when an accepted client
                // stalls while its request is read.
                Localizer.localize("tempo scaduto per il login", "login timed out", "tiempo agotado para el inicio de sesión", "délai de connexion dépassé", "tempo esgotado para o início de sessão", "tempo esgotado para o login", "времето за вход изтече", "giriş zaman aşımına uğradı", "Zeitüberschreitung bei der Anmeldung")
            } catch (e: Exception) {
                (e.message ?: e.javaClass.simpleName).take(200)
            } finally {
                // The socket is closed in every outcome, so a LoginServer serves a single attempt
                // and a retry needs a new startLoginServer call.
                try {
                    server.close()
                } catch (_: Exception) {
                }
            }
        }
    }

    /** Prepara il server locale per il ritorno del login. */
    fun startLoginServer(): LoginServer {
        // Port 0 lets the system pick a free port, and the backlog is 10 pending connections.
        val serverSocket = ServerSocket(0, 10, InetAddress.getByName(""))
        // 32 hex characters from a random UUID with the dashes removed; the callback must send
        // this back as its code parameter.
        val secret = UUID.randomUUID().toString().replace("-", "")
        // The login page receives the local port, so it knows where to send the browser back, and
        // the secret as code.
        val url = SITES[0].login + "/console/DevEcoIDE/apply" +
                "?port=${serverSocket.localPort}&appid=1009&code=$secret"
        return LoginServer(serverSocket, secret, url)
    }

    /** Scambia il token temporaneo del login con la sessione. null = ok. */
    private fun exchangeToken(context: Context, tempToken: String, siteId: String): String? {
        // An unknown site id returns an error before anything is written to prefs.
        val site = SITES.firstOrNull { it.id == siteId }
            ?: return "sito dell'account sconosciuto ($siteId)"
        // Only the part before the first '&' is sent. For example, a token value "abc&x=1" is
        // checked as "abc".
        val url = site.login + "/authrouter/auth/api/temptoken/check" +
                "?tempToken=" + URLEncoder.encode(tempToken.substringBefore('&'), "UTF-8") +
                "&site=${site.param}&version=1.0.0&appid=1009"
        // A missing body becomes an empty string; the body is trimmed before the check below.
        val txt = HTTP_CLIENT.newCall(Request.Builder().url(url).build()).execute().use { resp ->
            resp.body?.string()?.trim() ?: ""
        }
        // The reply must match this pattern in full, or it is rejected and prefs stay untouched.
        if (!Regex("").matches(txt))
            return Localizer.localize("Huawei non ha accettato il login (riprova)", "Huawei did not accept the login (try again)", "Huawei no aceptó el inicio de sesión (inténtalo de nuevo)", "Huawei n'a pas accepté la connexion (réessayez)", "A Huawei não aceitou o início de sessão (tente de novo)", "A Huawei não aceitou o login (tente de novo)", "", "Huawei girişi kabul etmedi (tekrar deneyin)", "Huawei hat die Anmeldung nicht akzeptiert (versuche es erneut)")
        // apply updates the in-memory prefs at once, so the fetchUserInfo call just below already
        // sees the new token and site.
        prefs(context).edit().putString("", txt).putString("site", site.id).apply()
        // The new session is validated immediately; on failure every saved value is wiped.
        val info = fetchUserInfo(context)
            ?: run {
                clearSession(context)
                return Localizer.localize("sessione non valida", "invalid session", "sesión no válida", "session non valide", "sessão inválida", "sessão inválida", "невалидна сесия", "geçersiz oturum", "ungültige Sitzung")
            }
        // Stored only for getUserName; a missing name becomes an empty string.
        prefs(context).edit().putString("name", info.optString("name", "")).apply()
        PrefsStore.log("DevEco: accesso con l'account Huawei (sito ${site.param})")
        return null
    }

    /** Gestisce UNA richiesta sul server locale: controlla il segreto, reindirizza, legge il token. */
    private fun handleCallback(socket: Socket, expectedCode: String): Pair<String, String>? {
        // use closes the socket after this one request, which matches the "Connection: close" in
        // every reply.
        socket.use { s ->
            val reader = s.getInputStream().bufferedReader()
            // A connection that sends nothing returns null, and awaitLogin keeps waiting.
            val first = reader.readLine() ?: return null
            var contentLength = 0
            var host = ""
            // Reads headers up to the blank line. Names are matched case-insensitively, only host
            // and content-length are kept, and a non-numeric length counts as 0.
            while (true) {
                val h = reader.readLine() ?: break
                if (h.isEmpty()) break
                val name = h.substringBefore(':').trim().lowercase()
                val value = h.substringAfter(':', "").trim()
                if (name == "host") host = value.lowercase()
                if (name == "content-length") contentLength = value.toIntOrNull() ?: 0
            }
            // A body is read only for lengths 1 to 65536; any other length leaves it empty, and
            // the parameters then come from the URL. The loop repeats because read can return
            // fewer chars than asked, and it stops early at end of stream.
            val body = if (contentLength in 1..65536) {
                val chars = CharArray(contentLength)
                var read = 0
                while (read < contentLength) {
                    val n = reader.read(chars, read, contentLength - read)
                    if (n < 0) break
                    read += n
                }
                String(chars, 0, read)
            } else ""

            val out = s.getOutputStream()
            val port = s.localPort
            // si risponde solo se l'intestazione Host indica la nostra porta locale
            if (host != "$port" && host != "localhost:$port") {
                writeHttpResponse(out, "400 Bad Request", null)
                return null
            }

            val path = first.split(*charArrayOf()).getOrNull(1) ?: ""
            // Only the path before '?' is compared; anything other than /callback gets 404 and the
            // server keeps listening.
            if (path.substringBefore('?') != "/callback") {
                writeHttpResponse(out, "404 Not Found", null)
                return null
            }

            // i parametri arrivano nel corpo della richiesta o, se è vuoto, nell'URL
            val query = if (body.isNotBlank()) body.trim() else path.substringAfter('?', "")
            val params = HashMap<String, String>()
            // Keys and values are URL-decoded, entries without '=' are skipped, and a repeated key
            // keeps its last value.
            for (pair in query.split(*charArrayOf())) {
                if (pair.contains('=')) {
                    val k = URLDecoder.decode(pair.substringBefore('='), "UTF-8")
                    val v = URLDecoder.decode(pair.substringAfter('='), "UTF-8")
                    params[k] = v
                }
            }

            // A missing or wrong code is rejected with 400 and does not end the wait.
            if (params["code"] != expectedCode) {
                writeHttpResponse(out, "400 Bad Request", null)
                return null
            }
            // Both redirect targets sit on the SITES[0] login host, whatever siteId the callback
            // carries.
            val site = SITES[0]
            val quit = params["quit"]
            // Any of these three quit values sends the browser to the failure page and reports a
            // cancel to awaitLogin.
            if (quit == "quit" || quit == "true" || quit == "access_denied") {
                writeHttpResponse(out, "302 Found", site.login + "/console/DevEcoCLI/loginFailed")
                return Pair("", "")
            }
            val tempToken = params["tempToken"] ?: ""
            val siteId = params["siteId"] ?: ""
            // Both values are required; a partial callback is rejected and the server keeps
            // listening.
            if (tempToken.isEmpty() || siteId.isEmpty()) {
                writeHttpResponse(out, "400 Bad Request", null)
                return null
            }
            writeHttpResponse(out, "302 Found", site.login + "/console/DevEcoCLI/loginSuccess")
            return Pair(tempToken, siteId)
        }
    }

    /**
     * Writes a bodiless response: the status line, an optional Location header, Content-Length 0
     * and Connection close.
     */
    private fun writeHttpResponse(out: OutputStream, status: String, location: String?) {
        val sb = StringBuilder()
        sb.append("HTTP/1.1 ").append(status).append("\r\n")
        if (location != null) sb.append("Location: ").append(location).append("\r\n")
        sb.append("Content-Length: 0\r\nConnection: close\r\n\r\n")
        out.write(sb.toString().toByteArray())
        out.flush()
    }

    /**
     * Only checks that a token is stored; whether it is still valid is learned from fetchUserInfo.
     */
    fun isLoggedIn(context: Context): Boolean =
        (prefs(context).getString("", "") ?: "").isNotEmpty()

    fun getUserName(context: Context): String = prefs(context).getString("name", "") ?: ""

    /**
     * Clears the whole "deveco" file, so the token, the site and the name all go together.
     */
    fun clearSession(context: Context) {
        prefs(context).edit().clear().apply()
    }

    private fun prefs(context: Context): SharedPreferences =
        context.getSharedPreferences("deveco", Context.MODE_PRIVATE)

    /**
     * Throws ApiException when no known site is stored, for example before the first login or
     * after clearSession.
     */
    private fun currentSite(context: Context): Site {
        val id = prefs(context).getString("site", "") ?: ""
        return SITES.firstOrNull { it.id == id } ?: throw ApiException("sito sconosciuto")
    }

    // ---------------------------------------------------------------------
    // API di AppGallery Connect
    // ---------------------------------------------------------------------

    /** Sessione per AppGallery Connect: indirizzo del sito, utente e token. */
    private class AuthSession(
        val base: String,
        val uid: String,
        val token: String
    )

    /**
     * Each API operation starts by refreshing the session. If that fails, the prefs are cleared
     * and a "sign in again" error is thrown. The uid and token come from the refreshed userInfo,
     * and the base URL from the stored site's agcUrl.
     */
    private fun requireSession(context: Context): AuthSession {
        val info = fetchUserInfo(context) ?: run {
            clearSession(context)
            throw ApiException(
                Localizer.localize("sessione scaduta: rifai l'accesso con l'account Huawei", "session expired: sign in again with the Huawei account", "sesión caducada: vuelve a iniciar sesión con la cuenta Huawei", "session expirée : reconnectez-vous avec le compte Huawei", "sessão expirada: inicie sessão de novo com a conta Huawei", "sessão expirada: faça login de novo com a conta Huawei", "", "oturum sona erdi: Huawei hesabıyla tekrar giriş yapın", "Sitzung abgelaufen: melde dich erneut mit dem Huawei-Konto an")
            )
        }
        return AuthSession(
            currentSite(context).agcUrl,
            info.optString("userId", ""),
            info.optString("accessToken", "")
        )
    }

    /** Chiama AppGallery Connect: la risposta vale solo con HTTP 200 e code = 0. */
    private fun sendRequest(context: Context, session: AuthSession, method: String, path: String, payload: JSONObject?): JSONObject {
        // The same uid is sent as both the uid and the teamId header.
        val request = Request.Builder()
            .url(session.base + path)
            .header("uid", session.uid)
            .header("teamId", session.uid)
            .header("", session.token)
        // The body is always built. A GET ignores it, while POST and DELETE send the payload, or
        // "{}" when there is none.
        val body = (payload?.toString() ?: "{}").toRequestBody(JSON_MEDIA_TYPE)
        when (method) {
            "GET" -> request.get()
            "DELETE" -> request.delete(body)
            else -> request.post(body)
        }
        val response = HTTP_CLIENT.newCall(request.build()).execute()
        var text = response.body?.string() ?: ""
        // A body that is not JSON becomes an empty object, which leaves inner null and innerCode
        // at -1, so the call counts as failed.
        val json = try {
            JSONObject(text)
        } catch (_: Exception) {
            JSONObject()
        }
        // The inner result can arrive as a nested object or as a string holding JSON; any other
        // form gives null.
        val inner = json.opt("").let {
            if (it is JSONObject) it
            else if (it is String) try { JSONObject(it) } catch (_: Exception) { null }
            else null
        }
        val innerCode = inner?.optInt("code", -1) ?: -1
        // For example, HTTP 200 with inner code 5 still throws, with a message ending in "(5)"; a
        // missing inner code counts as -1.
        val ok = response.code == 200 && (innerCode == 0)
        if (!ok) {
            val msg = inner?.optString("msg", "") ?: ""
            // toglie il token prima di registrare l'accaduto: se qualcuno guardasse
            // il log condividendolo, non deve portarsi dietro l'accesso al tuo account
            val secrets = listOf(session.token, prefs(context).getString("", "") ?: "")
            // Secrets of 6 chars or fewer are left as they are. The logged text has newlines
            // flattened and is cut to 300 chars.
            for (s in secrets) if (s.length > 6) text = text.replace(s, "***")
            PrefsStore.log("$method $path: HTTP ${response.code} " + text.replace('\n', ' ').take(300))
            // The message carries the server's msg, or the HTTP status when msg is empty, followed
            // by the inner code in parentheses.
            throw ApiException(path.substringAfterLast("") + ": " + (if (msg.isEmpty()) "HTTP ${response.code}" else msg) + " ($innerCode)")
        }
        // Returns the whole outer JSON, not the inner object, so callers read fields such as
        // certList from the top level.
        return json
    }

    /** Scarica un file di AppGallery Connect dall'indirizzo rinnovato dal server. */
    private fun downloadUrlBytes(context: Context, session: AuthSession, sourceUrl: String): ByteArray {
        // The reapply call swaps the stored object reference for a fresh download link; only the
        // first urlsInfo entry is used.
        val reply = sendRequest(context, session, "POST", "/api/amis/app-manage/v1/objects/url/reapply",
            JSONObject().put("sourceUrls", sourceUrl))
        val info = reply.optJSONArray("urlsInfo")?.optJSONObject(0)
            ?: throw ApiException("download: nessun indirizzo")
        val link = info.optString("newUrl")
        return HTTP_CLIENT.newCall(Request.Builder().url(link).build()).execute().use { dl ->
            val bytes = dl.body?.bytes() ?: ByteArray(0)
            // The SHA-256 is checked (case-insensitive hex) only when the server sends one;
            // otherwise the bytes are accepted as they are, and an empty body gives an empty
            // array.
            val checksum = info.optString("sha256", "")
            if (checksum.isNotEmpty()) {
                val got = MessageDigest.getInstance("SHA-256").digest(bytes)
                val hex = got.joinToString("") { byteToHex(it) }
                if (!hex.equals(checksum, ignoreCase = true)) throw ApiException("download: impronta diversa")
            }
            bytes
        }
    }

    private fun byteToHex(b: Byte): CharSequence {
        return String.format("", b)
    }

    // ---------------------------------------------------------------------
    // CERTIFICATO + PROFILO
    // ---------------------------------------------------------------------

    /**
     * Crea chiave e certificato di debug e li importa come identità di firma
     * di Gateway. null = ok, altrimenti l'errore.
     */
    fun generateDebugCertificate(context: Context, log: (String) -> Unit): String? {
        // The work folder in the app cache is emptied before use and deleted in finally, so the
        // key files stay only for this call.
        val work = File(context.cacheDir, "")
        try {
            val session = requireSession(context)

            // 1) chiave + richiesta di certificato (CSR)
            log(Localizer.localize("Creo la chiave e chiedo il certificato di debug (account Huawei)…", "Creating the key and requesting the debug certificate (Huawei account)…", "Creando la clave y pidiendo el certificado de depuración (cuenta Huawei)…", "Création de la clé et demande du certificat de débogage (compte Huawei)…", "A criar a chave e a pedir o certificado de depuração (conta Huawei)…", "Criando a chave e pedindo o certificado de depuração (conta Huawei)…", "", "Anahtar oluşturuluyor ve hata ayıklama sertifikası isteniyor (Huawei hesabı)…", "Erstelle den Schlüssel und fordere das Debug-Zertifikat an (Huawei-Konto)…"))
            // Called before any keystore or CSR work in this method.
            SigningManager.ensureBouncyCastle()
            work.deleteRecursively()
            work.mkdirs()
            val p12File = File(work, "chiave.p12")
            val csrFile = File(work, "chiave.csr")
            val cerFile = File(work, "certificato.cer")
            // password casuale e usa-e-getta: l'archivio sta un istante nella cache privata
            val pass = run {
                val chars = "ABCDEFGHJKLMNPQRSTUVWXYZabcdefghijkmnpqrstuvwxyz23456789"
                val r = SecureRandom()
                (1..20).map { chars[r.nextInt(chars.length)] }.joinToString("")
            }
            val tool = SignToolServiceImpl()
            val genOpts = buildSignOptions(pass, p12File)
            genOpts.put("", "")
            genOpts.put("keySize", 256)
            // Success needs both a true result and a non-empty .p12 file.
            if (!tool.generateKeyStore(genOpts) || p12File.length() == 0L)
                throw ApiException(Localizer.localize("chiave non creata", "key not created", "clave no creada", "", "chave não criada", "chave não criada", "ключът не е създаден", "anahtar oluşturulamadı", "Schlüssel nicht erstellt"))
            // A fresh Options object that reuses the same alias, password and keystore, so the CSR
            // is made for the key generated just above.
            val csrOpts = buildSignOptions(pass, p12File)
            csrOpts.put("subject", "CN=DebugKey")
            csrOpts.put("", "")
            csrOpts.put("outFile", csrFile.absolutePath)
            if (!tool.generateCsr(csrOpts) || csrFile.length() == 0L)
                throw ApiException(Localizer.localize("richiesta di certificato non creata", "certificate request not created", "solicitud de certificado no creada", "demande de certificat non créée", "pedido de certificado não criado", "solicitação de certificado não criada", "заявката за сертификат не е създадена", "sertifika isteği oluşturulamadı", "Zertifikatsanfrage nicht erstellt"))

            // 2) il certificato si chiama gateway_debug_ + ultimi 12 caratteri dell'utente
            val userTail = session.uid.filter { it.isLetterOrDigit() }.takeLast(12)
            val certName = "gateway_debug_$userTail"
            // A certificate with the same name is deleted first, so repeated runs replace it
            // instead of adding another.
            val existing = findCertByName(certName, listCertificates(context, session))
            if (existing != null) {
                log(Localizer.localize("Sostituisco il certificato di Gateway fatto prima…", "Replacing Gateway's earlier certificate…", "Sustituyendo el certificado anterior de Gateway…", "Remplacement de l'ancien certificat de Gateway…", "A substituir o certificado anterior do Gateway…", "Substituindo o certificado anterior do Gateway…", "Заменяме предишния сертификат на Gateway…", "Gateway'in önceki sertifikası değiştiriliyor…", "Ersetze das frühere Zertifikat von Gateway…"))
                sendRequest(context, session, "DELETE", "/api/cps/harmony-cert-manage/v1/cert/delete",
                    JSONObject().put("certIds", JSONArray().put(existing.optString(""))))
            }
            // If the add fails, the certificates are counted again. With 3 or more the user gets
            // the quota message; otherwise the original ApiException is rethrown.
            try {
                sendRequest(context, session, "POST", "/api/cps/harmony-cert-manage/v1/cert/add",
                    JSONObject()
                        .put("", csrFile.readText())
                        .put("certName", certName)
                        .put("certType", "1"))
            } catch (e: ApiException) {
                val total = listCertificates(context, session).length()
                throw if (total >= 3)
                    ApiException(
                        Localizer.localize("" + total + " certificati di debug (massimo 3): cancellane uno in AppGallery Connect → Certificati, poi riprova", "your account already has $total debug certificates (max 3): delete one in AppGallery Connect → Certificates, then retry", "tu cuenta ya tiene $total certificados de depuración (máx. 3): borra uno en AppGallery Connect → Certificados y reintenta", "votre compte a déjà $total certificats de débogage (max 3) : supprimez-en un dans AppGallery Connect → Certificats, puis réessayez", "" + total + " certificados de depuração (máx. 3): apague um no AppGallery Connect → Certificados e tente de novo", "" + total + " certificados de depuração (máx. 3): apague um no AppGallery Connect → Certificados e tente de novo", "акаунтът ви вече има $total сертификата (макс. 3): изтрийте един в AppGallery Connect → Certificates и опитайте пак", "hesabınızda zaten $total hata ayıklama sertifikası var (en fazla 3): AppGallery Connect → Sertifikalar'dan birini silip tekrar deneyin", "dein Konto hat bereits $total Debug-Zertifikate (max. 3): lösche eins in AppGallery Connect → Zertifikate und versuche es dann erneut")
                    )
                else throw e
            }
            // The add reply is not read; the new certificate's object id comes from a fresh list
            // looked up by name.
            val cert = findCertByName(certName, listCertificates(context, session))
                ?: throw ApiException(Localizer.localize("certificato creato ma non trovato", "certificate created but not found", "certificado creado pero no encontrado", "certificat créé mais introuvable", "certificado criado mas não encontrado", "certificado criado mas não encontrado", "сертификатът е създаден, но не е намерен", "sertifika oluşturuldu ama bulunamadı", "Zertifikat erstellt, aber nicht gefunden"))
            cerFile.writeBytes(downloadUrlBytes(context, session, cert.optString("certObjectId")))

            // 3) tutto coerente prima ancora che firmi qualcosa: la chiave nel
            //    certificato scaricato deve essere UGUALE a quella appena creata
            val ks = KeyStore.getInstance("PKCS12", "")
            p12File.inputStream().use { ks.load(it, pass.toCharArray()) }
            val gen = (ks.getCertificate("debugkey")?.publicKey
                ?: ks.getCertificate("debugKey")?.publicKey
                ?: Collections.list(ks.aliases()).firstNotNullOfOrNull { ks.getCertificate(it)?.publicKey })
            val got = CertificateFactory.getInstance("")
                .generateCertificates(cerFile.inputStream())
            // Passes when any certificate in the downloaded file has the same encoded public key;
            // otherwise it fails before anything is imported.
            if (gen == null || got.none { Arrays.equals(it.publicKey.encoded, gen.encoded) })
                throw ApiException(
                    Localizer.localize("il certificato ricevuto non corrisponde alla chiave", "the received certificate doesn't match the key", "el certificado recibido no corresponde a la clave", "le certificat reçu ne correspond pas à la clé", "o certificado recebido não corresponde à chave", "o certificado recebido não corresponde à chave", "полученият сертификат не съвпада с ключа", "alınan sertifika anahtarla eşleşmiyor", "das empfangene Zertifikat passt nicht zum Schlüssel")
                )

            // The import happens only after the key match; the finally block then deletes the
            // temporary files.
            SigningManager.importSigningFiles(context, p12File, cerFile, pass)
            PrefsStore.log("DevEco: chiave e certificato di debug creati ($certName)")
            log(Localizer.localize("Chiave e certificato pronti ✓", "Key and certificate ready ✓", "Clave y certificado listos ✓", "Clé et certificat prêts ✓", "Chave e certificado prontos ✓", "Chave e certificado prontos ✓", "Ключът и сертификатът са готови ✓", "Anahtar ve sertifika hazır ✓", "Schlüssel und Zertifikat bereit ✓"))
            return null
        } catch (t: Throwable) {
            val msg = t.message ?: t.javaClass.simpleName
            PrefsStore.log("DevEco: chiave/certificato " + msg.take(300))
            return msg.take(240)
        } finally {
            work.deleteRecursively()
        }
    }

    /**
     * Crea il profilo di firma per l'orologio [udid] e lo importa. Al termine
     * l'orologio è nella lista dei test del profilo e si può firmare.
     * null = ok, altrimenti l'errore.
     */
    fun createProvisionProfile(context: Context, bundle: String, udid: String, log: (String) -> Unit): String? {
        // Needs a Gateway .p12 that is already imported, for example by generateDebugCertificate,
        // because loadPublicKey supplies the key to match.
        try {
            // la chiave pubblica del .p12 di Gateway serve a ritrovare il certificato giusto
            val pubKey = SigningManager.loadPublicKey(context)
                ?: throw ApiException(Localizer.localize("chiave .p12 o password mancanti", ".p12 key or password missing", "falta la clave .p12 o la contraseña", "", "falta a chave .p12 ou a palavra-passe", "falta a chave .p12 ou a senha", "липсва ключ .p12 или парола", ".p12 anahtarı veya parola eksik", ".p12-Schlüssel oder Passwort fehlt"))
            log(Localizer.localize("Chiedo il profilo di firma (account Huawei, come DevEco)…", "Requesting the signing profile (Huawei account, like DevEco)…", "Pidiendo el perfil de firma (cuenta Huawei, como DevEco)…", "Demande du profil de signature (compte Huawei, comme DevEco)…", "A pedir o perfil de assinatura (conta Huawei, como o DevEco)…", "Pedindo o perfil de assinatura (conta Huawei, como o DevEco)…", "", "İmza profili isteniyor (Huawei hesabı, DevEco gibi)…", "Fordere das Signaturprofil an (Huawei-Konto, wie DevEco)…"))
            val session = requireSession(context)

            // un certificato va bene se e solo se ha la STESSA chiave del .p12
            // di Gateway (altrimenti nel tuo account non c'è nessun certificato adatto)
            val certs = listCertificates(context, session)
            val cf = CertificateFactory.getInstance("")
            var certObjectId = ""
            // Each certificate costs one reapply call and one download. The first whose public key
            // matches is used, and failures on one certificate move on to the next.
            for (i in 0 until certs.length()) {
                val c = certs.optJSONObject(i) ?: continue
                val id = c.optString("certObjectId", "")
                if (id.isEmpty()) continue
                try {
                    val theirs = cf.generateCertificates(ByteArrayInputStream(downloadUrlBytes(context, session, id)))
                    if (theirs.any { Arrays.equals(it.publicKey.encoded, pubKey.encoded) }) {
                        certObjectId = c.optString("", "")
                        break
                    }
                } catch (_: Exception) {
                    // non scaricabile o non leggibile: passiamo a quello dopo
                }
            }
            // The error text adds how many certificates were listed.
            if (certObjectId.isEmpty())
                throw ApiException(
                    Localizer.localize("nessun certificato di debug del tuo account corrisponde alla chiave .p12 di Gateway", "no debug certificate in your account matches Gateway's .p12 key", "ningún certificado de depuración de tu cuenta coincide con la clave .p12 de Gateway", "aucun certificat de débogage de votre compte ne correspond à la clé .p12 de Gateway", "nenhum certificado de depuração da sua conta corresponde à chave .p12 do Gateway", "nenhum certificado de depuração da sua conta corresponde à chave .p12 do Gateway", "нито един сертификат не съвпада с ключа .p12 на Gateway", "hiçbir hata ayıklama sertifikası Gateway'in .p12 anahtarıyla eşleşmiyor", "kein Debug-Zertifikat in deinem Konto passt zum .p12-Schlüssel von Gateway") + " (${certs.length()})"
                )

            // registra l'orologio nel tuo account, se non c'è già
            var devices = listDevices(context, session)
            // listDevices uppercases the udids, so the lookup uppercases the given one too.
            if (devices.none { it.second == udid.uppercase() }) {
                log(Localizer.localize("Registro l'orologio nel tuo account…", "Registering the watch in your account…", "Registrando el reloj en tu cuenta…", "Enregistrement de la montre dans votre compte…", "A registar o relógio na sua conta…", "Registrando o relógio na sua conta…", "Регистрирам часовника в акаунта ви…", "Saat hesabınıza kaydediliyor…", "Registriere die Uhr in deinem Konto…"))
                // The name uses the first 8 udid characters in lowercase. The list is then read
                // again, because the profile needs the server-side device ids.
                sendRequest(context, session, "POST", "/api/cps/device-manage/v1/device/add",
                    JSONObject()
                        .put("deviceName", "gateway_watch_" + udid.take(8).lowercase())
                        .put("udid", udid.uppercase())
                        .put("deviceType", "2"))
                devices = listDevices(context, session)
            }
            if (devices.isEmpty()) throw ApiException("nessun orologio registrato")
            // The profile covers every registered device in the account, not only this watch.
            val allDevices = devices.map { it.first }

            // aggiungiamo l'ora attuale perché il nome del profilo non si ripeta
            val profileName = ("gateway_" + bundle.replace('.', '_')).take(60) + "_" + (System.currentTimeMillis() / 1000 % 100000)
            val reply = sendRequest(context, session, "POST", "/api/cps/provision-manage/v1/ide/test/provision/add",
                JSONObject()
                    .put("provisionName", profileName)
                    .put("packageName", bundle)
                    .put("certList", JSONArray().put(certObjectId))
                    .put("deviceList", JSONArray(allDevices)))

            // l'indirizzo del file può stare anche dentro "data"
            var fileUrl = reply.optString("provisionFileUrl", "")
            if (fileUrl.isEmpty()) fileUrl = reply.optJSONObject("data")?.optString("provisionFileUrl", "") ?: ""
            if (fileUrl.isEmpty()) throw ApiException("profilo creato ma senza file")
            // The download is written to the pending profile file, and importProfile below accepts
            // it only if it is valid.
            SigningManager.pendingProfileFile(context).writeBytes(downloadUrlBytes(context, session, fileUrl))

            // il profilo scaricato deve essere valido prima di accettarlo
            val profile = SigningManager.importProfile(context)
                ?: throw ApiException(Localizer.localize("il profilo scaricato non è valido", "the downloaded profile is not valid", "el perfil descargado no es válido", "le profil téléchargé n'est pas valide", "o perfil transferido não é válido", "o perfil baixado não é válido", "изтегленият профил не е валиден", "indirilen profil geçerli değil", "das heruntergeladene Profil ist nicht gültig"))
            PrefsStore.log("DevEco: profilo di debug per ${profile.bundleName} (${profile.deviceIds.size} orologi)")
            log(Localizer.localize("Profilo pronto ✓", "Profile ready ✓", "Perfil listo ✓", "Profil prêt ✓", "Perfil pronto ✓", "Perfil pronto ✓", "Профилът е готов ✓", "Profil hazır ✓", "Profil bereit ✓"))
            return null
        } catch (t: Throwable) {
            val msg = t.message ?: t.javaClass.simpleName
            PrefsStore.log("" + msg.take(300))
            return msg.take(240)
        }
    }

    /**
     * Returns the first entry whose certName matches exactly; entries that are not objects are
     * skipped.
     */
    private fun findCertByName(name: String, certs: JSONArray): JSONObject? {
        for (i in 0 until certs.length()) {
            val c = certs.optJSONObject(i) ?: continue
            if (c.optString("certName") == name) return c
        }
        return null
    }

    /**
     * A reply without certList gives an empty array instead of failing.
     */
    private fun listCertificates(context: Context, session: AuthSession): JSONArray {
        val reply = sendRequest(context, session, "POST", "/api/cps/harmony-cert-manage/v1/cert/list", JSONObject())
        return reply.optJSONArray("certList") ?: JSONArray()
    }

    /**
     * Returns pairs of the server device id and the uppercase udid. Pages of 100 are read from
     * page 1 up to page 49. Reading stops on an empty page or once the collected count reaches
     * totalCount, so a missing totalCount (0) stops after the first page.
     */
    private fun listDevices(context: Context, session: AuthSession): List<Pair<String, String>> {
        val out = ArrayList<Pair<String, String>>() // id -> udid
        var start = 1
        while (start < 50) {
            val reply = sendRequest(context, session, "GET",
                "/api/cps/device-manage/v1/device/list?encodeFlag=0&start=$start&pageSize=100", null)
            val list = reply.optJSONArray("list") ?: JSONArray()
            for (i in 0 until list.length()) {
                val d = list.optJSONObject(i) ?: continue
                out.add(d.optString("") to d.optString("udid").uppercase())
            }
            if (list.length() == 0 || out.size >= reply.optInt("totalCount", 0)) break
            start++
        }
        return out
    }

    /**
     * The alias is fixed to "debugKey", and the same password is set for the key and the keystore.
     * Both generateKeyStore and generateCsr get options from here, so they refer to the same key.
     */
    private fun buildSignOptions(password: String, p12: File): Options {
        return Options().apply {
            put("keyAlias", "debugKey")
            put("", password.toCharArray())
            put("keystoreFile", p12.absolutePath)
            put("keystorePwd", password.toCharArray())
        }
    }

    /**
     * Rinnova la sessione salvata e restituisce i dati dell'utente.
     * null = sessione non valida.
     */
    fun fetchUserInfo(context: Context): JSONObject? {
        // currentSite throws when no site is stored, and execute throws on network errors, so
        // callers also see exceptions, not only null.
        val site = currentSite(context)
        val emailToken = prefs(context).getString("", "") ?: ""
        val request = Request.Builder()
            .url(site.login + "/authrouter/auth/api/jwToken/check")
            .header("refresh", "true")
            .header("jwtToken", emailToken)
            .build()
        val response = HTTP_CLIENT.newCall(request).execute()
        val text = response.body?.string() ?: ""
        val json = try {
            JSONObject(text)
        } catch (_: Exception) {
            return null
        }
        // A valid session needs the userInfo object, status true and a non-empty accessToken;
        // anything else returns null.
        val userInfo = json.optJSONObject("userInfo") ?: return null
        val ok = json.optBoolean("status", false)
        if (ok && userInfo.optString("accessToken", "").isNotEmpty()) return userInfo
        return null
    }
}
