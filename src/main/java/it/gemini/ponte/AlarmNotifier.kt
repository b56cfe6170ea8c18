/*
 * Handles the phone's alarm events. dispatchState throttles state reports and sends each accepted
 * one on a new thread to reportAlarmState, which builds a JSON push carrying the next alarm time
 * and hands it to BluetoothBridge. ringAlarm reports the "suona" state and records the alarm
 * instant that isAlarmRecent reads. When PrefsStore.huaweiSeen is nonzero, it also posts a
 * high-importance notification that bypasses Do not disturb, at most once every 20 s.
 * cancelNotification removes that notification through the id 4207, which it shares with
 * ringAlarm.
 */
package it.gemini.ponte

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import org.json.JSONObject

object AlarmNotifier {
    /**
     * Read and written only by dispatchState to decide whether a report is a repeat.
     */
    @Volatile var lastState = ""
    @Volatile var lastTriggerMillis = 0L
    // Istante in cui è suonata la sveglia del telefono
    @Volatile var lastAlarmMillis = 0L

    fun dispatchState(context: Context, state: String) {
        val now = System.currentTimeMillis()
        // A report passes if the state changed or 10 s have elapsed. Example: "suona" at t=0 is
        // sent, "suona" at t=4000 is dropped, "suona" at t=10000 is sent, and a different state at
        // t=4000 is sent.
        if (state != lastState || now - lastTriggerMillis >= 10_000) {
            lastState = state
            lastTriggerMillis = now
            // Runs off the caller's thread because reportAlarmState queries the next alarm and
            // pushes over Bluetooth. The thread receives the accepted instant, so it reports the
            // same time that the throttle stored.
            Thread { reportAlarmState(state, now, context) }.start()
        }
    }

    // Azzera l'istante dell'ultima sveglia
    fun resetAlarmLeader() { lastAlarmMillis = 0L }

    /**
     * With lastAlarmMillis at 0 (initially or after resetAlarmLeader), the difference is the whole
     * current epoch time, so this returns false. Otherwise it is true for 90 s after ringAlarm.
     */
    fun isAlarmRecent(): Boolean = System.currentTimeMillis() - lastAlarmMillis < 90_000

    // Al massimo una notifica ogni 20 s
    @Volatile var lastNotifiedMillis = 0L

