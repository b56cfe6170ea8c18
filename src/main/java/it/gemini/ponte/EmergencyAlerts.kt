/*
 * Runs an emergency alert raised from a watch: a request handler picks between starting an alert,
 * cancelling it or reporting its status. Starting an alert launches one background coroutine that
 * first sends a WhatsApp message with a location to every stored contact and then, for real alerts
 * only, calls the contacts in order until one answers. The running job and the list of contacts
 * already messaged live in two volatile fields of this singleton, which `cancelAlert` reads and
 * clears so it can stop the chain and send an "all fine" message. Contacts are kept as a JSON
 * array string in the "emergenza" shared preferences.
 */
package it.gemini.ponte

import android.Manifest
import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.provider.CallLog
import android.telecom.TelecomManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import org.json.JSONArray
import org.json.JSONObject
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Avviso di emergenza dall'orologio.
 * Invia a TUTTI i contatti di emergenza un WhatsApp con la posizione, poi
 * chiama i contatti uno alla volta finché uno risponde. Un annullamento lo
 * ferma (vedi [cancelAlert]).
 *
 * I contatti sono salvati nelle preferenze "emergenza".
 */
object EmergencyAlerts {

    // Avviso in corso (chiamata in attesa): annullabile con il gesto di annullamento.
    @Volatile
    private var currentJob: Job? = null

    // Contatti a cui è stato inviato il WhatsApp di quest'avviso (per mandare il
    // "tutto a posto" all'annullamento).
    @Volatile
    private var activeContacts: List<JSONObject> = emptyList()
    /**
     * A SupervisorJob keeps one failing alert coroutine from cancelling the scope, so later alerts
     * and cancel messages can still launch; IO suits the blocking sends and call-log queries.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * Replies synchronously while any alert work continues in the background; "ok" is always true,
     * and the real outcome is in "esito" and "inviato".
     */
    fun handleRequest(context: Context, req: JSONObject, reply: JSONObject) {
        // With no "azione" key the request starts a real alert; any value other than "annulla" or
        // "stato" ends up in the start branch.
        val azione = req.optString("azione", "avvia")
        when {
            azione == "annulla" -> reply.put("ok", true).put("esito", cancelAlert(context))
            azione == "stato" ->
                reply.put("ok", true)
                    .put("contatti", loadContacts(context).length())
                    .put("attivo", isAlertActive())
            else -> {
                // "prova" starts a test run: messages are sent but no calls are placed.
                val test = req.optString("azione") == "prova"
                // Posizione dell'orologio, usata se il telefono non ce l'ha.
                val lat = req.optDouble("lat", Double.NaN)
                // A missing coordinate becomes NaN, which `composeMessage` turns into "location
                // not available" when the phone has no fix either.
                val lon = req.optDouble("lon", Double.NaN)
                // Returns as soon as the job is launched, so `esito` describes what is being
                // attempted, not what was delivered.
                val (inviato, esito) = startAlert(context, req.optString("orologio", ""), lat, lon, test)
                // The contact count here is the raw array length, so it includes entries that
                // `startAlert` skips for having no number.
                reply.put("ok", true)
                    .put("inviato", inviato)
                    .put("esito", esito)
                    .put("contatti", loadContacts(context).length())
            }
        }
    }

    /**
     * A missing key falls back to "[]" and unparsable stored text yields an empty array, so
     * callers never see an exception from here.
     */
    fun loadContacts(context: Context): JSONArray {
        return try {
            JSONArray(prefs(context).getString("contatti", "[]"))
        } catch (e: Exception) {
            JSONArray()
        }
    }

    /**
     * The whole array replaces the stored one; `apply` writes to disk asynchronously.
     */
    fun saveContacts(context: Context, contatti: JSONArray) {
        prefs(context).edit().putString("contatti", contatti.toString()).apply()
    }

    private fun prefs(context: Context): SharedPreferences =
        context.getSharedPreferences("emergenza", Context.MODE_PRIVATE)

