/*
 * Builds the app's main settings screen in code and sends the result of every button to a shared
 * log. onCreate fills one vertical column: the on/off toggle, the status text, a keys button,
 * links to system screens, and then pairs of text fields and buttons for each feature, with a log
 * view at the bottom. Buttons made by action run on a new background thread. Buttons made by ui
 * run on the main thread. Both report through PrefsStore.log and turn exceptions into "⚠ message"
 * lines. While the activity is resumed, onLine is registered in LiveLog.listeners, and each pushed
 * line makes refresh() rebuild the toggle, status and log text from the stores. The lateinit views
 * are assigned in onCreate, before the first refresh() in onResume.
 */
package it.gemini.ponte

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.activity.ComponentActivity
import java.io.File
import kotlin.concurrent.thread
import kotlinx.coroutines.runBlocking
import org.json.JSONArray
import org.json.JSONObject

// Schermata principale: ponte acceso/spento, stato, permessi e collegamenti alle altre schermate.
class MainActivity : ComponentActivity() {
    /**
     * Status lines rebuilt by refresh(); assigned in onCreate before any refresh() call.
     */
    private lateinit var status: TextView
    /**
     * Its label says whether the bridge is on or off; refresh() sets the text from
     * PrefsStore.enabled.
     */
    private lateinit var toggle: Button
    /**
     * Shows the whole of PrefsStore.logText, not only the latest line.
     */
    private lateinit var log: TextView
    /**
     * Its text is ChiaviApi.statusSummary(), refreshed together with the status.
     */
    private lateinit var keys: Button
    /**
     * LiveLog.push calls listeners on the caller's thread, which may be any thread, so this hops
     * to the main thread before touching views. The pushed line itself is ignored because
     * refresh() re-reads the full log.
     */
    private val onLine: (String) -> Unit = { runOnUiThread { refresh() } }

