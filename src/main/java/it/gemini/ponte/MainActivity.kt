package it.gemini.ponte

import android.content.Intent
import android.graphics.Color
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

// Schermata principale: ponte acceso/spento, stato, permessi e collegamenti alle altre schermate.
class MainActivity : ComponentActivity() {
    private lateinit var status: TextView
    private lateinit var toggle: Button
    private lateinit var log: TextView
    private lateinit var keys: Button
    private val onLine: (String) -> Unit = { runOnUiThread { refresh() } }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val col = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL; setPadding(32, 32, 32, 32) }
        col.addView(TextView(this).apply { text = getString(R.string.app_name); textSize = 24f })
        toggle = Button(this).apply { setOnClickListener { switch(!PrefsStore.enabled) } }
        col.addView(toggle)
        status = TextView(this).apply { textSize = 15f }
        col.addView(status)
        keys = Button(this).apply { setOnClickListener { ChiaviApi.openSettings(this@MainActivity) } }
        col.addView(keys)
        fun link(label: String, intent: () -> Intent) =
            col.addView(Button(this).apply { text = label; setOnClickListener { runCatching { startActivity(intent()) } } })
        link(Localizer.localize("Orologio Huawei", "Huawei watch", "Reloj Huawei", "Montre Huawei", "Relógio Huawei", "Relógio Huawei", "Часовник Huawei", "Huawei saat", "Huawei-Uhr")) {
            Intent(this, OrologioHuawei::class.java) }
        link(Localizer.localize("Accesso alle notifiche", "Notification access", "Acceso a las notificaciones", "Accès aux notifications", "Acesso às notificações", "Acesso às notificações", "Достъп до известията", "Bildirim erişimi", "Benachrichtigungszugriff")) {
            Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS) }
        link(Localizer.localize("Accessibilità", "Accessibility", "Accesibilidad", "Accessibilité", "Acessibilidade", "Acessibilidade", "Достъпност", "Erişilebilirlik", "Bedienungshilfen")) {
            Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS) }
        fun field(hint: String) = EditText(this).apply { this.hint = hint; col.addView(this) }
        fun action(label: String, work: () -> Unit) = col.addView(Button(this).apply { text = label
            setOnClickListener { thread { try { work() } catch (e: Exception) { PrefsStore.log("⚠ " + e.message) } } } })
        // Google Home: autorizzazione dell'app e richiesta di accesso alle API per l'account Gmail.
        GoogleHomeBridge.registerPermissions(this)
        action(Localizer.localize("Autorizza Google Home", "Authorize Google Home", "Autorizar Google Home", "Autoriser Google Home", "Autorizar o Google Home", "Autorizar o Google Home", "Разреши Google Home", "Google Home'u yetkilendir", "Google Home autorisieren")) {
            PrefsStore.log(runBlocking { GoogleHomeBridge.requestPermissions() }) }
        val gmail = field("Gmail")
        action(Localizer.localize("Chiedi l'accesso alle Google Home API", "Request access to the Google Home APIs", "Solicitar acceso a las API de Google Home", "Demander l'accès aux API Google Home", "Pedir acesso às API do Google Home", "Pedir acesso às APIs do Google Home", "Поискай достъп до API на Google Home", "Google Home API'lerine erişim iste", "Zugriff auf die Google Home APIs anfordern")) {
            HomeAccessGateway.sendAccessRequest(this, gmail.text.toString()) { PrefsStore.log(it ?: HomeAccessGateway.getStatus(this)) } }
        // Orologio Wear OS per debug wireless: abbinamento con il codice dell'orologio, poi comandi della shell.
        val wear = field("IP:5555").apply { setText(AdbPairing.getAddress(this@MainActivity)) }
        val pairing = field(Localizer.localize("IP:porta di abbinamento", "IP:pairing port", "IP:puerto de vinculación", "IP:port d'association", "IP:porta de sincronização", "IP:porta de pareamento", "IP:порт за сдвояване", "IP:eşleme bağlantı noktası", "IP:Kopplungsport"))
        val code = field(Localizer.localize("codice", "code", "código", "code", "código", "código", "код", "kod", "Code"))
        action(Localizer.localize("Abbina orologio Wear OS", "Pair Wear OS watch", "Vincular reloj Wear OS", "Associer la montre Wear OS", "Sincronizar relógio Wear OS", "Parear relógio Wear OS", "Сдвои часовник Wear OS", "Wear OS saatini eşle", "Wear-OS-Uhr koppeln")) {
            AdbPairing.setAddress(this, wear.text.toString()); AdbPairing.setMode(this, "wireless")
            val (host, port) = AdbPairing.parseAddress(pairing.text.toString())
            AdbPairing.pair(this, host, port, code.text.toString(), PrefsStore::log)
        }
        val shell = field("adb shell getprop ro.product.model")
        action(Localizer.localize("Esegui sull'orologio", "Run on the watch", "Ejecutar en el reloj", "Exécuter sur la montre", "Executar no relógio", "Executar no relógio", "Изпълни на часовника", "Saatte çalıştır", "Auf der Uhr ausführen")) {
            AdbPairing.runShell(this, shell.text.toString(), PrefsStore::log) }
        // Impostazioni in un file cifrato con password, nella cartella dei file dell'app.
        val password = field("password")
        val backup = File(getExternalFilesDir(null), "impostazioni.gateway")
        action(Localizer.localize("Esporta impostazioni", "Export settings", "Exportar ajustes", "Exporter les réglages", "Exportar definições", "Exportar configurações", "Експортирай настройките", "Ayarları dışa aktar", "Einstellungen exportieren")) {
            val (data, n) = SettingsTransfer.exportSettings(this, password.text.toString())
            backup.writeBytes(data); PrefsStore.log("$n → " + backup.path) }
        action(Localizer.localize("Importa impostazioni", "Import settings", "Importar ajustes", "Importer les réglages", "Importar definições", "Importar configurações", "Импортирай настройките", "Ayarları içe aktar", "Einstellungen importieren")) {
            PrefsStore.log("✓ " + SettingsTransfer.importSettings(this, backup.readBytes(), password.text.toString())) }
        val report = field(Localizer.localize("descrivi il problema", "describe the problem", "describe el problema", "décrivez le problème", "descreva o problema", "descreva o problema", "опишете проблема", "sorunu açıklayın", "beschreibe das Problem"))
        action(Localizer.localize("Invia segnalazione", "Send report", "Enviar informe", "Envoyer le signalement", "Enviar relatório", "Enviar relatório", "Изпрати сигнал", "Rapor gönder", "Meldung senden")) {
            ReportSender.report(this, "bug", report.text.toString()) { it?.let(PrefsStore::log) } }
        action(Localizer.localize("Cerca aggiornamenti", "Check for updates", "Buscar actualizaciones", "Rechercher des mises à jour", "Procurar atualizações", "Procurar atualizações", "Провери за обновления", "Güncellemeleri denetle", "Nach Updates suchen")) {
            if (UpdateManager.checkForUpdates(this, force = true)) UpdateManager.startDownload(this)
            else PrefsStore.log(Localizer.localize("Nessun aggiornamento", "No update", "Sin actualizaciones", "Aucune mise à jour", "Sem atualizações", "Sem atualizações", "Няма обновления", "Güncelleme yok", "Kein Update")) }
        log = TextView(this).apply { textSize = 12f; setTextColor(Color.parseColor("#9AA3B5")) }
        col.addView(log)
        setContentView(ScrollView(this).apply { addView(col) })
    }

    override fun onResume() {
        super.onResume()
        LiveLog.listeners.add(onLine)
        refresh()
    }

    override fun onPause() {
        LiveLog.listeners.remove(onLine)
        super.onPause()
    }

    private fun switch(on: Boolean) {
        PrefsStore.enabled = on
        if (on) PonteService.start(this) else stopService(Intent(this, PonteService::class.java))
        refresh()
    }

    private fun yes(b: Boolean) = if (b) "✓" else "✗"

    private fun refresh() {
        toggle.text = if (PrefsStore.enabled) Localizer.localize("Spegni il ponte", "Turn the bridge off", "Apagar el puente", "Éteindre le pont", "Desligar a ponte", "Desligar a ponte", "Изключи моста", "Köprüyü kapat", "Brücke ausschalten")
            else Localizer.localize("Accendi il ponte", "Turn the bridge on", "Encender el puente", "Allumer le pont", "Ligar a ponte", "Ligar a ponte", "Включи моста", "Köprüyü aç", "Brücke einschalten")
        status.text = listOf(
            Localizer.localize("Stato", "Status", "Estado", "État", "Estado", "Status", "Състояние", "Durum", "Status") + ": " + PrefsStore.stato,
            "Bluetooth " + yes(BluetoothBridge.isListening()) + " · " + Localizer.localize("orologi", "watches", "relojes", "montres", "relógios", "relógios", "часовници", "saatler", "Uhren") + ": " + BluetoothBridge.connectedWatches,
            "Wi-Fi " + DirectWifiServer.localIpv4Addresses().join(", ").replace("\"", "") + " :8766 · 127.0.0.1:8765",
            Localizer.localize("Canale", "Channel", "Canal", "Canal", "Canal", "Canal", "Канал", "Kanal", "Kanal") + ": " + PrefsStore.topic,
            Localizer.localize("Notifiche", "Notifications", "Notificaciones", "Notifications", "Notificações", "Notificações", "Известия", "Bildirimler", "Benachrichtigungen") + " " + yes(NotificationAccess.isGranted(this)) +
                " · " + Localizer.localize("Accessibilità", "Accessibility", "Accesibilidad", "Accessibilité", "Acessibilidade", "Acessibilidade", "Достъпност", "Erişilebilirlik", "Bedienungshilfen") + " " + yes(PonteService.isEnabled(this)),
        ).joinToString("\n")
        keys.text = ChiaviApi.statusSummary()
        log.text = PrefsStore.logText
    }
}
