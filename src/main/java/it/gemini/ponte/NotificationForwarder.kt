package it.gemini.ponte

import android.app.Notification
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.PowerManager
import android.provider.ContactsContract
import android.service.notification.StatusBarNotification
import android.util.Base64

import androidx.core.app.NotificationCompat

import org.json.JSONObject

/** Inoltro delle notifiche del telefono al Wear OS e all'orologio Huawei, più tutte le policy e preferenze per-app. */
object NotificationForwarder {

    /** App di chiamate/messaggi/email/calendario/orologio. */
    val messagingPackages = listOf(
        "com.google.android.dialer", "com.samsung.android.dialer",
        "com.android.dialer", "com.android.server.telecom",
        "com.samsung.android.incallui",
        "com.google.android.apps.messaging", "com.samsung.android.messaging",
        "com.android.mms", "com.android.messaging",
        "com.google.android.gm", "com.samsung.android.email",
        "com.microsoft.office.outlook",
        "com.google.android.calendar", "com.samsung.android.calendar", "com.android.calendar",
        "com.google.android.deskclock", "com.sec.android.app.clockpackage", "com.android.deskclock",
        "org.thoughtcrime.securesms",          // Signal
        "com.google.android.apps.tachyon"      // Google Duo / Meet
    )

    /** Notifiche già inoltrate (dedup): evita doppioni quando un'app ricrea la stessa notifica. */
    private val recentNotificationKeys = LinkedHashMap<String, Long>()

    /** Nome della chat (titolo ripulito) delle notifiche WhatsApp/Telegram inoltrate. Chiave = chiave notifica. */
    private val replyTexts = LinkedHashMap<String, String>()

    /** Azioni "Rispondi" delle notifiche inoltrate, per la risposta dall'orologio/lente. Chiave = chiave notifica. */
    private val replyActions = LinkedHashMap<String, Notification.Action>()

    /** Chiavi delle notifiche già gestite: non vengono inoltrate di nuovo finché non vengono rimosse. */
    private val handledKeys = HashSet<String>()

    /** Rielabora la notifica di WhatsApp/Telegram dopo 1,5 secondi (delayed = true). */
    private fun handleAfterDelay(context: Context, sbn: StatusBarNotification, forceMute: Boolean) {
        // This runs on its own thread, so the sleep does not block the caller. Any exception in
        // the delayed pass is swallowed.
        try {
            Thread.sleep(1500L)
            handleNotification(context, sbn, forceMute, delayed = true)
        } catch (ignored: Exception) {}
    }

    /** Inoltro al Wear OS (su un thread a parte): icone in base64, poi WearMessenger, Bluetooth o internet. */
    private fun forwardToWearOs(
        context: Context, notif: Notification, pkg: String, title: String,
        payload: JSONObject, wearJson: JSONObject, appName: String
    ) {
        // Icona del mittente (96 px) e dell'app (64 px) in PNG base64.
        runCatching {
            val iconDrawable = loadSenderIcon(context, notif, pkg, title)
            val dataUrl = drawableToBase64(context, iconDrawable, 96)
            if (dataUrl != null) payload.put("icona", dataUrl)
            val appIcon = try {
                context.packageManager.getApplicationIcon(pkg)
            } catch (ignored: Throwable) { null }
            val appDataUrl = drawableToBase64(context, appIcon, 64)
            if (appDataUrl != null) payload.put("iconaApp", appDataUrl)
        }
        // Se né WearMessenger né il Bluetooth la consegnano, si inoltra via internet.
        try {
            // Short-circuit: Bluetooth is tried only if WearMessenger returns false, and internet
            // only if Bluetooth also reached no "wear" subscriber.
            if (!WearMessenger.sendMessage(context, payload) &&
                BluetoothBridge.pushToKind("wear", payload) <= 0) {
                ChatStore.forwardViaInternet(wearJson, appName)
            }
        } catch (t: Throwable) {
            PrefsStore.log(Localizer.localize("Notifica al Wear OS non inoltrata: ", "Notification to Wear OS not forwarded: ", "Notificación a Wear OS no reenviada: ", "Notification vers Wear OS non transmise : ", "Notificação para o Wear OS não reencaminhada: ", "Notificação para o Wear OS não encaminhada: ", "Известието към Wear OS не е препратено: ", "Wear OS'a bildirim iletilmedi: ", "Benachrichtigung an Wear OS nicht weitergeleitet: ") + (t.message ?: t.javaClass.simpleName).take(80))
        }
    }

