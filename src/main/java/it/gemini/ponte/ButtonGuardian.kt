/*
 * Installs and checks a shell guardian that runs on the watch through an adb connection. The
 * script from buildScript writes its PID and GUARD_VERSION under /data/local/tmp. Every 60 s, and
 * on each KEY_F26 press from the gpio-keys device, it checks that the package's TastoService is
 * listed in enabled_accessibility_services and that the package process is alive; if not, it
 * rewrites the list and opens the assist activity. startGuardian replaces any earlier guardian,
 * while isGuardianRunning and readLog only read the PID, version and log files the script writes.
 * When the global setting gemini_tasto_off is 1, startGuardian refuses to start, and a running
 * script kills its own process group.
 */
package it.gemini.ponte

import android.util.Base64
import dadb.Dadb

/**
 * Guardiano del tasto inferiore: uno script di shell avviato via adb che rimette il servizio di
 * accessibilità del tasto (TastoService) e, quando serve, apre Live Assistant.
 */
object ButtonGuardian {

    /**
     * Returns at most the last 15 log lines, trimmed. A missing log gives an empty string because
     * stderr is discarded. The script itself cuts the log back to 100 lines once it passes 200.
     */
    fun readLog(d: Dadb): String =
        d.shell("tail -n 15 /data/local/tmp/gemini_guard.log 2>/dev/null").output.trim()

    /**
     * Each test is chained with &&, so "ok" is printed only if the PID file exists, that process
     * still exists (kill -0 sends no signal) and the version file holds GUARD_VERSION.
     */
    fun isGuardianRunning(d: Dadb): Boolean {
        // il controllo della versione esclude un guardiano di un'altra versione
        val out = d.shell("[ -f /data/local/tmp/gemini_guard.pid ] && kill -0 \$(cat /data/local/tmp/gemini_guard.pid) 2>/dev/null && [ \"\$(cat /data/local/tmp/gemini_guard.ver 2>/dev/null)\" = $GUARD_VERSION ] && echo ok")
            .output.trim()
        // Any failed test leaves the output empty, so the result is false.
        return out == "ok"
    }

    /** Versione del guardiano, scritta in gemini_guard.ver. */
    private const val GUARD_VERSION = 2

    /**
     * Script del guardiano: ogni 60 s e a ogni pressione del tasto inferiore rimette il servizio di
     * accessibilità e, se serve, apre Live Assistant.
     */
    fun buildScript(s: String): String = """
P=$s
S=${'$'}P/it.gemini.watch.TastoService
L=/data/local/tmp/gemini_guard.log
echo ${'$'}${'$'} > /data/local/tmp/gemini_guard.pid
echo $GUARD_VERSION > /data/local/tmp/gemini_guard.ver
echo -1000 > /proc/${'$'}${'$'}/oom_score_adj 2>/dev/null
note() { echo "${'$'}(date +%H:%M:%S) ${'$'}1" >> ${'$'}L; n=${'$'}(wc -l < ${'$'}L); [ "${'$'}n" -gt 200 ] && { tail -n 100 ${'$'}L > ${'$'}L.t; mv ${'$'}L.t ${'$'}L; }; }
fix() {
  [ "${'$'}(settings get global gemini_tasto_off)" = 1 ] && { note "tasto restituito a Celia: guardiano fermo"; kill -9 -${'$'}${'$'} 2>/dev/null; exit 0; }
  cur=${'$'}(settings get secure enabled_accessibility_services)
  case "${'$'}cur" in *"${'$'}S"*) on=1;; *) on=0;; esac
  if [ ${'$'}on = 1 ] && pidof ${'$'}P >/dev/null; then return 0; fi
  rest=${'$'}(echo "${'$'}cur" | tr ':' '\n' | grep -v -e TastoService -e '^null${'$'}' -e '^${'$'}' | tr '\n' ':' | sed 's/:${'$'}//')
  [ ${'$'}on = 1 ] && settings put secure enabled_accessibility_services "${'$'}rest"
  if [ -n "${'$'}rest" ]; then settings put secure enabled_accessibility_services "${'$'}rest:${'$'}S"; else settings put secure enabled_accessibility_services "${'$'}S"; fi
  settings put secure accessibility_enabled 1
  note "Live Assistant era chiuso (servizio ${'$'}on): riattivato"
  return 1
}
note "guardiano avviato"
chmod 644 ${'$'}L 2>/dev/null
( while true; do fix; sleep 60; done ) &
D=${'$'}(getevent -p 2>/dev/null | grep -B1 '"gpio-keys"' | head -1 | sed 's/.*: //')
[ -z "${'$'}D" ] && D=/dev/input/event1
note "tasto letto da ${'$'}D"
getevent -ql ${'$'}D | while read line; do
  case "${'$'}line" in *KEY_F26*DOWN*) ;; *) continue;; esac
  if ! fix; then
    sleep 1
    am start -a android.intent.action.ASSIST -n ${'$'}P/it.gemini.watch.MainActivity -f 0x14000000 >/dev/null 2>&1
    note "tasto inferiore con l'app chiusa: aperto Live Assistant"
    continue
  fi
  # app viva e servizio in elenco, ma Android può averlo scollegato: se dopo il tasto resta aperta Celia,
  # il servizio non lavora. Si toglie e rimette (Android lo ricollega) e si apre Live Assistant
  sleep 2
  f=${'$'}(dumpsys window 2>/dev/null | grep -m1 mCurrentFocus)
  case "${'$'}f" in
    *vassistant*)
      cur=${'$'}(settings get secure enabled_accessibility_services)
      rest=${'$'}(echo "${'$'}cur" | tr ':' '\n' | grep -v -e TastoService -e '^null${'$'}' -e '^${'$'}' | tr '\n' ':' | sed 's/:${'$'}//')
      settings put secure enabled_accessibility_services "${'$'}rest"
      if [ -n "${'$'}rest" ]; then settings put secure enabled_accessibility_services "${'$'}rest:${'$'}S"; else settings put secure enabled_accessibility_services "${'$'}S"; fi
      settings put secure accessibility_enabled 1
      am start -a android.intent.action.ASSIST -n ${'$'}P/it.gemini.watch.MainActivity -f 0x14000000 >/dev/null 2>&1
      note "tasto inferiore: era rimasta Celia (servizio scollegato): servizio ricollegato e aperto Live Assistant"
      ;;
  esac
done
""".trimIndent()

