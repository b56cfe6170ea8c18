/*
 * Sends a phrase to the phone's assistant app by firing one of five intent methods, and keeps the
 * phone microphone muted while the command runs. sendCommand is the entry point: it checks
 * permissions, the accessibility service and the lock state, wakes the screen, and mutes the mic
 * through muteMicFor. It then picks an intent that resolves from buildIntent, falling back through
 * methodsExcluding, launches it, records a PendingCommand and hands it to PonteAccess. The mute
 * state lives in shared volatile fields read by restoreMicTask, which polls on the main thread
 * every 500 ms and calls restoreMic once the deadline passes. Pending commands are kept in a
 * bounded map keyed by an increasing id.
 */
package it.gemini.ponte

import android.app.KeyguardManager
import android.app.SearchManager
import android.content.Context
import android.content.Intent
import android.media.AudioAttributes
import android.media.AudioManager
import android.os.Handler
import android.os.Looper
import android.os.PowerManager
import android.provider.Settings

object PhoneCommands {

    /**
     * Package targeted explicitly by methods 0 to 3 in buildIntent, and searched second by
     * findGeminiLaunchIntent.
     */
    private const val assistantApp = "com.google.android.googlequicksearchbox"

    /**
     * Epoch-millisecond deadline before which restoreMicTask keeps the mic muted; writers only
     * ever move it later through maxOf.
     */
    @Volatile var micMuteUntil = 0L
    /**
     * True only while this object has muted the mic itself, so restoreMic never unmutes a mic that
     * was already muted beforehand.
     */
    @Volatile var micMuted = false
    /**
     * Epoch-millisecond limit, 45 s after the latest mute, after which assistant playback no
     * longer extends micMuteUntil.
     */
    @Volatile var assistantUntil = 0L
    /**
     * Application context saved by muteMicFor; restoreMic and the speech check in restoreMicTask
     * are skipped while it is null.
     */
    var appContext: Context? = null
    /**
     * Last id handed out by addPending; it starts at 0, so the first command gets id 1.
     */
    @Volatile var methodIndex = 0

    /**
     * Handler on the main looper, so restoreMicTask always runs on the main thread whichever
     * thread called muteMicFor.
     */
    val mainHandler = Handler(Looper.getMainLooper())

    // Keeps the phone microphone muted while the assistant is still speaking, then unmutes it.
    val restoreMicTask: Runnable = object : Runnable {
        // Each run rechecks the deadline. Example: a mute at t=0 for 8000 ms; at t=7500 assistant
        // audio is playing and t is under assistantUntil (45000), so micMuteUntil becomes 10500;
        // if playback then stops, runs up to 10000 repost, and the run at 10500 unmutes.
        override fun run() {
            val now = System.currentTimeMillis()
            val ctx = appContext
            // Speech only extends the deadline inside the 45 s assistantUntil window, which bounds
            // how long playback can keep the mic off.
            if (ctx != null && now < assistantUntil && isAssistantSpeaking(ctx)) {
                micMuteUntil = maxOf(micMuteUntil, now + 3000L)
            }
            // The 100 ms margin lets a run landing just before the deadline unmute now instead of
            // waiting another 500 ms; otherwise the task reposts itself.
            if (now < micMuteUntil - 100) {
                mainHandler.postDelayed(this, 500L)
                return
            }
            restoreMic()
        }
    }

    /**
     * Scans the active playback configurations and returns true if any stream has an assistant,
     * navigation-guidance or assistance-sonification usage. An empty list or any exception gives
     * false, which stops restoreMicTask from extending the mute.
     */
    fun isAssistantSpeaking(c: Context): Boolean {
        try {
            val configs = getAudioManager(c).activePlaybackConfigurations
            if (configs.isEmpty()) return false
            for (config in configs) {
                val usage = config.audioAttributes.usage
                if (usage == AudioAttributes.USAGE_ASSISTANT ||
                    usage == AudioAttributes.USAGE_ASSISTANCE_NAVIGATION_GUIDANCE ||
                    usage == AudioAttributes.USAGE_ASSISTANCE_SONIFICATION) return true
            }
        } catch (e: Exception) {
        }
        return false
    }

