/*
 * Drives a Huawei watch over a Wi-Fi ADB connection, moving its lower button from the system
 * assistant to the TastoService accessibility service of the assistant app found on the watch, or
 * handing the button back. setUpAssistant and restoreCelia each open one Dadb session, re-enable
 * disabled system-assistant packages, and then rewrite the secure enabled_accessibility_services
 * list. scheduleRepair throttles requests and starts repairWatchService on a new thread, which
 * re-adds the service when the app is not running or not listed. The global setting
 * gemini_tasto_off links these paths: restoreCelia sets it to 1, setUpAssistant deletes it, and a
 * repair exits unchanged while it reads 1.
 */
package it.gemini.ponte

import android.content.Context
import dadb.Dadb

/**
 * Orologio Huawei: via ADB su Wi-Fi affida il tasto inferiore a Live Assistant (servizio di
 * accessibilità TastoService) al posto di Celia, oppure ripristina Celia.
 * Le operazioni ADB sono bloccanti: vanno chiamate fuori dal thread principale.
 */
internal object HuaweiWatchAssistant {

    /**
     * Blocking, and no exception is caught here, so connection or shell failures reach the caller.
     * Every progress line goes to log.
     */
    fun setUpAssistant(c: Context, addr: String, log: (String) -> Unit) {
        val (host, port) = AdbHost.parseAddress(addr)
        // Each Localizer.localize call receives nine translations in the same order: Italian,
        // English, Spanish, French, two Portuguese variants, Bulgarian, Turkish and German.
        log(Localizer.localize(
            "Collegamento a $host:$port…", "Connecting to $host:$port…",
            "Conectando a $host:$port…", "Connexion à $host:$port…",
            "A ligar a $host:$port…", "Conectando a $host:$port…",
            "Свързване с $host:$port…", "$host:$port adresine bağlanılıyor…",
            "Verbinde mit $host:$port…"))

        // use closes the ADB connection on every exit, including an exception thrown by any shell
        // call below.
        Dadb.create(host, port, AdbHost.getKeyPair(c)).use { dadb ->

            // Riabilita i pacchetti dell'assistente di sistema disabilitati.
            val disabili = dadb.shell("pm list packages -d | grep -i -E 'vassistant|celia|voiceassist|hiassistant'")
                .output.lines().map { it.removePrefix("package:").trim() }.filter { it.isNotEmpty() }
            // Packages are enabled one at a time. allOutput also carries error text, so a refusal
            // is visible in the log.
            for (p in disabili) log("pm enable $p: ${dadb.shell("pm enable $p").allOutput.trim()}")

            // Quale app prenderà il tasto: la vecchia app se Live Assistant non è installato.
            val pkg = detectAssistantPackage(dadb)
            // Any package other than it.gemini.live is labelled as the old app.
            log(Localizer.localize("Tasto per: ", "Button for: ", "Botón para: ", "Bouton pour : ",
                "Botão para: ", "Botão para: ", "Бутон за: ", "Düğme: ", "Taste für: ") +
                if (pkg == "it.gemini.live") "Live Assistant" else "Voice Assistant (vecchia app)")

            // Toglie all'app il ruolo di assistente.
            dadb.shell("cmd role remove-role-holder android.app.role.ASSISTANT $pkg 0; " +
                "settings delete secure assistant")

            // Aggiunge TastoService ai servizi di accessibilità attivi e riattiva il tasto.
            val componente = serviceComponentName(pkg)
            // When the setting has never been set, settings get prints "null", which parseServices
            // discards.
            val servizi = dadb.shell("settings get secure enabled_accessibility_services").output.trim()
            // parseServices already strips any TastoService entry, so the component appears
            // exactly once, at the end. Example: "a/b.X:null" with pkg it.gemini.live becomes
            // "a/b.X:it.gemini.live/it.gemini.watch.TastoService".
            val nuovi = (parseServices(servizi) + componente).joinToString(":")
            // Deleting gemini_tasto_off clears the opt-out written by restoreCelia, so later
            // repairs act again.
            dadb.shell("settings put secure enabled_accessibility_services '$nuovi'; " +
                "settings put secure accessibility_enabled 1; settings delete global gemini_tasto_off")

            // The list is read back rather than trusting the put. The check below matches only the
            // substring TastoService, whichever package it belongs to.
            val verifica = dadb.shell("settings get secure enabled_accessibility_services").output.trim()
            if (verifica.contains("TastoService")) {
                log(Localizer.localize("Servizio del tasto attivo ✔", "Button service active ✔",
                    "Servicio del botón activo ✔", "Service du bouton actif ✔", "Serviço do botão ativo ✔",
                    "Serviço do botão ativo ✔", "Услугата за бутона е активна ✔", "Düğme hizmeti etkin ✔",
                    "Tastendienst aktiv ✔"))
                // Avvia il guardiano del tasto e ne riporta l'esito.
                log(ButtonGuardian.startGuardian(dadb, pkg))
                log(Localizer.localize(
                    "Premi il tasto inferiore: Celia si chiude da sola e si apre Live Assistant in ascolto. " +
                        "Poi manda la diagnostica.",
                    "Press the lower button: Celia closes by itself and Live Assistant opens listening. " +
                        "Then send the diagnostics.",
                    "Pulsa el botón inferior: Celia se cierra sola y se abre Live Assistant escuchando. " +
                        "Luego envía el diagnóstico.",
                    "Appuyez sur le bouton du bas : Celia se ferme toute seule et Live Assistant s'ouvre en écoute. " +
                        "Puis envoyez le diagnostic.",
                    "Carregue no botão inferior: a Celia fecha sozinha e o Live Assistant abre a ouvir. " +
                        "Depois envie o diagnóstico.",
                    "Aperte o botão de baixo: a Celia fecha sozinha e o Live Assistant abre ouvindo. " +
                        "Depois envie o diagnóstico.",
                    "Натиснете долния бутон: Celia се затваря сама и Live Assistant се отваря и слуша. " +
                        "После изпратете диагностиката.",
                    "Alt düğmeye basın: Celia kendiliğinden kapanır ve Live Assistant dinlemeye hazır açılır. " +
                        "Sonra tanılamayı gönderin.",
                    "Drücke die untere Taste: Celia schließt sich von selbst und Live Assistant öffnet " +
                        "sich zum Zuhören. Sende danach die Diagnose."))
            } else {
                // The raw value read back is appended so the log shows what the watch actually
                // stored.
                log(Localizer.localize("L'orologio non ha accettato il servizio: ", "The watch did not accept the service: ",
                    "El reloj no aceptó el servicio: ", "La montre n'a pas accepté le service : ",
                    "O relógio não aceitou o serviço: ", "O relógio não aceitou o serviço: ",
                    "Часовникът не прие услугата: ", "Saat hizmeti kabul etmedi: ",
                    "Die Uhr hat den Dienst nicht angenommen: ") + verifica)
                log(Localizer.localize(
                    "Reinstalla Live Assistant da qui e riprova.",
                    "Reinstall Live Assistant from here and try again.",
                    "Reinstala Live Assistant desde aquí y vuelve a intentarlo.",
                    "Réinstallez Live Assistant d'ici et réessayez.",
                    "Reinstale o Live Assistant a partir daqui e tente novamente.",
                    "Reinstale o Live Assistant por aqui e tente de novo.",
                    "Инсталирайте отново Live Assistant оттук и опитайте пак.",
                    "Live Assistant'ı buradan yeniden yükleyip tekrar deneyin.",
                    "Installiere Live Assistant von hier aus neu und versuche es erneut."))
            }
        }
    }

