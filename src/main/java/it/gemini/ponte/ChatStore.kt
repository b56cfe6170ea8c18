/*
 * Turns incoming WhatsApp and Telegram messages into watch alerts and delivers them. The entry
 * points are notifyWhatsAppChat, notifyWhatsAppMessage and notifyTelegram. Each one reads the
 * message mode, matches the chat against the favorites JSON array and picks the name to show, then
 * hands off to notifyWatch. notifyWatch drops repeats using recentNotified, stores the message in
 * history and checks the per-chat mute state (the "avvisi_muti" preferences plus the in-memory
 * lastMuteTimes). It then tries Bluetooth and, on a background thread, falls back to Wear OS
 * messaging, an encrypted internet publish and an ADB broadcast over Wi-Fi. The three maps
 * recentNotified, lastMuteTimes and lastFailureLog are guarded by synchronized blocks and are
 * shared by every caller in the process.
 */
package it.gemini.ponte

import android.content.Context
import android.util.Base64
import dadb.Dadb
import org.json.JSONArray
import org.json.JSONObject
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * As a singleton object, its in-memory maps and the wifiBusy flag are shared process-wide and
 * start empty each time the process starts.
 */
object ChatStore {

    /**
     * Locale.US keeps the digits ASCII. The default time zone is used, so the day changes, and the
     * daily counter restarts, at local midnight.
     */
    private fun todayKey() = SimpleDateFormat("yyyyMMdd", Locale.US).format(Date())

    fun getDailyCount(c: Context): Int {
        val sp = c.getSharedPreferences("ponte", Context.MODE_PRIVATE)
        // The stored count belongs to the day saved in "avvisiDay". When that day is not today the
        // count is reported as 0, but the old value is left in place until the next increment
        // overwrites it.
        return if (sp.getString("avvisiDay", "") == todayKey()) sp.getInt("avvisiN", 0) else 0
    }

    private fun incrementDailyCount(ctx: Context) {
        val sp = ctx.getSharedPreferences("ponte", Context.MODE_PRIVATE)
        // The new value is built from getDailyCount, so the first alert of a new day writes 1, not
        // the previous day's total plus one.
        sp.edit().putString("avvisiDay", todayKey()).putInt("avvisiN", getDailyCount(ctx) + 1).apply()
    }

    // Anti-rimbalzo: chiave "app|chat|testo" (il testo esatto distingue messaggi
    // diversi) + finestra di 8 secondi per chat ("app|chat"); al massimo 80 voci.
    private val recentNotified = LinkedHashMap<String, Long>()

    // Invio Wi-Fi all'orologio Huawei in corso (uno alla volta).
    @Volatile
    private var wifiBusy = false