    /**
     * Order matters. The script is written first, then the old process group is killed, then the
     * new script is started detached, and only then is the PID checked.
     */
    fun startGuardian(d: Dadb, pkg: String): String {
        // Same check the script's fix() makes: a guardian started now would only kill itself and
        // exit.
        if (d.shell("settings get global gemini_tasto_off").output.trim() == "1")
            return Localizer.localize("Guardiano non avviato: il tasto è di Celia", "Guardian not started: the button belongs to Celia", "Guardián no iniciado: el botón es de Celia", "Gardien non démarré : le bouton appartient à Celia", "Guardião não iniciado: o botão pertence à Celia", "Guardião não iniciado: o botão é da Celia",
                "Пазачът не е стартиран: бутонът е на Celia",
                "Koruyucu başlatılmadı: düğme Celia'ya ait", "Wächter nicht gestartet: die Taste gehört Celia")
        val script = buildScript(pkg)
        // NO_WRAP gives one line that uses only Base64 characters. It can sit inside single quotes
        // with no escaping of the script's quotes, dollar signs or newlines.
        val b64 = Base64.encodeToString(script.toByteArray(), Base64.NO_WRAP)
        // The device decodes the text back into the script file and makes it executable.
        d.shell("echo '$b64' | base64 -d > /data/local/tmp/gemini_guard.sh && chmod 755 /data/local/tmp/gemini_guard.sh")
        // si sostituisce, non si sommano: chiude il guardiano precedente con tutto il suo gruppo di processi
        d.shell("[ -f /data/local/tmp/gemini_guard.pid ] && kill -9 -${'$'}(cat /data/local/tmp/gemini_guard.pid) 2>/dev/null; true")
        // setsid lo stacca dalla sessione adb: resta vivo fino al riavvio dell'orologio
        d.shell("setsid sh /data/local/tmp/gemini_guard.sh > /dev/null 2>&1 < /dev/null &")
        // Gives the detached script time to write its PID file. The check below runs only once, so
        // a script slower than 800 ms is reported as not started.
        Thread.sleep(800)
        // Unlike isGuardianRunning, this check does not read the version file. The old guardian's
        // PID has just been killed, so a stale file pointing to it fails kill -0.
        val ok = d.shell("[ -f /data/local/tmp/gemini_guard.pid ] && kill -0 \$(cat /data/local/tmp/gemini_guard.pid) 2>/dev/null && echo ok")
            .output.trim() == "ok"
        return if (ok) Localizer.localize("Guardiano del tasto avviato ✔ (resta attivo fino al riavvio dell'orologio)", "Button guardian started ✔ (stays on until the watch restarts)", "Guardián del botón iniciado ✔ (activo hasta que el reloj se reinicie)", "Gardien du bouton démarré ✔ (reste actif jusqu'au redémarrage de la montre)", "Guardião do botão iniciado ✔ (fica ativo até o relógio reiniciar)", "Guardião do botão iniciado ✔ (fica ativo até o relógio reiniciar)", "Пазачът на бутона е стартиран ✔ (остава включен до рестартиране на часовника)", "Düğme koruyucu başlatıldı ✔ (saat yeniden başlayana kadar açık kalır)", "Tastenwächter gestartet ✔ (bleibt aktiv bis zum Neustart der Uhr)")
        else Localizer.localize("Guardiano non avviato", "Guardian not started", "Guardián no iniciado", "Gardien non démarré", "Guardião não iniciado", "Guardião não iniciado", "Пазачът не е стартиран", "Koruyucu başlatılmadı", "Wächter nicht gestartet")
    }
}