    /** Vero se ci sono i permessi per sapere se una chiamata ha avuto risposta. */
    fun hasCallPermissions(context: Context): Boolean {
        // Both are needed: phone state lets `checkCallAnswered` poll `isInCall`, and the call log
        // tells whether the call lasted more than zero seconds.
        return context.checkSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED &&
            context.checkSelfPermission(Manifest.permission.READ_CALL_LOG) == PackageManager.PERMISSION_GRANTED
    }

    fun startAlert(
        context: Context,
        orologio: String,
        watchLat: Double,
        watchLon: Double,
        test: Boolean
    ): Pair<Boolean, String> {
        // Entries that are not JSON objects, or whose "numero" is blank, are dropped; the
        // remaining order is the calling order.
        val contacts = loadContacts(context).let { arr ->
            (0 until arr.length()).mapNotNull { arr.optJSONObject(it) }
        }.filter { it.optString("numero").isNotBlank() }

        // With no usable contact, nothing is launched and `inviato` is false.
        if (contacts.isEmpty()) {
            PrefsStore.log(Localizer.localize("🆘 Avviso di emergenza dall'orologio, ma non ci sono contatti di emergenza", "🆘 Emergency alert from the watch, but there are no emergency contacts", "🆘 Aviso de emergencia desde el reloj, pero no hay contactos de emergencia", "🆘 Alerte d'urgence depuis la montre, mais aucun contact d'urgence", "🆘 Alerta de emergência do relógio, mas não há contactos de emergência", "🆘 Alerta de emergência do relógio, mas não há contatos de emergência", "🆘 Сигнал за спешност от часовника, но няма контакти за спешност", "🆘 Saatten acil durum uyarısı, ancak acil durum kişisi yok", "🆘 Notfallalarm von der Uhr, aber es gibt keine Notfallkontakte"))
            return Pair(
                false, Localizer.localize("nessun contatto di emergenza: aggiungili in Gateway Assistant", "no emergency contacts: add them in Gateway Assistant", "ningún contacto de emergencia: añádelos en Gateway Assistant", "aucun contact d'urgence : ajoutez-les dans Gateway Assistant", "nenhum contacto de emergência: adicione-os no Gateway Assistant", "nenhum contato de emergência: adicione-os no Gateway Assistant", "няма контакти за спешност: добавете ги в Gateway Assistant", "acil durum kişisi yok: Gateway Assistant'ta ekleyin", "keine Notfallkontakte: füge sie in Gateway Assistant hinzu"))
        }
        // A second real alert while one is running is reported as sent but starts nothing; test
        // runs skip this check and always start.
        if (isAlertActive() && !test) {
            return Pair(true, Localizer.localize("avviso di emergenza già in corso", "emergency alert already in progress", "aviso de emergencia ya en curso", "alerte d'urgence déjà en cours", "alerta de emergência já em curso", "alerta de emergência já em andamento", "сигналът за спешност вече е в ход", "acil durum uyarısı zaten sürüyor", "Notfallalarm läuft bereits"))
        }

        // The log line lists contact names only, in the order they will be messaged.
        PrefsStore.log(
            (if (test) "🧪 " else "🆘 ") + Localizer.localize("Avviso di emergenza", "Emergency alert", "Aviso de emergencia", "Alerte d'urgence", "Alerta de emergência", "Alerta de emergência", "Сигнал за спешност", "Acil durum uyarısı", "Notfallalarm") + (if (orologio.isNotBlank()) " ($orologio)" else "") + (if (test) " — " + Localizer.localize("prova", "test", "prueba", "test", "teste", "teste", "тест", "deneme", "Test") else "") + ": " + contacts.joinToString(", ") { it.optString("nome") }
        )

        // Everything from here runs on the IO scope after `startAlert` has already returned.
        val job = scope.launch {
            // Posizione del telefono; se non riesce, l'invio usa la posizione dell'orologio.
            val loc = try {
                // A failure getting the phone location counts the same as no fix.
                FindPhone.getBestLocation(context, 10_000L)
            } catch (e: Exception) {
                null
            }
            // Recorded separately so the message can say whose position it carries.
            val phoneHasFix = loc != null
            val lat = loc?.latitude ?: watchLat
            val lon = loc?.longitude ?: watchLon
            // Accuracy only exists for a phone fix; a watch position is sent without the ± figure.
            val accuracy = loc?.accuracy
            val messaggio = composeMessage(lat, lon, accuracy, phoneHasFix, test)

            // Grows as each message is attempted, so a cancel mid-loop only reaches contacts
            // already messaged.
            val notifiedContacts = ArrayList<JSONObject>()

            // 1) tutti i contatti → WhatsApp con la posizione
            for (c in contacts) {
                // Cancellation is checked between contacts; the send in progress is interrupted at
                // its own suspension points.
                if (!isActive) return@launch
                val nome = c.optString("nome")
                // Each send is capped at 25 s; a timeout gives null, replaced by the "timed out"
                // text for the log.
                val inviato = withTimeoutOrNull(25_000L) {
                    WhatsAppSender.sendWhatsAppMessage(context, nome, c.optString("numero"), messaggio)
                }
                    ?: Localizer.localize("tempo scaduto", "timed out", "tiempo agotado", "délai dépassé", "tempo esgotado", "tempo esgotado", "времето изтече", "zaman aşımı", "Zeitüberschreitung")
                PrefsStore.log("🆘 WhatsApp → $nome: $inviato")
                // Added whatever the send result was, so a failed or timed-out contact still gets
                // the cancel message.
                notifiedContacts.add(c)
                // A copy is published so `cancelAlert` reads a list that this loop will not keep
                // changing.
                activeContacts = notifiedContacts.toList()
            }
            // Set after each send and again once the send loop has finished. It is also set for
            // test runs, so cancelling after a test still sends "all fine".
            activeContacts = notifiedContacts
            // Test runs stop after messaging; they also never become `currentJob`.
            if (test) return@launch

            // 2) in ordine: chiama il contatto e aspetta se risponde;
            //    se non risponde passa al successivo.
            val canCall = hasCallPermissions(context)
            // Contacts are tried in list order; the loop ends early on an answer, on cancellation
            // or when call permissions are missing.
            for ((idx, c) in contacts.withIndex()) {
                if (!isActive) return@launch
                val nome = c.optString("nome")
                // Taken before the call is placed, because the call-log lookup searches from this
                // moment (minus 5 s).
                val chiamataInizio = System.currentTimeMillis()
                val esito = CallResolver.placeChosenCall(context, nome, c.optString("numero"))
                PrefsStore.log("🆘 ${esito.text}")
                // Without permissions the answer can't be detected, so the chain stops after the
                // first call rather than calling everyone regardless.
                if (!canCall) {
                    // Senza questi permessi non si sa se il contatto risponde:
                    // chiamo solo il primo contatto.
                    if (contacts.size > 1) PrefsStore.log(Localizer.localize("🆘 Senza il permesso del registro chiamate chiamo solo il primo contatto", "🆘 Without call log permission only the first contact is called", "🆘 Sin el permiso del registro de llamadas solo llamo al primer contacto", "🆘 Sans l'autorisation du journal d'appels, seul le premier contact est appelé", "🆘 Sem a permissão do registo de chamadas só ligo ao primeiro contacto", "🆘 Sem a permissão do registro de chamadas só ligo para o primeiro contato", "🆘 Без разрешение за дневника на обажданията се обаждам само на първия контакт", "🆘 Arama kaydı izni olmadan yalnızca ilk kişi aranır", "🆘 Ohne Anrufliste-Berechtigung wird nur der erste Kontakt angerufen"))
                    return@launch
                }
                // Suspends up to about 2 min 17 s per contact, across the three phases of
                // `checkCallAnswered`.
                if (checkCallAnswered(context, chiamataInizio)) {
                    PrefsStore.log("🆘 " + Localizer.localize("$nome ha risposto", "$nome answered", "$nome ha contestado", "$nome a répondu", "$nome atendeu", "$nome atendeu", "$nome отговори", "$nome yanıt verdi", "$nome hat geantwortet"))
                    return@launch
                }
                // The 2 s pause only happens between contacts; after the last one it goes straight
                // to the "no one answered" log.
                if (idx < contacts.size - 1) {
                    PrefsStore.log("🆘 " + Localizer.localize("$nome non risponde: chiamo il successivo", "$nome isn't answering: calling the next one", "$nome no contesta: llamo al siguiente", "$nome ne répond pas : j'appelle le suivant", "$nome não atende: ligo ao seguinte", "$nome não atende: ligo para o próximo", "$nome не отговаря: обаждам се на следващия", "$nome yanıt vermiyor: sonraki aranıyor", "$nome antwortet nicht: rufe den nächsten an"))
                    delay(2_000L)
                }
            }
            // Reached only when every contact was called and none was detected as answering.
            PrefsStore.log("🆘 " + Localizer.localize("nessun contatto ha risposto", "no contact answered", "ningún contacto ha contestado", "aucun contact n'a répondu", "nenhum contacto atendeu", "nenhum contato atendeu", "никой контакт не отговори", "hiçbir kişi yanıt vermedi", "kein Kontakt hat geantwortet"))
        }
        // Only real alerts become cancellable and count for `isAlertActive`; a test job runs on
        // untracked.
        if (!test) currentJob = job

        // `contacts` was checked non-empty above, so `first()` can't throw here.
        val primo = contacts.first().optString("nome")
        return Pair(
            true,
            if (test) Localizer.localize("prova: scrivo a ${contacts.size} contatti, senza chiamare", "test: writing to ${contacts.size} contacts, no calls", "prueba: escribo a ${contacts.size} contactos, sin llamar", "test : j'écris à ${contacts.size} contacts, sans appeler", "teste: escrevo a ${contacts.size} contactos, sem ligar", "teste: escrevo para ${contacts.size} contatos, sem ligar", "тест: пиша на ${contacts.size} контакта, без обаждане", "deneme: ${contacts.size} kişiye yazılıyor, arama yok", "Test: schreibe an ${contacts.size} Kontakte, ohne Anruf") else Localizer.localize("avviso inviato a ${contacts.size} contatti, chiamo $primo", "alert sent to ${contacts.size} contacts, calling $primo", "aviso enviado a ${contacts.size} contactos, llamo a $primo", "alerte envoyée à ${contacts.size} contacts, j'appelle $primo", "alerta enviado a ${contacts.size} contactos, ligo a $primo", "alerta enviado para ${contacts.size} contatos, ligo para $primo", "сигналът е изпратен до ${contacts.size} контакта, обаждам се на $primo", "uyarı ${contacts.size} kişiye gönderildi, $primo aranıyor", "Alarm an ${contacts.size} Kontakte gesendet, rufe $primo an")
        )
    }