    /**
     * Steps run in a fixed order: de-duplication, history, mute check, daily count, Bluetooth,
     * then fallbacks. A repeat stops before history is written. A muted chat is stored in history
     * but is neither counted nor sent.
     */
    private fun notifyWatch(
        ctx: Context, chi: String, gruppo: Boolean, msg: String, app: String, muto: Boolean = false
    ) {
        val now0 = System.currentTimeMillis()
        // The full key includes the text, so the same text in the same chat is dropped even after
        // the 8-second window, until its entry is evicted by the size cap.
        val k = "$app|${chi.lowercase()}|$msg"
        val chiaveChat = "$app|${chi.lowercase()}"
        synchronized(recentNotified) {
            if (recentNotified.containsKey(k)) return
            // The window is measured from the last alert in the same chat. Example: after an alert
            // at t=0 for "WhatsApp|anna", a different text at t=5000 gives 5000 < 8000 and is
            // dropped, while one at t=9000 passes. A chat with no entry compares against 0, so its
            // first message always passes this check.
            if (now0 - (recentNotified[chiaveChat] ?: 0L) < 8000) return
            // Both keys are stamped before the mute check, so a message that turns out to be muted
            // still blocks its chat for 8 seconds.
            recentNotified[k] = now0
            recentNotified[chiaveChat] = now0
            // LinkedHashMap keeps insertion order, so keys.first() is the oldest inserted entry.
            // Putting an existing key again does not move it, so a busy chat key can be evicted
            // before newer keys.
            while (recentNotified.size > 80) recentNotified.remove(recentNotified.keys.first())
        }
        // Il messaggio va in cronologia; gli errori sono ignorati.
        try {
            // History is written before mute filtering, so muted chats and groups still appear in
            // the history.
            HistoryStore.addMessage(ctx, app, chi, msg)
        } catch (_: Throwable) {}

        // Chat silenziata: si registra il motivo e non si manda nulla. Se la chat è stata
        // accesa dall'orologio pur essendo un gruppo (o silenziata sul telefono: muto), lo si segnala.
        val motivoMuto = getMuteReason(ctx, app, chi, gruppo, muto)
        // This return comes before incrementDailyCount, so the daily count only includes alerts
        // that reach a delivery attempt.
        if (motivoMuto != null) { logSendFailure(chi, motivoMuto); return }
        // The chat was switched on from the watch even though it is a group or muto is
        // set, so the delivery is noted in the log.
        if ((gruppo || muto) && getMuteState(ctx, app, chi) == 0) {
            logSendFailure("+$chi", Localizer.localize(
                "Avviso mandato per $chi ($app) anche se ${if (gruppo) "gruppo" else "silenziata sul telefono"}: avvisi accesi dall'orologio (🔔)",
                "Alert sent for $chi ($app) although ${if (gruppo) "a group" else "muted on the phone"}: alerts turned on from the watch (🔔)",
                "Aviso enviado para $chi ($app) aunque ${if (gruppo) "es un grupo" else "silenciado en el teléfono"}: avisos activados desde el reloj (🔔)",
                "Alerte envoyée pour $chi ($app) bien que ${if (gruppo) "groupe" else "coupée sur le téléphone"} : alertes activées depuis la montre (🔔)",
                "Aviso enviado para $chi ($app) apesar de ${if (gruppo) "ser um grupo" else "silenciada no telemóvel"}: avisos ligados a partir do relógio (🔔)",
                "Aviso enviado para $chi ($app) apesar de ${if (gruppo) "ser um grupo" else "silenciada no celular"}: avisos ativados pelo relógio (🔔)",
                "Известие изпратено за $chi ($app), макар ${if (gruppo) "да е група" else "да е заглушен на телефона"}: известията са включени от часовника (🔔)",
                "$chi ($app) için uyarı gönderildi, ${if (gruppo) "grup olmasına" else "telefonda susturulmuş olmasına"} rağmen: uyarılar saatten açıldı (🔔)"), true)
        }
        // The counter is increased before any transport has been tried, so it counts attempts, not
        // confirmed deliveries.
        incrementDailyCount(ctx)
        // The same object is reused by every transport below; forwardViaInternet copies it before
        // adding a timestamp. The text is capped at 300 characters.
        val msgObj = JSONObject().put("id", 0).put("push", "msg").put("chi", chi).put("app", app)
            .put("testo", msg.take(300)).put("gruppo", gruppo)
        // The label only goes into log lines: at most 30 characters of the name, plus a marker for
        // Telegram.
        val chiEtichetta = chi.take(30) + if (app == "Telegram") " (Telegram)" else ""
        val ora0 = System.currentTimeMillis()
        // A device counts as present when it has reported a version and was seen within 30 days:
        // 30L*24*3600*1000 = 2,592,000,000 ms. This is above Int's maximum of 2,147,483,647, hence
        // the Long literal.
        val haHuawei = PrefsStore.huaweiVersion.isNotBlank() && ora0 - PrefsStore.huaweiSeen < 30L * 24 * 3600 * 1000
        val haWear = PrefsStore.wearVersion.isNotBlank() && ora0 - PrefsStore.wearSeen < 30L * 24 * 3600 * 1000
        var btH = 0; var btW = 0; var btOk = false
        try {
            // Returns delivery counts per device kind. A missing kind reads as 0, and any
            // exception leaves every count at 0 so that the fallbacks run.
            val ll = BluetoothBridge.pushToAllByKind(msgObj)
            btH = ll["huawei"] ?: 0; btW = ll["wear"] ?: 0
            btOk = ll.values.sum() > 0
        } catch (_: Exception) {}
        if (btOk) PrefsStore.log(Localizer.localize("Avviso messaggio all'orologio (Bluetooth): ", "Message alert to the watch (Bluetooth): ", "Aviso de mensaje al reloj (Bluetooth): ", "Alerte de message vers la montre (Bluetooth) : ", "Aviso de mensagem para o relógio (Bluetooth): ", "Aviso de mensagem para o relógio (Bluetooth): ", "Известие за съобщение към часовника (Bluetooth): ", "Saate mesaj uyarısı (Bluetooth): ", "Nachrichtenhinweis an die Uhr (Bluetooth): ") + chiEtichetta + (if (btH > 0 && btW > 0) " · Huawei + Wear OS" else if (btH > 0) " · Huawei" else if (btW > 0) " · Wear OS" else ""))
        // Wear OS messaging is needed only when a Wear watch is known but Bluetooth did not reach
        // one.
        val servizioWearMancante = haWear && btW == 0
        // The direct path is needed when a known Huawei watch was not reached over Bluetooth, or
        // when no watch is known at all and Bluetooth reached nothing. Example: haHuawei false,
        // haWear true and btW=1 make both flags false, so the method returns here.
        val directMancante = (haHuawei && btH == 0) || (!haHuawei && !haWear && !btOk)
        if (!servizioWearMancante && !directMancante) return  // tutti i dispositivi li ha presi il Bluetooth
        // The fallbacks run on their own thread because WearMessenger.sendMessage is awaited for
        // its result and the ADB path follows it.
        Thread {
            var internetMandato = false
            if (servizioWearMancante) {
                val wearOk = WearMessenger.sendMessage(ctx, msgObj)
                if (!wearOk) {
                    // If Wear OS messaging fails, the alert goes through the internet instead, and
                    // the flag stops the direct path below from publishing it a second time.
                    forwardViaInternet(msgObj, chiEtichetta)
                    internetMandato = true
                }
                else PrefsStore.log(Localizer.localize("Avviso messaggio all'orologio (Wear OS): ", "Message alert to the watch (Wear OS): ", "Aviso de mensaje al reloj (Wear OS): ", "Alerte de message vers la montre (Wear OS) : ", "Aviso de mensagem para o relógio (Wear OS): ", "Aviso de mensagem para o relógio (Wear OS): ", "Известие за съобщение към часовника (Wear OS): ", "Saate mesaj uyarısı (Wear OS): ", "Nachrichtenhinweis an die Uhr (Wear OS): ") + chiEtichetta)
            }
            if (directMancante) {
                if (!internetMandato) forwardViaInternet(msgObj, chiEtichetta)
                // haHuawei is passed on so that a missing Wi-Fi address is only logged when a
                // Huawei watch is actually known.
                sendToHuawei(ctx, msgObj, chiEtichetta, haHuawei)
            }
        }.start()
    }

