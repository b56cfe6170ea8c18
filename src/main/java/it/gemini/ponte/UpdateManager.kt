/*
 * Keeps the app current by reading a version manifest from a configurable download site, comparing
 * its gateway code with the installed version code, and installing a downloaded APK through a
 * package-installer session or the system installer. startUpdateIfNeeded drives the flow: a
 * throttled checkForUpdates fills the volatile version fields, then either startDownload runs
 * downloadAndInstall on a background thread or a notification is posted whose tap leads back into
 * the app. The updating flag, downloadProgress and statusMessage are shared state written by the
 * download thread and read elsewhere, and updating is cleared only in downloadAndInstall's finally
 * block. The same site serves a model catalog, used to resolve the configured watch into an id and
 * name stored in PrefsStore, and per-model QR images that can be fetched or saved to the shared
 * Pictures collection.
 */
package it.gemini.ponte

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.content.FileProvider
import org.json.JSONObject
import java.io.File
import java.net.HttpURLConnection
import java.net.URL

/**
 * Controlla versioni.json sul sito di download, scarica il nuovo APK e lo installa
 * tramite una sessione di PackageInstaller. Se l'aggiornamento automatico è spento
 * mostra una notifica; col tocco si scarica e installa.
 *
 * Legge anche le versioni pubblicate per l'orologio.
 */
object UpdateManager {
    @Volatile var gatewayVersion = ""
    /**
     * Compared against the installed longVersionCode; 0 means no manifest has been read yet or the
     * manifest lacked "codice", and isUpdateAvailable then reports no update.
     */
    @Volatile var gatewayCode = 0
    @Volatile var watchVersion = ""
    @Volatile var liveWatchVersion = ""
    @Volatile var harmonyWatchVersion = ""
    @Volatile var wearWatchVersion = ""
    /**
     * Epoch milliseconds of the last successful manifest read; it is not updated when a check
     * fails, so the next call retries at once instead of waiting out the throttle.
     */
    @Volatile var lastCheckTime = 0L
    /**
     * Set by startDownload before the worker thread starts and cleared in downloadAndInstall's
     * finally block, so early returns and failures also release it.
     */
    @Volatile var updating = false
    @Volatile var downloadProgress = -1      // 0..100 durante il download, -1 se sconosciuto o fermo
    @Volatile var statusMessage = ""         // ultimo stato dell'aggiornamento

    /**
     * Shared by showUpdateNotification and cancelUpdateNotification, so a new update notification
     * replaces the previous one and a cancel removes whichever is showing.
     */
    private const val UPDATE_NOTIF_ID = 7
    private const val UPDATE_CHANNEL = "aggiornamenti"
    /**
     * A getter rather than a stored value: the preference is read on every access, so a changed
     * download URL applies to the next request without a restart, and a blank preference falls
     * back to the built-in site. All request URLs append a file name directly, so the base is
     * expected to end with a slash.
     */
    internal val UPDATE_BASE get() = PrefsStore.str("urlDownload").ifBlank { "https://downloads.example/gateway-assistant-download/" }

    /**
     * The channel must exist before Notification.Builder posts to it, otherwise the notification
     * is not shown; creating it only when the lookup returns null keeps the name from being
     * rewritten on every call.
     */
    private fun getNotificationManager(context: Context): NotificationManager {
        val nm = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (nm.getNotificationChannel(UPDATE_CHANNEL) == null) {
            val ch = NotificationChannel(
                UPDATE_CHANNEL,
                Localizer.localize("Aggiornamenti", "Updates", "Actualizaciones", "Mises à jour", "Atualizações", "Atualizações", "Актуализации", "Güncellemeler", "Updates"),
                NotificationManager.IMPORTANCE_DEFAULT
            )
            nm.createNotificationChannel(ch)
        }
        return nm
    }