    /**
     * Always resolved from the application context, whatever context the caller passes in.
     */
    fun getAudioManager(context: Context): AudioManager =
        context.applicationContext.getSystemService(Context.AUDIO_SERVICE) as AudioManager

    /**
     * sendCommand refuses to run without this permission and returns overlayPermissionMessage
     * instead.
     */
    fun canDrawOverlays(c: Context): Boolean = Settings.canDrawOverlays(c)

    /**
     * The mute duration grows with phrase length, about 1 s per 13 characters on top of 6 s,
     * clamped to 7–30 s. Examples: an empty phrase gives 6000, raised to 7000; 26 characters give
     * 6000 + 2000 = 8000; 312 or more characters reach the 30000 cap.
     */
    fun commandTimeout(phrase: String): Long =
        (6000L + phrase.length * 1000L / 13).coerceIn(7_000L, 30_000L)

    /**
     * Mutes the phone mic for durationMs and arms restoreMicTask. It does nothing when the
     * muteMic2 preference is off or when a call or communication session is active, so the mic is
     * never muted here during a call.
     */
    private fun muteMicFor(context: Context, durationMs: Long) {
        if (!PrefsStore.muteMic2) return
        try {
            val am = getAudioManager(context)
            val mode = am.mode
            if (mode == AudioManager.MODE_IN_CALL ||
                mode == AudioManager.MODE_IN_COMMUNICATION) return
            // Stored before muting so that restoreMic can reach the audio service later.
            appContext = context.applicationContext
            // micMuted is set only when this call performed the mute, so restoreMic leaves alone a
            // mic that was muted beforehand.
            if (!am.isMicrophoneMute) { am.isMicrophoneMute = true; micMuted = true }
            val now = System.currentTimeMillis()
            // maxOf keeps overlapping commands from shortening an earlier, longer mute.
            micMuteUntil = maxOf(micMuteUntil, now + durationMs)
            assistantUntil = maxOf(assistantUntil, now + 45_000L)
            // Removing first leaves exactly one scheduled copy of the task, even when commands
            // arrive back to back.
            mainHandler.removeCallbacks(restoreMicTask)
            mainHandler.postDelayed(restoreMicTask, 500L)
            PrefsStore.log(
                Localizer.localize(
                    "Microfono del telefono spento per il comando",
                    "Phone microphone off for the command",
                    "Micrófono del teléfono apagado para la orden",
                    "Micro du téléphone coupé pour la commande",
                    "Microfone do telemóvel desligado para o comando",
                    "Microfone do celular desligado para o comando",
                    "Микрофонът на телефона е изключен за командата",
                    "Komut için telefon mikrofonu kapalı",
                    "Telefonmikrofon für den Befehl aus"
                ) + " (" + (durationMs / 1000) + " s + " +
                    Localizer.localize("finché l'assistente parla","while the assistant speaks","mientras el asistente habla",
                                   "pendant que l'assistant parle","enquanto o assistente fala","enquanto o assistente fala",
                                   "докато асистентът говори","asistan konuşurken","während der Assistant spricht") + ")")
        } catch (e: Exception) {
            // A failure to read the mode or to toggle the mute is only logged; sendCommand carries
            // on and launches the command anyway.
            PrefsStore.log(
                Localizer.localize(
                    "Microfono del telefono: non posso silenziarlo",
                    "Phone microphone: can't mute it",
                    "Micrófono del teléfono: no puedo silenciarlo",
                    "Micro du téléphone : impossible de le couper",
                    "Microfone do telemóvel: não consigo silenciá-lo",
                    "Microfone do celular: não consigo silenciar",
                    "Микрофонът на телефона: не мога да го заглуша",
                    "Telefon mikrofonu: sessize alınamıyor",
                    "Telefonmikrofon: kann nicht stummgeschaltet werden"
                ) + " (" + e.message + ")")
        }
    }

