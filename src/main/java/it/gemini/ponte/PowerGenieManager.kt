/*
 * Drives a power-management package called PowerGenie on a watch through ADB shell commands, run
 * over a dadb connection. Both package queries match any package line containing "powergenie",
 * ignoring case. removePowerGenie and restorePowerGenie each open and close their own connection
 * from an address and a Context. reportRemovalStatus instead runs on a connection the caller
 * already holds and leaves it open. Every step reports progress through the caller's log callback,
 * with user-facing text passed through Localizer.localize.
 */
package it.gemini.ponte

import android.content.Context
import dadb.Dadb

/**
 * Gestione di PowerGenie sull'orologio via ADB: controllo dello stato,
 * rimozione per l'utente 0 (o disattivazione, se la rimozione non riesce)
 * e ripristino.
 */
object PowerGenieManager {

    /** Elenca i pacchetti powergenie, compresi quelli disinstallati (-u). */
    fun listAllPowerGenie(d: Dadb): List<String> =
        d.shell("pm list packages -u | grep -i -E 'powergenie'")
            .output.lines().map { it.removePrefix("package:").trim() }.filter { it.isNotEmpty() }

    /** Elenca i pacchetti powergenie installati. */
    fun listInstalledPowerGenie(d: Dadb): List<String> =
        d.shell("pm list packages | grep -i -E 'powergenie'")
            .output.lines().map { it.removePrefix("package:").trim() }.filter { it.isNotEmpty() }