    // Registra perché un avviso non è partito: al massimo una riga ogni 10 minuti per chiave.
    // Con grezzo = true il testo va nel log così com'è.
    private fun logSendFailure(chi: String, motivo: String, grezzo: Boolean = false) {
        // The throttle is per key string, 600,000 ms = 10 minutes. Example: a line for "anna" at
        // t=0 blocks further lines for "anna" until t=600000, whatever the reason text. Callers
        // use the chat name, "+name" or a bare title as the key.
        val now = System.currentTimeMillis()
        synchronized(lastFailureLog) {
            if (now - (lastFailureLog[chi] ?: 0L) < 600_000L) return
            lastFailureLog[chi] = now
        }
        // The time is recorded before this branch, so raw lines share the same throttle as
        // formatted ones.
        if (grezzo) {
            PrefsStore.log(motivo)
            return
        }
        PrefsStore.log(Localizer.localize("Avviso messaggio non mandato (", "Message alert not sent (", "Aviso de mensaje no enviado (",
            "Alerte de message non envoyée (", "Aviso de mensagem não enviado (",
            "Aviso de mensagem não enviado (",
            "Известието за съобщение не е изпратено (",
            "Mesaj uyarısı gönderilmedi (", "Nachrichtenhinweis nicht gesendet (") + chi.take(30) + "): " + motivo)
    }

    // Ultima riga di log per chiave in logSendFailure.
    private val lastFailureLog = HashMap<String, Long>()

    // Manda l'avviso cifrato via internet, se argomento e chiave sono impostati.
    fun forwardViaInternet(msg: JSONObject, who: String) {
        // Without both a topic and a secret the method returns silently, and nothing is queued or
        // logged.
        val topic = PrefsStore.topic
        val key = PrefsStore.vocSegreto
        if (topic.isEmpty()) return
        if (key.isEmpty()) return
        // Parsing the serialized text yields a separate object, so adding "ts" does not change the
        // caller's msgObj, which sendToHuawei may be serializing on another thread.
        val payload = JSONObject(msg.toString()).put("ts", System.currentTimeMillis()).toString()
        Thread {
            try {
                // The "e:" prefix marks the payload as encrypted. NO_WRAP keeps the Base64 output
                // on a single line.
                val cifrato = "e:" + Base64.encodeToString(
                    VoiceCrypto.encrypt(payload.toByteArray(Charsets.UTF_8), key), Base64.NO_WRAP)
                // The message is queued for DirectWifiServer before the limit check, so it is
                // queued even when the internet publish is skipped.
                DirectWifiServer.enqueueMessage(cifrato)
                val motivo = NtfyClient.limitNotice()
                // A non-null notice means publishing is skipped. An empty notice skips it without
                // writing a log line.
                if (motivo != null) {
                    if (motivo.isNotEmpty()) PrefsStore.log(motivo)
                    return@Thread
                }
                // The alert goes to the configured topic with the "-a" suffix.
                NtfyClient.publishText("$topic-a", cifrato)
                PrefsStore.log(Localizer.localize("Avviso messaggio all'orologio (internet): ", "Message alert to the watch (internet): ",
                    "Aviso de mensaje al reloj (internet): ", "Alerte de message vers la montre (Internet) : ",
                    "Aviso de mensagem para o relógio (internet): ",
                    "Aviso de mensagem para o relógio (internet): ",
                    "Известие за съобщение към часовника (интернет): ",
                    "Saate mesaj uyarısı (internet): ", "Nachrichtenhinweis an die Uhr (Internet): ") + who)
            } catch (e: Throwable) {
                // Any failure, including an encryption error, is logged with its message or class
                // name, capped at 80 characters.
                PrefsStore.log(Localizer.localize("Avviso messaggio via internet non mandato: ", "Message alert via internet not sent: ",
                    "Aviso de mensaje por internet no enviado: ", "Alerte de message par Internet non envoyée : ",
                    "Aviso de mensagem pela internet não enviado: ",
                    "Aviso de mensagem pela internet não enviado: ",
                    "Известието за съобщение през интернет не е изпратено: ",
                    "İnternet üzerinden mesaj uyarısı gönderilmedi: ",
                    "Nachrichtenhinweis über Internet nicht gesendet: ") + (e.message ?: e.javaClass.simpleName).take(80))
            }
        }.start()
    }