    /**
     * Annulla un avviso di emergenza in corso (gesto di annullamento dall'orologio):
     * ferma la chiamata a catena e manda a tutti i destinatari già avvisati il
     * messaggio "tutto a posto". Se niente era in corso lo dice all'orologio.
     */
    fun cancelAlert(context: Context): String {
        // An alert counts as in progress if the job is still running or if some contacts were
        // already messaged, so a finished chain still triggers the "all fine" message.
        val eraInCorso = currentJob?.isActive == true || activeContacts.isNotEmpty()
        // Cancellation is cooperative: the job stops at its next `isActive` check or suspension
        // point, and a call already placed is not hung up here.
        currentJob?.cancel()
        currentJob = null
        // Captured before clearing, so the background send below keeps its own list while a new
        // alert can start fresh.
        val avvisati = activeContacts
        activeContacts = emptyList()
        // Nothing was cancelled and nobody is messaged; only the reply text differs.
        if (!eraInCorso) {
            return Localizer.localize("nessun avviso in corso", "no alert in progress", "ningún aviso en curso", "aucune alerte en cours", "nenhum alerta em curso", "nenhum alerta em andamento", "няма активен сигнал", "devam eden uyarı yok", "kein Alarm aktiv")
        }
        PrefsStore.log("🆘 " + Localizer.localize("Avviso di emergenza annullato dall'orologio", "Emergency alert cancelled from the watch", "Aviso de emergencia cancelado desde el reloj", "Alerte d'urgence annulée depuis la montre", "Alerta de emergência cancelado no relógio", "Alerta de emergência cancelado no relógio", "Сигналът за спешност е отменен от часовника", "Acil durum uyarısı saatten iptal edildi", "Notfallalarm von der Uhr abgebrochen"))
        val messaggio = Localizer.localize("✅ Avviso annullato: è tutto a posto.", "✅ Alert cancelled: everything is fine.", "✅ Aviso cancelado: todo está bien.", "✅ Alerte annulée : tout va bien.", "✅ Alerta cancelado: está tudo bem.", "✅ Alerta cancelado: está tudo bem.", "✅ Сигналът е отменен: всичко е наред.", "✅ Uyarı iptal edildi: her şey yolunda.", "✅ Alarm abgebrochen: alles in Ordnung.")
        // Fire-and-forget: the watch gets its reply at once while messages go out one after
        // another, each capped at 25 s, with results ignored.
        scope.launch {
            for (c in avvisati) {
                withTimeoutOrNull(25_000L) {
                    WhatsAppSender.sendWhatsAppMessage(context, c.optString("nome"), c.optString("numero"), messaggio)
                }
            }
        }
        return Localizer.localize("avviso annullato", "alert cancelled", "aviso cancelado", "alerte annulée", "alerta cancelado", "alerta cancelado", "сигналът е отменен", "uyarı iptal edildi", "Alarm abgebrochen")
    }

