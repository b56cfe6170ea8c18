/*
 * Obtains a debug signing profile for one bundle and one watch from the AppGallery Connect
 * publishing API, then hands the downloaded file to SigningManager. createSigningProfile is the
 * entry point. It loads the public key, resolves or creates an app ID and a device ID, finds the
 * matching debug certificate ID, requests a provision, downloads it and imports it. Every API call
 * goes through requestWithHostFallback and executeRequest, which add a bearer token from
 * getAccessToken. Credentials, the remembered host and the cached token with its host and expiry
 * all live in one SharedPreferences file. Failures travel as ApiException subclasses, and their
 * type and message text decide whether the next host is tried and which message the user finally
 * sees.
 */
package it.gemini.ponte

import android.content.Context
import java.io.IOException
import java.net.URLEncoder
import java.security.PublicKey
import java.security.cert.CertificateFactory
import java.util.concurrent.TimeUnit
import kotlin.io.use
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONObject

/**
 * Client dell'API di AppGallery Connect.
 *
 * Autenticazione:
 *  1. Client ID + Client Secret → token da <sito>/api/oauth2/v1/token
 *  2. Token nelle chiamate: header client_id + Bearer.
 *
 * Da qui creo app, orologio e profilo p7b, lo scarico e lo importo
 * (SigningManager.importProfile).
 */
object AppGalleryApi {

    /**
     * Name of the preferences file. Its keys are id, secret, host, token, tokenHost and
     * tokenUntil.
     */
    private const val PREFS = "agc_api"

    // Siti regionali di AppGallery Connect: li provo in ordine e memorizzo
    // quello giusto.
    private val HOSTS = listOf(
        "https://connect-api.cloud.huawei.com",
        "https://connect-api-dre.cloud.huawei.com",
        "https://connect-api-dra.cloud.huawei.com",
        "https://connect-api-drru.cloud.huawei.com"
    )

    /**
     * Content type for every JSON body, the token request included.
     */
    private val JSON_MEDIA = "application/json; charset=utf-8".toMediaType()
    /**
     * One client is shared by the API calls, the token requests and the plain downloads of
     * certificates and profiles.
     */
    private val CLIENT = OkHttpClient.Builder()
        .connectTimeout(20, TimeUnit.SECONDS)
        .readTimeout(60, TimeUnit.SECONDS)
        .build()

    // ---- credenziali API -----------------------------------------------------

    fun getClientId(c: Context) =
        c.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString("id", "") ?: ""

    /**
     * Returns an empty string when nothing is stored, so isConfigured treats a missing secret and
     * a blank one alike.
     */
    fun getSecret(context: Context) =
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString("secret", "") ?: ""

    /**
     * A value made only of whitespace counts as missing.
     */
    fun isConfigured(c: Context) =
        getClientId(c).isNotBlank() && getSecret(c).isNotBlank()

    /**
     * The ID is always overwritten.
     */
    fun saveCredentials(c: Context, id: String, sec: String) {
        // The ID is trimmed before it is stored.
        val edit = c.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
            .putString("id", id.trim())
        // A blank secret keeps the stored one, so the ID can be changed without typing the secret
        // again.
        if (sec.isNotBlank()) edit.putString("secret", sec.trim())
        // token e sito si ricalcolano con le nuove credenziali
        edit.remove("token").remove("host").apply()
    }

    /**
     * Wipes the credentials, the remembered host and the cached token all together.
     */
    fun clearSettings(c: Context) {
        c.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().clear().apply()
    }

    /** Sito memorizzato di questo account, o vuoto. */
    private fun getHost(context: Context): String =
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString("host", "") ?: ""

    /**
     * Open so AuthRelatedException can extend it. Its message is "path: msg (code)", and callers
     * search that text for codes.
     */
    private open class ApiException(msg: String) : Exception(msg)

    /**
     * Un sito sbagliato è un errore diverso da "account respinto": va passato
     * al sito giusto, non fermato.
     */
    private class WrongSiteException(msg: String) : Exception(msg)

    /** Credenziali dell'API rifiutate. */
    private class AuthRelatedException(msg: String) : ApiException(msg)