    // Manda l'avviso all'orologio Huawei via ADB su Wi-Fi (indirizzo salvato in "orologio_huawei").
    private fun sendToHuawei(ctx: Context, msgObj: JSONObject, chiEtichetta: String, haHuawei: Boolean) {
        // The address comes from a separate preferences file and is trimmed, so an address made
        // only of blanks counts as empty.
        val addr = ctx.getSharedPreferences("orologio_huawei", Context.MODE_PRIVATE).getString("addr", "")?.trim() ?: ""
        if (addr.isEmpty()) {
            // The failure is logged only for a known Huawei watch and goes through the 10-minute
            // throttle keyed by the chat name.
            if (haHuawei) logSendFailure(msgObj.optString("chi"), Localizer.localize(
                "orologio non collegato via Bluetooth e Debug via Wi-Fi non impostato",
                "watch not connected via Bluetooth and Wi-Fi debugging not set",
                "reloj no conectado por Bluetooth y depuración Wi-Fi no configurada",
                "montre non connectée en Bluetooth et débogage Wi-Fi non configuré",
                "relógio não ligado por Bluetooth e depuração por Wi-Fi não configurada",
                "relógio não conectado por Bluetooth e depuração por Wi-Fi não configurada",
                "часовникът не е свързан през Bluetooth и отстраняването на грешки през Wi-Fi не е настроено",
                "saat Bluetooth ile bağlı değil ve Wi-Fi hata ayıklama ayarlı değil",
                "Uhr nicht über Bluetooth verbunden und WLAN-Debugging nicht eingestellt"))
            return
        }
        // Check and set happen under one lock, so only one ADB session runs at a time. An alert
        // that arrives while one is busy is dropped without a log line.
        synchronized(this) {
            if (wifiBusy) return
            wifiBusy = true
        }
        Thread {
            try {
                // Base64 without line breaks turns the JSON into a single token, so quotes and
                // spaces in it cannot split the shell command.
                val b64 = Base64.encodeToString(msgObj.toString().toByteArray(Charsets.UTF_8), Base64.NO_WRAP)
                val (host, port) = AdbHost.parseAddress(addr)
                // use closes the ADB connection when the block ends, on success or on an
                // exception.
                Dadb.create(host, port, AdbHost.getKeyPair(ctx)).use { dadb ->
                    val pacchetto = if (dadb.shell("pm list packages it.gemini").output.contains("package:it.gemini.live"))
                        "it.gemini.live" else "it.gemini.watch"
                    // The encoded payload is passed as the string extra "m", and allOutput is kept
                    // so that the acceptance check can read it.
                    val risposta = dadb.shell("am broadcast -f 32 -n $pacchetto/it.gemini.watch.AvvisoReceiver --es m $b64").allOutput
                    // A broadcast counts as accepted when the output contains either "result=0" or
                    // "Broadcast completed". Anything else is logged with at most 100 characters
                    // of the output.
                    if (!risposta.contains("result=0") && !risposta.contains("Broadcast completed")) {
                        PrefsStore.log(Localizer.localize("Avviso messaggio via Wi-Fi non accettato: ", "Message alert via Wi-Fi not accepted: ",
                            "Aviso de mensaje por Wi-Fi no aceptado: ",
                            "Alerte de message par Wi-Fi non acceptée : ",
                            "Aviso de mensagem por Wi-Fi não aceite: ",
                            "Aviso de mensagem por Wi-Fi não aceito: ",
                            "Известието за съобщение през Wi-Fi не е прието: ",
                            "Wi-Fi üzerinden mesaj uyarısı kabul edilmedi: ",
                            "Nachrichtenhinweis über WLAN nicht angenommen: ") + risposta.trim().take(100))
                    } else {
                        PrefsStore.log(Localizer.localize("Avviso messaggio all'orologio (Wi-Fi): ", "Message alert to the watch (Wi-Fi): ",
                            "Aviso de mensaje al reloj (Wi-Fi): ", "Alerte de message vers la montre (Wi-Fi) : ",
                            "Aviso de mensagem para o relógio (Wi-Fi): ",
                            "Aviso de mensagem para o relógio (Wi-Fi): ",
                            "Известие за съобщение към часовника (Wi-Fi): ",
                            "Saate mesaj uyarısı (Wi-Fi): ", "Nachrichtenhinweis an die Uhr (WLAN): ") + chiEtichetta)
                    }
                }
            } catch (e: Throwable) {
                // Connection and shell errors go through the 10-minute throttle for the chat, with
                // at most 50 characters of the error.
                logSendFailure(msgObj.optString("chi"), Localizer.localize("orologio non raggiungibile né via Bluetooth né via Wi-Fi",
                    "watch not reachable via Bluetooth or Wi-Fi", "reloj no disponible ni por Bluetooth ni por Wi-Fi",
                    "montre injoignable en Bluetooth ou Wi-Fi", "relógio inacessível por Bluetooth ou Wi-Fi",
                    "relógio inacessível por Bluetooth ou Wi-Fi",
                    "часовникът е недостъпен през Bluetooth или Wi-Fi",
                    "saate Bluetooth veya Wi-Fi ile ulaşılamıyor",
                    "Uhr weder über Bluetooth noch über WLAN erreichbar") + " (" + (e.message ?: e.javaClass.simpleName).take(50) + ")")
            } finally {
                // Cleared in finally, so a failed session does not block later Wi-Fi alerts.
                wifiBusy = false
            }
        }.start()
    }

    // "preferiti" (solo i contatti preferiti, default),
    // "tutti" (tutti i messaggi) o "spenti" (nessun avviso).
    fun getMessageMode(c: Context): String =
        c.getSharedPreferences("ponte", Context.MODE_PRIVATE).getString("avvisiMsg", "preferiti") ?: "preferiti"