    /** Vero se la chiamata a catena di un avviso è in corso. */
    fun isAlertActive(): Boolean {
        // Turns false once the job ends by answer, no answer, missing permissions or cancel, even
        // if `activeContacts` is still filled.
        return currentJob?.isActive == true
    }

    private fun composeMessage(lat: Double, lon: Double, accuracy: Float?, phoneHasFix: Boolean, test: Boolean): String {
        // Time of composition in 24-hour form, e.g. 21:07, not the time the watch raised the
        // alert.
        val time = SimpleDateFormat("HH:mm", Locale.getDefault()).format(Date())
        val head = if (test) {
            Localizer.localize("🧪 PROVA dell'avviso di emergenza (non serve fare niente).", "🧪 TEST of the emergency alert (no action needed).", "🧪 PRUEBA del aviso de emergencia (no hace falta hacer nada).", "🧪 TEST de l'alerte d'urgence (aucune action nécessaire).", "🧪 TESTE do alerta de emergência (não é preciso fazer nada).", "🧪 TESTE do alerta de emergência (não precisa fazer nada).", "🧪 ТЕСТ на сигнала за спешност (не е нужно да правите нищо).", "🧪 Acil durum uyarısı DENEMESİ (bir şey yapmanıza gerek yok).", "🧪 TEST des Notfallalarms (nichts zu tun).")
        } else {
            Localizer.localize("🆘 Ho bisogno di aiuto! Avviso di emergenza partito dal mio orologio alle $time.", "🆘 I need help! Emergency alert sent from my watch at $time.", "🆘 ¡Necesito ayuda! Aviso de emergencia enviado desde mi reloj a las $time.", "🆘 J'ai besoin d'aide ! Alerte d'urgence envoyée depuis ma montre à $time.", "🆘 Preciso de ajuda! Alerta de emergência enviado do meu relógio às $time.", "🆘 Preciso de ajuda! Alerta de emergência enviado do meu relógio às $time.", "🆘 Имам нужда от помощ! Сигнал за спешност от часовника ми в $time.", "🆘 Yardıma ihtiyacım var! Saatimden $time'da acil durum uyarısı gönderildi.", "🆘 Ich brauche Hilfe! Notfallalarm von meiner Uhr um $time.")
        }
        // Either coordinate being NaN means neither the phone nor the watch supplied a position.
        if (lat.isNaN() || lon.isNaN()) {
            return "$head\n" + Localizer.localize("Posizione non disponibile.", "Location not available.", "Ubicación no disponible.", "Position non disponible.", "Localização não disponível.", "Localização não disponível.", "Местоположението не е налично.", "Konum kullanılamıyor.", "Standort nicht verfügbar.")
        }
        // Locale.US keeps a dot as decimal separator; e.g. lat 45.4642035, lon 9.19 become
        // "q=45.464204,9.190000", whereas a comma locale would break the query.
        val map = String.format(Locale.US, "https://maps.google.com/?q=%.6f,%.6f", lat, lon)
        // Accuracy is truncated, e.g. 12.7 becomes "(± 12 m)".
        val precisione = if (accuracy != null) " (± ${accuracy.toInt()} m)" else ""
        // Se il telefono ha un fix è la SUA posizione; se no manda quella dell'orologio:
        // meglio di niente.
        val fonte = if (phoneHasFix) {
            Localizer.localize("posizione del telefono", "phone location", "ubicación del teléfono", "position du téléphone", "localização do telemóvel", "localização do celular", "местоположение на телефона", "telefon konumu", "Standort des Telefons")
        } else {
            Localizer.localize("posizione dell'orologio", "watch location", "ubicación del reloj", "position de la montre", "localização do relógio", "localização do relógio", "местоположение на часовника", "saat konumu", "Standort der Uhr")
        }
        return "$head\n$fonte$precisione: $map"
    }