    /** Momento dell'ultima riparazione avviata: al più una ogni dieci minuti. */
    @Volatile private var ultimoTentativo: Long = 0

    /** Su un orologio Huawei con indirizzo salvato avvia in un thread la riparazione del servizio. */
    fun scheduleRepair(c: Context, who: String) {
        // Only callers whose description contains HUAWEI in any letter case go further.
        if (!who.contains("HUAWEI", ignoreCase = true)) return
        // The address comes from the private preferences file orologio_huawei. A missing or blank
        // value becomes empty and stops here.
        val addr = c.getSharedPreferences("orologio_huawei", Context.MODE_PRIVATE)
            .getString("addr", "")?.trim().orEmpty()
        if (addr.isEmpty()) return
        val ora = System.currentTimeMillis()
        // 600_000 ms is ten minutes. With the last attempt at t, a call at t+599_999 returns and
        // one at t+600_000 proceeds. The first call passes because the field starts at 0.
        if (ora - ultimoTentativo < 600_000) return
        // The timestamp is stored before the thread runs, so a repair that fails still blocks
        // further attempts for ten minutes.
        ultimoTentativo = ora
        // A new plain thread for each accepted call keeps the blocking ADB work off the caller's
        // thread.
        Thread { repairWatchService(addr, c) }.start()
    }