    /**
     * Mette le app Gemini (watch e live) in whitelist doze con il permesso di
     * girare in sottofondo, poi prova a disinstallare PowerGenie per l'utente 0;
     * se non ci riesce, lo disattiva.
     */
    fun removePowerGenie(c: Context, addr: String, log: (String) -> Unit) {
        // The address string is split into host and port here, and both are reused in the log line
        // and the connection below.
        val (h, p) = AdbHost.parseAddress(addr)
        log(Localizer.localize("Collegamento a $h:$p…", "Connecting to $h:$p…", "Conectando a $h:$p…", "Connexion à $h:$p…", "A ligar a $h:$p…", "Conectando a $h:$p…", "Свързване с $h:$p…", "$h:$p adresine bağlanılıyor…", "Verbinde mit $h:$p…"))
        // The Context is used only to obtain the ADB key pair. use closes the connection even when
        // a shell call throws. Exceptions are not caught in this method, so they reach the caller.
        Dadb.create(h, p, AdbHost.getKeyPair(c)).use { d ->
            for (app in listOf("it.gemini.watch", "it.gemini.live")) {
                // The three commands are joined with "; ", so they run in one shell call and a
                // failing one does not stop the rest. This step runs before any PowerGenie check,
                // so both apps get the whitelist and background permissions even when PowerGenie
                // is absent.
                d.shell(
                    "dumpsys deviceidle whitelist +$app; " +
                        "cmd appops set $app RUN_IN_BACKGROUND allow; " +
                        "cmd appops set $app RUN_ANY_IN_BACKGROUND allow",
                )
            }
            // The list is taken once, before any change, and the disable fallback below reuses it.
            // For example, output "package:a.b.powergenie\n" splits into two lines; the prefix is
            // removed from the first and the empty second line is filtered out, leaving
            // ["a.b.powergenie"].
            val installed = listInstalledPowerGenie(d)
            if (installed.isEmpty()) {
                // No installed match, so the -u list tells the two cases apart. If that list is
                // also empty, the package was never there. If it still has entries, the package
                // survives only as uninstalled for the user, meaning an earlier removal worked.
                if (listAllPowerGenie(d).isEmpty()) {
                    log(Localizer.localize("PowerGenie non trovato su questo orologio.","PowerGenie not found on this watch.","PowerGenie no encontrado en este reloj.","PowerGenie introuvable sur cette montre.","PowerGenie não encontrado neste relógio.","PowerGenie não encontrado neste relógio.","PowerGenie не е намерен на този часовник.","Bu saatte PowerGenie bulunamadı.","PowerGenie auf dieser Uhr nicht gefunden."))
                } else {
                    log(Localizer.localize("PowerGenie è già rimosso ✓","PowerGenie is already removed ✓","PowerGenie ya está eliminado ✓","PowerGenie est déjà supprimé ✓","O PowerGenie já está removido ✓","O PowerGenie já está removido ✓","PowerGenie вече е премахнат ✓","PowerGenie zaten kaldırılmış ✓","PowerGenie ist bereits entfernt ✓"))
                }
                // This leaves only the use lambda, so the connection is still closed. Nothing
                // follows the block, so the method then ends.
                return@use
            }
            // Each package gets its own run through the attempts, so a failure on one does not
            // skip the others.
            for (pkg in installed) {
                // Quattro varianti di disinstallazione: ci si ferma alla prima
                // che risponde "Success".
                val attempts = arrayOf(
                    "pm uninstall -k --user 0 $pkg",
                    "pm enable $pkg >/dev/null 2>&1; pm uninstall -k --user 0 $pkg",
                    "cmd package uninstall -k --user 0 $pkg",
                    "pm uninstall --user 0 $pkg",
                )
                // Variants run in order and stop at the first success. If none succeeds, all four
                // are executed and their outputs logged, and the method moves on to the next
                // package.
                for (cmd in attempts) {
                    // allOutput is used so that error text from pm is also logged.
                    val out = d.shell(cmd).allOutput.trim()
                    // Only the part after the last "; " is logged. For the second variant that is
                    // "pm uninstall -k --user 0 pkg". The other variants contain no "; ", so they
                    // are logged whole.
                    log("${cmd.substringAfterLast("; ")}: $out")
                    // Success is judged by the substring "Success" anywhere in the trimmed output,
                    // not by exit status.
                    if (out.contains("Success")) break
                }
            }
            // The result is re-queried rather than taken from the attempt outputs. Removal counts
            // only if no PowerGenie package is still listed as installed.
            if (listInstalledPowerGenie(d).isEmpty()) {
                log(Localizer.localize("PowerGenie rimosso ✔ Non si riaccende da solo. Tasto inferiore, scossoni e sveglie del telefono restano attivi anche in sottofondo (controlla la batteria nei prossimi giorni). Per rimetterlo: \"PowerGenie: rimetti\".","PowerGenie removed ✔ It won't turn itself back on. Lower button, shakes and phone alarms stay active in the background (check the battery over the next days). To bring it back: \"PowerGenie: restore\".","PowerGenie eliminado ✔ No vuelve a activarse solo. Botón inferior, sacudidas y alarmas del teléfono siguen activos en segundo plano (mira la batería los próximos días). Para recuperarlo: \"PowerGenie: restaurar\".","PowerGenie supprimé ✔ Il ne se réactivera pas tout seul. Bouton du bas, secousses et alarmes du téléphone restent actifs en arrière-plan (surveillez la batterie les jours suivants). Pour le remettre : \"PowerGenie : restaurer\".","PowerGenie removido ✔ Não volta a ligar-se sozinho. Botão inferior, abanões e alarmes do telemóvel ficam ativos em segundo plano (vigie a bateria nos próximos dias). Para o repor: \"PowerGenie: repor\".","PowerGenie removido ✔ Não vai ativar sozinho de novo. Botão de baixo, chacoalhadas e alarmes do celular ficam ativos em segundo plano (acompanhe a bateria nos próximos dias). Para trazer de volta: \"PowerGenie: restaurar\".","PowerGenie е премахнат ✔ Няма да се включи сам. Долният бутон, разклащанията и алармите на телефона остават активни във фонов режим (следете батерията през следващите дни). За да го върнете: \"PowerGenie: възстанови\".","PowerGenie kaldırıldı ✔ Kendiliğinden yeniden açılmaz. Alt düğme, sallamalar ve telefon alarmları arka planda etkin kalır (sonraki günlerde pili kontrol edin). Geri getirmek için: \"PowerGenie: geri yükle\".","PowerGenie entfernt ✔ Es schaltet sich nicht mehr selbst ein. Untere Taste, Schütteln und Wecker des Telefons bleiben im Hintergrund aktiv (prüfe den Akku in den nächsten Tagen). Zum Zurückholen: \"PowerGenie: wiederherstellen\"."))
            } else {
                // Rimozione non riuscita: si disattivano i pacchetti per l'utente 0.
                for (pkg in installed) {
                    // This covers every package from the list taken earlier, including any that
                    // one of the attempts did remove. The output is logged but not checked.
                    val out = d.shell("pm disable-user --user 0 $pkg").allOutput.trim()
                    log("pm disable-user $pkg: $out")
                }
                // This message is logged whatever the disable commands returned.
                log(Localizer.localize("L'orologio non permette di rimuoverlo: resta disattivato, che da spento funziona allo stesso modo. Se si riaccende, la Diagnostica dell'orologio lo segnala (\"PowerGenie ATTIVO\") e Gateway lo dice a ogni aggiornamento: basta premere di nuovo qui.","The watch does not allow removing it: it stays disabled, which works the same while off. If it turns back on, the watch diagnostics show it (\"PowerGenie ATTIVO\") and Gateway says so at every update: just press here again.","El reloj no permite eliminarlo: queda desactivado, que apagado funciona igual. Si vuelve a activarse, el diagnóstico del reloj lo indica (\"PowerGenie ATTIVO\") y Gateway lo dice en cada actualización: basta con pulsar aquí otra vez.","La montre ne permet pas de le supprimer : il reste désactivé, ce qui revient au même tant qu'il est éteint. S'il se réactive, le diagnostic de la montre l'indique (\"PowerGenie ATTIVO\") et Gateway le signale à chaque mise à jour : il suffit d'appuyer ici à nouveau.","O relógio não permite removê-lo: fica desligado, o que funciona igual enquanto estiver desligado. Se voltar a ligar-se, o diagnóstico do relógio mostra-o (\"PowerGenie ATTIVO\") e o Gateway avisa a cada atualização: basta carregar aqui de novo.","O relógio não permite remover: fica desativado, o que funciona igual enquanto estiver desativado. Se ativar de novo, o diagnóstico do relógio mostra (\"PowerGenie ATTIVO\") e o Gateway avisa a cada atualização: basta apertar aqui de novo.","Часовникът не позволява да се премахне: остава изключен, което работи по същия начин, докато е изключен. Ако се включи отново, диагностиката на часовника го показва (\"PowerGenie ATTIVO\") и Gateway го казва при всяка актуализация: просто натиснете тук отново.","Saat kaldırmaya izin vermiyor: devre dışı kalır, bu da kapalıyken aynı işi görür. Yeniden açılırsa saat tanılaması bunu gösterir (\"PowerGenie ATTIVO\") ve Gateway her güncellemede söyler: buraya yeniden basmanız yeterli.","Die Uhr erlaubt das Entfernen nicht: es bleibt deaktiviert, was ausgeschaltet genauso funktioniert. Wenn es sich wieder einschaltet, zeigt es die Diagnose der Uhr (\"PowerGenie ATTIVO\") und Gateway meldet es bei jedem Update: drücke dann einfach erneut hier."))
            }
        }
    }