    /**
     * Provo i siti in ordine, a partire da quello memorizzato, e mi fermo al
     * primo che dà una risposta dell'API; quel sito viene memorizzato.
     */
    private fun requestWithHostFallback(
        context: Context,
        method: String,
        path: String,
        bodyJson: JSONObject? = null,
        extraHeaders: Map<String, String> = emptyMap()
    ): JSONObject {
        /**
         * An empty result means no host is known yet, so the fixed order of HOSTS is used.
         */
        val remembered = getHost(context)
        /**
         * The remembered host moves to the front and the others keep their order. Example: with
         * the dre host remembered, the order is dre, the first host, dra, drru.
         */
        val hosts = (
            if (remembered.isNotEmpty()) listOf(remembered) + HOSTS.filter { it != remembered }
            else HOSTS
            )

        /**
         * Holds the error of the last host tried, so that the final failure reports it.
         */
        var lastError: Exception? = null
        for (host in hosts) {
            try {
                val result = executeRequest(context, host, method, path, bodyJson, extraHeaders)
                // The host is written and logged only when it differs from the remembered one, so
                // a normal call causes no write.
                if (host != remembered) {
                    context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
                        .edit().putString("host", host).apply()
                    PrefsStore.log(
                        "AppGallery Connect: sito dell'account ${host.removePrefix("https://")}"
                    )
                }
                // The first host that gives a successful reply ends the loop.
                return result
            } catch (e: WrongSiteException) {
                // AppGallery Connect stesso lo dice: quello non è il sito di questo account.
                lastError = ApiException(e.message ?: "site")
            } catch (e: ApiException) {
                // Only AuthRelatedException or a message containing "HTTP 404" moves on to the
                // next host. Any other API error is thrown at once. "HTTP 404" appears only when
                // executeRequest found no ret.msg to use.
                lastError = e
                // Credenziali rifiutate o HTTP 404: provo il sito successivo.
                val gateway404 = e.message?.contains("HTTP 404") == true
                // Example: a reply of HTTP 200 with ret.code 5 is thrown at once, while a plain
                // 404 tries the next host.
                if (!gateway404 && e !is AuthRelatedException) throw e
            } catch (e: IOException) {
                // A network failure, including one while fetching the token, is logged and the
                // loop moves on to the next host.
                PrefsStore.log(
                    "AppGallery Connect: ${host.removePrefix("https://")} non raggiungibile (${e.message.orEmpty().take(60)})"
                )
                // The IOException becomes an ApiException, so this method throws only ApiException
                // kinds for these failures.
                lastError = ApiException("${host.removePrefix("https://")}: ${e.message ?: "rete"}")
            }
        }
        /**
         * The site error is stored as an ApiException, but its message keeps "(204144759)".
         * createSigningProfile looks for that text to choose the account warning.
         */
        throw lastError ?: ApiException("AppGallery Connect")
    }

    private fun executeRequest(
        context: Context,
        host: String,
        method: String,
        path: String,
        bodyJson: JSONObject?,
        extraHeaders: Map<String, String>
    ): JSONObject {
        // The token is fetched for this host before the request is sent. getAccessToken may throw
        // AuthRelatedException here, which counts as a reason to try the next host.
        val builder = Request.Builder()
            .url(host + path)
            .header("client_id", getClientId(context))
            .header("Authorization", "Bearer ${getAccessToken(context, host)}")
        for ((key, value) in extraHeaders) builder.header(key, value)

        // The body is null when no JSON was passed.
        val body = bodyJson?.toString()?.toRequestBody(JSON_MEDIA)
        // GET never sends a body. DELETE sends one only if given. Any other method gets "{}" when
        // no body was passed, because OkHttp rejects a POST without a body.
        when {
            method == "GET" -> builder.get()
            method == "DELETE" -> if (body != null) builder.delete(body) else builder.delete()
            else -> builder.method(method, body ?: "{}".toRequestBody(JSON_MEDIA))
        }

        // execute() blocks the calling thread until the reply arrives.
        val response = CLIENT.newCall(builder.build()).execute()
        val text = response.body?.string().orEmpty()
        // A reply that is not JSON is kept under "raw". The ret checks below then see no ret and
        // treat the code as 0.
        val json = try { JSONObject(text) } catch (_: Exception) { JSONObject().put("raw", text) }

        val ret = json.optJSONObject("ret")
        // A missing ret or code counts as 0, so the HTTP status alone decides success.
        val retCode = ret?.optInt("code", 0) ?: 0

        // Codice di AppGallery Connect per "non è il sito di questo account":
        // si passa al prossimo.
        if (retCode == 204144759) {
            PrefsStore.log(
                "AppGallery Connect: ${host.removePrefix("https://")} non è il sito dell'account, provo il prossimo"
            )
            throw WrongSiteException(
                "$path: ${ret?.optString("msg", "").orEmpty()} ($retCode)"
            )
        }

        // A failure is HTTP 400 or above, or any non-zero ret code. The logged body has the
        // secrets masked and is cut to 300 characters.
        if (response.code >= 400 || retCode != 0) {
            PrefsStore.log(
                "AppGallery Connect $method $path: HTTP ${response.code} ${maskSecrets(context, text).take(300)}"
            )
            // ret.msg is used, or "HTTP <status>" when it is empty or absent. Example: a 404 with
            // no ret gives "path: HTTP 404".
            val msg = ret?.optString("msg", "")?.ifEmpty { "HTTP ${response.code}" }
                ?: "HTTP ${response.code}"
            // The ret code is added in brackets only when it is non-zero.
            val code = if (retCode != 0) " ($retCode)" else ""
            throw ApiException("$path: $msg$code")
        }
        return json
    }

    /**
     * A token is cached per host, because each regional site issues its own.
     */
    private fun getAccessToken(context: Context, host: String): String {
        val prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
        val cached = prefs.getString("token", "") ?: ""
        val until = prefs.getLong("tokenUntil", 0L)
        val cachedForThisSite = prefs.getString("tokenHost", "") == host
        // The cache is reused only if it is non-empty, was issued by this same host and has more
        // than 60 s left. Example: with expires_in 3600 it is reused for about 3540 s.
        if (cached.isNotEmpty() && cachedForThisSite && until > System.currentTimeMillis() + 60_000) {
            return cached
        }

        // Client-credentials grant, sent as JSON rather than as a form.
        val body = JSONObject()
            .put("grant_type", "client_credentials")
            .put("client_id", getClientId(context))
            .put("client_secret", getSecret(context))
        val response = CLIENT.newCall(
            Request.Builder()
                .url("$host/api/oauth2/v1/token")
                .post(body.toString().toRequestBody(JSON_MEDIA))
                .build()
        ).execute()
        val text = response.body?.string().orEmpty()
        // A body that is not JSON becomes an empty object, so it ends up as "no token" below.
        val json = try { JSONObject(text) } catch (_: Exception) { JSONObject() }
        val token = json.optString("access_token", "")
        // Any reply without access_token, including HTTP errors, becomes AuthRelatedException with
        // the status and at most 160 masked characters of the body.
        if (token.isEmpty()) {
            throw AuthRelatedException(
                "${Localizer.localize("credenziali dell'API rifiutate","API credentials rejected","credenciales de la API rechazadas","identifiants de l'API refusés","credenciais da API recusadas","credenciais da API recusadas","данните за API са отхвърлени","API kimlik bilgileri reddedildi","API-Zugangsdaten abgelehnt")} (HTTP ${response.code} ${
                    maskSecrets(context, text).take(160)
                })"
            )
        }
        // When expires_in is missing, one hour is assumed.
        prefs.edit()
            .putString("token", token)
            .putString("tokenHost", host)
            .putLong(
                "tokenUntil",
                System.currentTimeMillis() + json.optLong("expires_in", 3600) * 1000
            )
            .apply()
        return token
    }

    /**
     * Masking reads the stored secret and the cached token, so a token that was never cached
     * cannot be masked.
     */
    private fun maskSecrets(context: Context, text: String): String {
        val prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
        var out = text
        // Values of 6 characters or fewer are left unmasked.
        val secrets = listOf(getSecret(context), prefs.getString("token", "") ?: "")
            .filter { it.length > 6 }
        for (secret in secrets) out = out.replace(secret, "***")
        // Newlines become spaces, so each log entry stays on one line.
        return out.replace('\n', ' ')
    }

    /** Il messaggio da mostrare quando l'API ufficiale non funziona con questo account. */
    fun europeAccountWarning(): String =
        Localizer.localize("Le API ufficiali di AppGallery Connect non funzionano con il tuo account (succede con gli account europei). Usa invece \uD83D\uDD10 Accedi con l'account Huawei (come DevEco): fa la stessa cosa, anche chiave e certificato.","AppGallery Connect's official API doesn't work with your account (it happens with European accounts). Use \uD83D\uDD10 Sign in with the Huawei account (like DevEco) instead: it does the same, key and certificate included.","Las API oficiales de AppGallery Connect no funcionan con tu cuenta (pasa con las cuentas europeas). Usa \uD83D\uDD10 Iniciar sesión con la cuenta Huawei (como DevEco): hace lo mismo, también clave y certificado.","L'API officielle d'AppGallery Connect ne fonctionne pas avec votre compte (c'est le cas des comptes européens). Utilisez plutôt \uD83D\uDD10 Se connecter avec le compte Huawei (comme DevEco) : il fait la même chose, clé et certificat compris.","As API oficiais do AppGallery Connect não funcionam com a sua conta (acontece com as contas europeias). Use antes \uD83D\uDD10 Iniciar sessão com a conta Huawei (como o DevEco): faz o mesmo, incluindo chave e certificado.","As APIs oficiais do AppGallery Connect não funcionam com sua conta (acontece com contas europeias). Use \uD83D\uDD10 Login com a conta Huawei (como o DevEco): faz o mesmo, inclusive chave e certificado.","Официалният API на AppGallery Connect не работи с вашия акаунт (случва се с европейските акаунти). Използвайте \uD83D\uDD10 Вход с акаунт Huawei (както DevEco): прави същото, включително ключ и сертификат.","AppGallery Connect resmi API'si hesabınızla çalışmıyor (Avrupa hesaplarında olur). Bunun yerine \uD83D\uDD10 Huawei hesabıyla giriş (DevEco gibi) kullanın: aynısını yapar, anahtar ve sertifika dahil.","Die offizielle API von AppGallery Connect funktioniert mit deinem Konto nicht (das passiert bei europäischen Konten). Verwende stattdessen \uD83D\uDD10 Mit dem Huawei-Konto anmelden (wie DevEco): das macht dasselbe, einschließlich Schlüssel und Zertifikat.")

    // ---- chiamate API --------------------------------------------------------

    private fun getOrCreateAppId(context: Context, bundle: String, log: (String) -> Unit): String {
        // Any ApiException from the listing, including rejected credentials, leads to the creation
        // attempt below instead of failing.
        try {
            val list = requestWithHostFallback(
                context, "GET",
                "/api/publish/v2/appid-list?packageName=${URLEncoder.encode(bundle, "UTF-8")}"
            )
            // Tries three possible array names. If none is present the array is empty and the loop
            // is skipped.
            val appIds = getFirstArray(list, "appids", "appIds", "list")
            for (i in 0 until appIds.length()) {
                val item = appIds.optJSONObject(i) ?: continue
                // The ID is taken from value, or from appId when value is empty.
                val value = item.optString("value", "").ifEmpty { item.optString("appId", "") }
                // Both fields default to the bundle, so an item without key matches. Example:
                // {"value":"123"} returns "123", while {"key":"a.b","packageName":"c"} never
                // matches bundle x.
                if (value.isNotEmpty() &&
                    (item.optString("key", bundle) == bundle ||
                        item.optString("packageName", bundle) == bundle)
                ) return value
            }
        } catch (_: ApiException) {
            // elenco non disponibile: provo a crearla
        }
        // The app name is the last dotted segment, at most 64 characters. Example:
        // "com.example.clock" gives "clock".
        val appName = bundle.substringAfterLast('.').take(64)
        log(
            Localizer.localize(
                "Creo l'app $bundle in AppGallery Connect…",
                "Creating the app $bundle in AppGallery Connect…",
                "Creando la app $bundle en AppGallery Connect…",
                "Création de l'app $bundle dans AppGallery Connect…",
                "A criar a app $bundle no AppGallery Connect…",
                "Criando o app $bundle no AppGallery Connect…",
                "Създавам приложението $bundle в AppGallery Connect…",
                "$bundle uygulaması AppGallery Connect'te oluşturuluyor…",
                "Erstelle die App $bundle in AppGallery Connect…"
            )
        )
        val created = requestWithHostFallback(
            context, "POST", "/api/publish/v3/app",
            JSONObject()
                .put("appName", appName)
                .put("packageName", bundle)
                .put("parentType", 13)
                .put("installationFree", 0)
        )
        // The ID is searched for anywhere in the reply by findFirstString.
        return findFirstString(created, "appId", "appid") ?: throw ApiException(Localizer.localize("app creata ma senza ID nella risposta","app created but no ID in the reply","app creada pero sin ID en la respuesta","app créée mais sans ID dans la réponse","app criada mas sem ID na resposta","app criado mas sem ID na resposta","приложението е създадено, но без ID в отговора","uygulama oluşturuldu ama yanıtta kimlik yok","App erstellt, aber keine ID in der Antwort"))
    }

    /**
     * Only the first page of 100 devices is read, so a watch listed after that is not found.
     */
    private fun findDeviceId(context: Context, udid: String): String? {
        val list = requestWithHostFallback(
            context, "GET", "/api/publish/v2/device/list?pageNum=1&pageSize=100"
        )
        val devices = getFirstArray(list, "deviceList", "list")
        for (i in 0 until devices.length()) {
            val item = devices.optJSONObject(i) ?: continue
            // The UDID is compared without regard to case.
            if (item.optString("udid", "").equals(udid, ignoreCase = true)) {
                // Can return an empty string when the item has neither id nor deviceId. Callers
                // treat that as not found.
                return item.optString("id", "").ifEmpty { item.optString("deviceId", "") }
            }
        }
        return null
    }

    private fun registerWatch(context: Context, udid: String, watchName: String, log: (String) -> Unit): String {
        // An existing registration is reused, and an empty ID counts as none.
        findDeviceId(context, udid)?.takeIf { it.isNotEmpty() }?.let { return it }
        log(
            Localizer.localize("Registro l'orologio in AppGallery Connect…","Registering the watch in AppGallery Connect…","Registrando el reloj en AppGallery Connect…","Enregistrement de la montre dans AppGallery Connect…","A registar o relógio no AppGallery Connect…","Registrando o relógio no AppGallery Connect…","Регистрирам часовника в AppGallery Connect…","Saat AppGallery Connect'e kaydediliyor…","Registriere die Uhr in AppGallery Connect…")
        )
        // The reply is not read, so the new device ID is fetched by listing the devices again.
        requestWithHostFallback(
            context, "POST", "/api/publish/v2/device",
            JSONObject().put(
                "deviceList",
                JSONArray().put(
                    JSONObject()
                        .put("deviceName", watchName.take(60))
                        .put("udid", udid)
                        .put("deviceType", 2)
                )
            )
        )
        // Registration that succeeds but leaves the watch missing from the first 100 entries ends
        // here.
        return findDeviceId(context, udid)?.takeIf { it.isNotEmpty() }
            ?: throw ApiException(Localizer.localize("orologio registrato ma non trovato nell'elenco","watch registered but not found in the list","reloj registrado pero no encontrado en la lista","montre enregistrée mais introuvable dans la liste","relógio registado mas não encontrado na lista","relógio registrado mas não encontrado na lista","часовникът е регистриран, но не е в списъка","saat kaydedildi ama listede bulunamadı","Uhr registriert, aber nicht in der Liste gefunden"))
    }

    /**
     * Only the first 100 certificates are checked.
     */
    private fun findDebugCertId(context: Context, expectedPublicKey: PublicKey): String {
        val list = requestWithHostFallback(
            context, "POST", "/api/publish/v3/cert/list",
            JSONObject().put("pageNum", 1).put("pageSize", 100)
        )
        val certs = getFirstArray(list, "certList", "list")
        // One factory is reused for every downloaded certificate.
        val factory = CertificateFactory.getInstance("X.509")
        for (i in 0 until certs.length()) {
            val item = certs.optJSONObject(i) ?: continue
            // A missing certType defaults to 1, so such an entry is checked as a debug
            // certificate.
            val certType = item.optInt("certType", 1) // 1 = debug
            if (certType != 1) continue
            val url = item.optString("certDownloadUrl", "")
            // Entries without an https download address are skipped.
            if (!url.startsWith("https://")) continue
            val bytes = try {
                // The download carries no API headers. use() closes the response.
                CLIENT.newCall(Request.Builder().url(url).build()).execute().use { it.body?.bytes() }
            } catch (_: Exception) { continue } ?: continue
            val matches = try {
                // A file may hold several certificates. The entry matches when any of them has the
                // same encoded public key as the .p12 key.
                factory.generateCertificates(bytes.inputStream()).any { cert ->
                    cert.publicKey.encoded.contentEquals(expectedPublicKey.encoded)
                }
            } catch (_: Exception) { false }
            // Returns "" if the matching entry has no id.
            if (matches) return item.optString("id", "")
        }
        throw ApiException(
            Localizer.localize("nessun certificato di debug del tuo account corrisponde alla chiave .p12 di Gateway","no debug certificate in your account matches Gateway's .p12 key","ningún certificado de depuración de tu cuenta coincide con la clave .p12 de Gateway","aucun certificat de débogage de votre compte ne correspond à la clé .p12 de Gateway","nenhum certificado de depuração da sua conta corresponde à chave .p12 do Gateway","nenhum certificado de depuração da sua conta corresponde à chave .p12 do Gateway","нито един сертификат за отстраняване на грешки не съвпада с ключа .p12 на Gateway","hesabınızdaki hiçbir hata ayıklama sertifikası Gateway'in .p12 anahtarıyla eşleşmiyor","kein Debug-Zertifikat in deinem Konto passt zum .p12-Schlüssel von Gateway")
        )
    }

    // ---- il passaggio vero: tutto insieme -----------------------------------

    /**
     * Fa tutto il lavoro (app, orologio, profilo p7b) e importa il profilo.
     * Restituisce null se va a buon fine, oppure il messaggio di errore.
     */
    fun createSigningProfile(
        c: Context,
        bundle: String,
        udid: String,
        watchName: String,
        log: (String) -> Unit
    ): String? {
        // Every failure becomes a message string, and null means success.
        return try {
            // The key is loaded first, so a missing .p12 fails before any network call.
            val publicKey = SigningManager.loadPublicKey(c)
                ?: throw ApiException(Localizer.localize("chiave .p12 o password mancanti",".p12 key or password missing","falta la clave .p12 o la contraseña","clé .p12 ou mot de passe manquant","falta a chave .p12 ou a palavra-passe","falta a chave .p12 ou a senha","липсва ключ .p12 или парола",".p12 anahtarı veya parola eksik",".p12-Schlüssel oder Passwort fehlt"))

            log(
                Localizer.localize("Chiedo il profilo di firma ad AppGallery Connect…","Requesting the signing profile from AppGallery Connect…","Pidiendo el perfil de firma a AppGallery Connect…","Demande du profil de signature à AppGallery Connect…","A pedir o perfil de assinatura ao AppGallery Connect…","Pedindo o perfil de assinatura ao AppGallery Connect…","Искам профил за подписване от AppGallery Connect…","AppGallery Connect'ten imza profili isteniyor…","Fordere das Signaturprofil bei AppGallery Connect an…")
            )
            // The app, the watch and the certificate are resolved in this order. If a later step
            // fails, an app or a watch already created stays registered.
            val appId = getOrCreateAppId(c, bundle, log)
            val deviceId = registerWatch(c, udid, watchName, log)
            val certId = findDebugCertId(c, publicKey)

            // The provision needs all three IDs found above.
            val provision = requestWithHostFallback(
                c, "POST", "/api/publish/v3/provision",
                JSONObject()
                    .put("provisionName", ("Gateway $bundle").take(60))
                    .put("provisionType", 1)
                    .put("certId", certId)
                    .put("appId", appId)
                    .put("deviceIdList", JSONArray().put(deviceId))
            )
            // The address is searched for under four possible key names, at any depth of the
            // reply.
            val downloadUrl = findFirstString(
                provision, "provisionDownloadUrl", "provisionFileUrl", "downloadUrl", "provisionUrl"
            ) ?: throw ApiException(Localizer.localize("profilo creato ma senza indirizzo per scaricarlo","profile created but no download address","perfil creado pero sin dirección de descarga","profil créé mais sans adresse de téléchargement","perfil criado mas sem endereço para o transferir","perfil criado mas sem endereço para baixar","профилът е създаден, но без адрес за изтегляне","profil oluşturuldu ama indirme adresi yok","Profil erstellt, aber keine Download-Adresse"))

            // A missing body becomes an empty array.
            val bytes = CLIENT.newCall(Request.Builder().url(downloadUrl).build())
                .execute().use { it.body?.bytes() } ?: ByteArray(0)
            // An empty download stops here instead of being imported.
            if (bytes.isEmpty()) throw ApiException("p7b: 0 KB")

            // The bytes are written to the pending file before importProfile is called, because
            // importProfile receives only the context.
            SigningManager.pendingProfileFile(c).writeBytes(bytes)
            // A null result is reported as an invalid downloaded profile.
            val info = SigningManager.importProfile(c)
                ?: throw ApiException(Localizer.localize("il profilo scaricato non è valido","the downloaded profile is not valid","el perfil descargado no es válido","le profil téléchargé n'est pas valide","o perfil transferido não é válido","o perfil baixado não é válido","изтегленият профил не е валиден","indirilen profil geçerli değil","das heruntergeladene Profil ist nicht gültig"))
            PrefsStore.log(
                "AppGallery Connect: profilo di debug per ${info.bundleName} (${info.deviceIds.size} orologi)"
            )
            log(
                "${Localizer.localize("Profilo pronto","Profile ready","Perfil listo","Profil prêt","Perfil pronto","Perfil pronto","Профилът е готов","Profil hazır","Profil bereit")} ✓"
            )
            null
        } catch (e: Throwable) {
            // Errors without a message fall back to the class name.
            val raw = e.message ?: e.javaClass.simpleName
            // The message is masked before it is logged or shown.
            val masked = maskSecrets(c, raw)
            PrefsStore.log("AppGallery Connect: ${masked.take(300)}")
            // The choice rests on the message text, so a wrapped site error ending in
            // "(204144759)" or a "path: HTTP 404" still gives the account warning. Other errors
            // are shown with a prefix, cut to 240 characters.
            when {
                // Nessun sito ha accettato l'account: l'API ufficiale non va.
                e is WrongSiteException ||
                    masked.contains("204144759") ||
                    masked.contains("HTTP 404") -> europeAccountWarning()
                else -> "AppGallery Connect: ${masked.take(240)}"
            }
        }
    }

    // ---- utilità -------------------------------------------------------------

    private fun findFirstString(root: Any?, vararg keys: String): String? {
        // Searches depth first. At each object the keys are checked in the given order for
        // non-blank plain values, and only then are the children searched. Arrays are searched in
        // index order. Example: in {"ret":{...},"appId":"x"} the value "x" is found before ret is
        // searched.
        when (root) {
            is JSONObject -> {
                for (key in keys) {
                    if (root.has(key) && root.opt(key) !is JSONObject && root.opt(key) !is JSONArray) {
                        // optString turns numbers into text, so appId 123 gives "123".
                        root.optString(key).takeUnless { it.isBlank() }?.let { return it }
                    }
                }
                for (key in root.keys()) {
                    findFirstString(root.opt(key), *keys)?.let { return it }
                }
            }
            is JSONArray -> for (i in 0 until root.length()) {
                findFirstString(root.opt(i), *keys)?.let { return it }
            }
        }
        return null
    }

    /**
     * Returns the first key whose value is an array. Otherwise an empty array, so callers loop
     * zero times.
     */
    private fun getFirstArray(obj: JSONObject, vararg keys: String): JSONArray {
        for (key in keys) {
            obj.optJSONArray(key)?.let { return it }
        }
        return JSONArray()
    }
}