    /** Comunica al Wear OS la rimozione: WearMessenger, altrimenti Bluetooth. */
    private fun sendToWearOs(context: Context, json: JSONObject) {
        if (!WearMessenger.sendMessage(context, json)) {
            BluetoothBridge.pushToKind("wear", json)
        }
    }

    /**
     * Risposta dall'orologio a una notifica inoltrata: ritrova l'azione "Rispondi" sul telefono e la
     * invia con il testo.
     */
    fun replyToNotification(context: Context, key: String, text: String): Boolean {
        // Returns false when the key was never stored or has been evicted.
        val action = synchronized(replyActions) { replyActions[key] } ?: return false
        return try {
            val inputs = action.remoteInputs ?: return false
            val intent = Intent()
            val results = android.os.Bundle()
            // The text goes only into free-form inputs. Other inputs of the action get no result.
            for (input in inputs) if (input.allowFreeFormInput) results.putCharSequence(input.resultKey, text)
            android.app.RemoteInput.addResultsToIntent(inputs, intent, results)
            action.actionIntent.send(context, 0, intent)
            PrefsStore.log(Localizer.localize("Risposta dall'orologio a una notifica", "Reply from the watch to a notification", "Respuesta desde el reloj a una notificación", "Réponse depuis la montre à une notification", "Resposta do relógio a uma notificação", "Resposta do relógio a uma notificação", "Отговор от часовника на известие", "Saatten bir bildirime yanıt", "Antwort von der Uhr auf eine Benachrichtigung"))
            true
        } catch (e: Exception) {
            PrefsStore.log(Localizer.localize("Risposta alla notifica non riuscita", "Notification reply failed", "Respuesta a la notificación fallida", "Échec de la réponse à la notification", "A resposta à notificação falhou", "A resposta à notificação falhou", "Отговорът на известието не успя", "Bildirim yanıtı başarısız", "Antwort auf die Benachrichtigung fehlgeschlagen") + ": " + e.message)
            false
        }
    }

    /** L'azione di risposta rapida (ha un RemoteInput a testo libero più un intent). */
    private fun findReplyAction(n: Notification): Notification.Action? {
        val actions = n.actions ?: return null
        for (a in actions) {
            val inputs = a.remoteInputs ?: continue
            // The action needs both a free-form input and an intent to send.
            if (inputs.any { it.allowFreeFormInput } && a.actionIntent != null) return a
        }
        return null
    }

    fun setAmazfitAutoNew(context: Context, on: Boolean) { getAmazfitPrefs(context).edit().putBoolean("autoNew", on).apply() }
    fun setAmazfitAppEnabled(context: Context, pkg: String, on: Boolean) { getAmazfitPrefs(context).edit().putBoolean("on:$pkg", on).apply() }

    fun setHuaweiAutoNew(context: Context, on: Boolean) { getHuaweiPrefs(context).edit().putBoolean("autoNew", on).apply() }
    /**
     * Mode 0 means none. Auto-new stores 1. Only mode 2 allows the internet fallback below.
     */
    fun setHuaweiAppMode(context: Context, pkg: String, mode: Int) { getHuaweiPrefs(context).edit().putInt("m:$pkg", mode).apply() }
    fun setHuaweiSkipInUse(context: Context, on: Boolean) { getHuaweiPrefs(context).edit().putBoolean("skipInUse", on).apply() }

    fun setWearAutoNew(context: Context, on: Boolean) { getWearPrefs(context).edit().putBoolean("autoNew", on).apply() }
    fun setWearAppEnabled(context: Context, pkg: String, on: Boolean) { getWearPrefs(context).edit().putBoolean("on:$pkg", on).apply() }

