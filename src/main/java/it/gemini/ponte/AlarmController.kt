/*
 * Watches clock-app notifications and carries out phone-alarm commands: find the next alarm, stop
 * or snooze the ringing one, set one, dismiss, or switch one on or off. The notification callbacks
 * keep two volatile fields up to date. currentNotice holds a ringing alarm that has buttons, and
 * lastDismissed holds a buttonless alarm notice with the time it appeared. isAlarmActive,
 * stopPhoneAlarm and stopAfterDelay read these fields. handleCommand is the command entry point:
 * it clears isBlocked and actionDone, which callers read afterwards to learn the outcome.
 * Non-snooze stops record lastStopTime, which getNextAlarmTime uses to hide the automatic repeat
 * that follows.
 */
package it.gemini.ponte

import android.app.AlarmManager
import android.app.Notification
import android.content.Context
import android.content.Intent
import android.media.AudioAttributes
import android.media.AudioManager
import android.os.PowerManager
import android.provider.AlarmClock
import android.view.accessibility.AccessibilityNodeInfo
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * A singleton object, so all the state below is shared by the notification callbacks, the worker
 * thread started on removal and command handling.
 */
object AlarmController {

    /**
     * actions are the ringing notification's buttons. pressNotificationAction searches them by
     * title, and key is compared with the key of later posted or removed notifications.
     */
    class PendingAlarmNotice(val packageName: String, val actions: List<Notification.Action>, val key: String)

    // Sveglia che sta suonando (notifica con i tasti)
    @Volatile private var currentNotice: PendingAlarmNotice? = null
    // Notifica di sveglia senza tasti (key, quando): conta come sveglia attiva per 10 minuti
    @Volatile private var lastDismissed: Pair<String, Long>? = null
    // L'ultimo comando non è andato a buon fine
    @Volatile var isBlocked: Boolean = false; private set
    // L'ultimo comando dell'utente è stato realmente eseguito ("Fatto")
    @Volatile var actionDone: Boolean = false; private set
    // Momento dell'ultimo stop: serve a riconoscere le ripetizioni automatiche delle sveglie
    @Volatile private var lastStopTime = 0L
    // Ultima ripetizione già avvisata (per avvisare una sola volta per sveglia)
    @Volatile private var lastIgnoredStop = 0L

    // App "orologio" note
    private val clockPackages = setOf(
        "com.google.android.deskclock",
        "com.android.deskclock",
        "com.sec.android.app.clockpackage",
        "com.oneplus.deskclock",
        "com.coloros.alarmclock",
        "com.huawei.deskclock",
        "com.motorola.timeweatherwidget",
        "com.miui.clock",
        "com.android.alarmclock",
        "com.zte.deskclock",
        "com.asus.deskclock",
        "com.sonymobile.alarm",
    )

    /**
     * Matched with containsMatchIn, ignoring case, so any substring counts: "Dismiss alarm" or
     * "STOP" match. It decides whether a notification counts as ringing and also picks which
     * button to press.
     */
    private val dismissRegex = Regex(
        "ignora|interrompi|ferma|disattiva|chiudi|stop|dismiss|turn off|descartar|detener|desactivar|apagar|parar", RegexOption.IGNORE_CASE)
    /**
     * Checked on both action titles and notification text before the ringing test, so an
     * upcoming-alarm notice with a dismiss button is never taken for a ringing alarm.
     */
    private val todayRegex = Regex("per oggi|for today|para hoy|upcoming|in arrivo|imminent|próxima|proxima", RegexOption.IGNORE_CASE)
    /**
     * Stems of past forms, such as "rinviat" for both rinviata and rinviato. This is tested only
     * on the notification's title and text, never on button titles.
     */
    private val snoozedRegex = Regex("rinviat|posticipat|snoozed|snoozing|pospuest|aplazad", RegexOption.IGNORE_CASE)
    /**
     * Verbs for the snooze button, used on notification actions, on the clock screen and in the
     * fallback drag.
     */
    private val snoozeRegex = Regex("posticipa|rimanda|rinvia|snooze|posponer|aplazar|repetir", RegexOption.IGNORE_CASE)
    /**
     * View id names passed to the accessibility helper together with the matching regex. Keep them
     * in step with snoozeButtonIds, because stopPhoneAlarm picks one list or the other by the
     * snooze flag.
     */
    private val dismissButtonIds = listOf(
        "glowDismissSwipeView", "dismissTextView", "alarm_dismiss_button", "dismiss_button", "dismiss")
    /**
     * Ids for the snooze button, chosen in place of dismissButtonIds when snooze is true.
     */
    private val snoozeButtonIds = listOf(
        "alarm_btn_snooze_content", "alarm_btn_snooze", "snooze_button", "snooze")

    /**
     * Holds notification key plus `when`, so each notification is logged only once. Access is
     * synchronized on the set itself. Trimming removes whatever element the set iterates first,
     * which in a HashSet is not necessarily the oldest.
     */
    private val seenNotificationKeys = HashSet<String>()


    // App di sveglia di terze parti le cui sveglie valgono come sveglie del telefono
    private val otherAlarmPackagePrefixes = listOf(
        "droom.sleepifucan",
        "com.urbandroid.sleep",
        "com.vp.alarmclockfree",
        "com.apalon",
    )
    /**
     * Alarm creators that have already been logged as ignored, so the message appears once per
     * package for the life of the process.
     */
    private val ignoredPackages = HashSet<String>()

    /**
     * The substring tests accept any package whose name contains "clock" or "alarm". The explicit
     * set therefore only matters for names without either word, such as the weather-widget entry.
     * For example, "com.example.alarmapp" returns true.
     */
    fun isClockPackage(pkg: String): Boolean =
        pkg in clockPackages || pkg.contains("clock") || pkg.contains("alarm")

    /**
     * Posted 300 ms after toggleScreenAlarm finishes, on the accessibility service's main handler.
     */
    private fun refreshAccessibility(access: PonteAccess) {
        access.goHome()
    }

    /**
     * Scheduled only when the screen was not interactive before toggleScreenAlarm acquired its
     * wake lock, and run 1500 ms later.
     */
    private fun retryAccessibility(access: PonteAccess) {
        access.lockScreenNow()
    }

    /**
     * The "?" fallback gives the regexes and the log a non-null title. It matches none of the
     * regexes, so an untitled action is never pressed.
     */
    private fun actionTitle(a: Notification.Action): CharSequence = a.title?.toString() ?: "?"