    // Nome del preferito che somiglia al contatto (>= 80); per Telegram collegato anche il
    // preferito che ha un nome di chat uguale o molto simile (>= 90).
    private fun findContactName(ctx: Context, contatto: String, app: String): String? {
        // The first pass returns the first favorite in array order with a score of at least 80,
        // not the highest-scoring one.
        val preferiti = loadContacts()
        for (i in 0 until preferiti.length()) {
            val c = preferiti.optJSONObject(i)?.optString("nome") ?: ""
            if (c.isNotBlank() && CallResolver.fuzzyMatchScore(contatto, c) >= 80.0) return c
        }
        // The second pass runs only for Telegram with a linked account. It skips favorites whose
        // "tg" is "no" and treats an error from chatIdsFor as having no chat names.
        if (app == "Telegram" && TgDiretto.isLinked(ctx)) {
            for (i in 0 until preferiti.length()) {
                val obj = preferiti.optJSONObject(i) ?: continue
                if (obj.optString("tg") == "no") continue
                val soprannomi = try {
                    TgDiretto.chatIdsFor(ctx, obj)
                } catch (_: Throwable) {
                    emptySet()
                }
                // A chat name matches when it is equal ignoring case or scores at least 90. The
                // favorite's "nome" is returned, which is an empty string if the field is missing.
                if (soprannomi.any {
                        it.equals(contatto, true) ||
                        CallResolver.fuzzyMatchScore(it, contatto) >= 90.0
                    }) return obj.optString("nome")
            }
        }
        return null
    }

    // Preferito più somigliante al nome (punteggio >= 55), altrimenti "".
    private fun findBestContact(nome: String): String {
        // Used only to explain in the log why a near-miss was not sent, so its threshold of 55 is
        // lower than the 80 required for a real match.
        val preferiti = loadContacts()
        var migliore = 0.0
        var trovato = ""
        for (i in 0 until preferiti.length()) {
            val candidato = preferiti.optJSONObject(i)?.optString("nome") ?: ""
            val punteggio = CallResolver.fuzzyMatchScore(nome, candidato)
            // Only a strictly higher score replaces the current best, so ties keep the earlier
            // favorite. Example: scores 60 then 70 return the second name, while a top score of 50
            // returns "".
            if (candidato.isNotBlank() && punteggio > migliore) {
                trovato = candidato
                migliore = punteggio
            }
        }
        return if (migliore >= 55.0) trovato else ""
    }

    /**
     * Works from a chat title and a last-message text, so WhatsApp group favorites are matched by
     * name here rather than by chat id.
     */
    fun notifyWhatsAppChat(c: Context, title0: String, isGroup: Boolean, last: String, app: String) {
        // Only "spenti" and "preferiti" are tested, so any other stored mode, including "tutti",
        // sends alerts for every chat.
        val mode = getMessageMode(c)
        if (mode == "spenti") return
        // Per WhatsApp, se il titolo ha il suffisso di disambiguazione, si confronta il
        // titolo senza suffisso e il suffisso si riattacca al nome mandato all'orologio.
        val suffisso = if (app == "WhatsApp" &&
            WaDiretto.accountOf(title0) == 1
        ) WaDiretto.getNameSuffix() else ""
        val bareTitolo = if (suffisso.isNotEmpty()) WaDiretto.stripSuffix(title0) else title0

        if (isGroup) {
            val arr = loadContacts()
            var found: JSONObject? = null
            for (i in 0 until arr.length()) {
                val obj = arr.optJSONObject(i) ?: continue
                // Group favorites match only with "gruppo" true and a name equal to the bare
                // title, ignoring case.
                if (obj.optBoolean("gruppo") && obj.optString("nome").equals(bareTitolo, true)) { found = obj; break }
            }
            if (mode == "preferiti" && found == null) return
            val chiDaMandare = found?.optString("nome") ?: bareTitolo
            // Groups are always sent with gruppo = true. getMuteReason then blocks them unless
            // their mute state is 0, switched on from the watch.
            notifyWatch(c, chiDaMandare + suffisso, true, last, app)
        } else {
            // Matching uses the title without the suffix, and the suffix is appended again only to
            // the name that is sent.
            val nomePreferito = findContactName(c, bareTitolo, app)
            if (mode == "preferiti" && nomePreferito == null) {
                // Nessun preferito riconosciuto: se uno gli somiglia, si spiega nel log
                // perché l'avviso non parte.
                val fraProprio = findBestContact(bareTitolo)
                // The explanation is logged under the bare title, so a chat that keeps writing
                // adds at most one line every 10 minutes.
                if (fraProprio.isNotEmpty()) logSendFailure(bareTitolo, Localizer.localize(
                    "$app lo chiama \"$bareTitolo\", non riconosciuto come il preferito \"$fraProprio\"",
                    "$app calls them \"$bareTitolo\", not recognized as the favorite \"$fraProprio\"",
                    "$app lo llama \"$bareTitolo\", no reconocido como el favorito \"$fraProprio\"",
                    "$app l'appelle \"$bareTitolo\", non reconnu comme le favori \"$fraProprio\"",
                    "O $app chama-lhe \"$bareTitolo\", não reconhecido como o favorito \"$fraProprio\"",
                    "O $app chama de \"$bareTitolo\", não reconhecido como o favorito \"$fraProprio\"",
                    "$app го нарича \"$bareTitolo\", не е разпознат като любимия \"$fraProprio\"",
                    "$app onları \"$bareTitolo\" olarak adlandırıyor, \"$fraProprio\" favorisi olarak tanınmadı",
                    "$app nennt ihn \"$bareTitolo\", nicht als Favorit \"$fraProprio\" erkannt"))
                return
            }
            // Nome del preferito (o il titolo) + il suffisso
            notifyWatch(c, (nomePreferito ?: bareTitolo) + suffisso, false, last, app)
        }
    }

