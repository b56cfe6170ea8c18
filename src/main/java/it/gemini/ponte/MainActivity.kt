package it.gemini.ponte

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.provider.Settings
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.activity.ComponentActivity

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