    /** Servizi di accessibilità attivi, senza voci vuote, «null» e TastoService. */
    internal fun parseServices(elenco: String): List<String> =
        elenco.split(':')
            .map { it.trim() }
            .filter { it.isNotEmpty() && it != "null" && !it.endsWith("TastoService") }

    /**
     * dentro is the saved host:port address. The body runs only on the thread started by
     * scheduleRepair.
     */
    private fun repairWatchService(dentro: String, context: Context) {
        // Every Throwable, including an interrupted sleep or a refused connection, is swallowed by
        // the catch below, so the thread just ends.
        try {
            // Waits one minute first, then gives up without connecting if BluetoothBridge reports
            // a connected watch.
            Thread.sleep(60_000)
            if (BluetoothBridge.hasConnectedWatches()) return
            val (host, port) = AdbHost.parseAddress(dentro)
            Dadb.create(host, port, AdbHost.getKeyPair(context)).use { dadb ->
                val pkg = detectAssistantPackage(dadb)
                // return@use leaves only the lambda, so the connection is still closed. Only the
                // exact value "1" counts as the opt-out.
                if (dadb.shell("settings get global gemini_tasto_off").output.trim() == "1") return@use // «rinuncia» voluta, non si tocca
                // Riavvia il guardiano del tasto se non è attivo.
                if (!ButtonGuardian.isGuardianRunning(dadb)) {
                    // startGuardian's result text is logged with a localized watch prefix.
                    PrefsStore.log(
                        Localizer.localize("Orologio Huawei: ", "Huawei watch: ", "Reloj Huawei: ", "Montre Huawei : ",
                            "Relógio Huawei: ", "Relógio Huawei: ", "Часовник Huawei: ", "Huawei saat: ",
                            "Huawei-Uhr: ") + ButtonGuardian.startGuardian(dadb, pkg))
                }
                // pidof prints nothing when no process of pkg runs, so an empty string means the
                // app is not running.
                val live = dadb.shell("pidof $pkg").output.trim()
                val servizi = dadb.shell("settings get secure enabled_accessibility_services").output.trim()
                // Nothing is written only when both conditions hold: the process exists and this
                // package's component is listed.
                if (live.isNotEmpty() && servizi.contains(serviceComponentName(pkg))) return@use // tutto in ordine
                // altri keeps every other service and drops TastoService entries of either
                // package.
                val altri = parseServices(servizi)
                // When the component is listed but the process is dead, the list is first written
                // without it, then written again with it.
                if (servizi.contains(serviceComponentName(pkg))) {
                    // Lo toglie prima di riaggiungerlo in fondo all'elenco.
                    dadb.shell("settings put secure enabled_accessibility_services '${altri.joinToString(":")}'")
                }
                // The final list is the other services plus this package's component last, with
                // accessibility switched on.
                dadb.shell("settings put secure enabled_accessibility_services " +
                    "'${(altri + serviceComponentName(pkg)).joinToString(":")}'; " +
                    "settings put secure accessibility_enabled 1")
                PrefsStore.log(Localizer.localize(
                    "Orologio Huawei: Live Assistant era stato chiuso dall'orologio, riattivato via Wi-Fi " +
                        "(tasto inferiore e scossoni)",
                    "Huawei watch: Live Assistant had been closed by the watch, reactivated via Wi-Fi " +
                        "(lower button and shakes)",
                    "Reloj Huawei: el reloj había cerrado Live Assistant, reactivado por Wi-Fi " +
                        "(botón inferior y sacudidas)",
                    "Montre Huawei : Live Assistant avait été fermé par la montre, réactivé en Wi-Fi " +
                        "(bouton du bas et secousses)",
                    "Relógio Huawei: o Live Assistant tinha sido fechado pelo relógio, reativado por Wi-Fi " +
                        "(botão inferior e abanões)",
                    "Relógio Huawei: o Live Assistant tinha sido fechado pelo relógio, reativado por Wi-Fi " +
                        "(botão de baixo e chacoalhadas)",
                    "Часовник Huawei: Live Assistant беше затворен от часовника, включен отново през Wi-Fi " +
                        "(долен бутон и разклащания)",
                    "Huawei saat: Live Assistant saat tarafından kapatılmıştı, Wi-Fi ile yeniden etkinleştirildi " +
                        "(alt düğme ve sallamalar)",
                    "Huawei-Uhr: Live Assistant war von der Uhr geschlossen worden, über WLAN wieder aktiviert " +
                        "(untere Taste und Schütteln)"))
            }
        } catch (e: Throwable) {
            // Riparazione facoltativa: gli errori si ignorano.
        }
    }