    /**
     * The order of the checks matters. Upcoming notices return first, then snoozed ones; only
     * after that is a notification classified as ringing (with buttons) or residual (alarm
     * category, no buttons). Notifications from non-clock packages are ignored completely.
     */
    fun onNotificationPosted(c: Context, pkg: String, n: Notification, key: String) {
        if (!isClockPackage(pkg)) return
        // A null action array becomes an empty list, which is what lets the residual branch
        // recognise buttonless alarms.
        val actions = n.actions?.toList().orEmpty()
        val title = n.extras?.getCharSequence(Notification.EXTRA_TITLE)?.toString().orEmpty()
        val text = n.extras?.getCharSequence(Notification.EXTRA_TEXT)?.toString().orEmpty()
        // Joining with a space lets one regex test cover both title and text. With both empty the
        // string is a single space, which matches nothing.
        val allText = "$title $text"

        // Only logging depends on this block; classification below runs even for a notification
        // that was already seen.
        synchronized(seenNotificationKeys) {
            // Adding the timestamp means a repost with the same `when` is not logged again, while
            // an updated `when` is: key "k" with when 5000 is stored as "k5000".
            if (seenNotificationKeys.add(key + n.`when`)) {
                PrefsStore.log("Orologio: notifica $pkg, categoria ${n.category}, " +
                    "schermo intero ${n.fullScreenIntent != null}, " +
                    "tasti: ${actions.joinToString("/") { actionTitle(it) }} · ${allText.trim().take(60)}")
                // Keeps the set at no more than 30 entries.
                while (seenNotificationKeys.size > 30) {
                    seenNotificationKeys.remove(seenNotificationKeys.first())
                }
            }
        }

        // Ongoing counts only together with the alarm category and a dismiss button in
        // isRingingAlarm.
        val isOngoing = (n.flags and Notification.FLAG_ONGOING_EVENT) != 0
        val isAlarmCategory = n.category == Notification.CATEGORY_ALARM
        // A "Dismiss" or "Stop" button is the main sign of a ringing alarm when there is no
        // full-screen intent.
        val hasDismissAction = actions.any { dismissRegex.containsMatchIn(actionTitle(it)) }

        // Avviso di sveglia imminente ("Per oggi", "Upcoming alarm"): non è una sveglia che suona
        val isUpcoming = actions.any { todayRegex.containsMatchIn(actionTitle(it)) } ||
            todayRegex.containsMatchIn(allText)
        // The notice is cleared only if it was recorded under this same key. lastDismissed is left
        // untouched, so a buttonless alarm keeps its 10-minute window.
        if (isUpcoming) {
            if (currentNotice?.key == key) currentNotice = null
            return
        }

        // Sveglia posticipata: si avvisa e si azzera lo stato
        if (snoozedRegex.containsMatchIn(allText)) {
            // "posticipata" is announced only when an alarm was being tracked, so a stray snoozed
            // text alone announces nothing. lastDismissed is cleared in every case.
            if (currentNotice?.key == key || lastDismissed != null) {
                AlarmNotifier.dispatchState(c, "posticipata")
            }
            if (currentNotice?.key == key) currentNotice = null
            lastDismissed = null
            return
        }

        // Example: alarm category, no full-screen intent, not ongoing, with a "Stop" button gives
        // false here. Since it has actions it is not residual either, so such a notification
        // changes no state.
        val isRingingAlarm = (n.fullScreenIntent != null && (isAlarmCategory || hasDismissAction)) ||
            (isAlarmCategory && isOngoing && hasDismissAction)
        // This also catches a full-screen alarm-category notification with no buttons, which
        // isRingingAlarm accepts but the branch below rejects for having no actions.
        val isResidualAlarm = isAlarmCategory && actions.isEmpty()

        // The stored actions are the ones pressNotificationAction will later search.
        if (isRingingAlarm && actions.isNotEmpty()) {
            // A repost of the same alarm replaces the stored actions but does not ring the watch
            // again.
            val wasSame = currentNotice?.key == key
            currentNotice = PendingAlarmNotice(pkg, actions, key)
            // Si avvisa solo alla prima notifica di questa sveglia
            if (!wasSame) AlarmNotifier.ringAlarm(c)
        } else if (isResidualAlarm) {
            // Sveglia senza tasti: si ricorda quando è comparsa
            val wasSame = lastDismissed?.first == key
            // The timestamp is refreshed on every repost, which restarts the 10-minute window in
            // isAlarmActive.
            lastDismissed = key to System.currentTimeMillis()
            if (!wasSame) AlarmNotifier.ringAlarm(c)
        }
    }

    /**
     * Reacts only when the removed key is one of the two tracked ones. Removal of any other
     * notification is ignored.
     */
    fun onNotificationRemoved(c: Context, key: String) {
        val wasAlarm = currentNotice?.key == key || lastDismissed?.first == key
        if (currentNotice?.key == key) currentNotice = null
        if (lastDismissed?.first == key) lastDismissed = null
        if (wasAlarm) {
            // Poco dopo si controlla se la suoneria si è fermata davvero
            Thread { stopAfterDelay(c) }.start()
            // The state check runs on a separate thread (started just above) and does not block
            // this callback.
            AlarmNotifier.cancelNotification(c)
            // The stored alarm time is kept while alarm-usage audio is still playing.
            if (!isAudioPlaying(c)) AlarmNotifier.resetAlarmLeader()
        }
    }

    // Dopo un breve ritardo, se non suona più niente si segnala la sveglia come fermata
    private fun stopAfterDelay(context: Context) {
        // Runs on its own thread. After 1.5 s it reports "ferma" only if no alarm audio is playing
        // and neither field was set again in the meantime, so a new alarm notification posted
        // during the wait cancels the report. Any exception, including interruption, is swallowed.
        try {
            Thread.sleep(1500)
            if (!isAudioPlaying(context) && currentNotice == null && lastDismissed == null) {
                AlarmNotifier.dispatchState(context, "ferma")
            }
        } catch (_: Exception) {}
    }

    /**
     * Sends the PendingIntent of the first action whose title matches. It returns false when
     * nothing is ringing, no title matches or send throws; currentNotice is cleared only after a
     * successful send.
     */
    private fun pressNotificationAction(context: Context, regex: Regex): Boolean {
        val notice = currentNotice ?: return false
        val action = notice.actions.firstOrNull { regex.containsMatchIn(actionTitle(it)) } ?: return false
        try {
            action.actionIntent.send()
            currentNotice = null
            return true
        } catch (e: Exception) {
            return false
        }
    }