    /**
     * Aspetta l'esito di una chiamata appena piazzata: prima che la chiamata
     * parta (max 15 s), poi che finisca (max 2 min). Vero se è ancora in corso
     * dopo 2 minuti, oppure se nel registro c'è una CHIAMATA USCENTE dall'inizio
     * con durata maggiore di zero.
     */
    private suspend fun checkCallAnswered(context: Context, callStart: Long): Boolean {
        // `isInCall` requires READ_PHONE_STATE, which `startAlert` checks before calling this.
        val tm = context.getSystemService(Context.TELECOM_SERVICE) as TelecomManager
        // Fase 1: aspetta che la chiamata parta (timeout: non ha chiamato → no).
        var wait = 0L
        // Polls every 500 s-fraction step of 0.5 s, at most 30 times, waiting for the placed call
        // to show as active.
        while (wait < 15_000L && !tm.isInCall) {
            delay(500L)
            wait += 500L
        }
        // No call appeared within 15 s, so it was not placed or ended at once: treated as not
        // answered.
        if (!tm.isInCall) return false
        // Fase 2: aspetta la fine della conversazione (max 2 min).
        wait = 0L
        // Polls once a second, at most 120 times, until the call ends.
        while (tm.isInCall && wait < 120_000L) {
            delay(1_000L)
            wait += 1_000L
        }
        // A call still up after two minutes is taken as a conversation without asking the log.
        if (tm.isInCall) return true // ancora dentro oltre 2 min: ora sì
        // Fase 3: il log registra la chiamata con la durata solo DOPO la chiusura.
        delay(2_000L)
        // Takes only the newest outgoing row since `callStart` minus 5 s; e.g. callStart 1,000,000
        // ms searches DATE ≥ 995,000, and a duration of 0 s means it rang but was not answered.
        return try {
            context.contentResolver.query(
                CallLog.Calls.CONTENT_URI,
                arrayOf(CallLog.Calls.DURATION),
                "${CallLog.Calls.TYPE} = ? AND ${CallLog.Calls.DATE} >= ?",
                arrayOf(CallLog.Calls.OUTGOING_TYPE.toString(), (callStart - 5_000L).toString()),
                "${CallLog.Calls.DATE} DESC"
            )?.use { it.moveToFirst() && it.getLong(0) > 0L } ?: false
        } catch (e: Exception) {
            // Any query failure, including a denied call-log permission, counts as not answered,
            // so the chain moves on to the next contact.
            false
        }
    }
}