    /**
     * Blocking like setUpAssistant, and exceptions also propagate to the caller. It does not give
     * back the assistant role removed during setup.
     */
    fun restoreCelia(c: Context, addr: String, log: (String) -> Unit) {
        val (host, port) = AdbHost.parseAddress(addr)
        Dadb.create(host, port, AdbHost.getKeyPair(c)).use { dadb ->
            // Riabilita i pacchetti dell'assistente di sistema disabilitati.
            val disabili = dadb.shell("pm list packages -d | grep -i -E 'vassistant|celia|voiceassist|hiassistant'")
                .output.lines().map { it.removePrefix("package:").trim() }.filter { it.isNotEmpty() }
            // Same re-enable step as in setUpAssistant.
            for (p in disabili) log("pm enable $p: ${dadb.shell("pm enable $p").allOutput.trim()}")

            // Written before the list changes, so any later repair pass finds the opt-out and
            // leaves the watch alone.
            dadb.shell("settings put global gemini_tasto_off 1")
            val servizi = dadb.shell("settings get secure enabled_accessibility_services").output.trim()
            val rimasti = parseServices(servizi)
            // When TastoService was the only entry, the setting is deleted and accessibility
            // turned off instead of writing an empty list. Otherwise the remaining entries are
            // kept in order.
            if (rimasti.isEmpty()) {
                dadb.shell("settings delete secure enabled_accessibility_services; " +
                    "settings put secure accessibility_enabled 0")
            } else {
                dadb.shell("settings put secure enabled_accessibility_services '${rimasti.joinToString(":")}'")
            }
            log(Localizer.localize("Celia ripristinata", "Celia restored", "Celia restaurada", "Celia restaurée",
                "Celia reposta", "Celia restaurada", "Celia е възстановена", "Celia geri yüklendi",
                "Celia wiederhergestellt"))
        }
    }

    /** Componente del servizio di accessibilità del tasto nell'app indicata. */
    fun serviceComponentName(pkg: String): String = "$pkg/it.gemini.watch.TastoService"

    /** Live Assistant se installato sull'orologio, altrimenti la vecchia app. */
    fun detectAssistantPackage(dadb: Dadb): String {
        // With a filter, pm list packages prints one package:<name> line per name containing
        // it.gemini. The check looks for the live app's line.
        if (dadb.shell("pm list packages it.gemini").output.contains("package:it.gemini.live")) {
            return "it.gemini.live"
        }
        // Returned without checking that it.gemini.watch is actually installed.
        return "it.gemini.watch"
    }
}
