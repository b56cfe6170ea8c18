/*
 * Switches Android's Do Not Disturb between priority-only mode and normal interruptions,
 * optionally with an automatic switch-off time, and returns localized status messages. applyAction
 * is the entry point: it reports state, turns DND off, or turns it on and schedules a broadcast
 * alarm for the deadline parsed from a clock time or a minute count. The deadline is kept in
 * PrefsStore.dndUntil, where 0 means no timer. expireTimer runs when the deadline is reached: it
 * clears that value and restores full interruptions only if DND is still on. Setting and
 * cancelling the alarm both go through getRestorePendingIntent, so they refer to the same
 * PendingIntent.
 */
package it.gemini.ponte

import android.app.AlarmManager
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import java.util.Calendar

/**
 * “Non disturbare” via DND nativo di Android (richiede l’Accesso a Non disturbare),
 * con timer di spegnimento automatico.
 */
object DndController {

    /**
     * Request code for the restore broadcast. Because setting and cancelling use the same code and
     * Intent, cancel matches the alarm that was set.
     */
    private const val RESTORE_REQUEST = 41

    /** Ritorna se l'app ha l'accesso per cambiare il “non disturbare”. */
    fun isPolicyAccessGranted(context: Context): Boolean =
        notificationManager(context).isNotificationPolicyAccessGranted

    /**
     * Gestisce lo stato del DND: lo attiva in modalità “priorità” fino al termine
     * (durata [minutes], oppure fino all'orario [triggerTime]), o lo spegne.
     * Azioni: "disattiva", "stato". Ritorna un messaggio breve per l'utente.
     */
    fun applyAction(context: Context, action: String, triggerTime: String, minutes: Int): String {
        // The state query runs before the access check, so it answers even when policy access is
        // missing.
        if (action == "stato") {
            if (!isInterruptionActive(context)) {
                return Localizer.localize("il non disturbare è spento", "do not disturb is off", "no molestar está desactivado", "Ne pas déranger est désactivé", "o Não incomodar está desligado", "o Não perturbe está desativado", "Не безпокойте е изключено", "rahatsız etmeyin kapalı", "Nicht stören ist aus")
            }
            // A stored deadline in the past, or 0, gives the plain "on" message with no time.
            val until = PrefsStore.dndUntil
            return if (until > System.currentTimeMillis()) {
                Localizer.localize("il non disturbare è attivo fino alle ${formatTime(until)}", "do not disturb is on until ${formatTime(until)}", "no molestar está activado hasta las ${formatTime(until)}", "Ne pas déranger est activé jusqu'à ${formatTime(until)}", "o Não incomodar está ligado até às ${formatTime(until)}", "o Não perturbe está ativado até as ${formatTime(until)}", "Не безпокойте е включено до ${formatTime(until)}", "rahatsız etmeyin ${formatTime(until)} saatine kadar açık", "Nicht stören ist an bis ${formatTime(until)}")
            } else {
                Localizer.localize("il non disturbare è attivo", "do not disturb is on", "no molestar está activado", "Ne pas déranger est activé", "o Não incomodar está ligado", "o Não perturbe está ativado", "Не безпокойте е включено", "rahatsız etmeyin açık", "Nicht stören ist an")
            }
        }
        // Every action other than "stato" changes the filter and so needs Do Not Disturb access.
        if (!isPolicyAccessGranted(context)) return getAccessHintMessage()
        return try {
            // Any action other than "disattiva" turns DND on.
            if (action == "disattiva") {
                // The alarm is cancelled first so that a pending timer cannot fire after DND has
                // already been turned off by hand.
                cancelRestoreAlarm(context)
                notificationManager(context).setInterruptionFilter(NotificationManager.INTERRUPTION_FILTER_ALL)
                PrefsStore.log(Localizer.localize("Non disturbare: spento", "Do not disturb: off", "No molestar: desactivado", "Ne pas déranger : désactivé", "Não incomodar: desligado", "Não perturbe: desativado", "Не безпокойте: изкл.", "Rahatsız etmeyin: kapalı", "Nicht stören: aus"))
                Localizer.localize("non disturbare spento", "do not disturb turned off", "no molestar desactivado", "Ne pas déranger désactivé", "Não incomodar desligado", "Não perturbe desativado", "Не безпокойте е изключено", "rahatsız etmeyin kapatıldı", "Nicht stören ausgeschaltet")
            } else {
                // Attiva il DND in modalità priorità.
                notificationManager(context)
                    .setInterruptionFilter(NotificationManager.INTERRUPTION_FILTER_PRIORITY)
                cancelRestoreAlarm(context)
                // A valid clock time takes precedence over minutes. For example, "21:30" ignores
                // minutes=90. Without a time, minutes=90 gives now + 5,400,000 ms. Zero or
                // negative minutes leave DND on with no timer.
                val triggerMs = parseTriggerTime(triggerTime)
                    ?: if (minutes > 0) System.currentTimeMillis() + minutes * 60_000L else null
                if (triggerMs != null) {
                    PrefsStore.dndUntil = triggerMs
                    val alarm = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
                    // This alarm wakes the device and may fire in Doze. Its timing is not exact,
                    // so the switch-off can come a little late.
                    alarm.setAndAllowWhileIdle(
                        AlarmManager.RTC_WAKEUP,
                        triggerMs,
                        getRestorePendingIntent(context)
                    )
                }
                PrefsStore.log(
                    Localizer.localize("Non disturbare: attivo", "Do not disturb: on", "No molestar: activado", "Ne pas déranger : activé",
                        "Não incomodar: ligado", "Não perturbe: ativado", "Не безпокойте: вкл.",
                        "Rahatsız etmeyin: açık", "Nicht stören: an") +
                        (triggerMs?.let { " → ${formatTime(it)}" } ?: "")
                )
                // The reply includes the end time only when a timer was actually scheduled.
                if (triggerMs != null) {
                    Localizer.localize("non disturbare attivo fino alle ${formatTime(triggerMs)}", "do not disturb on until ${formatTime(triggerMs)}", "no molestar activado hasta las ${formatTime(triggerMs)}", "Ne pas déranger activé jusqu'à ${formatTime(triggerMs)}", "Não incomodar ligado até às ${formatTime(triggerMs)}", "Não perturbe ativado até as ${formatTime(triggerMs)}", "Не безпокойте е включено до ${formatTime(triggerMs)}", "rahatsız etmeyin ${formatTime(triggerMs)} saatine kadar açık", "Nicht stören an bis ${formatTime(triggerMs)}")
                } else {
                    Localizer.localize("non disturbare attivo", "do not disturb turned on", "no molestar activado", "Ne pas déranger activé", "Não incomodar ligado", "Não perturbe ativado", "Не безпокойте е включено", "rahatsız etmeyin açıldı", "Nicht stören eingeschaltet")
                }
            }
        } catch (e: Exception) {
            // Any failure, including a SecurityException from the filter change, becomes a message
            // with the exception text appended.
            Localizer.localize("non riesco a cambiare il non disturbare", "I can't change do not disturb", "no puedo cambiar no molestar", "je ne peux pas changer Ne pas déranger", "não consigo mudar o Não incomodar", "não consigo mudar o Não perturbe", "не мога да променя Не безпокойте", "Rahatsız etmeyin'i değiştiremiyorum", "Ich kann Nicht stören nicht ändern") + ": ${e.message}"
        }
    }