    /**
     * Works from the sender's number and the chat id. Groups are matched by chat id and private
     * chats by the last digits of the number.
     */
    fun notifyWhatsAppMessage(
        c: Context, numero: String, nome: String, gruppo: String, testo: String, chat: String,
        muto: Boolean, etichetta: String
    ) {
        val mode = getMessageMode(c)
        if (mode == "spenti") return
        // A chat counts as a group when a group name is given or the chat id ends with "@g.us".
        val isGroup = gruppo.isNotEmpty() || chat.endsWith("@g.us")
        val cifre = lastDigits(numero)
        val preferiti = loadContacts()
        if (isGroup) {
            // Gruppo preferito: stesso id chat salvato nel campo "numero".
            var nomeGruppo: String? = null
            for (i in 0 until preferiti.length()) {
                val obj = preferiti.optJSONObject(i)
                // A group favorite matches when its "numero" field holds exactly this chat id, and
                // only when the chat id is not empty.
                if (obj != null && obj.optBoolean("gruppo") && chat.isNotEmpty() && obj.optString("numero") == chat) {
                    nomeGruppo = obj.optString("nome")
                    break
                }
            }
            if (nomeGruppo == null && mode == "preferiti") return
            // The sender shown inside the text comes from the address book first and then from the
            // given name. With neither, the text is sent without a sender.
            var mittente = CallResolver.lookupContactName(c, numero)
            if (mittente.isEmpty()) mittente = nome
            // Without a matching favorite the group name as received is used, and etichetta is
            // appended in both cases.
            notifyWatch(c, (nomeGruppo ?: gruppo) + etichetta, true,
                if (mittente.isNotEmpty()) "$mittente: $testo" else testo, "WhatsApp", muto)
            return
        }
        // Preferito con le stesse ultime cifre del numero (almeno 6).
        var nomePreferito: String? = null
        // Groups have already returned, so this is a private chat. Fewer than 6 digits skips the
        // favorite lookup. Example: "+39 333 123 4567" gives "331234567", which matches a favorite
        // stored as "333-1234567".
        if (!isGroup && cifre.length >= 6) {
            for (i in 0 until preferiti.length()) {
                val obj = preferiti.optJSONObject(i)
                // Favorites with "wa" set to "no" are never matched by number.
                if (obj != null && obj.optString("wa") != "no" && lastDigits(obj.optString("numero")) == cifre) {
                    nomePreferito = obj.optString("nome")
                    break
                }
            }
        }
        if (mode == "preferiti" && nomePreferito == null) return
        if (nomePreferito == null) {
            // isGroup is false on this path, so the name comes from the address book, then from
            // the given name, then from the raw number.
            nomePreferito = if (isGroup) {
                gruppo
            } else {
                val daRubrica = CallResolver.lookupContactName(c, numero)
                if (daRubrica.isEmpty()) (if (nome.isNotEmpty()) nome else numero) else daRubrica
            }
        }
        notifyWatch(c, nomePreferito + etichetta, isGroup,
            if (isGroup && nome.isNotEmpty()) "$nome: $testo" else testo, "WhatsApp", muto)
    }

    /**
     * Telegram chats are identified by key. An empty key stops here before any lookup.
     */
    fun notifyTelegram(
        c: Context, key: String, titolo: String, isGroup: Boolean, da: String, daNome: String, testo: String,
        muto: Boolean
    ) {
        val mode = getMessageMode(c)
        if (mode == "spenti") return
        if (key.isEmpty()) return
        // Without a title the name comes from TgDiretto.displayName for the key, which may also be
        // empty.
        var nomeChat = if (titolo.isEmpty()) TgDiretto.displayName(key) else titolo
        if (isGroup) {
            // Gruppo preferito: la sua "tgKey" ridotta coincide con la chiave della chat.
            val arr = loadContacts()
            var found: JSONObject? = null
            for (i in 0 until arr.length()) {
                val obj = arr.optJSONObject(i) ?: continue
                if (!obj.optBoolean("gruppo")) continue
                if (obj.optString("tgKey").isBlank()) continue
                // A favorite's "tgKey" is cut to its first two ":"-separated parts before
                // comparing. Example: "a:b:c" becomes "a:b".
                if (tgKeyBase(obj.optString("tgKey")) == key) { found = obj; break }
            }
            if (mode == "preferiti" && found == null) return
            // Outside favorites-only mode a group still needs a name, either from the matched
            // favorite or from the chat.
            if (found == null && nomeChat.isEmpty()) return
            // The sender is daNome when given, otherwise the display name looked up for da,
            // otherwise no sender prefix.
            val mittente = if (daNome.isNotEmpty()) daNome
                else if (da.isNotEmpty()) TgDiretto.displayName(da) else ""
            notifyWatch(c, found?.optString("nome") ?: nomeChat, true,
                if (mittente.isNotEmpty()) "$mittente: $testo" else testo, "Telegram", muto)
            return
        }
        // The direct chat-to-favorite link is tried first. The fuzzy name match is tried only when
        // the chat has a name.
        val preferito = TgDiretto.favoriteForChat(c, key)
            ?: if (nomeChat.isNotEmpty()) findContactName(c, nomeChat, "Telegram") else null
        if (mode == "preferiti" && preferito == null) return
        if (preferito == null) {
            // Without a favorite the chat's own name is used, and a chat with no name is dropped.
            if (nomeChat.isEmpty()) return
        } else {
            nomeChat = preferito
        }
        notifyWatch(c, nomeChat, false, testo, "Telegram", muto)
    }