    /** Segna la chiave come già gestita: la notifica non verrà più inoltrata (l'insieme si svuota oltre 200 chiavi). */
    fun rememberHandledKey(key: String) {
        if (key.isNotEmpty()) synchronized(handledKeys) {
            // When a 202nd key would be added, the whole set is emptied first. Keys handled before
            // that can then be forwarded again.
            if (handledKeys.size > 200) handledKeys.clear()
            handledKeys.add(key)
        }
    }

    private fun getHuaweiPrefs(context: Context) = context.getSharedPreferences("notifiche_huawei", Context.MODE_PRIVATE)

    /** Se vero, le notifiche non si inoltrano mentre il telefono è acceso e sbloccato. */
    fun isHuaweiSkipInUse(context: Context): Boolean = getHuaweiPrefs(context).getBoolean("skipInUse", false)

    /** Vero se per questa app non c'è ancora un'impostazione Amazfit. */
    private fun hasNoAmazfitMode(context: Context, pkg: String) = !getAmazfitPrefs(context).contains("on:$pkg")

    private fun hasNoWearMode(context: Context, pkg: String) = !getWearPrefs(context).contains("on:$pkg")

    private fun getWearPrefs(context: Context) = context.getSharedPreferences("notifiche_wear", Context.MODE_PRIVATE)

    /** Se vero, le app nuove vengono abilitate da sole per l'Amazfit. */
    fun isAmazfitAutoNew(context: Context): Boolean = getAmazfitPrefs(context).getBoolean("autoNew", false)

    /** App abilitata per l'Amazfit? */
    fun isAmazfitAppEnabled(context: Context, pkg: String): Boolean {
        // A stored Amazfit choice always wins, including an explicit false.
        if (getAmazfitPrefs(context).contains("on:$pkg")) return getAmazfitPrefs(context).getBoolean("on:$pkg", false)
        // App mai toccata: vale l'abilitazione per Huawei o per il Wear OS.
        return getHuaweiMode(context, pkg) != 0 || isWearAppEnabled(context, pkg)
    }
    /**
     * contains() tells an unset app apart from one stored with mode 0.
     */
    fun hasNoHuaweiMode(context: Context, pkg: String) = !getHuaweiPrefs(context).contains("m:$pkg")

    /** Se vero, le app nuove ricevono da sole la modalità Huawei 1. */
    fun isHuaweiAutoNew(context: Context): Boolean = getHuaweiPrefs(context).getBoolean("autoNew", false)

    /** Se vero, le app nuove vengono abilitate da sole per il Wear OS. */
    fun isWearAutoNew(context: Context): Boolean = getWearPrefs(context).getBoolean("autoNew", false)

    /** App abilitata per il Wear OS? */
    fun isWearAppEnabled(context: Context, pkg: String): Boolean = getWearPrefs(context).getBoolean("on:$pkg", false)

    /** Numero di app abilitate per il Wear OS. */
    fun countWearEnabledApps(context: Context): Int {
        val all = getWearPrefs(context).all
        if (all.isEmpty()) return 0
        // Only entries holding Boolean true count. The "autoNew" flag is excluded by the "on:"
        // prefix.
        return all.count { (k, v) -> k.startsWith("on:") && v == true }
    }

    fun getAmazfitPrefs(context: Context) = context.getSharedPreferences("notifiche_amazfit", Context.MODE_PRIVATE)

    /** Numero di app con modalità Huawei attiva (> 0). */
    fun countHuaweiEnabledApps(context: Context): Int {
        val all = getHuaweiPrefs(context).all
        if (all.isEmpty()) return 0
        // Values that are not Int count as 0, so they are not counted.
        return all.count { (k, v) -> k.startsWith("m:") && (v as? Int ?: 0) > 0 }
    }

    /** Cancella una notifica dal telefono. Richiede l'accesso alle notifiche. */
    fun cancelNotification(key: String): Boolean {
        val svc = PonteNotifiche.getInstance() ?: return false
        return try { svc.cancelNotification(key); true } catch (ignored: Exception) { false }
    }