    /**
     * Unmutes only when micMuted shows this object did the mute and a context was saved. The flag
     * is cleared even if the audio call throws, so later calls do nothing until the next mute.
     */
    fun restoreMic() {
        val ctx = appContext
        if (ctx == null || !micMuted) return
        try {
            getAudioManager(ctx).isMicrophoneMute = false
        } catch (e: Exception) {
        }
        micMuted = false
    }

    /**
     * Record for one sent phrase, identified by the id from addPending; done and result are
     * volatile so a write on one thread is seen by readers on another.
     */
    class PendingCommand(val id: Int, val phrase: String) {
        @Volatile var done = false
        @Volatile var result = ""
    }

    private val pending = LinkedHashMap<Int, PendingCommand>()

    @Synchronized
    fun addPending(phrase: String): PendingCommand {
        // Incremented inside the lock, so every command gets a distinct, increasing id.
        methodIndex++
        val p = PendingCommand(methodIndex, phrase)
        pending[methodIndex] = p
        // Caps the map at 10 entries by dropping the oldest, after which getPending returns null
        // for the evicted id. Example: adding id 11 evicts id 1.
        while (pending.size > 10) pending.remove(pending.keys.first())
        return p
    }

    @Synchronized
    fun getPending(id: Int) = pending[id]

    /**
     * Returned to the caller by sendCommand when canDrawOverlays is false.
     */
    fun overlayPermissionMessage(): String {
        return Localizer.localize(
            "manca il permesso \"Mostra sopra altre app\" per Gateway Assistant",
            "Gateway Assistant is missing the \"Display over other apps\" permission",
            "falta el permiso \"Mostrar sobre otras apps\" para Gateway Assistant",
            "Il manque à Gateway Assistant l'autorisation \"Afficher par-dessus les autres apps\"",
            "Falta ao Gateway Assistant a permissão \"Mostrar sobre outras apps\"",
            "Falta ao Gateway Assistant a permissão \"Sobrepor a outros apps\"",
            "На Gateway Assistant липсва разрешението \"Показване върху други приложения\"",
            "Gateway Assistant'ta \"Diğer uygulamaların üzerinde göster\" izni eksik",
            "Gateway Assistant fehlt die Berechtigung \"Über anderen Apps einblenden\""
        )
    }