    /**
     * Scrive nel log lo stato di PowerGenie (rimosso, disattivato o attivo),
     * se sull'orologio esiste.
     */
    fun reportRemovalStatus(d: Dadb, log: (String) -> Unit) {
        // Any exception from the queries is swallowed, so a status check never fails the caller,
        // and the caller sees no output in that case.
        try {
            // If no PowerGenie package exists in any state, nothing is logged at all.
            if (listAllPowerGenie(d).isEmpty()) return
            val installed = listInstalledPowerGenie(d)
            // The branches are checked in order: removed, then disabled, then active.
            when {
                installed.isEmpty() -> log(Localizer.localize("PowerGenie rimosso ✓", "PowerGenie removed ✓", "PowerGenie eliminado ✓", "PowerGenie supprimé ✓", "PowerGenie removido ✓", "PowerGenie removido ✓", "PowerGenie е премахнат ✓", "PowerGenie kaldırıldı ✓", "PowerGenie entfernt ✓"))
                // "pm list packages -d" lists disabled packages. Any non-blank match reports the
                // whole set as disabled, even if only one of several matching packages is
                // disabled.
                d.shell("pm list packages -d | grep -i powergenie").output.isNotBlank() ->
                    log(Localizer.localize("PowerGenie disattivato (può riaccendersi da solo: meglio \"PowerGenie: rimuovi\")", "PowerGenie disabled (it can turn itself back on: better \"PowerGenie: remove\")", "PowerGenie desactivado (puede volver a activarse solo: mejor \"PowerGenie: eliminar\")", "PowerGenie désactivé (il peut se réactiver tout seul : mieux vaut \"PowerGenie : supprimer\")", "PowerGenie desligado (pode voltar a ligar-se sozinho: melhor \"PowerGenie: remover\")", "PowerGenie desativado (pode voltar a ativar sozinho: melhor \"PowerGenie: remover\")", "PowerGenie е изключен (може да се включи сам: по-добре \"PowerGenie: премахни\")", "PowerGenie devre dışı bırakıldı (kendiliğinden yeniden açılabilir: \"PowerGenie: kaldır\" daha iyi)", "PowerGenie deaktiviert (kann sich selbst wieder einschalten: besser \"PowerGenie: entfernen\")"))
                else -> log(Localizer.localize("⚠ PowerGenie è attivo: può chiudere Live Assistant in sottofondo (tasto inferiore, scossoni, sveglie del telefono). Se vuoi, premi \"PowerGenie: rimuovi\" qui sotto (reversibile).","⚠ PowerGenie is on: it can close Live Assistant in the background (lower button, shakes, phone alarms). If you want, press \"PowerGenie: remove\" below (reversible).","⚠ PowerGenie está activo: puede cerrar Live Assistant en segundo plano (botón inferior, sacudidas, alarmas del teléfono). Si quieres, pulsa \"PowerGenie: eliminar\" abajo (reversible).","⚠ PowerGenie est actif : il peut fermer Live Assistant en arrière-plan (bouton du bas, secousses, alarmes du téléphone). Si vous voulez, appuyez sur \"PowerGenie : supprimer\" ci-dessous (réversible).","⚠ O PowerGenie está ligado: pode fechar o Live Assistant em segundo plano (botão inferior, abanões, alarmes do telemóvel). Se quiser, carregue em \"PowerGenie: remover\" abaixo (reversível).","⚠ O PowerGenie está ativado: pode fechar o Live Assistant em segundo plano (botão de baixo, chacoalhadas, alarmes do celular). Se quiser, aperte \"PowerGenie: remover\" abaixo (reversível).","⚠ PowerGenie е включен: може да затвори Live Assistant във фонов режим (долен бутон, разклащания, аларми на телефона). Ако искате, натиснете \"PowerGenie: премахни\" по-долу (обратимо).","⚠ PowerGenie açık: Live Assistant'ı arka planda kapatabilir (alt düğme, sallamalar, telefon alarmları). İsterseniz aşağıdaki \"PowerGenie: kaldır\"a basın (geri alınabilir).","⚠ PowerGenie ist aktiv: es kann Live Assistant im Hintergrund schließen (untere Taste, Schütteln, Wecker des Telefons). Wenn du willst, drücke unten \"PowerGenie: entfernen\" (umkehrbar)."))
            }
        } catch (_: Exception) {
            // Best-effort: un errore di lettura non interrompe il chiamante.
        }
    }