    /**
     * The state report and lastAlarmMillis happen before the early returns, so isAlarmRecent and
     * the watches stay updated even when no notification is posted.
     */
    fun ringAlarm(context: Context) {
        dispatchState(context, "suona")
        val now = System.currentTimeMillis()
        lastAlarmMillis = now
        if (PrefsStore.huaweiSeen == 0L) return
        // lastNotifiedMillis advances only when a notification goes ahead. Example: t=0 posts,
        // t=15000 returns, t=25000 posts.
        if (now - lastNotifiedMillis < 20_000) return
        lastNotifiedMillis = now
        try {
            val nm = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // Crea il canale con bypass del “Non disturbare”, eliminando quello vecchio
            if (nm.getNotificationChannel("sveglia_orologio_dnd") == null) {
                // Runs only while the new channel is missing, so the old channel is removed once.
                // A new id is needed because Android keeps a channel's importance and DND bypass
                // fixed once it is created.
                nm.deleteNotificationChannel("sveglia_orologio")   // ripulisce il vecchio canale
                val channel = NotificationChannel("sveglia_orologio_dnd", Localizer.localize("Sveglia sull'orologio Huawei", "Alarm on the Huawei watch", "Alarma en el reloj Huawei", "Alarme sur la montre Huawei", "Alarme no relógio Huawei", "Alarme no relógio Huawei", "Аларма на часовника Huawei", "Huawei saatte alarm", "Wecker auf der Huawei-Uhr"), NotificationManager.IMPORTANCE_HIGH).apply {
                    setBypassDnd(true)
                }
                nm.createNotificationChannel(channel)
            }
            val n = Notification.Builder(context, "sveglia_orologio_dnd")
                .setContentTitle(Localizer.localize("⏰ Sveglia del telefono", "⏰ Phone alarm", "⏰ Alarma del teléfono", "⏰ Alarme du téléphone", "⏰ Alarme do telemóvel", "⏰ Alarme do celular", "⏰ Аларма на телефона", "⏰ Telefon alarmı", "⏰ Wecker des Telefons"))
                .setContentText(Localizer.localize("Spegnila o posticipala dall'orologio", "Stop or snooze it from the watch", "Apágala o posponla desde el reloj", "Arrêtez-la ou répétez-la depuis la montre", "Pare-o ou adie-o a partir do relógio", "Pare ou adie pelo relógio", "Спрете я или я отложете от часовника", "Saatten durdurun veya erteleyin", "Von der Uhr aus stoppen oder schlummern"))
                .setSmallIcon(AppIcons.notificationIcon)
                .setCategory(Notification.CATEGORY_ALARM)
                .setAutoCancel(true)
                .apply {
                    // Si rimuove da sola dopo 5 min
                    setTimeoutAfter(5 * 60_000L)
                }
                .build()
            // Posting again with the same id replaces any earlier alert instead of stacking a
            // second one.
            nm.notify(4207, n)
            // Spiega via log se la notifica rischia di non arrivare perché il telefono è in DND
            if (nm.currentInterruptionFilter > NotificationManager.INTERRUPTION_FILTER_ALL &&
                !nm.isNotificationPolicyAccessGranted) {
                // Any filter above INTERRUPTION_FILTER_ALL means a DND mode is active. The hint is
                // logged only while policy access is missing.
                PrefsStore.log(Localizer.localize("Telefono in Non disturbare: per far passare l'avviso all'orologio tocca \"Consenti il Non disturbare\" in Gateway", "Phone in Do not disturb: to let the alert reach the watch tap \"Allow Do not disturb\" in Gateway", "Teléfono en No molestar: para que el aviso llegue al reloj toca \"Permitir No molestar\" en Gateway", "Téléphone en Ne pas déranger : pour que l'alerte arrive à la montre, touchez \"Autoriser Ne pas déranger\" dans Gateway", "Telemóvel em Não incomodar: para o aviso chegar ao relógio toque em \"Permitir Não incomodar\" no Gateway", "Celular em Não perturbe: para o aviso chegar ao relógio toque em \"Permitir Não perturbe\" no Gateway", "Телефонът е в Не безпокойте: за да стигне известието до часовника, докоснете \"Разреши Не безпокойте\" в Gateway", "Telefon Rahatsız etmeyin modunda: uyarının saate ulaşması için Gateway'de \"Rahatsız etmeyin'e izin ver\"e dokunun", "Telefon im Modus Nicht stören: damit der Hinweis die Uhr erreicht, tippe in Gateway auf \"Nicht stören erlauben\""))
            }
            PrefsStore.log(Localizer.localize("Sveglia del telefono: avviso per l'orologio Huawei", "Phone alarm: alert for the Huawei watch", "Alarma del teléfono: aviso para el reloj Huawei", "Alarme du téléphone : alerte pour la montre Huawei", "Alarme do telemóvel: aviso para o relógio Huawei", "Alarme do celular: aviso para o relógio Huawei", "Аларма на телефона: известие за часовника Huawei", "Telefon alarmı: Huawei saat için uyarı", "Wecker des Telefons: Hinweis für die Huawei-Uhr"))
        } catch (_: Exception) { }
    }

    fun cancelNotification(context: Context) {
        try {
            val nm = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // Uses the same id as ringAlarm. Failures are swallowed, so calling this when nothing
            // is showing has no effect.
            nm.cancel(4207)
        } catch (_: Exception) { }
    }

    @JvmStatic
    fun reportAlarmState(state: String, timestamp: Long, context: Context) {
        try {
            val payload = JSONObject()
            payload.put("id", 0)
            payload.put("push", "sveglia")
            payload.put("stato", state)
            payload.put("quando", timestamp)
            var nextAlarm = 0L
            // If reading the next alarm fails, "sv" is sent as 0.
            try { nextAlarm = AlarmController.getNextAlarmTime(context) } catch (ignored: Exception) { }
            payload.put("sv", nextAlarm)
            // The log line is written only when pushToAll returns a positive value.
            if (BluetoothBridge.pushToAll(payload) > 0) {
                PrefsStore.log(Localizer.localize("Sveglia del telefono ($state): avviso agli orologi via Bluetooth", "Phone alarm ($state): alert to the watches via Bluetooth", "Alarma del teléfono ($state): aviso a los relojes por Bluetooth", "Alarme du téléphone ($state) : alerte aux montres en Bluetooth", "Alarme do telemóvel ($state): aviso aos relógios por Bluetooth", "Alarme do celular ($state): aviso aos relógios por Bluetooth", "Аларма на телефона ($state): известие до часовниците през Bluetooth", "Telefon alarmı ($state): saatlere Bluetooth ile uyarı", "Wecker des Telefons ($state): Hinweis an die Uhren über Bluetooth"))
            }
        } catch (ignored: Throwable) { }
    }
}