    // Vero se per una chat dello stesso titolo (senza il contatore finale "(n …)") è
    // partito un avviso negli ultimi entroMs millisecondi.
    fun wasRecentlyNotified(app: String, title: String, entroMs: Long = 20000L): Boolean {
        // The regex strips a trailing parenthesised count that starts with digits. Example: "Anna
        // (3 messaggi)" becomes "anna".
        val chat = Regex("\\s*\\(\\d+[^)]*\\)\\s*$").replace(title, "").trim().lowercase()
        val now = System.currentTimeMillis()
        synchronized(recentNotified) {
            for ((k, t) in recentNotified) {
                // Entries older than entroMs, 20 seconds by default, are ignored.
                if (now - t >= entroMs) continue
                // Chat keys are the entries with exactly one '|', which excludes the
                // "app|chat|text" entries.
                if (k.count { it == '|' } == 1 && k.startsWith("$app|")) {
                    val vista = k.substringAfter('|').trim()
                    // Matches an equal name, or one name followed by a space and more words.
                    // Example: a stored "anna rossi" matches the title "Anna".
                    if (vista == chat || vista.startsWith("$chat ") || chat.startsWith("$vista ")) return true
                }
            }
        }
        return false
    }

    /**
     * The value is stored as given. A value that is not one of the three modes behaves like
     * "tutti" in the notify paths and is labelled favorites-only by modeLabel.
     */
    fun setMessageMode(c: Context, m: String) =
        c.getSharedPreferences("ponte", Context.MODE_PRIVATE).edit().putString("avvisiMsg", m).apply()

    // === mute per singolo contatto ===
    // (1 = silenziata dall'orologio, 0 = accesa dall'orologio, -1 = nessuna scelta)
    private fun muteKey(app: String, title: String): String {
        // Any app other than Telegram (ignoring case) is filed under "WhatsApp".
        val tag = if (app.equals("Telegram", true)) "Telegram" else "WhatsApp"
        // Toglie il suffisso " · Telegram" dal titolo.
        val pulito = Regex("\\s*·\\s*Telegram\\s*$", RegexOption.IGNORE_CASE).replace(title, "").trim().lowercase()
        return "$tag|$pulito"
    }

    /**
     * Mute states live in their own preferences file, separate from "ponte".
     */
    private fun mutePrefs(ctx: Context) = ctx.getSharedPreferences("avvisi_muti", Context.MODE_PRIVATE)

    fun setMuted(c: Context, app: String, title: String, muted: Boolean) {
        // Only 1 or 0 is ever written, so a chat never goes back to -1 (no choice) through this
        // method.
        val ed = mutePrefs(c).edit()
            .putInt(muteKey(app, title), if (muted) 1 else 0)
        // La scelta vale anche per il nome del preferito che corrisponde al titolo, se diverso.
        val puliscato = Regex("\\s*·\\s*Telegram\\s*$", RegexOption.IGNORE_CASE)
            .replace(title, "").trim()
        // The same choice is also stored under the matching favorite's name, so it applies when
        // alerts arrive under that name. A failed lookup is ignored.
        val contactName = try { findContactName(c, puliscato, app) } catch (_: Throwable) { null }
        // The favorite's name is compared with the full title, including any Telegram suffix,
        // ignoring case.
        if (contactName != null && !contactName.equals(title, true))
            ed.putInt(muteKey(app, contactName), if (muted) 1 else 0)
        // apply saves in the background, but later reads of the same SharedPreferences object
        // already see the new values.
        ed.apply()
        // La scelta finisce anche nel log del telefono.
        PrefsStore.log(Localizer.localize(
            "Avvisi di $title ($app): ${if (muted) "silenziati" else "accesi"} dall'orologio",
            "Alerts for $title ($app): ${if (muted) "muted" else "on"} from the watch",
            "Avisos de $title ($app): ${if (muted) "silenciados" else "activados"} desde el reloj",
            "Alertes de $title ($app) : ${if (muted) "coupées" else "activées"} depuis la montre",
            "Avisos de $title ($app): ${if (muted) "silenciados" else "ligados"} a partir do relógio",
            "Avisos de $title ($app): ${if (muted) "silenciados" else "ativados"} pelo relógio",
            "Известия за $title ($app): ${if (muted) "заглушени" else "включени"} от часовника",
            "$title ($app) uyarıları saatten ${if (muted) "susturuldu" else "açıldı"}"))
    }