    /** Nome della chat della notifica inoltrata con quella chiave, oppure null se non più disponibile. */
    fun getReplyText(key: String): String? = synchronized(replyTexts) { replyTexts[key] }

    /** Disegna il Drawable in un quadrato di `size` px e lo converte in PNG base64 (null se manca o supera 40000 byte). */
    private fun drawableToBase64(context: Context?, drawable: Drawable?, size: Int): String? {
        drawable ?: return null
        val bmp = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
        val canvas = android.graphics.Canvas(bmp)
        // The drawable is stretched to the full square whatever its own aspect ratio.
        drawable.setBounds(0, 0, size, size)
        drawable.draw(canvas)
        val baos = java.io.ByteArrayOutputStream()
        bmp.compress(Bitmap.CompressFormat.PNG, 100, baos)
        // The cap applies to the PNG bytes. 40000 bytes become at most 53336 base64 characters.
        if (baos.size() > 40000) return null
        return Base64.encodeToString(baos.toByteArray(), Base64.NO_WRAP)
    }

    /**
     * Matches the exact package or a subpackage: "com.android.mms" matches
     * "com.android.mms.service" but not "com.android.mmsx".
     */
    fun isMessagingApp(pkg: String): Boolean =
        messagingPackages.isNotEmpty() && messagingPackages.any { pkg == it || pkg.startsWith("$it.") }

    /** Segna come letta la notifica con quella chiave (azione "Segna come letto"), se le spunte blu sono attive. */
    fun replyByKey(context: Context, key: String): Boolean {
        // Without blue ticks enabled, nothing is marked read.
        if (!WaDiretto.isBlueTicks(context)) return false
        val svc = PonteNotifiche.getInstance() ?: return false
        val match = try {
            svc.activeNotifications?.firstOrNull { it.key == key }
        } catch (ignored: Exception) { null } ?: return false
        val action = findMarkReadAction(match.notification) ?: return false
        return sendReplyAction(context, action)
    }

    /**
     * Lato notifiche del pulsante Spunte Blu: per la chat letta sull'orologio cerca le notifiche
     * WhatsApp/Telegram attive con quel titolo e ne invia l'azione nativa "Segna come letto".
     * Restituisce quante ne ha segnate.
     */
    fun markReadOnWatch(context: Context, chat: String, app: String): Int {
        if (!WaDiretto.isBlueTicks(context)) return 0
        val svc = PonteNotifiche.getInstance() ?: return 0
        // The chat name is compared lowercase, without the " · Telegram" suffix that replyTexts
        // adds for Telegram chats.
        val clean = chat.replace(" · Telegram", "").trim().lowercase()
        if (clean.isEmpty()) return 0
        val wantTelegram = app.equals("Telegram", ignoreCase = true) || chat.endsWith(" · Telegram")
        var found = 0
        try {
            for (sbn in svc.activeNotifications ?: return 0) {
                val pkg = sbn.packageName ?: continue
                val isTg = pkg.startsWith("org.telegram.") || pkg == "org.thunderdog.challegram"
                val isWa = pkg == "com.whatsapp" || pkg == "com.whatsapp.w4b"
                // This reads as (wantTelegram && !isTg) || (!wantTelegram && !isWa). Only the
                // requested app's notifications are considered.
                if (wantTelegram && !isTg || !wantTelegram && !isWa) continue
                // The regex drops a trailing counter, e.g. "Team (3 messages)" becomes "Team". The
                // title is then decorated the same way as in handleNotification.
                val title = WaDiretto.decorateTitle(context, pkg, sbn.notification.extras
                    .getCharSequence(android.app.Notification.EXTRA_TITLE)?.toString().orEmpty()
                    .replace(Regex("""\s*\(\d+[^)]*\)\s*$"""), "").trim()).lowercase()
                val convName = sbn.notification.extras
                    .getCharSequence(android.app.Notification.EXTRA_CONVERSATION_TITLE)?.toString()
                    .orEmpty().trim().let { WaDiretto.decorateTitle(context, pkg, it) }.lowercase()
                // A match on either the notification title or the conversation title is enough.
                if (title != clean && convName != clean) continue
                val action = findMarkReadAction(sbn.notification) ?: continue
                if (sendReplyAction(context, action)) found++
            }
        } catch (ignored: Exception) {}
        if (found > 0) PrefsStore.log(Localizer.localize("Chat letta sull'orologio, segnata letta sul telefono", "Chat read on the watch, marked read on the phone", "Chat leída en el reloj, marcada como leída en el teléfono", "Discussion lue sur la montre, marquée comme lue sur le téléphone", "Conversa lida no relógio, marcada como lida no telemóvel", "Conversa lida no relógio, marcada como lida no celular", "Чатът е прочетен на часовника, отбелязан като прочетен на телефона", "Sohbet saatte okundu, telefonda okundu olarak işaretlendi", "Chat auf der Uhr gelesen, auf dem Telefon als gelesen markiert") + ": " + chat.take(30))
        return found
    }