    /**
     * Reinstalla per l'utente 0 e riattiva i pacchetti PowerGenie.
     */
    fun restorePowerGenie(c: Context, addr: String, log: (String) -> Unit) {
        // This uses the same address parsing and connection setup as removePowerGenie, with its
        // own connection closed by use.
        val (h, p) = AdbHost.parseAddress(addr)
        log(Localizer.localize("Collegamento a $h:$p…", "Connecting to $h:$p…", "Conectando a $h:$p…", "Connexion à $h:$p…", "A ligar a $h:$p…", "Conectando a $h:$p…", "Свързване с $h:$p…", "$h:$p adresine bağlanılıyor…", "Verbinde mit $h:$p…"))
        Dadb.create(h, p, AdbHost.getKeyPair(c)).use { d ->
            val all = listAllPowerGenie(d)
            // The -u list is used here so that packages uninstalled for the user are included and
            // can be brought back.
            if (all.isEmpty()) {
                log(Localizer.localize("PowerGenie non trovato su questo orologio.","PowerGenie not found on this watch.","PowerGenie no encontrado en este reloj.","PowerGenie introuvable sur cette montre.","PowerGenie não encontrado neste relógio.","PowerGenie não encontrado neste relógio.","PowerGenie не е намерен на този часовник.","Bu saatte PowerGenie bulunamadı.","PowerGenie auf dieser Uhr nicht gefunden."))
                return@use
            }
            // Each package is first reinstalled for the user and then enabled, which reverses both
            // outcomes of removePowerGenie: uninstall and disable-user.
            for (pkg in all) {
                // install-existing rimette il pacchetto, poi lo si riattiva.
                log("install-existing $pkg: ${d.shell("cmd package install-existing $pkg").allOutput.trim()}")
                // Enable runs even when install-existing reported an error. Both outputs are only
                // logged.
                log("pm enable $pkg: ${d.shell("pm enable $pkg").allOutput.trim()}")
            }
            // This message is logged once the loop finishes, regardless of what either command
            // printed.
            log(Localizer.localize("PowerGenie rimesso ✔","PowerGenie restored ✔","PowerGenie restaurado ✔","PowerGenie restauré ✔","PowerGenie reposto ✔","PowerGenie restaurado ✔","PowerGenie е възстановен ✔","PowerGenie geri yüklendi ✔","PowerGenie wiederhergestellt ✔"))
        }
    }
}