    /**
     * Returns -1 when no choice was ever made for the chat.
     */
    fun getMuteState(c: Context, app: String, title: String) =
        mutePrefs(c).getInt(muteKey(app, title), -1)

    // Vero se gli avvisi di questa chat non vanno mandati.
    fun isMuted(c: Context, app: String, title: String, isGroup: Boolean): Boolean =
        getMuteReason(c, app, title, isGroup) != null

    // Motivo per cui l'avviso non va mandato, o null se va mandato.
    private fun getMuteReason(ctx: Context, app: String, title: String, isGroup: Boolean, muto: Boolean = false): String? {
        // Precedence: muted on the watch (1), then switched on from the watch (0), then muted on
        // the phone within the last hour, then the group default, otherwise null.
        val k = muteKey(app, title)
        val now = System.currentTimeMillis()
        var visto: Boolean
        // The stamp is written even when the watch state later returns first. Example: muto at t=0
        // keeps visto true until t=3,600,000 ms, even for calls without muto.
        synchronized(lastMuteTimes) {
            // With muto (the chat is muted on the phone), this call itself stamps the chat as muted on the phone now.
            // Together with the check below, that makes visto true for the next hour.
            if (muto) lastMuteTimes[k] = now
            visto = now - (lastMuteTimes[k] ?: 0L) < 3600_000L
        }
        val ovr = getMuteState(ctx, app, title)
        if (ovr == 1) return Localizer.localize("silenziata sull'orologio", "muted on the watch", "silenciado en el reloj",
            "coupée sur la montre", "silenciada no relógio", "silenciada no relógio", "заглушен на часовника",
            "saatte susturuldu", "auf der Uhr stummgeschaltet")
        // A chat switched on from the watch is sent even when it is a group or was muted on the
        // phone.
        if (ovr == 0) return null
        // Chat segnata come silenziata sul telefono nell'ultima ora.
        if (visto) return Localizer.localize("silenziata sul telefono", "muted on the phone", "silenciado en el teléfono",
            "coupée sur le téléphone", "silenciada no telemóvel", "silenciada no celular", "заглушен на телефона",
            "telefonda susturuldu", "auf dem Telefon stummgeschaltet")
        // A private chat with no watch choice and no recent phone mute is sent.
        return if (isGroup) Localizer.localize("gruppo: avvisi spenti di serie (🔔 nella chat sull'orologio per accenderli)", "group: alerts off by default (🔔 in the chat on the watch to turn them on)", "grupo: avisos apagados por defecto (🔔 en el chat del reloj para activarlos)", "groupe : alertes désactivées par défaut (🔔 dans la discussion sur la montre pour les activer)", "grupo: avisos desligados por omissão (🔔 na conversa do relógio para os ligar)", "grupo: avisos desligados por padrão (🔔 na conversa do relógio para ativar)", "група: известията са изключени по подразбиране (🔔 в чата на часовника за включване)", "grup: uyarılar varsayılan olarak kapalı (açmak için saatteki sohbette 🔔)", "Gruppe: Hinweise standardmäßig aus (🔔 im Chat auf der Uhr, um sie einzuschalten)") else null
    }

    // Ultima volta (ms) in cui ogni chat è stata segnata come silenziata sul telefono.
    private val lastMuteTimes = HashMap<String, Long>()

    /**
     * Any value other than "tutti" or "spenti" is shown as favorites only, the same as the default
     * mode.
     */
    fun modeLabel(m: String) = when (m) {
        "tutti" -> Localizer.localize("tutti i messaggi", "all messages", "todos los mensajes", "tous les messages", "todas as mensagens", "todas as mensagens", "всички съобщения", "tüm mesajlar", "alle Nachrichten")
        "spenti" -> Localizer.localize("spento", "off", "apagado", "désactivé", "desligado", "desativado", "изключено", "kapalı", "aus")
        else -> Localizer.localize("solo i preferiti", "favorites only", "solo los favoritos", "favoris seulement", "só favoritos", "só favoritos", "само любими", "yalnızca favoriler", "nur Favoriten")
    }

    // Modalità successiva: preferiti → tutti → spenti → preferiti.
    fun nextMode(m: String) = when (m) {
        "preferiti" -> "tutti"
        "tutti" -> "spenti"
        else -> "preferiti"
    }

    // I preferiti sono un array JSON salvato in PrefsStore; se non è leggibile, lista vuota.
    private fun loadContacts(): JSONArray =
        try { org.json.JSONArray(PrefsStore.favorites) } catch (_: Exception) { JSONArray() }

    // Ultime 9 cifre di un numero (senza prefisso né separatori).
    private fun lastDigits(numero: String): String {
        // Only digits are kept, so "+", spaces and dashes are dropped before taking the last 9.
        val sb = StringBuilder()
        for (ch in numero) {
            if (Character.isDigit(ch)) sb.append(ch)
        }
        // A number with fewer than 9 digits is returned whole, which is why callers check its
        // length separately.
        return sb.toString().takeLast(9)
    }

    // Riduce una chiave Telegram ai suoi primi due pezzi separati da ":".
    private fun tgKeyBase(tgKey: String): String =
        tgKey.split(":").take(2).joinToString(":")

}