    /** Modalità Huawei dell'app (0 = nessuna). */
    fun getHuaweiMode(context: Context, pkg: String): Int = getHuaweiPrefs(context).getInt("m:$pkg", 0)

    /** Valuta una notifica pubblicata e la inoltra ai visori abilitati (Wear OS, Huawei) e allo storico. */
    fun handleNotification(context: Context, sbn: StatusBarNotification, forceMute: Boolean = false, delayed: Boolean = false) {
        val pkg = sbn.packageName ?: return
        // Notifications posted by this app itself are never forwarded.
        if (pkg == context.packageName) return

        // WhatsApp/Telegram: si rielabora dopo un attimo (delayed = true).
        if (!delayed && (pkg == "com.whatsapp" || pkg == "com.whatsapp.w4b"
                || pkg.startsWith("org.telegram.") || pkg == "org.thunderdog.challegram")) {
            Thread { handleAfterDelay(context, sbn, forceMute) }.start()
            return
        }

        // App nuove abilitate da sole, se richiesto (escluse quelle note a ChatReplyHelper e quelle di sistema).
        if (isHuaweiAutoNew(context) && hasNoHuaweiMode(context, pkg)
            && ChatReplyHelper.appForPackage(pkg) == null
            && !pkg.startsWith("android") && pkg != "com.android.systemui"
        ) setHuaweiAppMode(context, pkg, 1)
        if (isWearAutoNew(context) && hasNoWearMode(context, pkg)
            && ChatReplyHelper.appForPackage(pkg) == null
            && !pkg.startsWith("android") && pkg != "com.android.systemui"
        ) setWearAppEnabled(context, pkg, true)
        // This runs after the Huawei and Wear auto-enable above. If Amazfit auto-new is off,
        // isAmazfitAppEnabled still inherits those values for an untouched app.
        if (isAmazfitAutoNew(context) && hasNoAmazfitMode(context, pkg)
            && ChatReplyHelper.appForPackage(pkg) == null
            && !pkg.startsWith("android") && pkg != "com.android.systemui"
        ) setAmazfitAppEnabled(context, pkg, true)

        val huawMode = getHuaweiMode(context, pkg)
        val wearOn = isWearAppEnabled(context, pkg)
        val amzOn = isAmazfitAppEnabled(context, pkg)
        // Nothing is enabled for this app, so none of the filters below need to run.
        if (huawMode == 0 && !wearOn && !amzOn) return
        // Telefono in uso con "skipInUse" attivo: non si inoltra.
        if (isHuaweiSkipInUse(context) && isScreenOnUnlocked(context)) return

        val notif = sbn.notification
        // Ongoing, foreground-service and group-summary notifications are never forwarded.
        if ((notif.flags and Notification.FLAG_ONGOING_EVENT) != 0
            || (notif.flags and Notification.FLAG_FOREGROUND_SERVICE) != 0
            || (notif.flags and Notification.FLAG_GROUP_SUMMARY) != 0) return
        // Notifications posted more than 30 s ago are dropped. The 1.5 s delay for
        // WhatsApp/Telegram stays well inside this window.
        if (sbn.postTime < System.currentTimeMillis() - 30_000) return
        val extras = notif.extras
        val title = extras.getCharSequence(Notification.EXTRA_TITLE)?.toString()?.trim().orEmpty()
            .let { WaDiretto.decorateTitle(context, pkg, it) }
        val text = (extras.getCharSequence(Notification.EXTRA_BIG_TEXT)
            ?: extras.getCharSequence(Notification.EXTRA_TEXT))?.toString()?.trim().orEmpty()
        // A notification with neither title nor text is skipped. BIG_TEXT is preferred over TEXT.
        if (title.isEmpty() && text.isEmpty()) return
        // A key marked as handled blocks forwarding until onNotificationRemoved takes it out.
        synchronized(handledKeys) { if (handledKeys.contains(sbn.key)) return }
        // Title and text are part of the key, so an update on the same notification key with new
        // text is forwarded again. An identical repost is dropped. Only the 100 most recently
        // inserted keys are kept.
        val dedupKey = "${sbn.key}|$title|$text"
        synchronized(recentNotificationKeys) {
            if (recentNotificationKeys.containsKey(dedupKey)) return
            recentNotificationKeys[dedupKey] = System.currentTimeMillis()
            while (recentNotificationKeys.size > 100) recentNotificationKeys.remove(recentNotificationKeys.keys.first())
        }
        val appName = try {
            context.packageManager.getApplicationLabel(context.packageManager.getApplicationInfo(pkg, 0)).toString()
        } catch (ignored: Exception) { pkg }
        val json = JSONObject().put("id", 0).put("push", "notif")
            .put("key", sbn.key).put("pkg", pkg).put("app", appName)
            .put("cat", notif.category ?: "")   // categoria di sistema (call, msg, alarm...)
            .put("titolo", title.take(80)).put("testo", text.take(400))
        // Muta se forzato o se ChatStore ha appena notificato la stessa chat.
        val watchSilenced = (pkg == "com.whatsapp" || pkg == "com.whatsapp.w4b") &&
            ChatStore.wasRecentlyNotified("WhatsApp", title) ||
            (pkg.startsWith("org.telegram.") || pkg == "org.thunderdog.challegram") &&
                ChatStore.wasRecentlyNotified("Telegram", title)
        if (forceMute || watchSilenced) json.put("muto", true)
        val isWaTelegram = pkg == "com.whatsapp" || pkg == "com.whatsapp.w4b" ||
            pkg.startsWith("org.telegram.") || pkg == "org.thunderdog.challegram"
        if (isWaTelegram) synchronized(replyTexts) {
            // Nome della chat senza il contatore "(N ...)"; per Telegram con il suffisso " · Telegram".
            val cleanT = title.replace(Regex("""\s*\(\d+[^)]*\)\s*$"""), "").trim()
                .let { if (pkg.startsWith("org.telegram.") || pkg == "org.thunderdog.challegram") "$it · Telegram" else it }
            // Only the 60 most recent chat names are kept. getReplyText returns null for evicted
            // keys.
            replyTexts[sbn.key] = cleanT
            while (replyTexts.size > 60) replyTexts.remove(replyTexts.keys.first())
        }
        val ra = findReplyAction(notif)
        if (ra != null) {
            synchronized(replyActions) {
                // Capped at 60 like replyTexts. A reply to an evicted key makes
                // replyToNotification return false.
                replyActions[sbn.key] = ra
                while (replyActions.size > 60) replyActions.remove(replyActions.keys.first())
            }
            json.put("rispondi", true)
        }
        // A failure while extracting or saving the photo leaves photoName empty, and no "foto" is
        // sent.
        val photoName = runCatching {
            NotificationPhotos.extractNotificationBitmap(context, notif)
                ?.let { NotificationPhotos.savePhoto(context, it) }.orEmpty()
        }.getOrDefault("")
        if (photoName.isNotEmpty()) json.put("foto", photoName)

        // Nello storico, salvo se ChatStore ha appena notificato la stessa chat.
        if (!watchSilenced) runCatching {
            HistoryStore.addNotification(context, pkg, appName, sbn.key, title, text,
                notif.category ?: "", json.optBoolean("rispondi"), huawMode != 0, wearOn, photoName, amzOn)
        }
        if (wearOn) {
            // Each recipient gets its own copy through a toString round trip. The Wear thread adds
            // icons to payload while this thread keeps using json, and the internet fallback gets
            // wearJson without icons.
            val wearJson = JSONObject(json.toString()).put("per", "wear")
            val payload = JSONObject(json.toString())
            Thread { forwardToWearOs(context, notif, pkg, title, payload, wearJson, appName) }.start()
        }
        if (huawMode != 0) {
            // Copia per il Bluetooth, con l'icona del mittente (64 px).
            val huaweiJson = JSONObject(json.toString())
            runCatching {
                val iconDrawable = loadSenderIcon(context, notif, pkg, title)
                val dataUrl = drawableToBase64(context, iconDrawable, 64)
                if (dataUrl != null) huaweiJson.put("icona", dataUrl)
            }
            // The count for the "huawei" kind decides the fallback. A missing entry counts as
            // zero.
            val delivered = BluetoothBridge.pushToAllByKind(huaweiJson)["huawei"] ?: 0
            // Via internet solo se nessun orologio Huawei l'ha ricevuta via Bluetooth, e solo in modalità 2.
            if (delivered <= 0 && huawMode == 2) {
                // Al massimo 40 notifiche al giorno via internet; il contatore riparte a ogni nuovo giorno.
                val today = java.text.SimpleDateFormat("yyyyMMdd", java.util.Locale.ROOT).format(java.util.Date())
                val hw = getHuaweiPrefs(context)
                // A stored day different from today, or none at all, counts as zero used. The day
                // is formatted in the default time zone, so the reset follows local midnight.
                val day = if (hw.getString("day", "") == today) hw.getInt("used", 0) else 0
                if (day >= 40) {
                    // Once the daily cap is hit, the counter still goes up (41, 42, ...) so that
                    // this log line is written only once, for the first notification over the cap.
                    if (day == 40)
                        PrefsStore.log(Localizer.localize("Notifiche all'orologio Huawei via internet: raggiunte le 40 di oggi, le altre solo via Bluetooth", "Notifications to the Huawei watch via internet: today's 40 reached, the others only via Bluetooth", "Notificaciones al reloj Huawei por internet: alcanzadas las 40 de hoy, las demás solo por Bluetooth", "Notifications vers la montre Huawei par Internet : les 40 du jour sont atteintes, les autres seulement en Bluetooth", "Notificações para o relógio Huawei pela internet: atingidas as 40 de hoje, as outras só por Bluetooth", "Notificações para o relógio Huawei pela internet: atingidas as 40 de hoje, as outras só por Bluetooth", "Известия към часовника Huawei през интернет: днешните 40 са достигнати, останалите само през Bluetooth", "İnternet üzerinden Huawei saate bildirimler: bugünün 40 sınırına ulaşıldı, diğerleri yalnızca Bluetooth ile", "Benachrichtigungen an die Huawei-Uhr über Internet: heutige 40 erreicht, die anderen nur über Bluetooth"))
                    hw.edit().putString("day", today).putInt("used", day + 1).apply()
                    return
                }
                // The counter is bumped before sending, so a failed internet forward still uses up
                // one of the 40 daily slots.
                hw.edit().putString("day", today).putInt("used", day + 1).apply()
                ChatStore.forwardViaInternet(json, appName)
            }
        }
    }