    /**
     * Views appear in the order they are added, so moving a field or action call moves it on
     * screen. Fields are read only when a button is clicked, not when the screen is built.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setPadding takes pixels, so the margin is 32 px on every side whatever the screen
        // density.
        val col = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL; setPadding(32, 32, 32, 32) }
        col.addView(TextView(this).apply { text = getString(R.string.app_name); textSize = 24f })
        // Reads PrefsStore.enabled at click time, so each click flips the current saved state,
        // even if another screen changed it.
        toggle = Button(this).apply { setOnClickListener { switch(!PrefsStore.enabled) } }
        col.addView(toggle)
        status = TextView(this).apply { textSize = 15f }
        col.addView(status)
        // Opens the keys settings from this activity; the button text comes from refresh().
        keys = Button(this).apply { setOnClickListener { ChiaviApi.openSettings(this@MainActivity) } }
        col.addView(keys)
        // The Intent is built fresh on each click. runCatching swallows the exception
        // startActivity throws when no activity can handle the intent, so the click simply does
        // nothing.
        fun link(label: String, intent: () -> Intent) =
            col.addView(Button(this).apply { text = label; setOnClickListener { runCatching { startActivity(intent()) } } })
        // Every Localizer.localize call passes the same text in nine languages in one fixed order:
        // Italian, English, Spanish, French, two Portuguese variants, Bulgarian, Turkish, German.
        // New texts must keep that order.
        link(Localizer.localize("Orologio Huawei", "Huawei watch", "Reloj Huawei", "Montre Huawei", "Relógio Huawei", "Relógio Huawei", "Часовник Huawei", "Huawei saat", "Huawei-Uhr")) {
            Intent(this, OrologioHuawei::class.java) }
        link(Localizer.localize("Accesso alle notifiche", "Notification access", "Acceso a las notificaciones", "Accès aux notifications", "Acesso às notificações", "Acesso às notificações", "Достъп до известията", "Bildirim erişimi", "Benachrichtigungszugriff")) {
            Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS) }
        link(Localizer.localize("Accessibilità", "Accessibility", "Accesibilidad", "Accessibilité", "Acessibilidade", "Acessibilidade", "Достъпност", "Erişilebilirlik", "Bedienungshilfen")) {
            Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS) }
        // Adds the EditText to the column at once and returns it, so the caller can read its text
        // later from a click handler.
        fun field(hint: String) = EditText(this).apply { this.hint = hint; col.addView(this) }
        // Each click starts a new thread, so two quick clicks run the work twice at the same time.
        // Work may block, for example on network or runBlocking, without freezing the screen. Any
        // Exception is caught and logged as "⚠ " plus its message.
        fun action(label: String, work: () -> Unit) = col.addView(Button(this).apply { text = label
            setOnClickListener { thread { try { work() } catch (e: Exception) { PrefsStore.log("⚠ " + e.message) } } } })
        // Google Home: autorizzazione dell'app e richiesta di accesso alle API per l'account Gmail.
        GoogleHomeBridge.registerPermissions(this)
        // runBlocking waits for the suspend call on the worker thread and logs the string it
        // returns.
        action(Localizer.localize("Autorizza Google Home", "Authorize Google Home", "Autorizar Google Home", "Autoriser Google Home", "Autorizar o Google Home", "Autorizar o Google Home", "Разреши Google Home", "Google Home'u yetkilendir", "Google Home autorisieren")) {
            PrefsStore.log(runBlocking { GoogleHomeBridge.requestPermissions() }) }
        // The address is read only when the request button is clicked.
        val gmail = field("Gmail")
        // Checks run in order. If the gateway is not configured, only a "not available" message is
        // logged. If the address is not a valid Gmail address, an "invalid" message is logged.
        // Otherwise the request is sent, and the callback logs the error it receives or, on null,
        // the current request status.
        action(Localizer.localize("Chiedi l'accesso alle Google Home API", "Request access to the Google Home APIs", "Solicitar acceso a las API de Google Home", "Demander l'accès aux API Google Home", "Pedir acesso às API do Google Home", "Pedir acesso às APIs do Google Home", "Поискай достъп до API на Google Home", "Google Home API'lerine erişim iste", "Zugriff auf die Google Home APIs anfordern")) {
            // Access requests go through the report Worker: they stop behind the same check as reports.
            if (!HomeAccessGateway.isConfigured()) PrefsStore.log(Localizer.localize("richieste di accesso non disponibili in questa versione", "access requests not available in this version", "solicitudes de acceso no disponibles en esta versión", "demandes d'accès non disponibles dans cette version", "pedidos de acesso não disponíveis nesta versão", "pedidos de acesso não disponíveis nesta versão", "заявките за достъп не са налични в тази версия", "bu sürümde erişim istekleri kullanılamıyor", "Zugriffsanfragen in dieser Version nicht verfügbar"))
            else if (!HomeAccessGateway.isValidGmail(gmail.text.toString())) PrefsStore.log(Localizer.localize("indirizzo Gmail non valido", "invalid Gmail address", "dirección de Gmail no válida", "adresse Gmail non valide", "endereço Gmail inválido", "endereço Gmail inválido", "невалиден адрес в Gmail", "geçersiz Gmail adresi", "ungültige Gmail-Adresse"))
            else HomeAccessGateway.sendAccessRequest(this, gmail.text.toString()) { PrefsStore.log(it ?: HomeAccessGateway.getStatus(this)) } }
        // Orologio Wear OS per debug wireless: abbinamento con il codice dell'orologio, poi comandi della shell.
        val wear = field("IP:5555").apply { setText(AdbPairing.getAddress(this@MainActivity)) }
        // Separate from the address field above: this one takes the host and port shown on the
        // watch's pairing screen.
        val pairing = field(Localizer.localize("IP:porta di abbinamento", "IP:pairing port", "IP:puerto de vinculación", "IP:port d'association", "IP:porta de sincronização", "IP:porta de pareamento", "IP:порт за сдвояване", "IP:eşleme bağlantı noktası", "IP:Kopplungsport"))
        // The pairing code shown on the watch.
        val code = field(Localizer.localize("codice", "code", "código", "code", "código", "código", "код", "kod", "Code"))
        // The connection address from the field above is saved and the mode is set to "wireless"
        // before pairing starts, so later shell commands use that address.
        action(Localizer.localize("Abbina orologio Wear OS", "Pair Wear OS watch", "Vincular reloj Wear OS", "Associer la montre Wear OS", "Sincronizar relógio Wear OS", "Parear relógio Wear OS", "Сдвои часовник Wear OS", "Wear OS saatini eşle", "Wear-OS-Uhr koppeln")) {
            AdbPairing.setAddress(this, wear.text.toString()); AdbPairing.setMode(this, "wireless")
            // parseAddress returns a pair that is destructured into host and port.
            val (host, port) = AdbPairing.parseAddress(pairing.text.toString())
            AdbPairing.pair(this, host, port, code.text.toString(), PrefsStore::log)
        }
        // The hint shows an example command; whatever is typed is passed as is to runShell.
        val shell = field("adb shell getprop ro.product.model")
        // Command output, or its error, reaches the log through PrefsStore::log.
        action(Localizer.localize("Esegui sull'orologio", "Run on the watch", "Ejecutar en el reloj", "Exécuter sur la montre", "Executar no relógio", "Executar no relógio", "Изпълни на часовника", "Saatte çalıştır", "Auf der Uhr ausführen")) {
            AdbPairing.runShell(this, shell.text.toString(), PrefsStore::log) }
        // Impostazioni in un file cifrato con password, nella cartella dei file dell'app.
        val password = field("password")
        // Kept in the app's external files directory under a fixed name, so each export overwrites
        // the last one and import always reads that same file.
        val backup = File(getExternalFilesDir(null), "impostazioni.gateway")
        // exportSettings returns the encrypted bytes and a count n. The log shows the count and
        // the file path.
        action(Localizer.localize("Esporta impostazioni", "Export settings", "Exportar ajustes", "Exporter les réglages", "Exportar definições", "Exportar configurações", "Експортирай настройките", "Ayarları dışa aktar", "Einstellungen exportieren")) {
            // The password is read at click time; exportSettings receives it as typed.
            val (data, n) = SettingsTransfer.exportSettings(this, password.text.toString())
            backup.writeBytes(data); PrefsStore.log("$n → " + backup.path) }
        // If the file does not exist, readBytes throws, and the action's catch logs that error
        // instead of "✓".
        action(Localizer.localize("Importa impostazioni", "Import settings", "Importar ajustes", "Importer les réglages", "Importar definições", "Importar configurações", "Импортирай настройките", "Ayarları içe aktar", "Einstellungen importieren")) {
            PrefsStore.log("✓ " + SettingsTransfer.importSettings(this, backup.readBytes(), password.text.toString())) }
        // Free text of the problem, sent with kind "bug".
        val report = field(Localizer.localize("descrivi il problema", "describe the problem", "describe el problema", "décrivez le problème", "descreva o problema", "descreva o problema", "опишете проблема", "sorunu açıklayın", "beschreibe das Problem"))
        // The callback logs only a non-null result; a null result leaves the log unchanged.
        action(Localizer.localize("Invia segnalazione", "Send report", "Enviar informe", "Envoyer le signalement", "Enviar relatório", "Enviar relatório", "Изпрати сигнал", "Rapor gönder", "Meldung senden")) {
            ReportSender.report(this, "bug", report.text.toString()) { it?.let(PrefsStore::log) } }
        // force = true asks for a check now. The download starts only when checkForUpdates returns
        // true; otherwise "No update" is logged.
        action(Localizer.localize("Cerca aggiornamenti", "Check for updates", "Buscar actualizaciones", "Rechercher des mises à jour", "Procurar atualizações", "Procurar atualizações", "Провери за обновления", "Güncellemeleri denetle", "Nach Updates suchen")) {
            if (UpdateManager.checkForUpdates(this, force = true)) UpdateManager.startDownload(this)
            else PrefsStore.log(Localizer.localize("Nessun aggiornamento", "No update", "Sin actualizaciones", "Aucune mise à jour", "Sem atualizações", "Sem atualizações", "Няма обновления", "Güncelleme yok", "Kein Update")) }
        // Azioni sul thread dello schermo (condivisione: apre la scelta dell'app).
        fun ui(label: String, work: () -> Unit) = col.addView(Button(this).apply { text = label
            setOnClickListener { try { work() } catch (e: Exception) { PrefsStore.log("⚠ " + e.message) } } })
        // WhatsApp diretto: acceso/spento, abbinamento per numero, passkey, secondo telefono, spunte blu, nome del secondo conto.
        val waPhone = field(Localizer.localize("numero WhatsApp", "WhatsApp number", "número de WhatsApp", "numéro WhatsApp", "número do WhatsApp", "número do WhatsApp", "номер в WhatsApp", "WhatsApp numarası", "WhatsApp-Nummer"))
        // Localized label reused as a prefix in the pairing logs and as the marker for watches in
        // pairing mode in the network search.
        val pairingCode = Localizer.localize("codice di abbinamento", "pairing code", "código de vinculación", "code d'association", "código de associação", "código de pareamento", "код за сдвояване", "eşleme kodu", "Kopplungscode")
        // Flips the saved flag, then reads it back. start runs only when the flag is now on;
        // turning it off here only saves the flag.
        action(Localizer.localize("WhatsApp diretto: acceso/spento", "WhatsApp direct link: on/off", "WhatsApp directo: sí/no", "WhatsApp direct : oui/non", "WhatsApp direto: ligar/desligar", "WhatsApp direto: ligar/desligar", "Директен WhatsApp: вкл./изкл.", "Doğrudan WhatsApp: açık/kapalı", "WhatsApp direkt: ein/aus")) {
            WaDiretto.setDirectEnabled(this, !WaDiretto.isDirectEnabled(this))
            if (WaDiretto.isDirectEnabled(this)) WaDiretto.start(this)
            // Logs three parts: whether direct mode is on, whether it is started, and the status
            // text.
            PrefsStore.log("WhatsApp " + yes(WaDiretto.isDirectEnabled(this)) + " · " + Localizer.localize("avviato", "started", "iniciado", "démarré", "iniciado", "iniciado", "стартиран", "başlatıldı", "gestartet") + " " + yes(WaDiretto.isStarted()) + " · " + WaDiretto.getStatus())
        }
        // Logs the code returned by pairPhone for the typed number, followed by the current
        // status.
        action(Localizer.localize("Abbina WhatsApp", "Pair WhatsApp", "Vincular WhatsApp", "Associer WhatsApp", "Associar o WhatsApp", "Parear o WhatsApp", "Сдвои WhatsApp", "WhatsApp'ı eşle", "WhatsApp koppeln")) {
            PrefsStore.log("$pairingCode: " + WaDiretto.pairPhone(waPhone.text.toString()) + " · " + WaDiretto.getStatus()) }
        // Optional JSON input; when left blank, the confirm button takes a different path.
        val passkey = field(Localizer.localize("risposta della passkey (JSON)", "passkey response (JSON)", "respuesta de la passkey (JSON)", "réponse de la clé d'accès (JSON)", "resposta da chave de acesso (JSON)", "resposta da chave de acesso (JSON)", "отговор на ключа за достъп (JSON)", "geçiş anahtarı yanıtı (JSON)", "Passkey-Antwort (JSON)"))
        // Shows the pending passkey code only if one was requested.
        action(Localizer.localize("Passkey di WhatsApp", "WhatsApp passkey", "Passkey de WhatsApp", "Clé d'accès WhatsApp", "Chave de acesso do WhatsApp", "Chave de acesso do WhatsApp", "Ключ за достъп за WhatsApp", "WhatsApp geçiş anahtarı", "WhatsApp-Passkey")) {
            PrefsStore.log(if (WaDiretto.hasPasskey()) "passkey: " + WaDiretto.getPasskeyCode() else Localizer.localize("nessuna passkey richiesta", "no passkey requested", "no se pide ninguna passkey", "aucune clé d'accès demandée", "nenhuma chave de acesso pedida", "nenhuma chave de acesso pedida", "не е поискан ключ за достъп", "geçiş anahtarı istenmedi", "kein Passkey angefordert")) }
        // With a blank field, confirmPasskey is called; otherwise the typed JSON goes to
        // sendPasskeyResponse. Both return an error text or null, and null logs "✓" with the
        // status.
        action(Localizer.localize("Conferma la passkey", "Confirm the passkey", "Confirmar la passkey", "Confirmer la clé d'accès", "Confirmar a chave de acesso", "Confirmar a chave de acesso", "Потвърди ключа за достъп", "Geçiş anahtarını onayla", "Passkey bestätigen")) {
            val err = if (passkey.text.isBlank()) WaDiretto.confirmPasskey() else WaDiretto.sendPasskeyResponse(passkey.text.toString())
            PrefsStore.log("passkey: " + (err ?: "✓ " + WaDiretto.getStatus())) }
        // Number of the second phone to pair, read at click time.
        val waPhone2 = field(Localizer.localize("numero del secondo telefono", "second phone's number", "número del segundo teléfono", "numéro du second téléphone", "número do segundo telemóvel", "número do segundo celular", "номер на втория телефон", "ikinci telefonun numarası", "Nummer des zweiten Telefons"))
        // Enables the second account before anything else. A non-null result from
        // startSecondarySession is an error: it is logged and return@action skips pairing.
        // Otherwise the pairing code is logged with the status, plus " · passkey" when a passkey
        // is pending.
        action(Localizer.localize("Abbina il secondo telefono", "Pair the second phone", "Vincular el segundo teléfono", "Associer le second téléphone", "Associar o segundo telemóvel", "Parear o segundo celular", "Сдвои втория телефон", "İkinci telefonu eşle", "Zweites Telefon koppeln")) {
            WaDiretto.setSecondaryEnabled(this, true)
            WaDiretto.startSecondarySession(this)?.let { PrefsStore.log(it); return@action }
            PrefsStore.log("$pairingCode: " + WaDiretto.pairSecondaryPhone(waPhone2.text.toString()) + " · " + WaDiretto.getSecondaryStatus() + if (WaDiretto.hasSecondaryPasskey()) " · passkey" else "") }
        // getNameSuffix() has its leading " · " removed so it can serve as the label before the
        // secondary status.
        action(Localizer.localize("Spegni il secondo telefono", "Stop the second phone", "Apagar el segundo teléfono", "Arrêter le second téléphone", "Desligar o segundo telemóvel", "Desligar o segundo celular", "Спри втория телефон", "İkinci telefonu durdur", "Zweites Telefon beenden")) {
            WaDiretto.stopSecondary(this); PrefsStore.log(WaDiretto.getNameSuffix().removePrefix(" · ") + ": " + WaDiretto.getSecondaryStatus()) }
        // Toggle: saves the opposite of the stored value, then logs the value read back.
        action(Localizer.localize("Spunte blu: sì/no", "Blue ticks: on/off", "Tics azules: sí/no", "Coches bleues : oui/non", "Vistos azuis: sim/não", "Tiques azuis: sim/não", "Сини отметки: да/не", "Mavi tikler: açık/kapalı", "Blaue Haken: ein/aus")) {
            WaDiretto.setBlueTicks(this, !WaDiretto.isBlueTicks(this))
            PrefsStore.log(Localizer.localize("Spunte blu", "Blue ticks", "Tics azules", "Coches bleues", "Vistos azuis", "Tiques azuis", "Сини отметки", "Mavi tikler", "Blaue Haken") + " " + yes(WaDiretto.isBlueTicks(this))) }
        // Prefilled once from the stored name when the screen is built; later changes made
        // elsewhere do not update the field.
        val waName = field(Localizer.localize("nome del secondo conto", "name of the second account", "nombre de la segunda cuenta", "nom du second compte", "nome da segunda conta", "nome da segunda conta", "име на втория акаунт", "ikinci hesabın adı", "Name des zweiten Kontos")).apply { setText(WaDiretto.loadDisplayName(this@MainActivity)) }
        // Logs the stored name read back after saving, not the typed text.
        action(Localizer.localize("Salva il nome del secondo conto", "Save the second account's name", "Guardar el nombre de la segunda cuenta", "Enregistrer le nom du second compte", "Guardar o nome da segunda conta", "Salvar o nome da segunda conta", "Запази името на втория акаунт", "İkinci hesabın adını kaydet", "Namen des zweiten Kontos speichern")) {
            WaDiretto.setDisplayName(this, waName.text.toString()); PrefsStore.log("✓ " + WaDiretto.loadDisplayName(this)) }
        // Contatti di emergenza ("nome numero, nome numero"), verifica dei preferiti, Beeper.
        val sos = field(Localizer.localize("contatti di emergenza: nome numero, …", "emergency contacts: name number, …", "contactos de emergencia: nombre número, …", "contacts d'urgence : nom numéro, …", "contactos de emergência: nome número, …", "contatos de emergência: nome número, …", "контакти при спешност: име номер, …", "acil durum kişileri: ad numara, …", "Notfallkontakte: Name Nummer, …"))
        // Shows the saved contacts in the same "nome numero, nome numero" form the save button
        // parses, so saving without edits stores the same list again.
        EmergencyAlerts.loadContacts(this).let { c -> sos.setText((0 until c.length()).joinToString(", ") { c.getJSONObject(it).optString("nome") + " " + c.getJSONObject(it).optString("numero") }) }
        // Builds a new array from the field text and passes the whole of it to saveContacts, then
        // logs the stored contacts.
        action(Localizer.localize("Salva i contatti di emergenza", "Save emergency contacts", "Guardar los contactos de emergencia", "Enregistrer les contacts d'urgence", "Guardar os contactos de emergência", "Salvar os contatos de emergência", "Запази контактите при спешност", "Acil durum kişilerini kaydet", "Notfallkontakte speichern")) {
            val list = JSONArray()
            // Each comma-separated part must end in at least three digits or spaces, with an
            // optional leading +. Parts that don't are dropped. The lazy name group ends at the
            // first place where the rest can be the number, so "Anna +39 333 123" gives nome
            // "Anna" and numero "+39 333 123". "Casa 2 0612" gives nome "Casa" and numero "2
            // 0612".
            for (part in sos.text.split(',')) Regex("^\\s*(.*?)\\s*(\\+?[\\d ]{3,})\\s*$").find(part)?.let { list.put(JSONObject().put("nome", it.groupValues[1]).put("numero", it.groupValues[2].trim())) }
            EmergencyAlerts.saveContacts(this, list); PrefsStore.log("SOS: " + EmergencyAlerts.loadContacts(this)) }
        // startSync takes a callback; when it runs, the favourites are listed by their labels, or
        // "—" when the list is empty.
        action(Localizer.localize("Verifica i preferiti", "Check the favourites", "Verificar los favoritos", "Vérifier les favoris", "Verificar os favoritos", "Verificar os favoritos", "Провери любимите", "Favorileri kontrol et", "Favoriten prüfen")) {
            FavoritesStore.startSync(this) { val f = FavoritesStore.loadFavorites()
                PrefsStore.log((0 until f.length()).joinToString(", ") { FavoritesStore.label(f.getJSONObject(it)) }.ifEmpty { "—" }) } }
        // Flips the BeeperChats flag, then logs both the new flag and whether BeeperChats reports
        // itself as available.
        action(Localizer.localize("Beeper: sì/no", "Beeper: on/off", "Beeper: sí/no", "Beeper : oui/non", "Beeper: sim/não", "Beeper: sim/não", "Beeper: да/не", "Beeper: açık/kapalı", "Beeper: ein/aus")) {
            BeeperChats.setEnabled(this, !BeeperChats.isEnabled(this))
            PrefsStore.log("Beeper " + yes(BeeperChats.isEnabled(this)) + " · " + Localizer.localize("disponibile", "available", "disponible", "disponible", "disponível", "disponível", "наличен", "kullanılabilir", "verfügbar") + " " + yes(BeeperChats.isAvailable(this))) }
        // Avvisi dei messaggi: modalità (preferiti → tutti → spenti), stato di una chat, chat recenti.
        val alerts = Localizer.localize("Avvisi dei messaggi", "Message alerts", "Avisos de mensajes", "Alertes des messages", "Avisos de mensagens", "Avisos de mensagens", "Известия за съобщения", "Mesaj uyarıları", "Nachrichtenhinweise")
        // Saves the mode after the current one, then logs its label.
        action(alerts) {
            ChatStore.setMessageMode(this, ChatStore.nextMode(ChatStore.getMessageMode(this)))
            PrefsStore.log(alerts + ": " + ChatStore.modeLabel(ChatStore.getMessageMode(this))) }
        // Chat name shared by the two chat buttons below.
        val chat = field(Localizer.localize("nome della chat", "chat name", "nombre del chat", "nom de la discussion", "nome da conversa", "nome da conversa", "име на чата", "sohbet adı", "Chatname"))
        // If findChat returns null, the typed name trimmed is used as the title, with app
        // "WhatsApp" and not a group, so the muted check still runs.
        action(Localizer.localize("Avvisi di questa chat", "This chat's alerts", "Avisos de este chat", "Alertes de cette discussion", "Avisos desta conversa", "Avisos desta conversa", "Известия за този чат", "Bu sohbetin uyarıları", "Hinweise dieses Chats")) {
            val e = ChatReplyHelper.findChat(chat.text.toString())
            val title = e?.title ?: chat.text.toString().trim()
            PrefsStore.log(title + ": " + if (ChatStore.isMuted(this, e?.app ?: "WhatsApp", title, e?.group ?: false))
                Localizer.localize("silenziata", "muted", "silenciado", "coupée", "silenciada", "silenciada", "заглушен", "susturuldu", "stummgeschaltet")
                else Localizer.localize("avvisi accesi", "alerts on", "avisos activados", "alertes activées", "avisos ligados", "avisos ativados", "известията са включени", "uyarılar açık", "Hinweise an")) }
        // removeChat returns the removed entry or null. The log shows "✓" and its title, or "✗"
        // and the typed text.
        action(Localizer.localize("Togli la chat dalle recenti", "Remove the chat from the recent ones", "Quitar el chat de los recientes", "Retirer la discussion des récentes", "Tirar a conversa das recentes", "Tirar a conversa das recentes", "Премахни чата от последните", "Sohbeti son sohbetlerden kaldır", "Chat aus den letzten entfernen")) {
            PrefsStore.log(ChatReplyHelper.removeChat(chat.text.toString().trim())?.let { "✓ " + it.title } ?: ("✗ " + chat.text)) }
        // Logs two counts of apps whose notifications are forwarded, one for each kind of watch.
        action(Localizer.localize("App inoltrate agli orologi", "Apps forwarded to the watches", "Apps reenviadas a los relojes", "Apps transférées aux montres", "Apps reencaminhadas para os relógios", "Apps encaminhados para os relógios", "Приложения, препращани към часовниците", "Saatlere iletilen uygulamalar", "An die Uhren weitergeleitete Apps")) {
            PrefsStore.log("Wear OS: " + NotificationForwarder.countWearEnabledApps(this) + " · Huawei: " + NotificationForwarder.countHuaweiEnabledApps(this)) }
        // Segnalazioni: consenso e nome di chi le manda; gestione delle richieste di accesso (sbloccata dall'ID del progetto).
        val me = field(Localizer.localize("il tuo nome (segnalazioni)", "your name (reports)", "tu nombre (informes)", "votre nom (signalements)", "o seu nome (relatórios)", "seu nome (relatórios)", "вашето име (сигнали)", "adınız (raporlar)", "dein Name (Meldungen)")).apply { setText(ReportSender.getName(this@MainActivity)) }
        // Saves the typed name before flipping consent, so the name is stored on every click,
        // whichever way consent goes.
        action(Localizer.localize("Segnalazioni: consenso sì/no", "Reports: consent on/off", "Informes: consentimiento sí/no", "Signalements : consentement oui/non", "Relatórios: consentimento sim/não", "Relatórios: consentimento sim/não", "Сигнали: съгласие да/не", "Raporlar: onay açık/kapalı", "Meldungen: Zustimmung ein/aus")) {
            ReportSender.setName(this, me.text.toString()); ReportSender.setConsent(this, !ReportSender.hasConsent(this))
            PrefsStore.log(Localizer.localize("Consenso alle segnalazioni", "Consent to reports", "Consentimiento a los informes", "Consentement aux signalements", "Consentimento aos relatórios", "Consentimento aos relatórios", "Съгласие за сигнали", "Rapor onayı", "Zustimmung zu Meldungen") + " " + yes(ReportSender.hasConsent(this)) + " · " + ReportSender.getName(this).ifBlank { "—" }) }
        // Management token for reports, saved by the button below.
        val github = field(Localizer.localize("token GitHub della gestione", "management GitHub token", "token de GitHub de la gestión", "jeton GitHub de la gestion", "token GitHub da gestão", "token GitHub da gestão", "GitHub токен за управлението", "yönetim GitHub belirteci", "GitHub-Token der Verwaltung"))
        // Logs only whether a non-blank token is stored, never the token itself.
        action(Localizer.localize("Salva il token GitHub", "Save the GitHub token", "Guardar el token de GitHub", "Enregistrer le jeton GitHub", "Guardar o token GitHub", "Salvar o token GitHub", "Запази GitHub токена", "GitHub belirtecini kaydet", "GitHub-Token speichern")) {
            ReportSender.setManager(this, github.text.toString()); PrefsStore.log("GitHub " + yes(ReportSender.getManager(this).isNotBlank())) }
        // Token for the reports' Telegram bot.
        val bot = field(Localizer.localize("token del bot Telegram delle segnalazioni", "reports' Telegram bot token", "token del bot de Telegram de los informes", "jeton du bot Telegram des signalements", "token do bot Telegram dos relatórios", "token do bot Telegram dos relatórios", "токен на Telegram бота за сигнали", "raporların Telegram bot belirteci", "Token des Telegram-Bots für Meldungen"))
        // Saves silently; nothing is logged.
        action(Localizer.localize("Salva il token del bot", "Save the bot token", "Guardar el token del bot", "Enregistrer le jeton du bot", "Guardar o token do bot", "Salvar o token do bot", "Запази токена на бота", "Bot belirtecini kaydet", "Bot-Token speichern")) {
            ReportBot.saveToken(this, bot.text.toString()) }
        // The project ID is the code that unlocks management.
        val project = field(Localizer.localize("ID del progetto (gestione)", "project ID (management)", "ID del proyecto (gestión)", "ID du projet (gestion)", "ID do projeto (gestão)", "ID do projeto (gestão)", "ID на проекта (управление)", "proje kimliği (yönetim)", "Projekt-ID (Verwaltung)"))
        // Text logged when a management action is refused and reused as the label of the lock
        // result.
        val locked = Localizer.localize("gestione bloccata", "management locked", "gestión bloqueada", "gestion verrouillée", "gestão bloqueada", "gestão bloqueada", "управлението е заключено", "yönetim kilitli", "Verwaltung gesperrt")
        // unlockManager returns whether the code was accepted; the log shows "✓" or "✗ unknown
        // code".
        action(Localizer.localize("Sblocca la gestione", "Unlock management", "Desbloquear la gestión", "Déverrouiller la gestion", "Desbloquear a gestão", "Desbloquear a gestão", "Отключи управлението", "Yönetimin kilidini aç", "Verwaltung entsperren")) {
            PrefsStore.log(if (HomeAccessGateway.unlockManager(this, project.text.toString())) "✓ " + Localizer.localize("gestione sbloccata", "management unlocked", "gestión desbloqueada", "gestion déverrouillée", "gestão desbloqueada", "gestão desbloqueada", "управлението е отключено", "yönetimin kilidi açıldı", "Verwaltung entsperrt")
                else "✗ " + Localizer.localize("codice sconosciuto", "unknown code", "código desconocido", "code inconnu", "código desconhecido", "código desconhecido", "непознат код", "bilinmeyen kod", "unbekannter Code")) }
        // After clearing, logs the locked text with "✓" when management now reads as locked.
        action(Localizer.localize("Blocca la gestione", "Lock management", "Bloquear la gestión", "Verrouiller la gestion", "Bloquear a gestão", "Bloquear a gestão", "Заключи управлението", "Yönetimi kilitle", "Verwaltung sperren")) {
            HomeAccessGateway.clearManager(this); PrefsStore.log(locked + " " + yes(!HomeAccessGateway.isGestoreSbloccata(this))) }
        // Like action, but the unlock state is checked on each click; while locked, only the
        // locked text is logged.
        fun manage(label: String, work: () -> Unit) = action(label) { if (HomeAccessGateway.isGestoreSbloccata(this)) work() else PrefsStore.log(locked) }
        // Open requests are listed one per line as "#number gmail · chi · data". Then comes the
        // granted total, shown as closed requests plus the count entered by hand.
        manage(Localizer.localize("Richieste di accesso", "Access requests", "Solicitudes de acceso", "Demandes d'accès", "Pedidos de acesso", "Pedidos de acesso", "Заявки за достъп", "Erişim istekleri", "Zugriffsanfragen")) {
            PrefsStore.log(HomeAccessGateway.listOpenRequests(this).joinToString("") { "#${it.number} ${it.gmail} · ${it.chi} · ${it.data}\n" } +
                Localizer.localize("accolte", "granted", "aceptadas", "acceptées", "aceites", "aceitos", "приети", "kabul edilen", "angenommen") + ": " + HomeAccessGateway.countClosedRequests(this) + " + " + HomeAccessGateway.getManualCount(this)) }
        // Request number used by the grant and decline buttons.
        val request = field(Localizer.localize("numero della richiesta", "request number", "número de la solicitud", "numéro de la demande", "número do pedido", "número do pedido", "номер на заявката", "istek numarası", "Nummer der Anfrage"))
        // The field is trimmed and parsed with toInt. Text that is not a number throws, and action
        // logs the error. true grants the request and false, below, declines it.
        manage(Localizer.localize("Accogli la richiesta", "Grant the request", "Aceptar la solicitud", "Accepter la demande", "Aceitar o pedido", "Aceitar o pedido", "Приеми заявката", "İsteği kabul et", "Anfrage annehmen")) {
            PrefsStore.log("#" + request.text + " " + yes(HomeAccessGateway.closeIssue(this, request.text.toString().trim().toInt(), true))) }
        manage(Localizer.localize("Rifiuta la richiesta", "Decline the request", "Rechazar la solicitud", "Refuser la demande", "Recusar o pedido", "Recusar o pedido", "Откажи заявката", "İsteği reddet", "Anfrage ablehnen")) {
            PrefsStore.log("#" + request.text + " " + yes(HomeAccessGateway.closeIssue(this, request.text.toString().trim().toInt(), false))) }
        // Count of requests granted outside the app, saved by the button below.
        val manual = field(Localizer.localize("richieste accolte a mano", "requests granted by hand", "solicitudes aceptadas a mano", "demandes acceptées à la main", "pedidos aceites à mão", "pedidos aceitos manualmente", "ръчно приети заявки", "elle kabul edilen istekler", "von Hand angenommene Anfragen"))
        // Parsed with toInt like the request number. Non-numeric text is logged as an error and
        // nothing is saved.
        manage(Localizer.localize("Salva le richieste accolte a mano", "Save the requests granted by hand", "Guardar las solicitudes aceptadas a mano", "Enregistrer les demandes acceptées à la main", "Guardar os pedidos aceites à mão", "Salvar os pedidos aceitos manualmente", "Запази ръчно приетите заявки", "Elle kabul edilen istekleri kaydet", "Von Hand angenommene Anfragen speichern")) {
            HomeAccessGateway.setManualCount(this, manual.text.toString().trim().toInt()); PrefsStore.log("✓ " + HomeAccessGateway.getManualCount(this)) }
        // Assistente Google: accesso con l'ID client e il segreto dell'utente; metodo con cui il telefono passa la frase all'assistente.
        val clientId = field(Localizer.localize("ID client (Assistente)", "client ID (Assistant)", "ID de cliente (Asistente)", "ID client (Assistant)", "ID de cliente (Assistente)", "ID do cliente (Assistente)", "ID на клиента (Асистент)", "istemci kimliği (Asistan)", "Client-ID (Assistant)"))
        // Client secret; only copied into PrefsStore when it is not blank.
        val clientSecret = field(Localizer.localize("segreto client (Assistente)", "client secret (Assistant)", "secreto de cliente (Asistente)", "secret client (Assistant)", "segredo de cliente (Assistente)", "segredo do cliente (Assistente)", "тайна на клиента (Асистент)", "istemci gizli anahtarı (Asistan)", "Client-Secret (Assistant)"))
        // Blank fields leave the stored client ID and secret unchanged, so signing in again needs
        // no re-typing. signIn opens any URL it passes in the browser and logs the string it
        // returns.
        action(Localizer.localize("Accedi all'Assistente Google", "Sign in to Google Assistant", "Iniciar sesión en el Asistente de Google", "Se connecter à l'Assistant Google", "Iniciar sessão no Assistente Google", "Fazer login no Google Assistente", "Влез в Google Асистент", "Google Asistan'a giriş yap", "Bei Google Assistant anmelden")) {
            if (clientId.text.isNotBlank()) PrefsStore.clientId = clientId.text.toString().trim()
            if (clientSecret.text.isNotBlank()) PrefsStore.clientSecret = clientSecret.text.toString().trim()
            PrefsStore.log(AssistantClient.signIn { url -> startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url))) }) }
        // Phrase passed to the assistant by every method button below.
        val phrase = field(Localizer.localize("frase per l'assistente", "phrase for the assistant", "frase para el asistente", "phrase pour l'assistant", "frase para o assistente", "frase para o assistente", "фраза за асистента", "asistan için ifade", "Satz für den Assistenten"))
        // One button per method label. The list index is saved as PrefsStore.phoneMethod, so
        // reordering the labels changes which method a saved number means.
        PhoneCommands.getMethodLabels().forEachIndexed { i, label -> action(label) {
            PrefsStore.phoneMethod = i; PrefsStore.log(label + " " + yes(PhoneCommands.launchWithMethod(this, phrase.text.toString(), i))) } }
        // Diagnostica: il file condiviso resta nella cache dell'app, nella cartella "diagnostica".
        fun shared() = PrefsStore.log(File(cacheDir, "diagnostica").listFiles()?.joinToString { it.name + " (" + it.length() + " B)" }.orEmpty().ifEmpty { "✗" })
        // Sharing runs on the main thread. shared() then lists each file in the cache folder
        // "diagnostica" with its size in bytes, or "✗" when the folder is missing or empty.
        ui(Localizer.localize("Condividi il diario del Gateway", "Share the Gateway diary", "Compartir el diario del Gateway", "Partager le journal du Gateway", "Partilhar o diário do Gateway", "Compartilhar o diário do Gateway", "Сподели дневника на Gateway", "Gateway günlüğünü paylaş", "Gateway-Tagebuch teilen")) {
            DiagnosticsReporter.shareGatewayDiary(this); shared() }
        // Same pattern as above, for the diagnostics collected from one kind of watch.
        ui(Localizer.localize("Condividi la diagnostica HarmonyOS", "Share the HarmonyOS diagnostics", "Compartir el diagnóstico de HarmonyOS", "Partager le diagnostic HarmonyOS", "Partilhar o diagnóstico HarmonyOS", "Compartilhar o diagnóstico HarmonyOS", "Сподели диагностиката на HarmonyOS", "HarmonyOS tanılamasını paylaş", "HarmonyOS-Diagnose teilen")) {
            DiagnosticsReporter.shareHarmonyDiagnostics(this); shared() }
        // Same pattern, for the Wear OS diagnostics.
        ui(Localizer.localize("Condividi la diagnostica Wear OS", "Share the Wear OS diagnostics", "Compartir el diagnóstico de Wear OS", "Partager le diagnostic Wear OS", "Partilhar o diagnóstico Wear OS", "Compartilhar o diagnóstico Wear OS", "Сподели диагностиката на Wear OS", "Wear OS tanılamasını paylaş", "Wear-OS-Diagnose teilen")) {
            DiagnosticsReporter.shareWearOsDiagnostics(this); shared() }
        // A fresh line is logged right after clearing, so the log never shows as blank.
        action(Localizer.localize("Cancella il registro", "Clear the log", "Borrar el registro", "Effacer le journal", "Limpar o registo", "Limpar o registro", "Изчисти дневника", "Günlüğü temizle", "Protokoll leeren")) {
            PrefsStore.clearLog(); PrefsStore.log(Localizer.localize("registro cancellato", "log cleared", "registro borrado", "journal effacé", "registo limpo", "registro limpo", "дневникът е изчистен", "günlük temizlendi", "Protokoll geleert")) }
        // Clears the three stores of watch diagnostics together, then logs one line for all of
        // them.
        action(Localizer.localize("Cancella la diagnostica degli orologi", "Clear the watch diagnostics", "Borrar el diagnóstico de los relojes", "Effacer le diagnostic des montres", "Limpar o diagnóstico dos relógios", "Limpar o diagnóstico dos relógios", "Изчисти диагностиката на часовниците", "Saat tanılamasını temizle", "Uhrendiagnose leeren")) {
            PrefsStore.clearHarmonyDiag(); PrefsStore.clearWearDiag(); PrefsStore.clearZeppDiag()
            PrefsStore.log("HarmonyOS, Wear OS, Zepp: " + Localizer.localize("diagnostica cancellata", "diagnostics cleared", "diagnóstico borrado", "diagnostic effacé", "diagnóstico limpo", "diagnóstico limpo", "диагностиката е изчистена", "tanılama temizlendi", "Diagnose geleert")) }
        // App degli orologi: catalogo dei modelli e codice QR da inquadrare con l'app Zepp.
        action(Localizer.localize("Modelli di orologio", "Watch models", "Modelos de reloj", "Modèles de montre", "Modelos de relógio", "Modelos de relógio", "Модели часовници", "Saat modelleri", "Uhrmodelle")) {
            // Both calls fetch from the network on the worker thread. Models are shown as "first
            // second" pairs, or "—" when there are none. The QR code is shown by its size in
            // bytes, or "✗" when the fetch returns null.
            PrefsStore.log(UpdateManager.fetchModels().joinToString(", ") { it.first + " " + it.second }.ifEmpty { "—" } +
                " · QR " + (UpdateManager.fetchWatchQrCode()?.let { "${it.size} B" } ?: "✗")) }
        // When left empty, the default watch QR code is saved instead of a model's code.
        val qrModel = field(Localizer.localize("ID del modello (codice QR)", "model ID (QR code)", "ID del modelo (código QR)", "ID du modèle (code QR)", "ID do modelo (código QR)", "ID do modelo (código QR)", "ID на модела (QR код)", "model kimliği (QR kodu)", "Modell-ID (QR-Code)"))
        // An empty ID saves the default watch QR code. Otherwise the code for that model is
        // fetched and saved; a null fetch logs "download failed".
        action(Localizer.localize("Salva il codice QR nella galleria", "Save the QR code to the gallery", "Guardar el código QR en la galería", "Enregistrer le code QR dans la galerie", "Guardar o código QR na galeria", "Salvar o código QR na galeria", "Запази QR кода в галерията", "QR kodunu galeriye kaydet", "QR-Code in der Galerie speichern")) {
            val id = qrModel.text.toString().trim()
            PrefsStore.log(if (id.isEmpty()) UpdateManager.saveWatchQrToGallery(this)
                else UpdateManager.fetchQrCode(id)?.let { UpdateManager.saveQrToGallery(this, id, it) } ?: Localizer.localize("download non riuscito", "download failed", "descarga fallida", "échec du téléchargement", "transferência falhou", "o download falhou", "изтеглянето не успя", "indirme başarısız", "Download fehlgeschlagen")) }
        // Orologi Wear OS: ricerca in rete, orologi già collegati (quello all'indirizzo scritto sopra si può dimenticare), prova dei tasti.
        action(Localizer.localize("Cerca orologi Wear OS", "Find Wear OS watches", "Buscar relojes Wear OS", "Chercher des montres Wear OS", "Procurar relógios Wear OS", "Procurar relógios Wear OS", "Търси часовници Wear OS", "Wear OS saatlerini bul", "Wear-OS-Uhren suchen")) {
            // Lists each watch found on the network as "name host:port", with the pairing label
            // for watches in pairing mode, or a "none found" message.
            PrefsStore.log(MdnsScanner.discover(this).joinToString { "${it.name} ${it.host}:${it.port}" + if (it.pairing) " ($pairingCode)" else "" }.ifEmpty {
                Localizer.localize("nessun orologio trovato", "no watch found", "ningún reloj encontrado", "aucune montre trouvée", "nenhum relógio encontrado", "nenhum relógio encontrado", "не е намерен часовник", "saat bulunamadı", "keine Uhr gefunden") }) }
        // One line per stored device: model, serial, ip:port, and whether that IP counts as
        // paired.
        action(Localizer.localize("Orologi Wear OS conosciuti", "Known Wear OS watches", "Relojes Wear OS conocidos", "Montres Wear OS connues", "Relógios Wear OS conhecidos", "Relógios Wear OS conhecidos", "Познати часовници Wear OS", "Bilinen Wear OS saatleri", "Bekannte Wear-OS-Uhren")) {
            val d = AdbPairing.getDevices(this)
            PrefsStore.log((0 until d.length()).map { d.getJSONObject(it) }.joinToString("\n") { "${it.optString("model")} ${it.optString("serial")} ${it.optString("ip")}:${it.optInt("port")} " +
                Localizer.localize("abbinato", "paired", "vinculado", "associée", "associado", "pareado", "сдвоен", "eşlendi", "gekoppelt") + " " + yes(AdbPairing.isPairedHost(this, it.optString("ip"))) }.ifEmpty { "—" }) }
        // Only the host part of the address field is used. Every stored device with that IP is
        // removed, whatever its port. The log shows the host and how many devices remain.
        action(Localizer.localize("Dimentica l'orologio Wear OS", "Forget the Wear OS watch", "Olvidar el reloj Wear OS", "Oublier la montre Wear OS", "Esquecer o relógio Wear OS", "Esquecer o relógio Wear OS", "Забрави часовника Wear OS", "Wear OS saatini unut", "Wear-OS-Uhr vergessen")) {
            val host = AdbPairing.parseAddress(wear.text.toString()).first
            val d = AdbPairing.getDevices(this)
            for (i in 0 until d.length()) d.getJSONObject(i).takeIf { it.optString("ip") == host }?.let { AdbPairing.removeDevice(this, it.optString("serial"), host) }
            PrefsStore.log("$host ✗ · " + AdbPairing.getDevices(this).length()) }
        // Tests the watch keys, passing 10 to probeKeys; results go to the log.
        action(Localizer.localize("Prova i tasti dell'orologio", "Test the watch buttons", "Probar los botones del reloj", "Tester les boutons de la montre", "Testar os botões do relógio", "Testar os botões do relógio", "Провери бутоните на часовника", "Saat düğmelerini dene", "Tasten der Uhr testen")) {
            AdbPairing.probeKeys(this, 10, PrefsStore::log) }
        // Orologi visti dal ponte: elenco (e copie non ufficiali), nome scelto dall'utente, rimozione.
        action(Localizer.localize("Orologi visti", "Watches seen", "Relojes vistos", "Montres vues", "Relógios vistos", "Relógios vistos", "Видени часовници", "Görülen saatler", "Gesehene Uhren")) {
            // Names of unofficial copies, appended to the list only when there are any.
            val copies = WatchLocationStore.getCopiedNames(this)
            // Each watch is shown as "key · nomeOrologio mio ver", trimmed; "—" when no watch is
            // stored.
            PrefsStore.log(WatchLocationStore.listWatches(this).joinToString("\n") { "${it.key} · ${it.nomeOrologio} ${it.mio} ${it.ver}".trim() }.ifEmpty { "—" } +
                if (copies.isEmpty()) "" else "\n" + Localizer.localize("copie non ufficiali", "unofficial copies", "copias no oficiales", "copies non officielles", "cópias não oficiais", "cópias não oficiais", "неофициални копия", "resmi olmayan kopyalar", "inoffizielle Kopien") + ": " + copies.joinToString()) }
        // Key of the watch in the form "type|id", as listed by the button above.
        val watchKey = field(Localizer.localize("orologio (tipo|id)", "watch (type|id)", "reloj (tipo|id)", "montre (type|id)", "relógio (tipo|id)", "relógio (tipo|id)", "часовник (тип|id)", "saat (tür|id)", "Uhr (Typ|ID)"))
        // Name to give the watch, saved by the rename button.
        val nickname = field(Localizer.localize("nome da dare all'orologio", "name for the watch", "nombre para el reloj", "nom pour la montre", "nome para o relógio", "nome para o relógio", "име за часовника", "saat için ad", "Name für die Uhr"))
        // After saving, the watch is looked up by the same trimmed key. A match logs "✓" with its
        // key and name; no match logs "✗" with the typed key.
        action(Localizer.localize("Rinomina l'orologio", "Rename the watch", "Renombrar el reloj", "Renommer la montre", "Mudar o nome do relógio", "Renomear o relógio", "Преименувай часовника", "Saati yeniden adlandır", "Uhr umbenennen")) {
            WatchLocationStore.setNickname(this, watchKey.text.toString().trim(), nickname.text.toString())
            PrefsStore.log(WatchLocationStore.listWatches(this).firstOrNull { it.key == watchKey.text.toString().trim() }?.let { "✓ ${it.key} · ${it.mio}" } ?: "✗ " + watchKey.text) }
        // Logs the typed key and how many watches remain after the removal.
        action(Localizer.localize("Togli l'orologio", "Remove the watch", "Quitar el reloj", "Retirer la montre", "Tirar o relógio", "Remover o relógio", "Премахни часовника", "Saati kaldır", "Uhr entfernen")) {
            WatchLocationStore.removeWatch(this, watchKey.text.toString().trim()); PrefsStore.log("✗ " + watchKey.text + " · " + WatchLocationStore.listWatches(this).size) }
        // Created last, so the log sits below all the controls.
        log = TextView(this).apply { textSize = 12f; setTextColor(Color.parseColor("#9AA3B5")) }
        col.addView(log)
        // The column is much taller than a screen, so it is wrapped in a ScrollView.
        setContentView(ScrollView(this).apply { addView(col) })
    }

    /**
     * Registers before refreshing, so lines pushed from now on trigger refresh() and changes made
     * while paused show at once.
     */
    override fun onResume() {
        super.onResume()
        LiveLog.listeners.add(onLine)
        refresh()
    }