    /** Allo scadere del timer: spegne il “non disturbare” se è ancora attivo. */
    fun expireTimer(context: Context) {
        // A stale alarm after "disattiva" or a timer reset does nothing, because the deadline is
        // already 0.
        if (PrefsStore.dndUntil == 0L) return // nessun timer attivo
        // The deadline is cleared before acting, so a repeated call is a no-op and the timer is
        // considered spent even if the switch-off fails.
        PrefsStore.dndUntil = 0L
        try {
            // DND is not forced off if access was revoked or the user already turned it off.
            // Errors are swallowed because there is no caller to report them to.
            if (isPolicyAccessGranted(context) && isInterruptionActive(context)) {
                notificationManager(context).setInterruptionFilter(NotificationManager.INTERRUPTION_FILTER_ALL)
                PrefsStore.log(Localizer.localize("Non disturbare: spento (fine del tempo)", "Do not disturb: off (time is up)", "No molestar: desactivado (fin del tiempo)", "Ne pas déranger : désactivé (temps écoulé)", "Não incomodar: desligado (o tempo acabou)", "Não perturbe: desativado (o tempo acabou)", "Не безпокойте: изкл. (времето изтече)", "Rahatsız etmeyin: kapalı (süre doldu)", "Nicht stören: aus (Zeit abgelaufen)"))
            }
        } catch (_: Exception) { }
    }