    /** La notifica è stata rimossa dal telefono: lo si comunica al Wear OS e agli orologi Huawei. */
    fun onNotificationRemoved(context: Context, sbn: StatusBarNotification) {
        val pkg = sbn.packageName ?: return
        // Removing the key lets the same key be forwarded again if it is reposted.
        synchronized(handledKeys) { handledKeys.remove(sbn.key) }
        val json = JSONObject().put("id", 0).put("push", "notif_via").put("key", sbn.key)
        if (isWearAppEnabled(context, pkg)) Thread { sendToWearOs(context, json) }.start()
        // The removal goes through pushToAll, not the kind-filtered call used for adding.
        if (getHuaweiMode(context, pkg) != 0) try { BluetoothBridge.pushToAll(json) } catch (ignored: Exception) {}
    }

    /** Il telefono è in uso (schermo acceso e sbloccato)? Serve al filtro "skipInUse". */
    private fun isScreenOnUnlocked(context: Context): Boolean = try {
        val pm = context.getSystemService(Context.POWER_SERVICE) as PowerManager
        val km = context.getSystemService(Context.KEYGUARD_SERVICE) as android.app.KeyguardManager
        // Any failure counts as "not in use", so forwarding goes ahead.
        pm.isInteractive && !km.isKeyguardLocked
    } catch (e: Exception) { false }