    /**
     * Removing the listener stops LiveLog from refreshing views of a screen no longer shown.
     * Removal is allowed during a push because the list is copy-on-write.
     */
    override fun onPause() {
        LiveLog.listeners.remove(onLine)
        super.onPause()
    }

    /**
     * The flag is saved before the service starts or stops. refresh() then updates the label from
     * the new value.
     */
    private fun switch(on: Boolean) {
        PrefsStore.enabled = on
        if (on) PonteService.start(this) else stopService(Intent(this, PonteService::class.java))
        refresh()
    }

    /**
     * Check or cross mark used throughout the log and status lines.
     */
    private fun yes(b: Boolean) = if (b) "✓" else "✗"

    /**
     * Must run on the main thread; onLine and onResume both call it there. Every value is re-read,
     * so the screen matches the stores at call time.
     */
    private fun refresh() {
        toggle.text = if (PrefsStore.enabled) Localizer.localize("Spegni il ponte", "Turn the bridge off", "Apagar el puente", "Éteindre le pont", "Desligar a ponte", "Desligar a ponte", "Изключи моста", "Köprüyü kapat", "Brücke ausschalten")
            else Localizer.localize("Accendi il ponte", "Turn the bridge on", "Encender el puente", "Allumer le pont", "Ligar a ponte", "Ligar a ponte", "Включи моста", "Köprüyü aç", "Brücke einschalten")
        // Five status lines joined with newlines: state, Bluetooth and connected watches, Wi-Fi
        // addresses, channel, and the notification and accessibility grants.
        status.text = listOf(
            Localizer.localize("Stato", "Status", "Estado", "État", "Estado", "Status", "Състояние", "Durum", "Status") + ": " + PrefsStore.stato,
            "Bluetooth " + yes(BluetoothBridge.isListening()) + " · " + Localizer.localize("orologi", "watches", "relojes", "montres", "relógios", "relógios", "часовници", "saatler", "Uhren") + ": " + BluetoothBridge.connectedWatches,
            "Wi-Fi " + DirectWifiServer.localIpv4Addresses().join(", ").replace("\"", "") + " :8766 · 127.0.0.1:8765",
            Localizer.localize("Canale", "Channel", "Canal", "Canal", "Canal", "Canal", "Канал", "Kanal", "Kanal") + ": " + PrefsStore.topic,
            Localizer.localize("Notifiche", "Notifications", "Notificaciones", "Notifications", "Notificações", "Notificações", "Известия", "Bildirimler", "Benachrichtigungen") + " " + yes(NotificationAccess.isGranted(this)) +
                " · " + Localizer.localize("Accessibilità", "Accessibility", "Accesibilidad", "Accessibilité", "Acessibilidade", "Acessibilidade", "Достъпност", "Erişilebilirlik", "Bedienungshilfen") + " " + yes(PonteService.isEnabled(this)),
        ).joinToString("\n")
        // Summary of the keys state from ChiaviApi, shown on the keys button.
        keys.text = ChiaviApi.statusSummary()
        // Shows the full log text stored in PrefsStore.
        log.text = PrefsStore.logText
    }
}