    /**
     * Fires a method directly and reports success as a Boolean: false when buildIntent gives null
     * or startActivity throws. Unlike sendCommand, it does no permission, lock or mute handling
     * and records no pending command.
     */
    fun launchWithMethod(context: Context, phrase: String, method: Int): Boolean {
        return try {
            val intent = buildIntent(context, phrase, method) ?: return false
            context.startActivity(intent)
            true
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Returns a localized status string for every outcome instead of throwing. Checks run in
     * order: blank phrase, overlay permission, accessibility service, then a secure lock with
     * method 4. Only after all of them pass are the screen woken, the mic muted and the intent
     * launched.
     */
    fun sendCommand(context: Context, phrase: String, method: Int = PrefsStore.phoneMethod): String {
        if (phrase.isBlank()) return Localizer.localize("frase vuota","empty phrase","frase vacía","phrase vide","frase vazia","frase vazia","празна фраза","boş ifade","leerer Satz")
        if (!canDrawOverlays(context)) return overlayPermissionMessage()
        // A null PonteAccess.instance means the accessibility service is not running, so the
        // command is refused before the mic is touched.
        if (PonteAccess.instance == null) {
            PrefsStore.log(
                Localizer.localize(
                    "Assistente del telefono: l'accessibilità di Gateway Assistant è spenta (dopo un aggiornamento Android a volte la spegne): riattivala in Impostazioni → Accessibilità → Gateway Assistant",
                    "Phone Assistant: Gateway Assistant accessibility is off (Android sometimes turns it off after an update): turn it back on in Settings → Accessibility → Gateway Assistant",
                    "Asistente del teléfono: la accesibilidad de Gateway Assistant está apagada (Android a veces la apaga tras una actualización): reactívala en Ajustes → Accesibilidad → Gateway Assistant",
                    "Assistant du téléphone : l'accessibilité de Gateway Assistant est désactivée (Android la désactive parfois après une mise à jour) : réactivez-la dans Paramètres → Accessibilité → Gateway Assistant",
                    "Assistente do telemóvel: a acessibilidade do Gateway Assistant está desligada (o Android às vezes desliga-a após uma atualização): volte a ligá-la em Definições → Acessibilidade → Gateway Assistant",
                    "Assistente do celular: a acessibilidade do Gateway Assistant está desativada (o Android às vezes desativa após uma atualização): ative de novo em Configurações → Acessibilidade → Gateway Assistant",
                    "Асистент на телефона: достъпността на Gateway Assistant е изключена (Android понякога я изключва след актуализация): включете я отново в Настройки → Достъпност → Gateway Assistant",
                    "Telefon Asistanı: Gateway Assistant erişilebilirliği kapalı (Android bazen bir güncellemeden sonra kapatır): Ayarlar → Erişilebilirlik → Gateway Assistant'tan yeniden açın",
                    "Telefon-Assistant: die Bedienungshilfe von Gateway Assistant ist aus (Android schaltet sie manchmal nach einem Update aus): schalte sie unter Einstellungen → Bedienungshilfen → Gateway Assistant wieder ein"
                )
            )
            return Localizer.localize(
                "accessibilità di Gateway Assistant spenta sul telefono: riattivala in Impostazioni → Accessibilità",
                "Gateway Assistant accessibility is off on the phone: turn it back on in Settings → Accessibility",
                "accesibilidad de Gateway Assistant apagada en el teléfono: reactívala en Ajustes → Accesibilidad",
                "L'accessibilité de Gateway Assistant est désactivée sur le téléphone : réactivez-la dans Paramètres → Accessibilité",
                "A acessibilidade do Gateway Assistant está desligada no telemóvel: volte a ligá-la em Definições → Acessibilidade",
                "A acessibilidade do Gateway Assistant está desativada no celular: ative de novo em Configurações → Acessibilidade",
                "Достъпността на Gateway Assistant е изключена на телефона: включете я отново в Настройки → Достъпност",
                "Telefonda Gateway Assistant erişilebilirliği kapalı: Ayarlar → Erişilebilirlik'ten yeniden açın",
                "Die Bedienungshilfe von Gateway Assistant ist auf dem Telefon aus: schalte sie unter Einstellungen → Bedienungshilfen wieder ein"
            )
        }
        val km = context.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
        // Both queries fall back to false on error, so a lock state that cannot be read is treated
        // as unlocked.
        val locked = runCatching { km.isKeyguardLocked }.getOrDefault(false)
        val secure = runCatching { km.isDeviceLocked }.getOrDefault(false)
        // Only method 4, which launches an app activity, is refused on a secure lock; the other
        // methods continue and are started directly by the else branch below.
        if (locked && secure && method == 4) {
            PrefsStore.log(
                Localizer.localize(
                    "Assistente del telefono: telefono bloccato con il PIN, Gemini non si apre sopra il blocco: sbloccalo (o rendi l'orologio un dispositivo attendibile)",
                    "Phone Assistant: phone locked with PIN, Gemini can't open over the lock screen: unlock it (or make the watch a trusted device)",
                    "Asistente del teléfono: teléfono bloqueado con PIN, Gemini no se abre sobre el bloqueo: desbloquéalo (o haz del reloj un dispositivo de confianza)",
                    "Assistant du téléphone : téléphone verrouillé par code PIN, Gemini ne peut pas s'ouvrir sur l'écran de verrouillage : déverrouillez-le (ou faites de la montre un appareil de confiance)",
                    "Assistente do telemóvel: telemóvel bloqueado com PIN, o Gemini não abre sobre o ecrã de bloqueio: desbloqueie-o (ou torne o relógio um dispositivo de confiança)",
                    "Assistente do celular: celular bloqueado com PIN, o Gemini não abre sobre a tela de bloqueio: desbloqueie (ou deixe o relógio como dispositivo confiável)",
                    "Асистент на телефона: телефонът е заключен с ПИН, Gemini не може да се отвори върху заключения екран: отключете го (или направете часовника надеждно устройство)",
                    "Telefon Asistanı: telefon PIN ile kilitli, Gemini kilit ekranının üzerinde açılamıyor: kilidi açın (veya saati güvenilir cihaz yapın)",
                    "Telefon-Assistant: Telefon mit PIN gesperrt, Gemini kann sich nicht über dem Sperrbildschirm öffnen: entsperre es (oder mach die Uhr zu einem vertrauenswürdigen Gerät)"
                )
            )
            return Localizer.localize(
                "telefono bloccato: sbloccalo e riprova",
                "phone locked: unlock it and try again",
                "teléfono bloqueado: desbloquéalo y vuelve a intentarlo",
                "téléphone verrouillé : déverrouillez-le et réessayez",
                "telemóvel bloqueado: desbloqueie-o e tente novamente",
                "celular bloqueado: desbloqueie e tente de novo",
                "телефонът е заключен: отключете го и опитайте пак",
                "telefon kilitli: kilidi açıp tekrar deneyin",
                "Telefon gesperrt: entsperre es und versuche es erneut"
            )
        }
        // Defaults to true if the power service fails. It is read before the wake lock is taken,
        // then passed to scheduleSendAttempts.
        var screenInteractive = true
        try {
            val pm = context.getSystemService(Context.POWER_SERVICE) as PowerManager
            screenInteractive = pm.isInteractive
            try {
                // The deprecated screen-bright flag combined with ACQUIRE_CAUSES_WAKEUP turns the
                // screen on, and the 8 s timeout releases the lock without an explicit release
                // call; any failure here is ignored.
                @Suppress("DEPRECATION")
                pm.newWakeLock(
                    PowerManager.SCREEN_BRIGHT_WAKE_LOCK or
                        PowerManager.ACQUIRE_CAUSES_WAKEUP, "ponte:assistente")
                    .acquire(8_000L)
            } catch (e: Exception) {
            }
        } catch (e: Exception) {
        }
        // attempt may change below; it ends up as the method actually launched, logged and passed
        // on.
        var attempt = method
        return try {
            // The mic is muted before launching, for a time scaled to the phrase by
            // commandTimeout.
            muteMicFor(context, commandTimeout(phrase))
            var intent = buildIntent(context, phrase, attempt)
            // An intent counts as usable only if it is non-null and some activity resolves it.
            val resolvable = intent != null && context.packageManager.resolveActivity(intent, 0) != null
            if (!resolvable) {
                // The fallback tries methods in the order 4, 3, 2, 0 (methodsExcluding(-1) removes
                // none) and takes the first one that resolves, so method 1 is never a fallback. If
                // none resolves, method 0 is used anyway.
                val alt = methodsExcluding(-1).firstOrNull {
                    val i = buildIntent(context, phrase, it)
                    i != null && context.packageManager.resolveActivity(i, 0) != null
                }
                attempt = alt ?: 0
                // A different method is logged and saved as the new preference, so later calls
                // start from it. Example: method 3 fails to resolve and 4 resolves, so attempt
                // becomes 4 and the log reads "method 4 … using 5".
                if (attempt != method) {
                    PrefsStore.log(
                        Localizer.localize(
                            "Assistente del telefono: il metodo ${method + 1} qui non c'è, uso il ${attempt + 1}",
                            "Phone Assistant: method ${method + 1} isn't available here, using ${attempt + 1}",
                            "Asistente del teléfono: el método ${method + 1} no existe aquí, uso el ${attempt + 1}",
                            "Assistant du téléphone : la méthode ${method + 1} n'est pas disponible ici, j'utilise la ${attempt + 1}",
                            "Assistente do telemóvel: o método ${method + 1} não está disponível aqui, uso o ${attempt + 1}",
                            "Assistente do celular: o método ${method + 1} não está disponível aqui, uso o ${attempt + 1}",
                            "Асистент на телефона: метод ${method + 1} не е наличен тук, използвам ${attempt + 1}",
                            "Telefon Asistanı: ${method + 1}. yöntem burada kullanılamıyor, ${attempt + 1}. kullanılıyor",
                            "Telefon-Assistant: Methode ${method + 1} ist hier nicht verfügbar, verwende ${attempt + 1}"
                        )
                    )
                    PrefsStore.phoneMethod = attempt
                }
                // Rebuilt for the chosen method. From here intent is never null: a fallback is
                // picked only if its intent was non-null, and method 0 always builds one.
                intent = buildIntent(context, phrase, attempt)
            }

            // When the phone is locked but the lock is not secure, the launch goes through
            // UnlockActivity, which gets the real intent in the "next" extra; a secure lock with
            // methods 0 to 3 takes the else branch.
            if (locked && !secure) {
                PrefsStore.log(
                    Localizer.localize(
                        "Assistente del telefono: tolgo la schermata di blocco (dispositivo attendibile)",
                        "Phone Assistant: dismissing the lock screen (trusted device)",
                        "Asistente del teléfono: quito la pantalla de bloqueo (dispositivo de confianza)",
                        "Assistant du téléphone : je retire l'écran de verrouillage (appareil de confiance)",
                        "Assistente do telemóvel: a dispensar o ecrã de bloqueio (dispositivo de confiança)",
                        "Assistente do celular: dispensando a tela de bloqueio (dispositivo confiável)",
                        "Асистент на телефона: махам заключения екран (надеждно устройство)",
                        "Telefon Asistanı: kilit ekranı kapatılıyor (güvenilir cihaz)",
                        "Telefon-Assistant: Sperrbildschirm wird geschlossen (vertrauenswürdiges Gerät)"))
                context.startActivity(Intent(context, UnlockActivity::class.java)
                    .putExtra("next", intent!!)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            } else {
                context.startActivity(intent!!)
            }
            // Registered only after startActivity succeeded, so a failed launch leaves no pending
            // entry.
            val p = addPending(phrase)
            // Silently skipped if the service instance has become null since the earlier check,
            // although the caller still gets the "sent" string.
            PonteAccess.instance?.scheduleSendAttempts(phrase, screenInteractive, p, attempt)
            PrefsStore.log(
                Localizer.localize(
                    "Assistente del telefono",
                    "Phone Assistant",
                    "Asistente del teléfono",
                    "Assistant du téléphone",
                    "Assistente do telemóvel",
                    "Assistente do celular",
                    "Асистент на телефона",
                    "Telefon Asistanı",
                    "Telefon-Assistant"
                ) + " (" + (attempt + 1) + "): \"" + phrase + "\"")
            Localizer.localize(
                "inviato all'Assistente del telefono",
                "sent to the phone's Assistant",
                "enviado al Asistente del teléfono",
                "envoyé à l'Assistant du téléphone",
                "enviado ao Assistente do telemóvel",
                "enviado ao Assistente do celular",
                "изпратено до асистента на телефона",
                "telefonun Asistanına gönderildi",
                "an den Assistant des Telefons gesendet"
            )
        } catch (e: Exception) {
            // Exceptions from resolving or starting the activity land here and become the returned
            // error string, which includes the exception message.
            PrefsStore.log(
                Localizer.localize(
                    "Assistente del telefono: errore",
                    "Phone Assistant: error",
                    "Asistente del teléfono: error",
                    "Assistant du téléphone : erreur",
                    "Assistente do telemóvel: erro",
                    "Assistente do celular: erro",
                    "Асистент на телефона: грешка",
                    "Telefon Asistanı: hata",
                    "Telefon-Assistant: Fehler"
                ) + " " + e.message)
            Localizer.localize(
                "l'Assistente del telefono non si apre",
                "the phone's Assistant won't open",
                "el Asistente del teléfono no se abre",
                "l'Assistant du téléphone ne s'ouvre pas",
                "o Assistente do telemóvel não abre",
                "o Assistente do celular não abre",
                "асистентът на телефона не се отваря",
                "telefonun Asistanı açılmıyor",
                "der Assistant des Telefons öffnet sich nicht"
            ) + " (" + e.message + ")"
        }
    }

    /**
     * Maps a method number to an intent. 4 is the launcher intent from findGeminiLaunchIntent and
     * may be null; 3 is ACTION_ASSIST, 1 ACTION_WEB_SEARCH, 2 ACTION_VOICE_ASSIST, and 0 or any
     * other number ACTION_VOICE_COMMAND. Methods 0 to 3 carry the phrase as the search query and
     * target assistantApp. The trailing ?.addFlags applies to every branch and passes null
     * through.
     */
    fun buildIntent(context: Context, phrase: String, method: Int): Intent? = when (method) {
        4 -> findGeminiLaunchIntent(context)
        3 -> Intent(Intent.ACTION_ASSIST)
            .putExtra(SearchManager.QUERY, phrase)
            .putExtra(SearchManager.QUERY, phrase)
            .setPackage(assistantApp)
        1 -> Intent(Intent.ACTION_WEB_SEARCH)
            .putExtra(SearchManager.QUERY, phrase)
            .setPackage(assistantApp)
        2 -> Intent(Intent.ACTION_VOICE_ASSIST)
            .putExtra(SearchManager.QUERY, phrase)
            .setPackage(assistantApp)
        else -> Intent(Intent.ACTION_VOICE_COMMAND)
            .putExtra(SearchManager.QUERY, phrase)
            .putExtra(SearchManager.QUERY, phrase)
            .setPackage(assistantApp)
    }?.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)

    /**
     * Candidate order for the fallback; passing -1, as sendCommand does, excludes nothing.
     */
    fun methodsExcluding(failed: Int) = listOf(4, 3, 2, 0).filter { it != failed }

    /**
     * The label at index i describes method i and shows the number i + 1, matching the method + 1
     * numbering in sendCommand's logs.
     */
    fun getMethodLabels() = listOf(
        Localizer.localize("1 · Comando vocale", "1 · Voice command", "1 · Orden de voz", "1 · Commande vocale","1 · Comando de voz","1 · Comando de voz","1 · Гласова команда","1 · Sesli komut","1 · Sprachbefehl"),
        Localizer.localize("2 · Ricerca Google", "2 · Google search", "2 · Búsqueda de Google", "2 · Recherche Google","2 · Pesquisa Google","2 · Pesquisa Google","2 · Търсене с Google","2 · Google araması","2 · Google-Suche"),
        Localizer.localize("3 · Assistente (VOICE_ASSIST)", "3 · Assistant (VOICE_ASSIST)", "3 · Asistente (VOICE_ASSIST)", "3 · Assistant (VOICE_ASSIST)","3 · Assistente (VOICE_ASSIST)","3 · Assistente (VOICE_ASSIST)","3 · Асистент (VOICE_ASSIST)","3 · Asistan (VOICE_ASSIST)","3 · Assistant (VOICE_ASSIST)"),
        Localizer.localize("4 · Assistente (ASSIST)", "4 · Assistant (ASSIST)", "4 · Asistente (ASSIST)", "4 · Assistant (ASSIST)","4 · Assistente (ASSIST)","4 · Assistente (ASSIST)","4 · Асистент (ASSIST)","4 · Asistan (ASSIST)","4 · Assistant (ASSIST)"),
        Localizer.localize("5 · App Gemini", "5 · Gemini app", "5 · App Gemini", "5 · App Gemini","5 · App Gemini","5 · App Gemini","5 · Приложението Gemini","5 · Gemini uygulaması","5 · Gemini-App")
    )

    /**
     * Lists launcher activities and prefers one from the first named package, then one from
     * assistantApp whose label contains the searched word, ignoring case. It returns an explicit
     * MAIN/LAUNCHER intent for that component, or null if nothing matches or the query throws.
     */
    fun findGeminiLaunchIntent(context: Context): Intent? = runCatching {
        val pm = context.packageManager
        val launchers = pm.queryIntentActivities(
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), 0)
        val app =
            launchers.firstOrNull { it.activityInfo.packageName == "com.google.android.apps.bard" }
                ?: launchers.firstOrNull { ri ->
                    ri.activityInfo.packageName == assistantApp &&
                    ri.loadLabel(pm).toString().contains("Gemini", true) }
        app?.let { Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            .setClassName(it.activityInfo.packageName, it.activityInfo.name) }
    }.getOrNull()
}