    /**
     * Reads the version code of the running package; any lookup failure yields 0, which makes
     * every positive manifest code count as newer.
     */
    fun getInstalledVersionCode(context: Context): Long {
        return try { context.packageManager.getPackageInfo(context.packageName, 0).longVersionCode }
        catch (e: Exception) { 0L }
    }

    /**
     * Example: manifest code 43 with installed code 42 gives true; manifest code 0 gives false
     * regardless of the installed code.
     */
    fun isUpdateAvailable(context: Context): Boolean =
        gatewayCode > 0 && gatewayCode > getInstalledVersionCode(context)

    /**
     * Controlla versioni.json. Restituisce true se c'é un aggiornamento.
     */
    fun checkForUpdates(context: Context, force: Boolean = false): Boolean {
        // Throttle window is 10 * 60_000 = 600000 ms; a non-forced call five minutes after a
        // successful check skips the network and only re-compares the cached gatewayCode with the
        // installed code.
        val now = System.currentTimeMillis()
        if (!force && now - lastCheckTime < 10 * 60_000) return isUpdateAvailable(context)

        try {
            // The changing t parameter makes every request URL distinct, so no HTTP cache along
            // the way can answer with an older manifest; useCaches = false covers the local cache
            // as well.
            val url = URL("${UPDATE_BASE}versioni.json?t=${System.currentTimeMillis()}")
            val conn = url.openConnection() as HttpURLConnection
            conn.connectTimeout = 10000
            conn.readTimeout = 10000
            conn.useCaches = false
            // Reading the stream throws for an HTTP error status or a timeout, and JSONObject
            // throws on malformed text; both land in the catch below, leaving every field as it
            // was.
            val json = JSONObject(conn.inputStream.bufferedReader().use { it.readText() })

            // Each section is optional: a missing object leaves the previous value untouched,
            // while a present object with a missing key resets the field to "" or 0.
            json.optJSONObject("gateway")?.let {
                gatewayVersion = it.optString("versione", "")
                gatewayCode = it.optInt("codice", 0)
            }
            json.optJSONObject("orologio")?.let {
                watchVersion = it.optString("versione", "")
            }
            (json.optJSONObject("orologioLive") ?: json.optJSONObject("orologioHuawei"))?.let {
                liveWatchVersion = it.optString("versione", "")
            }
            json.optJSONObject("orologioHarmony")?.let {
                harmonyWatchVersion = it.optString("versione", "")
            }
            json.optJSONObject("orologioWear")?.let {
                wearWatchVersion = it.optString("versione", "")
            }

            // Riconosce il modello dell'orologio nel catalogo e ne salva id e nome.
            val prefs = PrefsStore
            // Runs a second network request for the model catalog inside this check; its failure
            // returns null quietly and does not stop the manifest values from being kept.
            resolveAndStoreModel(prefs.watchModel, prefs.watchSource)

            lastCheckTime = System.currentTimeMillis()
            // Copies the published watch version into preferences only after a successful read, so
            // a failed check never overwrites it.
            PrefsStore.watchLatest = watchVersion
        } catch (e: Exception) {
            PrefsStore.log(
                Localizer.localize("Aggiornamenti: sito non raggiungibile", "Updates: website unreachable", "Actualizaciones: web no disponible", "Mises à jour : site injoignable", "Atualizações: site inacessível", "Atualizações: site inacessível", "Актуализации: сайтът е недостъпен", "Güncellemeler: siteye ulaşılamıyor", "Updates: Website nicht erreichbar") +
                    " (${e.message})"
            )
        }
        // Also reached after a failed fetch, where it compares whatever code was cached earlier,
        // possibly 0, with the installed version.
        return isUpdateAvailable(context)
    }