    /** Icona del mittente: icona grande, poi MessagingStyle, poi foto del contatto in Rubrica. */
    private fun loadSenderIcon(context: Context, notif: Notification, pkg: String, title: String): Drawable? {
        // 1) Icona grande ufficiale, se l'app la mette.
        try {
            // Sources are tried in order and the first one that yields a drawable wins.
            notif.getLargeIcon()?.loadDrawable(context)?.let { return it }
        } catch (ignored: Throwable) {}
        // 2) Icona del partecipante dalla notifica (MessagingStyle).
        // extractMessagingStyleFromNotification può lanciare eccezioni.
        try {
            val ms = NotificationCompat.MessagingStyle.extractMessagingStyleFromNotification(notif)
            // The last message whose sender has both an icon and a name is used.
            val msg = ms?.messages?.lastOrNull { it.person?.icon != null && it.person?.name != null }
            val icon = msg?.person?.icon
            icon?.loadDrawable(context)?.let { return it }
        } catch (ignored: Throwable) {}
        // 3) Icona del contatto da Rubrica, solo per le app note a ChatReplyHelper o Telegram.
        if (ChatReplyHelper.appForPackage(pkg) != null || pkg.startsWith("org.telegram.")) {
            // The counter suffix is removed so the name can match DISPLAY_NAME exactly.
            val cleanName = title.replace(Regex("""\s*\(\d+[^)]*\)\s*$"""), "").trim()
            if (cleanName.isNotEmpty()) try {
                context.contentResolver.query(ContactsContract.Contacts.CONTENT_URI,
                    arrayOf(ContactsContract.Contacts.PHOTO_THUMBNAIL_URI),
                    "${ContactsContract.Contacts.DISPLAY_NAME} = ?", arrayOf(cleanName), null
                )?.use { c ->
                    while (c.moveToNext()) {
                        // Contacts without a thumbnail are skipped. The first photo that decodes
                        // is returned.
                        val uriStr = c.getString(0) ?: continue
                        context.contentResolver.openInputStream(android.net.Uri.parse(uriStr))
                            ?.use { stream ->
                                BitmapFactory.decodeStream(stream)?.let {
                                    return BitmapDrawable(context.resources, it)
                                }
                            }
                    }
                }
            } catch (ignored: Throwable) {}
        }
        return null
    }

    /** Invia l'intent dell'azione senza risultati di RemoteInput. */
    private fun sendReplyAction(context: Context, action: Notification.Action): Boolean = try {
        // Azioni senza RemoteInput (come "Segna come letto"): si invia un intent vuoto.
        action.actionIntent.send(context, 0, Intent())
        true
    } catch (ignored: Exception) { false }

    private fun findMarkReadAction(n: Notification): Notification.Action? {
        val actions = n.actions ?: return null
        for (a in actions) {
            // Actions are checked in order, so an earlier action with a matching title wins over a
            // later one that carries the semantic MARK_AS_READ.
            if (a.semanticAction == Notification.Action.SEMANTIC_ACTION_MARK_AS_READ) return a
            val hasInput = a.remoteInputs?.isNotEmpty() ?: false
            if (!hasInput) {
                val t = a.title?.toString()?.lowercase() ?: continue
                // Title matching is only tried on actions without RemoteInput and is a lowercase
                // substring test. "segna come lett" covers both "letto" and "letta".
                if (t.contains("segna come lett") || t.contains("mark as read") ||
                    t.contains("marcar como le") || t.contains("als gelesen")
                ) return a
            }
        }
        return null
    }
}