    /** Azzera la scadenza salvata e cancella l'allarme del timer automatico. */
    fun cancelRestoreAlarm(context: Context) {
        // This runs even when no alarm exists, so calling it always leaves the stored deadline at
        // 0.
        PrefsStore.dndUntil = 0
        try {
            val alarm = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            alarm.cancel(getRestorePendingIntent(context))
        } catch (_: Exception) { }
    }

    /** Ritorna il gestore delle notifiche Android. */
    fun notificationManager(context: Context): NotificationManager =
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    /** Ritorna se il "non disturbare" è attualmente attivo. */
    fun isInterruptionActive(context: Context): Boolean {
        // The filter values for priority, alarms-only and total silence all count as active. Only
        // "all" and "unknown" count as off.
        val filter = notificationManager(context).currentInterruptionFilter
        return filter != NotificationManager.INTERRUPTION_FILTER_ALL &&
               filter != NotificationManager.INTERRUPTION_FILTER_UNKNOWN
    }

    /** Ritorna il messaggio su come concedere l'accesso ai permessi. */
    fun getAccessHintMessage(): String {
        return Localizer.localize(
            "per il non disturbare apri Gateway Assistant e consenti l'accesso a Non disturbare",
            "for do not disturb open Gateway Assistant and allow Do Not Disturb access",
            "para no molestar abre Gateway Assistant y permite el acceso a No molestar",
            "pour Ne pas déranger, ouvrez Gateway Assistant et autorisez l'accès à Ne pas déranger",
            "para o Não incomodar abra o Gateway Assistant e permita o acesso ao Não incomodar",
            "para o Não perturbe abra o Gateway Assistant e permita o acesso ao Não perturbe",
            "за Не безпокойте отворете Gateway Assistant и разрешете достъпа до Не безпокойте",
            "rahatsız etmeyin için Gateway Assistant'ı açın ve Rahatsız Etmeyin erişimine izin verin",
            "für Nicht stören öffne Gateway Assistant und erlaube den Zugriff auf Nicht stören"
        )
    }

    /** Ritorna il PendingIntent che spegne il non disturbare allo scadere del timer. */
    fun getRestorePendingIntent(context: Context): PendingIntent {
        // FLAG_UPDATE_CURRENT reuses the same PendingIntent identity each time. FLAG_IMMUTABLE
        // keeps the system from altering the Intent.
        return PendingIntent.getBroadcast(
            context,
            RESTORE_REQUEST,
            Intent(context, NonDisturbareReceiver::class.java),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }

    /**
     * Interpreta un orario ("20:00" o "20.00"): se è già passato oggi vale domani.
     * Ritorna l'istante in ms oppure null se il testo non è un orario valido.
     */
    fun parseTriggerTime(text: String): Long? {
        // The input is trimmed and must be an hour of one or two digits, then ':' or '.', then
        // exactly two minute digits. "7.05" matches, but "7:5" and "7:05pm" do not.
        val match = Regex("""^(\d{1,2})[:.](\d{2})$""").find(text.trim()) ?: return null
        val hour = match.groupValues[1].toIntOrNull() ?: return null
        val minute = match.groupValues[2].toIntOrNull() ?: return null
        // This rejects values the regex lets through, such as "24:00" or "12:75".
        if (hour > 23 || minute > 59) return null
        // The time is placed on today's date in the device time zone with seconds zeroed. For
        // example, at 19:59:45, "20:00" is within the 30-second margin and becomes 20:00 tomorrow.
        val target = Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, hour)
            set(Calendar.MINUTE, minute)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
            // Se l'ora è già passata (con 30s di margine) vale per domani.
            if (timeInMillis <= System.currentTimeMillis() + 30_000) add(Calendar.DAY_OF_YEAR, 1)
        }
        // The result is epoch milliseconds, always strictly more than 30 seconds in the future.
        return target.timeInMillis
    }

    /** Ora di un istante nel formato HH:MM. */
    fun formatTime(millis: Long): String {
        // The instant is read back in the device's current time zone, so it matches how
        // parseTriggerTime built it.
        val cal = Calendar.getInstance().apply { timeInMillis = millis }
        // The hour uses the 24-hour clock, with both fields zero-padded. For example, 7:05 PM
        // gives "19:05".
        return "%02d:%02d".format(cal.get(Calendar.HOUR_OF_DAY), cal.get(Calendar.MINUTE))
    }
}