    /**
     * Runs on the worker thread started by startDownload: downloads the APK into the cache, then
     * hands it either to a package-installer session or to the system installer; every exit path,
     * including the early returns, passes through the finally block that resets updating and
     * downloadProgress.
     */
    private fun downloadAndInstall(context: Context) {
        try {
            // Senza il permesso "installa app sconosciute" si mostra solo la notifica.
            if (!context.packageManager.canRequestPackageInstalls()) {
                statusMessage = Localizer.localize("serve il permesso \"Installa app sconosciute\"", "\"Install unknown apps\" permission needed", "se necesita el permiso \"Instalar apps desconocidas\"", "Autorisation \"Installer des apps inconnues\" nécessaire", "É precisa a permissão \"Instalar apps desconhecidas\"", "É preciso a permissão \"Instalar apps desconhecidos\"", "Нужно е разрешение \"Инсталиране на неизвестни приложения\"", "\"Bilinmeyen uygulamaları yükle\" izni gerekli", "Berechtigung \"Unbekannte Apps installieren\" nötig")
                showUpdateNotification(context)
                return
            }
            statusMessage = Localizer.localize("scarico l'aggiornamento…", "downloading the update…", "descargando la actualización…", "téléchargement de la mise à jour…", "a transferir a atualização…", "baixando a atualização…", "изтеглям актуализацията…", "güncelleme indiriliyor…", "Update wird heruntergeladen…")

            // The file sits in a fixed cache location that openInstaller reads back, so each
            // download overwrites the previous APK.
            val dir = java.io.File(context.cacheDir, "aggiornamenti").apply { mkdirs() }
            val apk = java.io.File(dir, "GatewayAssistant.apk")
            val conn = java.net.URL("${UPDATE_BASE}GatewayAssistant.apk?t=${System.currentTimeMillis()}")
                .openConnection() as java.net.HttpURLConnection
            conn.connectTimeout = 15000
            conn.readTimeout = 60000
            downloadProgress = 0
            // contentLengthLong is -1 when the server sends no length, which keeps progress at -1
            // for the whole download.
            val total = conn.contentLengthLong
            conn.inputStream.use { input ->
                apk.outputStream().use { out ->
                    val buf = ByteArray(64 * 1024)
                    var done = 0L
                    while (true) {
                        val n = input.read(buf)
                        if (n < 0) break
                        out.write(buf, 0, n)
                        done += n
                        // Long arithmetic keeps done * 100 from overflowing for large files;
                        // example: 5_000_000 of 20_000_000 bytes gives 500_000_000 / 20_000_000 =
                        // 25.
                        downloadProgress = if (total > 0) (done * 100 / total).toInt() else -1
                    }
                }
            }

            statusMessage = Localizer.localize("installo…", "installing…", "instalando…", "installation…", "a instalar…", "instalando…", "инсталирам…", "yükleniyor…", "installiere…")

            // Installazione tramite una sessione di PackageInstaller, senza richiedere la
            // conferma dell'utente dove il sistema lo consente.
            val prefs = PrefsStore
            // When the blocked flag was recorded for the version now installed, the session path
            // is skipped and the system installer is opened; example: blocked at 42 with 42
            // installed opens the installer, while after an update to 43 the stored 42 no longer
            // matches, the session is tried again and the flag is cleared on the next line.
            if (prefs.selfUpdateBlocked && prefs.selfUpdateBlockedAt == getInstalledVersionCode(context)) {
                // Installazione automatica già bloccata per la versione installata:
                // si passa all'installer di sistema.
                openInstaller(context)
                return
            }
            prefs.selfUpdateBlocked = false
            val pkgInstaller = context.packageManager.packageInstaller
            val sessionParams = android.content.pm.PackageInstaller.SessionParams(
                android.content.pm.PackageInstaller.SessionParams.MODE_FULL_INSTALL
            ).apply {
                // Ties the session to this app's own package, so only an APK for the same package
                // can be committed through it.
                setAppPackageName(context.packageName)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    // From Android 12 the system may install without a confirmation prompt when
                    // its conditions are met; otherwise the session still asks the user.
                    setRequireUserAction(android.content.pm.PackageInstaller.SessionParams.USER_ACTION_NOT_REQUIRED)
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    // Asks to become the update owner on Android 14 and later; any failure,
                    // including a missing method, is swallowed so the install goes ahead without
                    // ownership.
                    try { setRequestUpdateOwnership(true) } catch (_: Throwable) {}
                }
            }
            // The session id is only meaningful to this PackageInstaller; use closes the session
            // after commit, and the install itself continues asynchronously.
            val sessionId = pkgInstaller.createSession(sessionParams)
            pkgInstaller.openSession(sessionId).use { session ->
                try {
                    // The declared length lets the installer reserve space; fsync flushes the
                    // bytes to disk before commit reads them.
                    session.openWrite("app.apk", 0, apk.length()).use { out ->
                        apk.inputStream().use { it.copyTo(out) }
                        session.fsync(out)
                    }
                } catch (e: Exception) {
                    // Abandoning frees the half-written session so it does not linger; rethrowing
                    // sends the error to the outer catch, which sets statusMessage.
                    session.abandon()
                    throw e
                }
                // The install outcome is delivered as a broadcast to AggiornaReceiver; on Android
                // 12 and later the intent must be mutable so the installer can add its status
                // extras, and FLAG_UPDATE_CURRENT reuses one pending intent for every attempt.
                val statusIntent = PendingIntent.getBroadcast(
                    context, 0,
                    Intent(context, AggiornaReceiver::class.java),
                    PendingIntent.FLAG_UPDATE_CURRENT or
                        (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_MUTABLE else 0)
                )
                session.commit(statusIntent.intentSender)
            }
            // Logged right after commit, so it records that an install was requested, not that it
            // finished.
            PrefsStore.log(
                Localizer.localize("Aggiornamento a", "Updating to", "Actualizando a", "Mise à jour vers", "A atualizar para", "Atualizando para", "Актуализиране до", "Güncelleniyor:", "Aktualisiere auf") + " $gatewayVersion"
            )
        } catch (e: Exception) {
            statusMessage = Localizer.localize("aggiornamento non riuscito", "update failed", "actualización fallida", "échec de la mise à jour", "atualização falhou", "a atualização falhou", "актуализацията не успя", "güncelleme başarısız", "Update fehlgeschlagen") + ": ${e.message}"
            PrefsStore.log(statusMessage)
        } finally {
            updating = false
            downloadProgress = -1
        }
    }

    /** Apre l'installer di sistema sull'APK già scaricato. */
    fun openInstaller(context: Context) {
        val apk = File(File(context.cacheDir, "aggiornamenti"), "GatewayAssistant.apk")
        if (!apk.exists()) {
            statusMessage = Localizer.localize("file dell'aggiornamento mancante: riprova", "update file missing: try again", "falta el archivo de actualización: inténtalo de nuevo", "fichier de mise à jour manquant : réessayez", "ficheiro de atualização em falta: tente novamente", "arquivo de atualização faltando: tente de novo", "липсва файлът с актуализацията: опитайте пак", "güncelleme dosyası eksik: tekrar deneyin", "Update-Datei fehlt: versuche es erneut")
            return
        }
        // The authority string must match the FileProvider declared for the app; a mismatch throws
        // outside the try below.
        val uri = FileProvider.getUriForFile(context, context.packageName + ".files", apk)
        val intent = Intent(Intent.ACTION_VIEW)
            .setDataAndType(uri, "application/vnd.android.package-archive")
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION)
        statusMessage = Localizer.localize("tocca \"Aggiorna\" per confermare", "tap \"Update\" to confirm", "toca \"Actualizar\" para confirmar", "touchez \"Mettre à jour\" pour confirmer", "toque em \"Atualizar\" para confirmar", "toque em \"Atualizar\" para confirmar", "докоснете \"Актуализирай\", за да потвърдите", "onaylamak için \"Güncelle\"ye dokunun", "tippe auf \"Aktualisieren\", um zu bestätigen")
        try {
            // If the activity cannot be started from here, the same intent is placed behind the
            // update notification so a tap opens the installer.
            context.startActivity(intent)
        } catch (e: Exception) {
            showUpdateNotification(context, intent)
        }
    }

    /**
     * Restituisce l'id del modello riconosciuto nel catalogo, o una stringa vuota.
     */
    fun resolveModelId(model: String): String {
        // Not a pure lookup: it downloads the catalog and stores the matched id and name in
        // preferences; an empty result means no network, no catalog or no match.
        return resolveAndStoreModel(model, PrefsStore.watchSource)?.first ?: ""
    }

    /** Cerca il modello nel catalogo e memorizza id e nome riconosciuti. */
    private fun resolveAndStoreModel(model: String, source: Long): Pair<String, String>? {
        val resolved = findModelOnline(model, source) ?: return null
        val prefs = PrefsStore
        if (resolved.first != prefs.watchModelId) {
            prefs.log("Orologio riconosciuto: «$model» (codice $source) → ${resolved.first}")
        }
        prefs.watchModelId = resolved.first
        prefs.watchModelName = resolved.second
        return resolved
    }

    /** Cerca in modelli.json per nome, poi per codice in "fonti", poi per id e infine per
     *  nome parziale. Restituisce (id, nome). */
    private fun findModelOnline(model: String, source: Long): Pair<String, String>? {
        // With no name and no positive source code there is nothing to match, so the catalog is
        // not even downloaded.
        if (model.isBlank() && source <= 0) return null
        val text = try {
            val conn = java.net.URL("${UPDATE_BASE}modelli.json?t=${System.currentTimeMillis()}")
                .openConnection() as java.net.HttpURLConnection
            conn.connectTimeout = 10000
            conn.readTimeout = 10000
            conn.inputStream.bufferedReader().use { it.readText() }
        } catch (e: Exception) { return null }
        return try {
            val models = JSONObject(text).optJSONArray("modelli") ?: return null
            val list = (0 until models.length()).mapNotNull { models.optJSONObject(it) }
            val wanted = normalizeName(model)
            // Matches are tried in a fixed order and the first hit wins: exact normalized name,
            // then the source code in "fonti", then the raw model string equal to an id, then
            // containment either way between normalized names; the source > 0 guard keeps the 0
            // returned for non-numeric "fonti" entries from matching.
            list.firstOrNull { wanted.isNotEmpty() && normalizeName(it.optString("nome")) == wanted }
                ?: list.firstOrNull { source > 0 && hasFont(source, it) }
                ?: list.firstOrNull { it.optString("id") == model }
                ?: list.firstOrNull {
                    val n = normalizeName(it.optString("nome"))
                    wanted.isNotEmpty() && (n.contains(wanted) || wanted.contains(n))
                }
                ?: return null
        } catch (e: Exception) { null }
        ?.let { it.optString("id") to it.optString("nome") }
    }

    /** True se il codice compare tra le "fonti" del modello. */
    private fun hasFont(source: Long, model: JSONObject): Boolean {
        // A model without "fonti" can never match by code.
        val sources = model.optJSONArray("fonti") ?: return false
        return (0 until sources.length()).any { sources.optLong(it) == source }
    }

    /** Nome per il confronto: minuscole, senza "amazfit" né simboli, "titanium" → "ti". */
    private fun normalizeName(name: String): String =
        name.lowercase()
            .replace("amazfit", " ")
            .replace(Regex("[^a-z0-9]+"), " ")
            .replace(Regex("\\btitanium\\b"), "ti")
            .replace(Regex("\\s+"), " ")
            .trim()

    /**
     * The check runs on the calling thread and may block on network for up to the connection
     * timeouts once the ten-minute throttle has expired; the updating test comes afterwards, so a
     * check still happens while a download is already running.
     */
    fun startUpdateIfNeeded(context: Context) {
        if (!checkForUpdates(context)) return
        if (updating) return
        // Con l'aggiornamento automatico si scarica subito, altrimenti si mostra la notifica.
        val prefs = PrefsStore
        if (prefs.autoUpdate) {
            startDownload(context)
        } else {
            showUpdateNotification(context)
        }
    }

    /**
     * Any exception while cancelling is ignored, so calling it when nothing is showing is
     * harmless.
     */
    fun cancelUpdateNotification(context: Context) {
        try {
            val nm = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            nm.cancel(UPDATE_NOTIF_ID)
        } catch (_: Exception) {}
    }

    /** Avvia il download in un thread, se non è già in corso. */
    fun startDownload(context: Context) {
        // The flag is set before the thread starts so a second call arriving after this line
        // returns early; downloadAndInstall clears it when done.
        if (updating) return
        updating = true
        Thread { downloadAndInstall(context) }.start()
    }

    fun showUpdateNotification(context: Context, fallback: Intent? = null) {
        val nm = getNotificationManager(context)

        // With a fallback from openInstaller the tap opens the system installer; otherwise it
        // opens MainActivity. addFlags changes the passed intent itself.
        val resume = fallback ?: Intent(context, MainActivity::class.java)
        // Request code 1 with FLAG_UPDATE_CURRENT means each call replaces the contents of the
        // same pending intent, so the latest target always wins.
        val pi = PendingIntent.getActivity(
            context, 1, resume.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        val notif = Notification.Builder(context, UPDATE_CHANNEL)
            .setContentTitle(Localizer.localize("Aggiornamento di Gateway Assistant", "Gateway Assistant update", "Actualización de Gateway Assistant", "Mise à jour de Gateway Assistant", "Atualização do Gateway Assistant", "Atualização do Gateway Assistant", "Актуализация на Gateway Assistant", "Gateway Assistant güncellemesi", "Update von Gateway Assistant"))
            .setContentText(
                Localizer.localize(
                    "Versione $gatewayVersion: tocca per installarla",
                    "Version $gatewayVersion: tap to install it",
                    "Versión $gatewayVersion: toca para instalarla",
                    "Version $gatewayVersion : touchez pour l'installer",
                    "Versão $gatewayVersion: toque para a instalar",
                    "Versão $gatewayVersion: toque para instalar",
                    "Версия $gatewayVersion: докоснете, за да я инсталирате",
                    "Sürüm $gatewayVersion: yüklemek için dokunun",
                    "Version $gatewayVersion: tippen zum Installieren"
                )
            )
            .setSmallIcon(ResourceIds.firstResId)
            .setContentIntent(pi)
            .setAutoCancel(true)
            .build()
        // Uses the fixed id, so a newer notification replaces an existing one instead of stacking.
        nm.notify(UPDATE_NOTIF_ID, notif)
    }

    /** Scarica il catalogo modelli.json: coppie (id, nome) ordinate per nome. */
    fun fetchModels(): List<Pair<String, String>> {
        val text = try {
            val conn = java.net.URL("${UPDATE_BASE}modelli.json?t=${System.currentTimeMillis()}")
                .openConnection() as java.net.HttpURLConnection
            conn.connectTimeout = 10000
            conn.readTimeout = 10000
            conn.inputStream.bufferedReader().use { it.readText() }
        } catch (e: Exception) { return emptyList() }
        return try {
            val arr = JSONObject(text).optJSONArray("modelli") ?: return emptyList()
            (0 until arr.length()).mapNotNull { arr.optJSONObject(it) }
                .map { it.optString("id") to it.optString("nome") }
                .filter { it.first.isNotBlank() && it.second.isNotBlank() }
                .sortedBy { it.second.lowercase() }
        } catch (e: Exception) { emptyList() }
    }

    /** Scarica il QR dell'orologio memorizzato; null se il modello non è noto. */
    fun fetchWatchQrCode(): ByteArray? {
        val prefs = PrefsStore
        // Tries a fresh online match first, which also updates the stored id, and falls back to
        // the last stored id when offline or unmatched.
        var modelId = resolveModelId(prefs.watchModel)
        if (modelId.isEmpty()) modelId = prefs.watchModelId
        if (modelId.isEmpty()) return null
        return fetchQrCode(modelId)
    }

    /** Scarica il QR "qr/<id>.png" dal sito di download. */
    fun fetchQrCode(modelId: String): ByteArray? = try {
        val conn = java.net.URL(
            "${UPDATE_BASE}qr/$modelId.png?t=${System.currentTimeMillis()}"
        )
            .openConnection() as java.net.HttpURLConnection
        conn.connectTimeout = 10000
        conn.readTimeout = 20000
        conn.inputStream.use { it.readBytes() }
    } catch (e: Exception) { null }

    /** Scarica il QR dell'orologio riconosciuto e lo salva nella galleria, in "Pictures/Live Assistant".
     *  Restituisce un messaggio per l'utente. */
    fun saveWatchQrToGallery(context: Context): String {
        // Resolves online only and does not fall back to the stored id, so without network it
        // reports the model as unrecognised.
        val modelId = resolveModelId(PrefsStore.watchModel)
        if (modelId.isEmpty()) return Localizer.localize(
            "modello dell'orologio non riconosciuto: scegli il codice dal sito", "watch model not recognised: pick the code on the website", "modelo de reloj no reconocido: elige el código en la web", "modèle de montre non reconnu : choisissez le code sur le site", "modelo de relógio não reconhecido: escolha o código no site", "modelo de relógio não reconhecido: escolha o código no site", "моделът на часовника не е разпознат: изберете кода на сайта", "saat modeli tanınmadı: kodu sitede seçin", "Uhrmodell nicht erkannt: wähle den Code auf der Website"
        )
        return try {
            val conn = java.net.URL(
                "${UPDATE_BASE}qr/$modelId.png?t=${System.currentTimeMillis()}"
            ).openConnection() as java.net.HttpURLConnection
            conn.connectTimeout = 10000
            conn.readTimeout = 20000
            val bytes = conn.inputStream.use { it.readBytes() }
            val values = android.content.ContentValues().apply {
                put(android.provider.MediaStore.Images.Media.DISPLAY_NAME,
                    "VoiceAssistant-QR-$modelId-${System.currentTimeMillis() / 1000}.png")
                put(android.provider.MediaStore.Images.Media.MIME_TYPE, "image/png")
                // RELATIVE_PATH places the file in a subfolder of the shared Pictures collection;
                // this column exists from Android 10.
                put(android.provider.MediaStore.Images.Media.RELATIVE_PATH,
                    android.os.Environment.DIRECTORY_PICTURES + "/Live Assistant")
            }
            val uri = context.contentResolver.insert(
                android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values
            ) ?: return Localizer.localize("impossibile salvare nella galleria", "can't save to the gallery", "no se puede guardar en la galería", "impossible d'enregistrer dans la galerie", "não consigo guardar na galeria", "não consigo salvar na galeria", "не мога да запазя в галерията", "galeriye kaydedilemiyor", "kann nicht in der Galerie speichern")
            context.contentResolver.openOutputStream(uri)?.use { it.write(bytes) }
            PrefsStore.log(Localizer.localize("Codice QR dell'orologio salvato nella galleria", "Watch QR code saved to the gallery", "Código QR del reloj guardado en la galería", "Code QR de la montre enregistré dans la galerie", "Código QR do relógio guardado na galeria", "Código QR do relógio salvo na galeria", "QR кодът за часовника е запазен в галерията", "Saatin QR kodu galeriye kaydedildi", "QR-Code der Uhr in der Galerie gespeichert") + " ($modelId)")
            Localizer.localize("Codice QR salvato nella galleria. Ora nell'app Zepp: Profilo → scansione → icona della galleria → scegli l'immagine.", "QR code saved to the gallery. Now in the Zepp app: Profile → scan → gallery icon → pick the image.", "Código QR guardado en la galería. Ahora en la app Zepp: Perfil → escanear → icono de la galería → elige la imagen.", "Code QR enregistré dans la galerie. Maintenant dans l'app Zepp : Profil → scanner → icône galerie → choisissez l'image.", "Código QR guardado na galeria. Agora na app Zepp: Perfil → ler código → ícone da galeria → escolha a imagem.", "Código QR salvo na galeria. Agora no app Zepp: Perfil → escanear → ícone da galeria → escolha a imagem.", "QR кодът е запазен в галерията. Сега в приложението Zepp: Профил → сканиране → иконата на галерията → изберете изображението.", "QR kodu galeriye kaydedildi. Şimdi Zepp uygulamasında: Profil → tara → galeri simgesi → resmi seçin.", "QR-Code in der Galerie gespeichert. Jetzt in der Zepp-App: Profil → scannen → Galerie-Symbol → Bild wählen.")
        } catch (e: Exception) {
            Localizer.localize("download non riuscito", "download failed", "descarga fallida", "échec du téléchargement", "transferência falhou", "o download falhou", "изтеглянето не успя", "indirme başarısız", "Download fehlgeschlagen") + ": ${e.message}"
        }
    }

    /** Salva un qr code (già scaricato) nella galleria. */
    fun saveQrToGallery(context: Context, modelId: String, bytes: ByteArray): String {
        return try {
            val values = android.content.ContentValues().apply {
                put(android.provider.MediaStore.Images.Media.DISPLAY_NAME,
                    "VoiceAssistant-QR-$modelId-${System.currentTimeMillis() / 1000}.png")
                put(android.provider.MediaStore.Images.Media.MIME_TYPE, "image/png")
                put(android.provider.MediaStore.Images.Media.RELATIVE_PATH,
                    android.os.Environment.DIRECTORY_PICTURES + "/Live Assistant")
            }
            val uri = context.contentResolver.insert(
                android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values
            ) ?: return Localizer.localize("impossibile salvare nella galleria", "can't save to the gallery", "no se puede guardar en la galería", "impossible d'enregistrer dans la galerie", "não é possível guardar na galeria", "não foi possível salvar na galeria", "не може да се запази в галерията", "galeriye kaydedilemiyor", "Speichern in der Galerie nicht möglich")
            context.contentResolver.openOutputStream(uri)?.use { it.write(bytes) }
            PrefsStore.log("Codice QR dell'app Amazfit ($modelId) salvato nella galleria")
            Localizer.localize("Salvato nella galleria. Ora nell'app Zepp: Profilo → scansione → icona della galleria → scegli l'immagine.", "Saved to the gallery. Now in the Zepp app: Profile → scan → gallery icon → pick the image.", "Guardado en la galería. Ahora en la app Zepp: Perfil → escanear → icono de la galería → elige la imagen.", "Enregistré dans la galerie. Maintenant dans l'app Zepp : Profil → scanner → icône de la galerie → choisissez l'image.", "Guardado na galeria. Agora na app Zepp: Perfil → digitalizar → ícone da galeria → escolha a imagem.", "Salvo na galeria. Agora no app Zepp: Perfil → escanear → ícone da galeria → escolha a imagem.", "Запазено в галерията. Сега в приложението Zepp: Профил → сканиране → икона на галерията → изберете изображението.", "Galeriye kaydedildi. Şimdi Zepp uygulamasında: Profil → tara → galeri simgesi → görüntüyü seçin.", "In der Galerie gespeichert. Jetzt in der Zepp-App: Profil → Scannen → Galerie-Symbol → Bild auswählen.")
        } catch (e: Exception) {
            Localizer.localize("impossibile salvare nella galleria", "can't save to the gallery", "no se puede guardar en la galería", "impossible d'enregistrer dans la galerie", "não é possível guardar na galeria", "não foi possível salvar na galeria", "не може да се запази в галерията", "galeriye kaydedilemiyor", "Speichern in der Galerie nicht möglich")
        }
    }
}