    /**
     * Accepts one or two hour digits and exactly two minute digits, separated by ':' or '.', after
     * trimming. " 7.30 " gives (7, 30); "7:5", "24:00" and "7h05" give null.
     */
    private fun parseTime(time: String): Pair<Int, Int>? {
        val m = Regex("^(\\d{1,2})[:.](\\d{2})$").find(time.trim()) ?: return null
        val h = m.groupValues[1].toInt(); val min = m.groupValues[2].toInt()
        if (h !in 0..23 || min !in 0..59) return null
        return h to min
    }

    /**
     * Compares year and day-of-year in each Calendar's own zone; both come from getInstance, so
     * that is the default zone.
     */
    private fun isSameDay(a: Calendar, b: Calendar): Boolean =
        a.get(Calendar.YEAR) == b.get(Calendar.YEAR) && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR)

    /**
     * Returns null when no alarm from a clock or known alarm app is scheduled. Example: a trigger
     * tomorrow at 6:30 gives "domani alle 06:30" in Italian. Dates further away use the weekday,
     * day and month in the app's language.
     */
    fun nextAlarmText(c: Context): String? {
        val ac = getNextAlarmClock2(c) ?: return null
        val cal = Calendar.getInstance().apply { timeInMillis = ac.triggerTime }
        val now = Calendar.getInstance()
        val time = formatTime(cal.get(Calendar.HOUR_OF_DAY), cal.get(Calendar.MINUTE))
        // Adding a day to a clone also rolls over the year, so on the last day of the year an
        // alarm on the first of January still reads as tomorrow.
        val tomorrow = (now.clone() as Calendar).apply { add(Calendar.DAY_OF_YEAR, 1) }
        val day = when {
            isSameDay(cal, now) -> Localizer.localize("oggi", "today", "hoy", "aujourd'hui", "hoje", "hoje", "днес", "bugün", "heute")
            isSameDay(cal, tomorrow) -> Localizer.localize("domani", "tomorrow", "mañana", "demain", "amanhã", "amanhã", "утре", "yarın", "morgen")
            else -> SimpleDateFormat("EEEE d MMMM", Locale(LocaleHelper.getLanguageCode())).format(Date(ac.triggerTime))
        }
        // Every localize call passes the same phrase in Italian, English, Spanish, French,
        // European and Brazilian Portuguese, Bulgarian, Turkish and German, in that order.
        return Localizer.localize(
            "$day alle $time", "$day at $time", "$day a las $time", "$day à $time",
            "$day às $time", "$day às $time", "$day в $time", "$day saat $time", "$day um $time")
    }

    /**
     * A ringing notice or any alarm-usage audio counts at once. A buttonless notice counts for 10
     * minutes: seen at T, it is still active at T + 9:59 and no longer at T + 10:00.
     */
    fun isAlarmActive(c: Context): Boolean {
        if (currentNotice != null || isAudioPlaying(c)) return true
        val dismissed = lastDismissed ?: return false
        return System.currentTimeMillis() - dismissed.second < 10 * 60_000L
    }

    /**
     * Reads AlarmManager's next alarm and keeps it only if its show intent was created by a
     * package containing "clock" or "alarm", one with a listed third-party prefix, or an unknown
     * (empty) creator. Example: creator "com.example.calendar" gives null and logs once. Any
     * exception also gives null.
     */
    private fun getNextAlarmClock2(context: Context): AlarmManager.AlarmClockInfo? {
        return try {
            val am = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            val ac = am.nextAlarmClock
                ?: return null
            // Solo le sveglie delle app "orologio" o delle app di sveglia note
            val creatorPackage = try { ac.showIntent?.creatorPackage } catch (e: Exception) { null }
            // Lowercasing makes the substring and prefix tests case-insensitive; a creator that
            // cannot be read becomes "" and is accepted.
            val creator = creatorPackage.orEmpty().lowercase()
            // Known third-party alarm apps are matched by prefix, so any of their variant package
            // names passes.
            if (creator.isEmpty() || creator.contains("clock") || creator.contains("alarm") ||
                otherAlarmPackagePrefixes.any { creator.startsWith(it) }) {
                ac
            } else {
                // add returns false for a package already in the set, which keeps repeated polling
                // from flooding the log.
                if (ignoredPackages.add(creator)) {
                    PrefsStore.log(
                        "Sveglia del telefono: ignoro quella di $creatorPackage " +
                            "(non è un'app Orologio o di sveglia)")
                }
                // A null result makes both nextAlarmText and getNextAlarmTime report no alarm.
                null
            }
        } catch (e: Exception) { null }
    }

    // Una sveglia che parte entro 11 minuti da uno stop appena fatto è la sua ripetizione:
    // non va contata né avvisata come prossima sveglia
    private const val REPEAT_GHOST_WINDOW_MS = 11 * 60 * 1000L

    /**
     * Returns 0 for an alarm that looks like the repeat of one just stopped, otherwise the trigger
     * time (0 if none). Example: stop at S, now S + 3 min, trigger S + 10 min gives 0. A trigger
     * at S + 12 min, or any call at S + 11 min or later, returns the trigger.
     */
    fun getNextAlarmTime(c: Context): Long {
        val trigger = getNextAlarmClock2(c)?.triggerTime ?: 0L
        val stop = lastStopTime
        val now = System.currentTimeMillis()
        if (trigger > 0 && stop > 0 && now - stop < REPEAT_GHOST_WINDOW_MS &&
            trigger > stop && trigger - stop <= REPEAT_GHOST_WINDOW_MS) {
            // Logs once per stop; repeated polls inside the window stay quiet.
            if (lastIgnoredStop != stop) {
                lastIgnoredStop = stop
                val cal = Calendar.getInstance().apply { timeInMillis = trigger }
                PrefsStore.log(
                    "Sveglia del telefono: ripetizione delle ${formatTime(cal.get(Calendar.HOUR_OF_DAY), cal.get(Calendar.MINUTE))} " +
                        "ignorata (sveglia appena fermata)")
            }
            return 0L
        }
        return trigger
    }

    /**
     * True if any app has active playback with alarm usage, not only the clock app. Any exception
     * reads as nothing playing.
     */
    private fun isAudioPlaying(context: Context): Boolean {
        return try {
            val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
            audioManager.activePlaybackConfigurations.any { 
                it.audioAttributes.usage == AudioAttributes.USAGE_ALARM 
            }
        } catch (e: Exception) {
            false
        }
    }

    // Ferma o posticipa la sveglia: prima dalla notifica, poi dalla schermata dell'orologio.
    // Con `announce` si prova anche se non risulta nessuna sveglia in corso
    fun stopPhoneAlarm(c: Context, snooze: Boolean, announce: Boolean = false): String {
        // Reset here as well, because handleCommand's default branch calls this method and returns
        // its text directly.
        isBlocked = false
        // Read before the reset on the next line, so the check sees the state from before this
        // command.
        val veryRecent = AlarmNotifier.isAlarmRecent()
        AlarmNotifier.resetAlarmLeader()
        AlarmNotifier.cancelNotification(c)
        // The same label is returned for every path that succeeds.
        val label = if (snooze)
            Localizer.localize("sveglia del telefono posticipata", "phone alarm snoozed", "alarma del teléfono pospuesta", "alarme du téléphone reportée", "alarme do telemóvel adiado", "alarme do celular adiado", "алармата на телефона е отложена", "telefon alarmı ertelendi", "Wecker des Telefons schlummert")
        else
            Localizer.localize("sveglia del telefono fermata", "phone alarm stopped", "alarma del teléfono detenida", "alarme du téléphone arrêtée", "alarme do telemóvel parado", "alarme do celular parado", "алармата на телефона е спряна", "telefon alarmı durduruldu", "Wecker des Telefons gestoppt")
        // Without a tracked alarm, a recent one or announce, nothing is attempted and actionDone
        // stays false. With announce the attempt goes ahead even when nothing appears to be
        // ringing.
        if (!isAlarmActive(c) && !veryRecent && !announce) {
            // Non suona niente qui: niente "fatto"
            return Localizer.localize("nessuna sveglia sta suonando sul telefono",
                "no alarm is ringing on the phone",
                "no está sonando ninguna alarma en el teléfono",
                "aucune alarme ne sonne sur le téléphone",
                "nenhum alarme está a tocar no telemóvel",
                "nenhum alarme está tocando no celular",
                "на телефона не звъни аларма",
                "telefonda çalan alarm yok",
                "auf dem Telefon klingelt kein Wecker")
        }
        // 1) notifica diretta (fast track)
        if (pressNotificationAction(c, if (snooze) snoozeRegex else dismissRegex)) {
            // The notification path succeeded, so the on-screen search is skipped.
            PrefsStore.log("Sveglia: $label (notifica)")
            // resetAlarmState clears the tracked notices and, for a stop, records lastStopTime for
            // getNextAlarmTime.
            resetAlarmState(c, snooze); actionDone = true
            return label
        }
        // 2) schermata dell'orologio + tasto su schermo
        val access = PonteAccess.instance
        // A null instance means the accessibility service is not connected, so the screen step is
        // skipped and only the snooze intent or a failure message remains.
        if (access != null) {
            // Accende lo schermo perché la schermata della sveglia sia visibile
            try {
                // The wake lock releases itself after 8 s. Failures are ignored so the button
                // search still runs with the screen as it is.
                val pm = c.getSystemService(Context.POWER_SERVICE) as PowerManager
                @Suppress("DEPRECATION")
                pm.newWakeLock(
                    PowerManager.ACQUIRE_CAUSES_WAKEUP or PowerManager.SCREEN_BRIGHT_WAKE_LOCK,
                    "ponte:sveglia"
                ).acquire(8000)
            } catch (e: Exception) {}

            // Se la sveglia suonava già prima del tocco, l'audio dice se si è fermata davvero
            val alarmStillRinging = isAudioPlaying(c)

            // La UI dell'orologio (incl. i tasti) compare col ritardo: si riprova un
            // po' prima di arrendersi
            for (tentativo in 0 until 8) {
                // The id list and the regex are picked together from the snooze flag; both
                // searches below need the matching pair.
                val stopBtn = if (snooze) snoozeButtonIds else dismissButtonIds
                val regex = if (snooze) snoozeRegex else dismissRegex
                val isUltimoTentativo = tentativo == 7
                // The third argument is true only on the eighth and last attempt.
                if (access.clickMatching(regex, stopBtn, isUltimoTentativo)) {
                    // Gives the clock app time to stop the sound before the audio check.
                    Thread.sleep(1200)
                    // Il tocco non l'ha fermata: si prova a trascinare il tasto
                    if (alarmStillRinging && isAudioPlaying(c)) {
                        // Reached only if alarm audio was playing before the first tap and is
                        // still playing after it.
                        PrefsStore.log(
                            Localizer.localize("Sveglia: il tocco non l'ha fermata, provo a trascinare il tasto",
                                "Alarm: tap didn't stop it, trying to drag the button",
                                "Alarma: el toque no la detuvo, pruebo a arrastrar el botón",
                                "Alarme : l'appui ne l'a pas arrêtée, j'essaie de faire glisser le bouton",
                                "Alarme: o toque não o parou, a tentar arrastar o botão",
                                "Alarme: o toque não parou, tentando arrastar o botão",
                                "Аларма: докосването не я спря, опитвам да плъзна бутона",
                                "Alarm: dokunma durdurmadı, düğme sürüklenmeye çalışılıyor",
                                "Wecker: Tippen hat ihn nicht gestoppt, versuche die Taste zu ziehen"))
                        // A second attempt on the same button, made only when the tap did not
                        // silence the audio.
                        access.clickByIds(if (snooze) snoozeRegex else dismissRegex,
                            if (snooze) snoozeButtonIds else dismissButtonIds)
                        // Same 1.2 s wait before checking the audio again.
                        Thread.sleep(1200)
                        // If audio is still playing, the attempt is counted as failed. After the
                        // eighth attempt the loop ends and falls through to the intent or failure
                        // step.
                        if (isAudioPlaying(c)) continue
                    }
                    // The attempt number is shown 1-based: the third pass, tentativo 2, logs
                    // "tentativo 3". The first attempt adds nothing.
                    PrefsStore.log(
                        "Sveglia: " + label +
                        " (schermata" + (if (tentativo > 0) ", tentativo ${tentativo + 1}" else "") + ")")
                    resetAlarmState(c, snooze); actionDone = true
                    return label
                }
                // L'audio è sparito nel frattempo: la sveglia è ferma
                if (alarmStillRinging && !isAudioPlaying(c) && tentativo > 0) {
                    // From the second attempt on, audio that has stopped without any button being
                    // found counts as success.
                    resetAlarmState(c, snooze); actionDone = true
                    return label
                }
                // With no button found, eight passes take about 6 s (8 × 750 ms), inside the 8 s
                // wake lock.
                Thread.sleep(750)
            }
        } else {
            // Tells apart a service enabled in settings but not connected from one that is
            // switched off, so the log says which to fix.
            PrefsStore.log(if (PonteService.isEnabled(c))
                Localizer.localize("Sveglia: accessibilità accesa nelle impostazioni ma il servizio non è collegato (Android l'ha staccato: spegnila e riaccendila)",
                    "Alarm: accessibility on in settings but the service isn't connected (Android detached it: turn it off and on)",
                    "Alarma: accesibilidad activada en los ajustes pero el servicio no está conectado (Android lo desconectó: desactívala y actívala)",
                    "Alarme : accessibilité activée dans les réglages mais service non connecté (Android l'a détaché : désactivez-la puis réactivez-la)",
                    "Alarme: acessibilidade ligada nas definições mas o serviço não está ligado (o Android desligou-o: desligue e volte a ligar)",
                    "Alarme: acessibilidade ativada nas configurações mas o serviço não está conectado (o Android o desconectou: desative e ative de novo)",
                    "Аларма: достъпността е включена в настройките, но услугата не е свързана (Android я откачи: изключете и включете отново)",
                    "Alarm: erişilebilirlik ayarlarda açık ama hizmet bağlı değil (Android ayırdı: kapatıp açın)",
                    "Wecker: Bedienungshilfe in den Einstellungen an, aber der Dienst ist nicht verbunden (Android hat ihn getrennt: aus- und wieder einschalten)")
            else
                Localizer.localize("Sveglia: accessibilità non attiva, provo con l'app Orologio",
                    "Alarm: accessibility off, trying the Clock app",
                    "Alarma: accesibilidad desactivada, pruebo con la app Reloj",
                    "Alarme : accessibilité désactivée, j'essaie l'app Horloge",
                    "Alarme: acessibilidade desligada, a tentar a app Relógio",
                    "Alarme: acessibilidade desativada, tentando o app Relógio",
                    "Аларма: достъпността е изключена, опитвам приложението Часовник",
                    "Alarm: erişilebilirlik kapalı, Saat uygulaması deneniyor",
                    "Wecker: Bedienungshilfe aus, versuche es mit der Uhr-App"))
        }
        // 3) posticipa con l'intent dell'app Orologio
        if (snooze) {
            // Snooze is the only action with an intent fallback. On success actionDone is set, but
            // resetAlarmState is not called, so the tracked notices stay.
            if (launchClockIntent(c, Intent(AlarmClock.ACTION_SNOOZE_ALARM))) {
                actionDone = true
                return label
            }
            // Both snooze failures end here, with isBlocked set for the caller.
            isBlocked = true
            return clockAppRefusedMessage()
        }
        // A stop that found no button and had no fallback is reported as blocked.
        isBlocked = true
        // The message depends on whether the accessibility service was connected at all.
        return if (access == null)
            Localizer.localize("non riesco a fermare la sveglia: attiva l'accessibilità di Gateway Assistant",
                "I can't stop the alarm: turn on Gateway Assistant accessibility",
                "no puedo detener la alarma: activa la accesibilidad de Gateway Assistant",
                "Je ne peux pas arrêter l'alarme : activez l'accessibilité de Gateway Assistant",
                "Não consigo parar o alarme: ligue a acessibilidade do Gateway Assistant",
                "Não consigo parar o alarme: ative a acessibilidade do Gateway Assistant",
                "Не мога да спра алармата: включете достъпността на Gateway Assistant",
                "Alarmı durduramıyorum: Gateway Assistant erişilebilirliğini açın",
                "Ich kann den Wecker nicht stoppen: schalte die Bedienungshilfe von Gateway Assistant ein")
        else
            Localizer.localize("non ho trovato il tasto per fermare la sveglia sul telefono",
                "I couldn't find the button to stop the alarm on the phone",
                "no he encontrado el botón para detener la alarma en el teléfono",
                "Je n'ai pas trouvé le bouton pour arrêter l'alarme sur le téléphone",
                "Não encontrei o botão para parar o alarme no telemóvel",
                "Não encontrei o botão para parar o alarme no celular",
                "Не намерих бутона за спиране на алармата на телефона",
                "Telefonda alarmı durduracak düğmeyi bulamadım",
                "Ich habe die Taste zum Stoppen des Weckers auf dem Telefon nicht gefunden")
    }

    /**
     * Entry point for a command. azione selects the action, and any value not listed falls into
     * the final branch. isBlocked and actionDone are cleared first, so a caller reading them
     * afterwards sees only this command's outcome.
     */
    fun handleCommand(c: Context, azione: String, ora: String, testo: String, dismissAll: Boolean, announce: Boolean, giorni: String): String {
        // Reset per ogni comando
        isBlocked = false
        actionDone = false
        // Parsed once up front; a null parse sends the time-based actions to "dimmi a che ora".
        val parsed = parseTime(ora)

        // Some branches return early; only the value of the when reaches result.
        val result = when (azione) {
            "attiva", "spegni" -> {
                // Switching an alarm on or off needs a time to find the row on screen.
                if (parsed == null) return Localizer.localize("dimmi a che ora",
                    "tell me what time", "dime a qué hora", "dites-moi à quelle heure",
                    "diga-me a que horas", "me diga a que horas", "кажете ми в колко часа", "saati söyleyin", "sag mir die Uhrzeit")
                // "attiva" turns the alarm on, "spegni" turns it off.
                toggleScreenAlarm(c, parsed.first, parsed.second, giorni, azione == "attiva")
            }
            "prossima" -> {
                // Uses the same creator filter as getNextAlarmTime, so alarms set by other apps
                // read as none.
                val text = nextAlarmText(c)
                if (text != null) Localizer.localize(
                    "prossima sveglia del telefono: $text",
                    "next phone alarm: $text",
                    "próxima alarma del teléfono: $text",
                    "prochaine alarme du téléphone : $text",
                    "próximo alarme do telemóvel: $text",
                    "próximo alarme do celular: $text",
                    "следваща аларма на телефона: $text",
                    "sonraki telefon alarmı: $text",
                    "nächster Wecker des Telefons: $text")
                else Localizer.localize("non ci sono sveglie attive sul telefono",
                    "there are no active alarms on the phone",
                    "no hay alarmas activas en el teléfono",
                    "il n'y a pas d'alarme active sur le téléphone",
                    "não há alarmes ativos no telemóvel",
                    "não há alarmes ativos no celular",
                    "на телефона няма активни аларми",
                    "telefonda etkin alarm yok",
                    "auf dem Telefon gibt es keine aktiven Wecker")
            }
            "posticipa", "ferma" -> stopPhoneAlarm(c, azione == "posticipa", announce)
            "imposta" -> when {
                // Setting an alarm without a time is refused before any intent is built.
                parsed == null -> return Localizer.localize("dimmi a che ora",
                    "tell me what time", "dime a qué hora", "dites-moi à quelle heure",
                    "diga-me a que horas", "me diga a que horas", "кажете ми в колко часа", "saati söyleyin", "sag mir die Uhrzeit")
                else -> {
                    // parseTime guarantees hour 0–23 and minute 0–59. With skip-UI set, a
                    // compliant clock app sets the alarm without showing its screen.
                    val intent = Intent(AlarmClock.ACTION_SET_ALARM)
                        .putExtra(AlarmClock.EXTRA_HOUR, parsed.first)
                        .putExtra(AlarmClock.EXTRA_MINUTES, parsed.second)
                        .putExtra(AlarmClock.EXTRA_SKIP_UI, true)
                    // The label is attached only when the text is not blank.
                    if (testo.isNotBlank()) intent.putExtra(AlarmClock.EXTRA_MESSAGE, testo)
                    // A successful launch means only that the intent was started; actionDone is
                    // not set on this path.
                    if (launchClockIntent(c, intent)) {
                        PrefsStore.log(Localizer.localize("Sveglia del telefono impostata", "Phone alarm set",
                            "Alarma del teléfono programada", "Alarme du téléphone réglée",
                            "Alarme do telemóvel definido", "Alarme do celular definido",
                            "Алармата на телефона е настроена", "Telefon alarmı kuruldu",
                            "Wecker des Telefons gestellt") + " " + formatTime(parsed.first, parsed.second))
                        Localizer.localize(
                            "sveglia del telefono impostata alle ${formatTime(parsed.first, parsed.second)}",
                            "phone alarm set for ${formatTime(parsed.first, parsed.second)}",
                            "alarma del teléfono programada a las ${formatTime(parsed.first, parsed.second)}",
                            "alarme du téléphone réglée à ${formatTime(parsed.first, parsed.second)}",
                            "alarme do telemóvel definido para as ${formatTime(parsed.first, parsed.second)}",
                            "alarme do celular definido para ${formatTime(parsed.first, parsed.second)}",
                            "алармата на телефона е настроена за ${formatTime(parsed.first, parsed.second)}",
                            "telefon alarmı ${formatTime(parsed.first, parsed.second)} için kuruldu",
                            "Wecker des Telefons gestellt auf ${formatTime(parsed.first, parsed.second)}")
                    } else return clockAppRefusedMessage()
                }
            }
            else -> {
                // Senza orario, con una sveglia che suona: la si ferma
                if (parsed == null && !dismissAll && isAlarmActive(c))
                    // A bare "turn off" command while an alarm is active stops the ringing alarm
                    // without announce, instead of dismissing a scheduled one.
                    return stopPhoneAlarm(c, false)
                // Disattiva tutte le sveglie, quella dell'ora chiesta o la prossima
                val intent = Intent(AlarmClock.ACTION_DISMISS_ALARM)
                // Dismiss-all takes priority over a given time.
                if (dismissAll) {
                    intent.putExtra(AlarmClock.EXTRA_ALARM_SEARCH_MODE, AlarmClock.ALARM_SEARCH_MODE_ALL)
                } else if (parsed != null) {
                    // The hour stays in 24-hour form, and EXTRA_IS_PM is derived from it: 19 gives
                    // true, 7 gives false.
                    intent.putExtra(AlarmClock.EXTRA_ALARM_SEARCH_MODE, AlarmClock.ALARM_SEARCH_MODE_TIME)
                        .putExtra(AlarmClock.EXTRA_HOUR, parsed.first)
                        .putExtra(AlarmClock.EXTRA_MINUTES, parsed.second)
                        .putExtra(AlarmClock.EXTRA_IS_PM, parsed.first >= 12)
                } else {
                    // With no time and no dismiss-all, the clock app dismisses its next alarm.
                    intent.putExtra(AlarmClock.EXTRA_ALARM_SEARCH_MODE, AlarmClock.ALARM_SEARCH_MODE_NEXT)
                }
                // Builds the phrase naming the target alarm, used in both the log and the reply.
                val quale = when {
                    dismissAll -> Localizer.localize("tutte le sveglie", "all alarms", "todas las alarmas", "toutes les alarmes", "todos os alarmes", "todos os alarmes", "всички аларми", "tüm alarmlar", "alle Wecker")
                    parsed != null -> Localizer.localize("la sveglia delle ${formatTime(parsed.first, parsed.second)}",
                        "the ${formatTime(parsed.first, parsed.second)} alarm", "la alarma de las ${formatTime(parsed.first, parsed.second)}", "l'alarme de ${formatTime(parsed.first, parsed.second)}", "o alarme das ${formatTime(parsed.first, parsed.second)}", "o alarme das ${formatTime(parsed.first, parsed.second)}", "алармата в ${formatTime(parsed.first, parsed.second)}", "${formatTime(parsed.first, parsed.second)} alarmı", "den Wecker ${formatTime(parsed.first, parsed.second)}")
                    else -> {
                        // Used only to name the alarm in the reply; the intent itself was built
                        // without it.
                        val next = nextAlarmText(c)
                        if (next != null) Localizer.localize("la sveglia di $next",
                            "the alarm $next", "la alarma de $next", "l'alarme $next", "o alarme $next", "o alarme $next", "алармата $next", "$next alarmı", "den Wecker $next") ?: Localizer.localize("la prossima sveglia", "the next alarm", "la próxima alarma", "la prochaine alarme", "o próximo alarme", "o próximo alarme", "следващата аларма", "sonraki alarm", "den nächsten Wecker")
                        else Localizer.localize("la prossima sveglia",
                            "the next alarm", "la próxima alarma", "la prochaine alarme", "o próximo alarme", "o próximo alarme", "следващата аларма", "sonraki alarm", "den nächsten Wecker")
                    }
                }
                // Failure to resolve or start the intent returns the refusal message instead of a
                // result.
                if (launchClockIntent(c, intent)) {
                    // Con un orario si aggiorna anche lo stato della riga letta dallo schermo
                    if (parsed != null) {
                        // Only a specific time sets actionDone and updates the stored row state;
                        // dismissing all or the next alarm leaves both alone.
                        actionDone = true
                        AlarmReader.setAlarmEnabledOnScreen(c, parsed.first, parsed.second, false)
                    }
                    // Logged before the reply text is produced.
                    PrefsStore.log(Localizer.localize("Disattivo sul telefono", "Turning off on the phone",
                        "Desactivo en el teléfono", "Désactivation sur le téléphone",
                        "A desligar no telemóvel", "Desligando no celular",
                        "Изключвам на телефона", "Telefonda kapatılıyor",
                        "Schalte auf dem Telefon aus") + ": " + quale)
                    // This reply becomes result and is returned below.
                    Localizer.localize("disattivo sul telefono $quale",
                        "turning off $quale on the phone", "desactivo en el teléfono $quale", "je désactive $quale sur le téléphone", "a desligar $quale no telemóvel", "desligando $quale no celular", "изключвам $quale на телефона", "telefonda $quale kapatılıyor", "schalte $quale auf dem Telefon aus")
                } else {
                    // Reached when no app resolves the dismiss intent or starting it throws.
                    return clockAppRefusedMessage()
                }
            }
        }
        // Reached by the branches that produced text without returning early.
        return result
    }

    // Accende o spegne una sveglia toccandone l'interruttore nell'app Orologio
    private fun toggleScreenAlarm(context: Context, hour: Int, minute: Int, days: String, enable: Boolean): String {
        // The verb is inserted into both the accessibility message and the lock log.
        val verb = if (enable)
            Localizer.localize("accendere", "turn on", "activar", "activer", "ligar", "ligar", "включа", "açmak", "einschalten")
        else
            Localizer.localize("spegnere", "turn off", "desactivar", "désactiver", "desligar", "desligar", "изключа", "kapatmak", "ausschalten")
        // Toggling works only by tapping the switch in the clock app, so it needs the
        // accessibility service.
        val access = PonteAccess.instance
        // No screen is opened in this case; the caller sees isBlocked.
        if (access == null) {
            isBlocked = true
            return Localizer.localize(
                "per $verb le sveglie dall'orologio attiva l'accessibilità di Gateway Assistant sul telefono",
                "to $verb alarms from the watch, turn on Gateway Assistant accessibility on the phone",
                "para $verb alarmas desde el reloj activa la accesibilidad de Gateway Assistant en el teléfono",
                "pour $verb des alarmes depuis la montre, activez l'accessibilité de Gateway Assistant sur le téléphone",
                "para $verb alarmes no relógio, ative a acessibilidade do Gateway Assistant no telemóvel",
                "para $verb alarmes pelo relógio, ative a acessibilidade do Gateway Assistant no celular",
                "за да $verb аларми от часовника, включете достъпността на Gateway Assistant на телефона",
                "saatten alarmları $verb için telefonda Gateway Assistant erişilebilirliğini açın",
                "um Wecker von der Uhr aus zu $verb, schalte die Bedienungshilfe von Gateway Assistant auf dem Telefon ein")
        }
        // With the phone locked the attempt is not made at all.
        if (PhoneLock.isLocked(context)) {
            isBlocked = true
            PrefsStore.log("Sveglia ${formatTime(hour, minute)} da $verb dall'orologio: telefono bloccato")
            return Localizer.localize("sblocca il telefono: la sveglia si cambia nell'app Orologio",
                "unlock the phone: the alarm is changed in the Clock app",
                "desbloquea el teléfono: la alarma se cambia en la app Reloj",
                "déverrouillez le téléphone : l'alarme se modifie dans l'app Horloge",
                "desbloqueie o telemóvel: o alarme muda-se na app Relógio",
                "desbloqueie o celular: o alarme é alterado no app Relógio",
                "отключете телефона: алармата се променя в Часовник",
                "telefonun kilidini açın: alarm Saat uygulamasında değiştirilir",
                "entsperre das Telefon: der Wecker wird in der Uhr-App geändert")
        }
        // Interactive is read before the wake lock turns the screen on; it decides below whether
        // retryAccessibility is scheduled.
        val pm = context.getSystemService(Context.POWER_SERVICE) as PowerManager
        val interactive = pm.isInteractive
        // A 10 s wake lock covers the 5 s search plus the click waits; failures are ignored.
        try {
            @Suppress("DEPRECATION")
            pm.newWakeLock(
                PowerManager.ACQUIRE_CAUSES_WAKEUP or PowerManager.SCREEN_BRIGHT_WAKE_LOCK,
                "ponte:sveglie"
            ).acquire(10000)
        } catch (e: Exception) {}
        // Opens the clock app's alarm list, where the rows are searched.
        val intent = Intent(AlarmClock.ACTION_SHOW_ALARMS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // If the list cannot be opened, nothing else is tried.
        if (!launchClockIntent(context, intent)) {
            isBlocked = true
            return clockAppRefusedMessage()
        }
        // null: riga non trovata; true/false: l'interruttore è (o non è) nello stato voluto
        var result: Boolean? = null
        // Kept only for the log line, so it shows how many rows matched the time even when the
        // toggle fails.
        var rowCount = 0
        try {
            // Each pass sleeps 350 ms first, so with nothing found there are about 14 passes
            // before the 5 s deadline.
            val deadline = System.currentTimeMillis() + 5000
            while (System.currentTimeMillis() < deadline && result == null) {
                Thread.sleep(350)
                var root: AccessibilityNodeInfo? = null
                var rows: List<AlarmReader.ScreenAlarm> = emptyList()
                // The first window that has rows at this time is used for the whole pass.
                for (node in access.windowRoots()) {
                    val found = AlarmReader.findScreenAlarmsAt(node, hour, minute)
                    if (found.isNotEmpty()) { root = node; rows = found; break }
                }
                // If no window shows the alarm yet, the loop waits and scans again.
                if (root == null) continue
                rowCount = rows.size
                // Con i giorni indicati si preferiscono le righe che li riportano
                val sameDays = rows.filter { days.isNotBlank() && it.info == days }
                val candidates = sameDays.ifEmpty { rows }
                // Picks the first candidate not yet in the wanted state.
                val row = candidates.firstOrNull { it.checked != enable }
                // Every candidate is already in the wanted state, so no click is made; setting
                // result ends the loop.
                if (row == null) {
                    // Già nello stato voluto
                    result = true
                    continue
                }
                // L'interruttore può non essere cliccabile: si sale al massimo di tre livelli
                var target: AccessibilityNodeInfo? = row.sw
                // Counts the levels climbed; the loop stops after three.
                var steps = 0
                // The climb stops at the first clickable node, when a parent is null, or after
                // three levels. In the last case the third ancestor is clicked even though it is
                // not clickable.
                while (target != null && !target.isClickable && steps < 3) {
                    target = target.parent
                    steps++
                }
                (target ?: row.sw).performAction(AccessibilityNodeInfo.ACTION_CLICK)
                // Gives the switch time to change before the rows are read again.
                Thread.sleep(700)
                // Rereads every window root, not just the one used above, in case the list window
                // changed.
                val after = access.windowRoots().flatMap { AlarmReader.findScreenAlarmsAt(it, hour, minute) }
                val afterSameDays = after.filter { days.isNotBlank() && it.info == days }
                val afterCandidates = afterSameDays.ifEmpty { after }
                // Only one click per call: any non-null result ends the loop. false means the rows
                // disappeared or none is in the wanted state.
                result = afterCandidates.isNotEmpty() && afterCandidates.any { it.checked == enable }
                try {
                    // Passes the window root to AlarmReader after the click; any error is ignored
                    // so the result still stands.
                    AlarmReader.saveScreenAlarms(context, root, root.packageName?.toString() ?: "")
                } catch (e: Exception) {}
            }
        } catch (e: Exception) {}
        // Runs on every path after the list was opened, whatever the result.
        access.mainHandler().postDelayed({ refreshAccessibility(access) }, 300)
        // Extra step only for a screen that was off before this call.
        if (!interactive) {
            access.mainHandler().postDelayed({ retryAccessibility(access) }, 1500)
        }
        // Formatted once and reused in the log and all replies.
        val time = formatTime(hour, minute)
        PrefsStore.log("Sveglia $time ${if (enable) "accesa" else "spenta"} dall'orologio nell'app Orologio: " +
            when (result) { true -> "ok"; false -> "l'interruttore non è cambiato"; null -> "sveglia non trovata sullo schermo" } +
            " (righe alle $time: $rowCount" + (if (days.isNotBlank()) ", \"$days\"" else "") + ")")
        // On success the row state stored by AlarmReader is updated to match the switch.
        if (result == true) {
            actionDone = true
            AlarmReader.setAlarmEnabledOnScreen(context, hour, minute, enable)
            return if (enable)
                Localizer.localize("sveglia delle $time accesa", "$time alarm on",
                    "alarma de las $time activada", "alarme de $time activée",
                    "alarme das $time ligado", "alarme das $time ligado",
                    "алармата в $time е включена", "$time alarmı açık", "Wecker $time an")
            else
                Localizer.localize("sveglia delle $time spenta", "$time alarm off",
                    "alarma de las $time desactivada", "alarme de $time désactivée",
                    "alarme das $time desligado", "alarme das $time desligado",
                    "алармата в $time е изключена", "$time alarmı kapalı", "Wecker $time aus")
        }
        // Both failure outcomes, row not found and switch unchanged, are reported as blocked.
        isBlocked = true
        return if (result == null)
            Localizer.localize("non trovo la sveglia delle $time nell'app Orologio",
                "I can't find the $time alarm in the Clock app",
                "no encuentro la alarma de las $time en la app Reloj",
                "je ne trouve pas l'alarme de $time dans l'app Horloge",
                "não encontro o alarme das $time na app Relógio",
                "não encontro o alarme das $time no app Relógio",
                "не намирам алармата в $time в Часовник",
                "Saat uygulamasında $time alarmını bulamıyorum",
                "Ich finde den Wecker $time nicht in der Uhr-App")
        else
            Localizer.localize("la sveglia delle $time non è cambiata",
                "the $time alarm didn't change",
                "la alarma de las $time no ha cambiado",
                "l'alarme de $time n'a pas changé",
                "o alarme das $time não mudou",
                "o alarme das $time não mudou",
                "алармата в $time не се промени",
                "$time alarmı değişmedi",
                "der Wecker $time hat sich nicht geändert")
    }

    /**
     * Returned whenever launchClockIntent gives false, which also covers no app resolving the
     * intent.
     */
    private fun clockAppRefusedMessage(): String = Localizer.localize(
        "l'app Orologio del telefono non accetta comandi da altre app",
        "the phone's Clock app doesn't accept commands from other apps",
        "la app Reloj del teléfono no acepta órdenes de otras apps",
        "l'app Horloge du téléphone n'accepte pas les commandes d'autres apps",
        "a app Relógio do telemóvel não aceita comandos de outras apps",
        "o app Relógio do celular não aceita comandos de outros apps",
        "приложението Часовник на телефона не приема команди от други приложения",
        "telefonun Saat uygulaması diğer uygulamalardan komut kabul etmiyor",
        "die Uhr-App des Telefons nimmt keine Befehle von anderen Apps an")

    /**
     * Locale.ROOT keeps ASCII digits whatever the device language: (7, 5) gives "07:05".
     */
    private fun formatTime(hour: Int, minute: Int): String =
        String.format(Locale.ROOT, "%02d:%02d", hour, minute)

    // Avvia un intent dell'app Orologio, se serve passando prima da UnlockActivity
    private fun launchClockIntent(context: Context, intent: Intent): Boolean {
        // Returns true once an activity has been started, not when the clock app has acted. Any
        // failure is logged and gives false.
        return try {
            // Modifies the caller's intent, and the same object is later passed as the "next"
            // extra.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // Nessuna app gestisce l'intent: lo si tratta come errore
            if (intent.resolveActivity(context.packageManager) == null)
                throw Exception("nessuna app Orologio compatibile")
            // With overlay permission, UnlockActivity is started with the clock intent in its
            // "next" extra instead of starting the clock app directly.
            if (PhoneCommands.canDrawOverlays(context)) {
                context.startActivity(Intent(context, UnlockActivity::class.java)
                    .putExtra("next", intent)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_NO_ANIMATION))
            } else {
                context.startActivity(intent)
            }
            // Reached only after startActivity returned without an exception.
            true
        } catch (e: Exception) {
            PrefsStore.log(Localizer.localize("Orologio del telefono: errore", "Phone clock: error",
                "Reloj del teléfono: error", "Horloge du téléphone : erreur",
                "Relógio do telemóvel: erro", "Relógio do celular: erro",
                "Часовник на телефона: грешка", "Telefon saati: hata",
                "Uhr-App des Telefons: Fehler") + " " + e.message)
            // The exception message has already been logged after the localized prefix.
            false
        }
    }

    /**
     * Only a stop records lastStopTime, so a snoozed alarm that rings again is still reported by
     * getNextAlarmTime. Both tracked notices are cleared, and "ferma" is dispatched for a snooze
     * as well.
     */
    private fun resetAlarmState(context: Context, snooze: Boolean) {
        if (!snooze) lastStopTime = System.currentTimeMillis()
        currentNotice = null
        lastDismissed = null
        AlarmNotifier.dispatchState(context, "ferma")
    }
}
