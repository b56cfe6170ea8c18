/*
 * Builds, in code, a scrolling screen that controls a Huawei watch over Wi-Fi debugging. It reads
 * the watch address from a text field, saves it in private preferences, and passes it to helper
 * objects that install the assistant APK or other apps, remap the lower button, manage PowerGenie,
 * change screen density and run shell commands. Every watch action goes through
 * runWithWatchAddress or runWithApkFile. Both check the address, save it, clear the output,
 * disable every button in buttonList and do the work on a new thread. Progress lines from those
 * threads reach the shared log and the output view through log, which posts to the main looper. A
 * diagnostics section shows the stored watch report and is refreshed again in onResume.
 */
package it.gemini.ponte

import android.app.Activity
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.InputType
import android.util.TypedValue
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import dadb.Dadb

/**
 * Schermata per l'orologio Huawei: installazione di Live Assistant via
 * Debug Wi-Fi, tasto inferiore, PowerGenie, DPI, comandi adb e diagnostica.
 */
class OrologioHuawei : Activity() {

    /**
     * Output area for the current job: it is emptied when a job starts, filled line by line
     * through log, and read by copyResult.
     */
    private lateinit var out: TextView
    /**
     * Shows the stored diagnostic text, with a localized placeholder when there is none. It is
     * only created in onCreate, so onResume checks that it is initialized before refreshing it.
     */
    private lateinit var diag: TextView
    /**
     * Holds the version, model and last-contact summary plus the fixed instructions line, all
     * written by refreshDiag.
     */
    private lateinit var diagInfo: TextView
    /**
     * Watch address field. Its trimmed text must be non-empty before any watch action runs, and it
     * is the value saved by saveAddress.
     */
    private lateinit var addr: EditText
    /**
     * Read once on the main thread when an install starts. It is enabled only while a Gemini or
     * Groq key is stored (see onCreate and onResume).
     */
    private lateinit var sendKey: CheckBox
    /**
     * Accent colour string for the primary action buttons. It is parsed by Color.parseColor inside
     * bg each time a button is built.
     */
    private val HUAWEI = "#2F6FDB"
    /**
     * Bound to the main looper so that worker threads can post view changes (output lines,
     * re-enabling buttons) back to the UI thread.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Nullable so that onResume can skip it safely. Its label and colour come from
     * ChiaviApi and are refreshed in onResume after returning from the key settings.
     */
    private var keyButton: Button? = null
    /**
     * Every button made by button() adds itself here. A job disables the whole list when it starts
     * and re-enables it when it ends, so no second job can be started from these buttons
     * meanwhile. The three diagnostics buttons are removed from it in onCreate.
     */
    private val buttonList = ArrayList<Button>()
    /**
     * The job started by runWithWatchAddress that disabled buttonList; only its end re-enables
     * the buttons.
     */
    private var buttonWork: Any? = null

    /**
     * Comes from the "disp" extra and is empty when that extra is missing. When non-empty it
     * selects the per-watch key "addr|<name>" in saveAddress and loadAddress. It is lazy so the
     * intent is read only on first use.
     */
    private val displayName by lazy {
        intent?.getStringExtra("disp").orEmpty()
    }
    /**
     * Lazy because getSharedPreferences needs a context that is only usable once the Activity is
     * attached, which happens after field initializers run.
     */
    private val prefs by lazy {
        getSharedPreferences("orologio_huawei", MODE_PRIVATE)
    }

    /**
     * Can be called from worker threads. The shared log write happens on the caller's thread with
     * a fixed prefix, while the append to out is posted to the main looper, so lines appear in the
     * view in the order they were posted.
     */
    private fun log(s: String) {
        PrefsStore.log("Orologio Huawei: $s")
        mainHandler.post { out.append("$s\n") }
    }

    /** Apre la schermata delle notifiche del telefono sull'orologio. */
    private fun openWatchNotifications() {
        // Starts the notifications screen with no extras; no watch address is checked or passed.
        startActivity(android.content.Intent(this, NotificheHuaweiActivity::class.java))
    }

    /** Scarica l'assistente e lo installa sull'orologio. */
    private fun installAssistantOnWatch() {
        // The File returned by fetchApk is what runWithApkFile then installs, so download and
        // install happen one after the other on the same worker thread.
        runWithApkFile { log ->
            AdbConnector.fetchApk(this@OrologioHuawei, log)
        }
    }

    /** Esegue il lavoro in un thread a parte, poi riattiva i pulsanti. */
    private fun startBackground(work: (log: (String) -> Unit) -> Unit, log: (String) -> Unit) {
        // A plain thread per job; nothing here limits how many can exist apart from the buttons
        // being disabled.
        Thread {
            try {
                // The job receives the same log function, so its lines go to both the shared log
                // and the output view.
                work(log)
            } catch (t: Throwable) {
                // Any Throwable, including errors that are not exceptions, ends the job with one
                // line. The line uses the message, or the class's simple name when there is no
                // message.
                log("ERRORE: ${t.message ?: t.javaClass.simpleName}")
            }
            // Runs whether the work succeeded or threw, so the buttons disabled by
            // runWithWatchAddress always come back. It is posted because views may only be changed
            // on the main thread.
            mainHandler.post {
                if (work === buttonWork) {
                    buttonWork = null
                    buttonList.forEach { it.isEnabled = true }
                }
            }
        }.start()
    }

    /** Fa aprire Live Assistant dal tasto inferiore dell'orologio. */
    private fun openLiveAssistant() {
        // The helper receives the activity as context plus the address field's text, and reports
        // through the job's log.
        runWithWatchAddress { log ->
            HuaweiWatchAssistant.setUpAssistant(this@OrologioHuawei, addr.text.toString(), log)
        }
    }

    /** Rimette il tasto inferiore dell'orologio su Celia. */
    private fun restoreCelia() {
        // Same path as openLiveAssistant, but asks the helper to restore the original lower-button
        // assignment.
        runWithWatchAddress { log ->
            HuaweiWatchAssistant.restoreCelia(this@OrologioHuawei, addr.text.toString(), log)
        }
    }

    /** Rimuove PowerGenie dall'orologio. */
    private fun removePowerGenie() {
        // Runs on the worker thread after the address check; the outcome reaches the user only
        // through the logged lines.
        runWithWatchAddress { log ->
            PowerGenieManager.removePowerGenie(this@OrologioHuawei, addr.text.toString(), log)
        }
    }

    /** Ripristina PowerGenie. */
    private fun restorePowerGenie() {
        // Counterpart of removePowerGenie, using the same address and log path.
        runWithWatchAddress { log ->
            PowerGenieManager.restorePowerGenie(this@OrologioHuawei, addr.text.toString(), log)
        }
    }

    /** Avvia il guardiano del tasto sull'orologio e ne mostra il registro. */
    private fun startButtonGuardian() {
        // Unlike the other actions, this one opens its own adb connection here instead of going
        // through a helper.
        runWithWatchAddress { log ->
            val (host, port) = AdbHost.parseAddress(addr.text.toString())
            // The connection authenticates with the app's own adb key pair from AdbHost.
            val dadb = Dadb.create(host, port, AdbHost.getKeyPair(this@OrologioHuawei))
            // use closes the connection when the block ends, including when a call throws.
            // startBackground then catches and logs the exception.
            dadb.use {
                // The guardian is started only when isGuardianRunning reports false, with
                // "it.gemini.live" as the package argument. The String that startGuardian returns
                // is logged unchanged. The nine Localizer arguments follow the language order
                // visible in the strings themselves.
                log(if (ButtonGuardian.isGuardianRunning(dadb)) Localizer.localize(
                    "Guardiano già attivo e aggiornato ✔", "Guardian already running and up to date ✔", "Guardián ya activo y actualizado ✔", "Gardien déjà actif et à jour ✔", "Guardião já ativo e atualizado ✔", "Guardião já ativo e atualizado ✔", "Пазачът вече работи и е актуален ✔", "Koruyucu zaten çalışıyor ve güncel ✔", "Wächter läuft bereits und ist aktuell ✔"
                ) else ButtonGuardian.startGuardian(dadb, "it.gemini.live"))
                // The watch-side log is read in both cases, just after starting or when the
                // guardian was already running. An empty result adds no line.
                val logWatch = ButtonGuardian.readLog(dadb)
                if (logWatch.isNotEmpty()) log(Localizer.localize("Registro del guardiano:\n", "Guardian log:\n", "Registro del guardián:\n", "Journal du gardien :\n", "Registo do guardião:\n", "Registro do guardião:\n", "Дневник на пазача:\n", "Koruyucu günlüğü:\n", "Protokoll des Wächters:\n") + logWatch)
            }
        }
    }

    /** Cambia il DPI dello schermo dell'orologio. */
    private fun applyDpi(dpiField: EditText) {
        // Blank or non-numeric input gives null. For example " 280 " becomes 280, while "abc" and
        // "28.5" become null.
        val dpi = dpiField.text.toString().trim().toIntOrNull()
        // The bounds are inclusive: 90 and 400 pass, 89 and 401 fail. On failure the error is
        // shown on the field and the method returns before any address check, so no thread starts
        // and the buttons stay enabled.
        if (dpi == null || dpi < 90 || dpi > 400) {
            dpiField.error = Localizer.localize("Da 90 a 400", "From 90 to 400", "De 90 a 400", "De 90 à 400", "De 90 a 400", "De 90 a 400", "От 90 до 400", "90 ile 400 arası", "Von 90 bis 400")
            return
        }
        // Only reached with a valid dpi, which is captured by the lambda and used on the worker
        // thread.
        runWithWatchAddress { log ->
            setDpiOnWatch(dpi, log)
        }
    }

    /**
     * The two shell commands run one after the other on the calling worker thread.
     */
    private fun setDpiOnWatch(dpi: Int, log: (String) -> Unit) {
        // Sets the density override to the chosen value.
        ApkInstaller.runShell(this, addr.text.toString(), "wm density $dpi", log)
        // Without a value, wm density prints the current densities, so the output shows whether
        // the change took effect.
        ApkInstaller.runShell(this, addr.text.toString(), "wm density", log)
    }

    /** Ripristina il DPI di fabbrica. */
    private fun resetDpi() {
        runWithWatchAddress { log ->
            resetDpiOnWatch(log)
        }
    }

    private fun resetDpiOnWatch(log: (String) -> Unit) {
        // Removes the density override; the read-back that follows shows the resulting value.
        ApkInstaller.runShell(this, addr.text.toString(), "wm density reset", log)
        ApkInstaller.runShell(this, addr.text.toString(), "wm density", log)
    }

    /** Sceglie un'app (APK singolo o pacchetto diviso .apks/.xapk) dal telefono. */
    private fun chooseAppFile() {
        // Uses the system document picker, so the app gets a content Uri and needs no storage
        // permission.
        val intent = android.content.Intent(android.content.Intent.ACTION_OPEN_DOCUMENT).apply {
            addCategory(android.content.Intent.CATEGORY_OPENABLE)
            // Any MIME type is accepted so that .apks and .xapk bundles can be picked as well as
            // plain .apk files.
            type = "*/*"
        }
        // The result comes back in onActivityResult with request code 2, which sends it to
        // runInstallUri.
        startActivityForResult(intent, 2)
    }

    private fun runInstallUri(uri: android.net.Uri, log: (String) -> Unit) {
        // The helper receives the content Uri directly, with no copy into the cache.
        ApkInstaller.installApp(this, addr.text.toString(), uri, log)
    }

    /** Esegue un comando adb arbitrario, mostrando l'output. */
    private fun runAdbCommand(cmdField: EditText) {
        // Taken as typed. Only the blank check trims it, so leading and trailing spaces reach the
        // shell unchanged.
        val cmd = cmdField.text.toString()
        // A blank command shows an error on the field and returns before any address check, so no
        // job starts.
        if (cmd.isBlank()) {
            cmdField.error = Localizer.localize("Scrivi un comando", "Enter a command", "Escribe una orden", "Saisissez une commande", "Introduza um comando", "Digite um comando", "Въведете команда", "Bir komut girin", "Gib einen Befehl ein")
            return
        }
        runWithWatchAddress { log ->
            ApkInstaller.runShell(this, addr.text.toString(), cmd, log)
        }
    }

    /** Copia l'output di adb negli appunti. */
    private fun copyResult() {
        // Copies what the output view currently shows, which is only the last job's lines because
        // each job clears it first.
        val text = out.text.toString()
        // Nothing to copy, so there is no toast either.
        if (text.isBlank()) return
        val cm = getSystemService(CLIPBOARD_SERVICE) as android.content.ClipboardManager
        // "risultato" is only the clip label; the clipboard content is the full output text.
        cm.setPrimaryClip(android.content.ClipData.newPlainText("risultato", text))
        android.widget.Toast.makeText(this, Localizer.localize("Risultato copiato", "Result copied", "Resultado copiado", "Résultat copié", "Resultado copiado", "Resultado copiado", "Резултатът е копиран", "Sonuç kopyalandı", "Ergebnis kopiert"), android.widget.Toast.LENGTH_SHORT).show()
    }

    private fun runWithWatchAddress(work: (log: (String) -> Unit) -> Unit) {
        // Trimmed before the emptiness check, so an address of spaces only counts as missing.
        val address = addr.text.toString().trim()
        // On a missing address only the field error is shown. Nothing is saved, the output is not
        // cleared and the buttons stay enabled.
        if (address.isEmpty()) {
            addr.error = Localizer.localize(
                "Scrivi l'IP dell'orologio",
                "Enter the watch IP",
                "Escribe la IP del reloj",
                "Saisissez l'IP de la montre",
                "Introduza o IP do relógio",
                "Digite o IP do relógio",
                "Въведете IP адреса на часовника",
                "Saatin IP'sini girin",
                "Gib die IP der Uhr ein",
            )
            return
        }
        // Saved before the work starts, so the address is kept even if the connection then fails.
        saveAddress(address)
        // Clears the previous job's output before the new lines start arriving.
        out.text = ""
        // Disabled on the main thread before the thread starts; startBackground re-enables them
        // when the work ends.
        buttonList.forEach { it.isEnabled = false }
        // Passes the activity's log function as the job's logger.
        val job: (log: (String) -> Unit) -> Unit = { l -> work(l) }
        buttonWork = job
        startBackground(job) { log(it) }
    }

    private fun saveAddress(addr: String) {
        // The generic key is always updated. Unnamed sessions, and named ones when no named key
        // exists yet, therefore see the last address used.
        val editor = prefs.edit().putString("addr", addr)
        // A per-watch copy is stored only when a display name was passed.
        if (displayName.isNotEmpty()) editor.putString("addr|$displayName", addr)
        // apply writes asynchronously and does not report failure.
        editor.apply()
    }

    private fun loadAddress(): String {
        // With no display name, only the generic key is used, and it defaults to an empty field.
        if (displayName.isEmpty()) return prefs.getString("addr", "") ?: ""
        // A null default tells a stored empty string apart from a missing key.
        val own = prefs.getString("addr|$displayName", null)
        if (own != null) return own
        // Se altri orologi hanno già un IP proprio, questo non eredita quello generico
        val anyNamed = prefs.all.keys.any { it.startsWith("addr|") }
        // Example: with keys "addr" and "addr|A" stored, opening for "B" returns "" instead of A's
        // address. With only "addr" stored, "B" gets the generic address.
        if (anyNamed) return ""
        return prefs.getString("addr", "") ?: ""
    }

    private fun refreshDiag() {
        // Reads version, model, last contact and diagnostic text from the shared store on each
        // call.
        val pref = PrefsStore
        val seen = pref.huaweiSeen
        val info = buildString {
            // The version, model and last-contact line appears only when a version is stored;
            // otherwise only the instructions line is shown.
            if (pref.huaweiVersion.isNotBlank()) {
                append("Live Assistant " + pref.huaweiVersion)
                if (pref.huaweiModel.isNotBlank()) append(" · " + pref.huaweiModel)
                // A value of 0 means no contact was recorded, so the timestamp part is left out.
                if (seen > 0L) {
                    // The value is read as epoch milliseconds and formatted as day/month
                    // hour:minute without leading zeros on day and month. It always uses the
                    // Italian locale, whatever the interface language.
                    append(" · " + Localizer.localize("ultimo contatto ", "last contact ", "último contacto ", "dernier contact ", "último contacto ", "último contato ", "последен контакт ", "son temas ", "letzter Kontakt ") + java.text.SimpleDateFormat("d/M HH:mm", java.util.Locale.ITALY).format(java.util.Date(seen)))
                }
                append("\n")
            }
            append(Localizer.localize(
                "Arriva da sola via Bluetooth dopo ogni domanda; dall'orologio: Impostazioni → Invia a Gateway Assistant.",
                "Arrives by itself via Bluetooth after each question; from the watch: Settings → Send to Gateway Assistant.",
                "Llega sola por Bluetooth después de cada pregunta; desde el reloj: Ajustes → Enviar a Gateway Assistant.",
                "Arrive tout seul en Bluetooth après chaque question ; depuis la montre : Réglages → Envoyer à Gateway Assistant.",
                "Chega sozinho por Bluetooth depois de cada pergunta; a partir do relógio: Definições → Enviar para o Gateway Assistant.",
                "Chega sozinho por Bluetooth depois de cada pergunta; pelo relógio: Configurações → Enviar para o Gateway Assistant.",
                "Идва сам през Bluetooth след всеки въпрос; от часовника: Настройки → Изпрати към Gateway Assistant.",
                "Her sorudan sonra Bluetooth ile kendiliğinden gelir; saatten: Ayarlar → Gateway Assistant'a gönder.",
                "Kommt von selbst über Bluetooth nach jeder Frage; von der Uhr aus: Einstellungen → An Gateway Assistant senden.",
            ))
        }
        diagInfo.text = info
        val txt = pref.huaweiDiag
        // An empty diagnostic text shows a localized placeholder instead of leaving the view
        // blank.
        diag.text = txt.ifEmpty { Localizer.localize("(vuota)", "(empty)", "(vacío)", "(vide)", "(vazio)", "(vazio)", "(празно)", "(boş)", "(leer)") }
    }

    /**
     * Converts density-independent pixels to pixels and truncates. For example, on a screen with
     * density 2.0, dp(24) gives 48 and dp(10) gives 20.
     */
    private fun dp(v: Int): Int = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, v.toFloat(), resources.displayMetrics).toInt()

    /**
     * A new rounded rectangle each call. The 24dp radius makes short buttons look pill-shaped.
     */
    private fun bg(color: String): GradientDrawable = GradientDrawable().apply {
        // Color.parseColor throws on a malformed string, so callers pass fixed colour strings.
        setColor(Color.parseColor(color)); cornerRadius = dp(24).toFloat()
    }

    private fun button(text: String, color: String, run: () -> Unit): Button =
        Button(this).apply {
            this.text = text
            // Keeps the localized labels as written instead of upper-casing them.
            isAllCaps = false
            setTextColor(Color.WHITE)
            textSize = 15f
            background = bg(color)
            // Sets both the TextView and the View minimum heights, so the button is never shorter
            // than 48dp.
            minHeight = dp(48); minimumHeight = dp(48)
            setPadding(dp(16), dp(10), dp(16), dp(10))
            // Full width with a top margin. Callers that put buttons side by side replace these
            // params when adding the view.
            layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                topMargin = dp(8)
            }
            // The click runs the given action on the main thread; the actions themselves start any
            // background work.
            setOnClickListener { run() }
            // Registration happens at creation, so a button removed from the list afterwards is no
            // longer disabled during jobs.
            buttonList.add(this)
        }

    /**
     * Recolours by replacing the whole background drawable.
     */
    private fun colorButton(b: Button, c: String) { b.background = bg(c) }

    /** Apre le impostazioni delle chiavi del Gateway. */
    private fun choseKeysHere() {
        // Opens the key settings; onResume then refreshes the key button and the checkbox when the
        // user comes back.
        ChiaviApi.openSettings(this)
    }

    /**
     * Shared builder for headings, notes and output views; bold is optional.
     */
    private fun text(s: String, size: Float, color: Int,
                     bold: Boolean = false): TextView =
        TextView(this).apply {
            this.text = s
            setTextColor(color)
            textSize = size
            // Keeps the current typeface family and only makes it bold.
            if (bold) setTypeface(typeface, Typeface.BOLD)
            // Vertical padding only, so text lines up with the column edges.
            setPadding(0, dp(10), 0, dp(4))
        }

    /**
     * Same guard and preparation as runWithWatchAddress. It then runs a job that produces an APK
     * File and installs it, and logs a final success or failure line.
     */
    private fun runWithApkFile(work: (log: (String) -> Unit) -> java.io.File) {
        val address = addr.text.toString().trim()
        // Missing address: field error only, with no save, no thread and no change to the
        // screen-on flag.
        if (address.isEmpty()) {
            addr.error = Localizer.localize(
                "Scrivi l'IP dell'orologio",
                "Enter the watch IP",
                "Escribe la IP del reloj",
                "Saisissez l'IP de la montre",
                "Introduza o IP do relógio",
                "Digite o IP do relógio",
                "Въведете IP адреса на часовника",
                "Saatin IP'sini girin",
                "Gib die IP der Uhr ein",
            )
            return
        }
        // The address is saved before downloading, so it is kept even if the install fails.
        saveAddress(address)
        out.text = ""
        buttonList.forEach { it.isEnabled = false }
        // Keeps the screen on during the download and install. The flag is cleared in the final
        // post.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // The checkbox is read on the main thread before the thread starts, so the install uses
        // the choice made at tap time.
        val sendKeys = sendKey.isChecked
        // The worker captures the trimmed address read above instead of reading the field again.
        val worker = Thread {
            val ok = try {
                // The lambda's log wraps the activity's log, so the step that obtains the file
                // reports in the same output.
                val apk = work { log(it) }
                // The Boolean that installApk returns becomes ok. An exception from either step
                // skips to the catch.
                AdbConnector.installApk(this, address, apk, sendKeys) { log(it) }
            } catch (t: Throwable) {
                // Any failure adds the error line and a hint about the IP and Wi-Fi debugging,
                // then counts as not ok.
                log("ERRORE: ${t.message ?: t.javaClass.simpleName}")
                log(Localizer.localize(
                    "Controlla IP, Wi-Fi e che il Debug via Wi-Fi sia attivo (prova a spegnerlo e riaccenderlo).",
                    "Check the IP, the Wi-Fi and that Debugging over Wi-Fi is on (try turning it off and on).",
                    "Revisa la IP, el Wi-Fi y que la Depuración por Wi-Fi esté activa (prueba a apagarla y encenderla).",
                    "Vérifiez l'IP, le Wi-Fi et que le Débogage via Wi-Fi est activé (essayez de le désactiver et réactiver).",
                    "Verifique o IP, o Wi-Fi e se a Depuração por Wi-Fi está ligada (experimente desligar e voltar a ligar).",
                    "Verifique o IP, o Wi-Fi e se a Depuração por Wi-Fi está ativada (tente desativar e ativar de novo).",
                    "Проверете IP адреса, Wi-Fi и дали отстраняването на грешки през Wi-Fi е включено (опитайте да го изключите и включите).",
                    "IP'yi, Wi-Fi'yi ve Wi-Fi üzerinden hata ayıklamanın açık olduğunu kontrol edin (kapatıp açmayı deneyin).",
                    "Prüfe die IP, das WLAN und dass Debugging über WLAN eingeschaltet ist (versuche es aus- und wieder einzuschalten).",
                ))
                false
            }
            // Exactly one closing line: the "done" hint when ok is true, otherwise the failure
            // line. An exception therefore gives three lines in total.
            log(if (ok) Localizer.localize(
                "✓ Fatto. Lascia attivo il Debug via Wi-Fi se vuoi aggiornare da qui anche la prossima volta.",
                "✓ Done. Leave Debugging over Wi-Fi on to update from here next time too.",
                "✓ Hecho. Deja activa la Depuración por Wi-Fi para actualizar desde aquí la próxima vez.",
                "✓ C'est fait. Laissez le Débogage via Wi-Fi activé pour mettre à jour d'ici la prochaine fois aussi.",
                "✓ Feito. Deixe a Depuração por Wi-Fi ligada para atualizar a partir daqui também da próxima vez.",
                "✓ Feito. Deixe a Depuração por Wi-Fi ativada para atualizar por aqui também na próxima vez.",
                "✓ Готово. Оставете отстраняването на грешки през Wi-Fi включено, за да обновявате оттук и следващия път.",
                "✓ Tamam. Bir dahaki sefere de buradan güncellemek için Wi-Fi üzerinden hata ayıklamayı açık bırakın.",
                "✓ Fertig. Lass Debugging über WLAN eingeschaltet, um auch beim nächsten Mal von hier zu aktualisieren."
            ) else Localizer.localize("✗ Installazione non riuscita", "✗ Installation failed", "✗ Instalación fallida", "✗ Échec de l'installation", "✗ A instalação falhou", "✗ A instalação falhou", "✗ Инсталирането не успя", "✗ Yükleme başarısız", "✗ Installation fehlgeschlagen"))
            // Always posted last, on success or failure, so the buttons come back and the
            // screen-on flag is cleared on the main thread.
            mainHandler.post {
                buttonList.forEach { it.isEnabled = true }
                window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            }
        }
        // The activity keeps no reference to the thread, so it is not stopped if the screen is
        // closed.
        worker.start()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: android.content.Intent?) {
        // The checks that follow return early, in this order: no data, no Uri, then result not OK.
        super.onActivityResult(requestCode, resultCode, data)
        if (data == null) return
        val uri = data.data ?: return
        if (resultCode != RESULT_OK) return

        // Code 2 is the request chooseAppFile sends. The Uri goes straight to ApkInstaller without
        // being copied.
        if (requestCode == 2) {
            // Picking a file therefore goes through the usual address check; with an empty address
            // the pick is dropped after the field error.
            runWithWatchAddress { log -> runInstallUri(uri, log) }
            return
        }

        if (requestCode == 3) {
            signHap(uri)
            return
        }

        // For code 1, the picked file is first copied into the cache and then installed through
        // runWithApkFile, which also applies the key checkbox.
        if (requestCode == 1) {
            runWithApkFile { log ->
                copyApkFromUri(uri, log)
            }
        }
    }

    /**
     * Firma un .hap con il profilo del suo bundle; il pacchetto firmato va in cache come "firmato.hap".
     */
    private fun signHap(uri: android.net.Uri) = startBackground({ l ->
        val inp = java.io.File(cacheDir, "scelto.hap")
        if (!SigningManager.copyUriTo(this, uri, inp)) throw Exception(uri.toString())
        val bundle = SigningManager.readBundleName(inp)
        l("$bundle · ${SigningManager.readMainElement(inp)}")
        val out = java.io.File(cacheDir, "firmato.hap")
        // Without a profile for the bundle, signHap2 says which signing files are missing.
        val profile = SigningManager.findProfile(this, bundle)?.first ?: java.io.File(SigningManager.profilesDir(this), "$bundle.p7b")
        l(SigningManager.signHap2(this, inp, out, profile) ?: ("✓ " + out.path))
    }, { log(it) })

    /**
     * Runs on the worker thread inside runWithApkFile and returns the copied file for installApk.
     */
    private fun copyApkFromUri(uri: android.net.Uri, onStatus: (String) -> Unit): java.io.File {
        // A fixed name in the cache directory, so each copy overwrites the previous one.
        val out = java.io.File(cacheDir, "scelto.apk")
        // The !! makes a null stream throw; runWithApkFile catches that and reports the install as
        // failed.
        contentResolver.openInputStream(uri)!!.use { input ->
            java.io.FileOutputStream(out).use { output -> input.copyTo(output) }
        }
        // Integer division rounds down, for example 1,536,000 bytes gives 1500 KB and 1000 bytes
        // gives 0 KB.
        val kb = out.length() / 1024
        onStatus(Localizer.localize("APK scelto: ", "Chosen APK: ", "APK elegido: ", "APK choisi : ", "APK escolhido: ", "APK escolhido: ", "Избран APK: ", "Seçilen APK: ", "Gewählte APK: ") + "$kb KB")
        return out
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Secondary text colour shared by the note and hint lines below.
        val dim = Color.parseColor("#9AA3B5")

        // A single vertical column that holds every section; it is placed inside a ScrollView at
        // the end.
        val col = LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(dp(20), dp(28), dp(20), dp(40))
        }

        val subtitle = text(Localizer.localize(
                    "Installa sull'orologio Huawei",
                    "Install on the Huawei watch",
                    "Instalar en el reloj Huawei",
                    "Installer sur la montre Huawei",
                    "Instalar no relógio Huawei",
                    "Instalar no relógio Huawei",
                    "Инсталирай на часовника Huawei",
                    "Huawei saate yükle",
                    "Auf der Huawei-Uhr installieren",
                ), 24f, Color.WHITE, true)
        col.addView(subtitle)

        // Nome dell'orologio, se chi apre la schermata lo passa
        val disp = intent?.getStringExtra("nome")?.takeIf { it.isNotBlank() }
        if (disp != null) col.addView(text("⌚ $disp", 16f, Color.WHITE, true))

        col.addView(text(Localizer.localize(
                "Sull'orologio: Impostazioni → Informazioni → tocca più volte il numero di build. Poi Opzioni sviluppatore → attiva Debug HDC e Debug via Wi-Fi. Orologio e telefono sulla stessa rete Wi-Fi (va bene l'hotspot del telefono). Scrivi qui l'IP mostrato sotto Debug via Wi-Fi.",
                "On the watch: Settings → About → tap the build number several times. Then Developer options → turn on HDC debugging and Debugging over Wi-Fi. Watch and phone on the same Wi-Fi (the phone's hotspot is fine). Enter the IP shown under Debugging over Wi-Fi.",
                "En el reloj: Ajustes → Información → toca varias veces el número de compilación. Luego Opciones de desarrollador → activa Depuración HDC y Depuración por Wi-Fi. Reloj y teléfono en la misma red Wi-Fi (sirve el punto de acceso del teléfono). Escribe la IP que aparece en Depuración por Wi-Fi.",
                "Sur la montre : Paramètres → À propos → touchez plusieurs fois le numéro de build. Puis Options pour les développeurs → activez le débogage HDC et le Débogage via Wi-Fi. Montre et téléphone sur le même Wi-Fi (le partage de connexion du téléphone convient). Saisissez l'IP affichée sous Débogage via Wi-Fi.",
                "No relógio: Definições → Acerca de → toque várias vezes no número da compilação. Depois Opções de programador → ligue a depuração HDC e a Depuração por Wi-Fi. Relógio e telemóvel no mesmo Wi-Fi (o hotspot do telemóvel serve). Introduza o IP mostrado em Depuração por Wi-Fi.",
                "No relógio: Configurações → Sobre → toque várias vezes no número da versão. Depois Opções do desenvolvedor → ative a depuração HDC e a Depuração por Wi-Fi. Relógio e celular no mesmo Wi-Fi (o roteador do celular serve). Digite o IP mostrado em Depuração por Wi-Fi.",
                "На часовника: Настройки → Информация → докоснете няколко пъти номера на компилацията. След Опции за програмисти → включете HDC отстраняване на грешки и Отстраняване на грешки през Wi-Fi. Часовникът и телефонът в една и съща Wi-Fi мрежа (точката за достъп на телефона става). Въведете IP адреса, показан под Отстраняване на грешки през Wi-Fi.",
                "Saatte: Ayarlar → Hakkında → yapı numarasına birkaç kez dokunun. Sonra Geliştirici seçenekleri → HDC hata ayıklama ve Wi-Fi üzerinden hata ayıklamayı açın. Saat ve telefon aynı Wi-Fi'de (telefonun erişim noktası da olur). Wi-Fi üzerinden hata ayıklama altında gösterilen IP'yi girin.",
                "Auf der Uhr: Einstellungen → Info → mehrmals auf die Build-Nummer tippen. Dann Entwickleroptionen → HDC-Debugging und Debugging über WLAN einschalten. Uhr und Telefon im selben WLAN (der Hotspot des Telefons geht auch). Gib die IP ein, die unter Debugging über WLAN angezeigt wird.",
            ), 14f, dim))

        // Must be assigned before any button can be pressed, since every action reads this field.
        addr = EditText(this).apply {
            hint = "192.168.1.50:5555"
            // Filled from loadAddress, so a named watch shows its own address, or an empty field
            // when other watches have their own.
            setText(loadAddress())
            // URI-style text input.
            inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_URI
            setSingleLine(true)
            setTextColor(Color.WHITE)
            setHintTextColor(Color.parseColor("#6B7385"))
            setPadding(dp(12), dp(10), dp(12), dp(10))
            background = GradientDrawable().apply {
                setColor(Color.parseColor("#1D2230")); cornerRadius = dp(10).toFloat()
            }
        }
        col.addView(addr, LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT).apply { topMargin = dp(6) })

        // ─── Chiavi ───────────────────────────────────────────────────────────
        keyButton = button(ChiaviApi.statusSummary(), ChiaviApi.keyColor()) {
            choseKeysHere()
        }
        col.addView(keyButton)

        sendKey = CheckBox(this).apply {
            text = Localizer.localize(
                "Passa a Live Assistant le chiavi (Gemini e Groq) salvate in Gateway",
                "Give Live Assistant the keys (Gemini and Groq) saved in Gateway",
                "Pasar a Live Assistant las claves (Gemini y Groq) guardadas en Gateway",
                "Donner à Live Assistant les clés (Gemini et Groq) enregistrées dans Gateway",
                "Dar ao Live Assistant as chaves (Gemini e Groq) guardadas no Gateway",
                "Passar para o Live Assistant as chaves (Gemini e Groq) salvas no Gateway",
                "Дай на Live Assistant ключовете (Gemini и Groq), запазени в Gateway",
                "Gateway'de kayıtlı anahtarları (Gemini ve Groq) Live Assistant'a ver",
                "Live Assistant die in Gateway gespeicherten Schlüssel (Gemini und Groq) geben",
            )
            setTextColor(Color.WHITE)
            // Checked and enabled only when at least one of the two keys is non-blank, so with no
            // keys stored the install never asks to send them.
            val has = PrefsStore.geminiKey.isNotBlank() || PrefsStore.groqKey.isNotBlank()
            isChecked = has
            isEnabled = has
        }
        col.addView(sendKey)

        col.addView(button(Localizer.localize(
                    "Invia le chiavi all'orologio",
                    "Send the keys to the watch",
                    "Enviar las claves al reloj",
                    "Envoyer les clés à la montre",
                    "Enviar as chaves ao relógio",
                    "Enviar as chaves para o relógio",
                    "Изпрати ключовете на часовника",
                    "Anahtarları saate gönder",
                    "Schlüssel an die Uhr senden",
                ), "#1D2230") { runWithWatchAddress { log -> AdbConnector.pushKeys(this, addr.text.toString(), log) } })

        col.addView(button(Localizer.localize(
                    "⬇ Scarica e installa Live Assistant",
                    "⬇ Download and install Live Assistant",
                    "⬇ Descargar e instalar Live Assistant",
                    "⬇ Télécharger et installer Live Assistant",
                    "⬇ Transferir e instalar o Live Assistant",
                    "⬇ Baixar e instalar o Live Assistant",
                    "⬇ Изтегли и инсталирай Live Assistant",
                    "⬇ Live Assistant'ı indir ve yükle",
                    "⬇ Live Assistant herunterladen und installieren",
                ), HUAWEI) { installAssistantOnWatch() })

        col.addView(text(Localizer.localize(
                    "Tasto inferiore (Celia)",
                    "Lower button (Celia)",
                    "Botón inferior (Celia)",
                    "Bouton du bas (Celia)",
                    "Botão inferior (Celia)",
                    "Botão de baixo (Celia)",
                    "Долен бутон (Celia)",
                    "Alt düğme (Celia)",
                    "Untere Taste (Celia)",
                ), 18f, Color.WHITE, true))
        col.addView(button(Localizer.localize(
                    "🔔 Notifiche del telefono sull'orologio (solo Huawei)",
                    "🔔 Phone notifications on the watch (Huawei only)",
                    "🔔 Notificaciones del teléfono en el reloj (solo Huawei)",
                    "🔔 Notifications du téléphone sur la montre (Huawei seulement)",
                    "🔔 Notificações do telemóvel no relógio (só Huawei)",
                    "🔔 Notificações do celular no relógio (só Huawei)",
                    "🔔 Известия от телефона на часовника (само Huawei)",
                    "🔔 Saatte telefon bildirimleri (yalnızca Huawei)",
                    "🔔 Telefonbenachrichtigungen auf der Uhr (nur Huawei)",
                ), "#1D2230") { openWatchNotifications() })
        col.addView(button(Localizer.localize(
                    "Tasto inferiore: apri Live Assistant",
                    "Lower button: open Live Assistant",
                    "Botón inferior: abrir Live Assistant",
                    "Bouton du bas : ouvrir Live Assistant",
                    "Botão inferior: abrir o Live Assistant",
                    "Botão de baixo: abrir o Live Assistant",
                    "Долен бутон: отвори Live Assistant",
                    "Alt düğme: Live Assistant'ı aç",
                    "Untere Taste: Live Assistant öffnen",
                ), HUAWEI) { openLiveAssistant() })
        col.addView(button(Localizer.localize(
                "Ripristina Celia",
                "Restore Celia",
                "Restaurar Celia",
                "Restaurer Celia",
                "Repor a Celia",
                "Restaurar a Celia",
                "Възстанови Celia",
                "Celia'yı geri yükle",
                "Celia wiederherstellen"
            ), "#1D2230") { restoreCelia() })

        col.addView(text(Localizer.localize(
                "Risparmio energetico Huawei",
                "Huawei power saving",
                "Ahorro de energía Huawei",
                "Économie d'énergie Huawei",
                "Poupança de energia Huawei",
                "Economia de energia Huawei",
                "Пестене на енергия на Huawei",
                "Huawei güç tasarrufu",
                "Huawei-Energiesparen",
            ), 18f, Color.WHITE, true))
        col.addView(button(Localizer.localize(
                    "PowerGenie: rimuovi",
                    "PowerGenie: remove",
                    "PowerGenie: eliminar",
                    "PowerGenie : supprimer",
                    "PowerGenie: remover",
                    "PowerGenie: remover",
                    "PowerGenie: премахни",
                    "PowerGenie: kaldır",
                    "PowerGenie: entfernen",
                ), HUAWEI) { removePowerGenie() })
        col.addView(button(Localizer.localize(
                "PowerGenie: rimetti",
                "PowerGenie: restore",
                "PowerGenie: restaurar",
                "PowerGenie : restaurer",
                "PowerGenie: repor",
                "PowerGenie: restaurar",
                "PowerGenie: възстанови",
                "PowerGenie: geri yükle",
                "PowerGenie: wiederherstellen"
            ), "#1D2230") { restorePowerGenie() })
        col.addView(button(Localizer.localize(
                    "Guardiano del tasto: avvia e mostra",
                    "Button guardian: start and show",
                    "Guardián del botón: iniciar y mostrar",
                    "Gardien du bouton : démarrer et afficher",
                    "Guardião do botão: iniciar e mostrar",
                    "Guardião do botão: iniciar e mostrar",
                    "Пазач на бутона: стартирай и покажи",
                    "Düğme koruyucu: başlat ve göster",
                    "Tastenwächter: starten und anzeigen",
                ), "#1D2230") { startButtonGuardian() })

        col.addView(text(Localizer.localize(
                "DPI dello schermo",
                "Screen DPI",
                "DPI de la pantalla",
                "DPI de l'écran",
                "DPI do ecrã",
                "DPI da tela",
                "DPI на екрана",
                "Ekran DPI",
                "Bildschirm-DPI",
            ), 18f, Color.WHITE, true))
        col.addView(text(Localizer.localize(
                    "Standard 320. Valori da 90 a 400: meno DPI = tutto più piccolo.",
                    "Standard 320. Values from 90 to 400: fewer DPI = everything smaller.",
                    "Estándar 320. Valores de 90 a 400: menos DPI = todo más pequeño.",
                    "Standard 320. Valeurs de 90 à 400 : moins de DPI = tout plus petit.",
                    "Padrão 320. Valores de 90 a 400: menos DPI = tudo mais pequeno.",
                    "Padrão 320. Valores de 90 a 400: menos DPI = tudo menor.",
                    "Стандартно 320. Стойности от 90 до 400: по-малко DPI = всичко по-малко.",
                    "Standart 320. 90 ile 400 arası değerler: daha az DPI = her şey daha küçük.",
                    "Standard 320. Werte von 90 bis 400: weniger DPI = alles kleiner.",
                ), 13f, dim))
        // Number-only input, but the value is still parsed and range-checked in applyDpi.
        val dpiField = EditText(this).apply {
            hint = Localizer.localize("DPI, es. 280", "DPI, e.g. 280", "DPI, p. ej. 280", "DPI, ex. 280", "DPI, ex. 280", "DPI, ex. 280", "DPI, напр. 280", "DPI, ör. 280", "DPI, z. B. 280")
            setTextColor(Color.WHITE)
            setHintTextColor(Color.parseColor("#6B7385"))
            inputType = InputType.TYPE_CLASS_NUMBER
            setSingleLine(true)
        }
        col.addView(dpiField)
        // Two buttons with zero width and weight 1 split the row equally; the margins leave an 8dp
        // gap between them.
        val dpiBtns = LinearLayout(this).apply { orientation = LinearLayout.HORIZONTAL }
        dpiBtns.addView(button(Localizer.localize(
                    "Imposta", "Set", "Aplicar", "Appliquer", "Aplicar", "Aplicar", "Задай", "Ayarla", "Setzen"
                ), HUAWEI) { applyDpi(dpiField) }, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f).apply { rightMargin = dp(4) })
        dpiBtns.addView(button(Localizer.localize(
                    "Ripristina (320)", "Reset (320)", "Restablecer (320)", "Réinitialiser (320)", "Repor (320)", "Restaurar (320)", "Нулирай (320)", "Sıfırla (320)", "Zurücksetzen (320)"
                ), "#1D2230") { resetDpi() }, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f).apply { leftMargin = dp(4) })
        col.addView(dpiBtns)

        // ─── Installer app on watch ───────────────────────────────────────────
        col.addView(text(Localizer.localize(
                "Installa le tue app sull'orologio",
                "Install your own apps on the watch",
                "Instala tus apps en el reloj",
                "Installer vos propres apps sur la montre",
                "Instalar as suas apps no relógio",
                "Instalar seus próprios apps no relógio",
                "Инсталирайте своите приложения на часовника",
                "Kendi uygulamalarınızı saate yükleyin",
                "Eigene Apps auf der Uhr installieren",
            ), 18f, Color.WHITE, true))
        col.addView(text(Localizer.localize(
                    "APK singoli o pacchetti divisi (APKS, XAPK, APKM): scegli il file scaricato sul telefono. Serve il Debug via Wi-Fi, come per Live Assistant.",
                    "Single APKs or split bundles (APKS, XAPK, APKM): choose the file downloaded on the phone. Debugging over Wi-Fi is needed, as for Live Assistant.",
                    "APK sueltos o paquetes divididos (APKS, XAPK, APKM): elige el archivo descargado en el teléfono. Hace falta la Depuración por Wi-Fi, como para Live Assistant.",
                    "APK simples ou bundles divisés (APKS, XAPK, APKM) : choisissez le fichier téléchargé sur le téléphone. Il faut le Débogage via Wi-Fi, comme pour Live Assistant.",
                    "APK simples ou pacotes divididos (APKS, XAPK, APKM): escolha o ficheiro transferido no telemóvel. É precisa a Depuração por Wi-Fi, como para o Live Assistant.",
                    "APKs simples ou pacotes divididos (APKS, XAPK, APKM): escolha o arquivo baixado no celular. Precisa da Depuração por Wi-Fi, como para o Live Assistant.",
                    "Единични APK или разделени пакети (APKS, XAPK, APKM): изберете файла, изтеглен на телефона. Нужно е отстраняване на грешки през Wi-Fi, както за Live Assistant.",
                    "Tek APK'lar veya bölünmüş paketler (APKS, XAPK, APKM): telefona indirilen dosyayı seçin. Live Assistant'taki gibi Wi-Fi üzerinden hata ayıklama gerekir.",
                    "Einzelne APKs oder geteilte Pakete (APKS, XAPK, APKM): wähle die auf dem Telefon heruntergeladene Datei. Debugging über WLAN wird benötigt, wie für Live Assistant.",
                ), 13f, dim))
        col.addView(button(Localizer.localize(
                    "📲 Scegli l'app da installare…",
                    "📲 Choose the app to install…",
                    "📲 Elegir la app que instalar…",
                    "📲 Choisir l'app à installer…",
                    "📲 Escolher a app a instalar…",
                    "📲 Escolher o app para instalar…",
                    "📲 Избери приложение за инсталиране…",
                    "📲 Yüklenecek uygulamayı seçin…",
                    "📲 App zum Installieren wählen…",
                ), HUAWEI) { chooseAppFile() })

        col.addView(text(Localizer.localize(
                    "Esegui sull'orologio",
                    "Run on the watch",
                    "Ejecutar en el reloj",
                    "Exécuter sur la montre",
                    "Executar no relógio",
                    "Executar no relógio",
                    "Изпълни на часовника",
                    "Saatte çalıştır",
                    "Auf der Uhr ausführen",
                ), 18f, Color.WHITE, true))
        col.addView(text(Localizer.localize(
                    "Comandi adb (come \"adb shell …\"); il risultato compare sotto.",
                    "adb commands (like \"adb shell …\"); the result appears below.",
                    "Órdenes adb (como \"adb shell …\"); el resultado aparece abajo.",
                    "Commandes adb (comme \"adb shell …\") ; le résultat apparaît en dessous.",
                    "Comandos adb (como \"adb shell …\"); o resultado aparece abaixo.",
                    "Comandos adb (como \"adb shell …\"); o resultado aparece abaixo.",
                    "Команди adb (като \"adb shell …\"); резултатът се показва отдолу.",
                    "adb komutları (\"adb shell …\" gibi); sonuç aşağıda görünür.",
                    "adb-Befehle (wie \"adb shell …\"); das Ergebnis erscheint unten.",
                ), 13f, dim))
        // Monospace text so that typed shell commands are easier to read.
        val cmdField = EditText(this).apply {
            hint = Localizer.localize(
                "Comando adb, es. pm list packages -3",
                "adb command, e.g. pm list packages -3",
                "Orden adb, p. ej. pm list packages -3",
                "commande adb, ex. pm list packages -3",
                "comando adb, ex. pm list packages -3",
                "comando adb, ex. pm list packages -3",
                "adb команда, напр. pm list packages -3",
                "adb komutu, ör. pm list packages -3",
                "adb-Befehl, z. B. pm list packages -3"
            )
            setTextColor(Color.WHITE)
            setHintTextColor(Color.parseColor("#6B7385"))
            typeface = Typeface.MONOSPACE
            textSize = 14f
            setSingleLine(true)
        }
        col.addView(cmdField)
        val cmdBtns = LinearLayout(this).apply { orientation = LinearLayout.HORIZONTAL }
        cmdBtns.addView(button(Localizer.localize(
            "Esegui", "Run", "Ejecutar", "Exécuter", "Executar", "Executar", "Изпълни", "Çalıştır", "Ausführen"
        ), HUAWEI) { runAdbCommand(cmdField) }, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f).apply { rightMargin = dp(4) })
        cmdBtns.addView(button(Localizer.localize(
                "Copia risultato",
                "Copy result",
                "Copiar resultado",
                "Copier le résultat",
                "Copiar o resultado",
                "Copiar o resultado",
                "Копирай резултата",
                "Sonucu kopyala",
                "Ergebnis kopieren",
            ), "#1D2230") { copyResult() }, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f).apply { leftMargin = dp(4) })
        col.addView(cmdBtns)

        // ─── Firma HarmonyOS ──────────────────────────────────────────────────
        col.addView(text(Localizer.localize(
                "Firma HarmonyOS",
                "HarmonyOS signing",
                "Firma de HarmonyOS",
                "Signature HarmonyOS",
                "Assinatura HarmonyOS",
                "Assinatura HarmonyOS",
                "Подписване за HarmonyOS",
                "HarmonyOS imzalama",
                "HarmonyOS-Signatur",
            ), 18f, Color.WHITE, true))
        col.addView(text(Localizer.localize(
                    "Certificato e profilo di debug con l'account Huawei (o con le credenziali API di AppGallery Connect), poi la firma di un pacchetto .hap.",
                    "Debug certificate and profile with the Huawei account (or with the AppGallery Connect API credentials), then the signing of a .hap package.",
                    "Certificado y perfil de depuración con la cuenta Huawei (o con las credenciales API de AppGallery Connect), luego la firma de un paquete .hap.",
                    "Certificat et profil de débogage avec le compte Huawei (ou avec les identifiants API d'AppGallery Connect), puis la signature d'un paquet .hap.",
                    "Certificado e perfil de depuração com a conta Huawei (ou com as credenciais API do AppGallery Connect), depois a assinatura de um pacote .hap.",
                    "Certificado e perfil de depuração com a conta Huawei (ou com as credenciais de API do AppGallery Connect), depois a assinatura de um pacote .hap.",
                    "Сертификат и профил за отстраняване на грешки с акаунта Huawei (или с API данните на AppGallery Connect), после подписване на пакет .hap.",
                    "Huawei hesabıyla (veya AppGallery Connect API kimlik bilgileriyle) hata ayıklama sertifikası ve profili, ardından bir .hap paketinin imzalanması.",
                    "Debug-Zertifikat und -Profil mit dem Huawei-Konto (oder mit den API-Zugangsdaten von AppGallery Connect), dann das Signieren eines .hap-Pakets.",
                ), 13f, dim))
        fun input(hint: String) = EditText(this).apply {
            this.hint = hint
            setTextColor(Color.WHITE)
            setHintTextColor(Color.parseColor("#6B7385"))
            setSingleLine(true)
            col.addView(this)
        }
        val agcId = input(Localizer.localize("ID client API di AppGallery Connect", "AppGallery Connect API client ID", "ID de cliente API de AppGallery Connect", "ID client API d'AppGallery Connect", "ID de cliente API do AppGallery Connect", "ID do cliente de API do AppGallery Connect", "API клиентски ID за AppGallery Connect", "AppGallery Connect API istemci kimliği", "API-Client-ID von AppGallery Connect"))
        val agcSecret = input(Localizer.localize("chiave client API di AppGallery Connect", "AppGallery Connect API client key", "clave de cliente API de AppGallery Connect", "clé client API d'AppGallery Connect", "chave de cliente API do AppGallery Connect", "chave do cliente de API do AppGallery Connect", "API клиентски ключ за AppGallery Connect", "AppGallery Connect API istemci anahtarı", "API-Client-Schlüssel von AppGallery Connect"))
        val bundleField = input(Localizer.localize("bundle dell'app, es. it.gemini.live", "app bundle, e.g. it.gemini.live", "bundle de la app, p. ej. it.gemini.live", "bundle de l'app, ex. it.gemini.live", "bundle da app, ex. it.gemini.live", "bundle do app, ex. it.gemini.live", "bundle на приложението, напр. it.gemini.live", "uygulama paketi, ör. it.gemini.live", "App-Bundle, z. B. it.gemini.live"))
        val udidField = input(Localizer.localize("UDID dell'orologio", "watch UDID", "UDID del reloj", "UDID de la montre", "UDID do relógio", "UDID do relógio", "UDID на часовника", "saat UDID'si", "UDID der Uhr"))
        val hapField = input(Localizer.localize("file .hap (percorso o Uri; vuoto: scegli)", ".hap file (path or Uri; empty: choose)", "archivo .hap (ruta o Uri; vacío: elegir)", "fichier .hap (chemin ou Uri ; vide : choisir)", "ficheiro .hap (caminho ou Uri; vazio: escolher)", "arquivo .hap (caminho ou Uri; vazio: escolher)", "файл .hap (път или Uri; празно: избери)", ".hap dosyası (yol veya Uri; boş: seç)", ".hap-Datei (Pfad oder Uri; leer: wählen)"))
        col.addView(button(Localizer.localize(
                    "Accedi con l'account Huawei",
                    "Sign in with the Huawei account",
                    "Iniciar sesión con la cuenta Huawei",
                    "Se connecter avec le compte Huawei",
                    "Iniciar sessão com a conta Huawei",
                    "Fazer login com a conta Huawei",
                    "Влез с акаунта Huawei",
                    "Huawei hesabıyla giriş yap",
                    "Mit dem Huawei-Konto anmelden",
                ), HUAWEI) {
            if (DevEcoManager.isLoggedIn(this)) { log("✓ " + DevEcoManager.getUserName(this)); return@button }
            // The browser comes back to a local server; awaitLogin waits for it on a worker thread.
            val server = DevEcoManager.startLoginServer()
            runCatching { startActivity(android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse(server.url))) }
            log(Localizer.localize("Accedi nel browser…", "Sign in in the browser…", "Inicia sesión en el navegador…", "Connectez-vous dans le navigateur…", "Inicie sessão no navegador…", "Faça login no navegador…", "Влезте в браузъра…", "Tarayıcıda giriş yapın…", "Melde dich im Browser an…"))
            startBackground({ l -> l(server.awaitLogin(this) ?: ("✓ " + DevEcoManager.getUserName(this))) }, { log(it) })
        })
        col.addView(button(Localizer.localize(
                    "Crea il certificato di debug",
                    "Create the debug certificate",
                    "Crear el certificado de depuración",
                    "Créer le certificat de débogage",
                    "Criar o certificado de depuração",
                    "Criar o certificado de depuração",
                    "Създай сертификата за отстраняване на грешки",
                    "Hata ayıklama sertifikasını oluştur",
                    "Debug-Zertifikat erstellen",
                ), "#1D2230") { startBackground({ l -> l(DevEcoManager.generateDebugCertificate(this, l) ?: "✓") }, { log(it) }) })
        col.addView(button(Localizer.localize(
                    "Salva le credenziali di AppGallery Connect",
                    "Save the AppGallery Connect credentials",
                    "Guardar las credenciales de AppGallery Connect",
                    "Enregistrer les identifiants AppGallery Connect",
                    "Guardar as credenciais do AppGallery Connect",
                    "Salvar as credenciais do AppGallery Connect",
                    "Запази данните за AppGallery Connect",
                    "AppGallery Connect kimlik bilgilerini kaydet",
                    "Zugangsdaten von AppGallery Connect speichern",
                ), "#1D2230") {
            AppGalleryApi.saveCredentials(this, agcId.text.toString(), agcSecret.text.toString())
            log("AppGallery Connect " + if (AppGalleryApi.isConfigured(this)) "✓" else "✗")
        })
        // With AppGallery Connect credentials the profile comes from its API, otherwise from the Huawei account.
        col.addView(button(Localizer.localize(
                    "Crea il profilo di firma",
                    "Create the signing profile",
                    "Crear el perfil de firma",
                    "Créer le profil de signature",
                    "Criar o perfil de assinatura",
                    "Criar o perfil de assinatura",
                    "Създай профила за подписване",
                    "İmza profilini oluştur",
                    "Signaturprofil erstellen",
                ), HUAWEI) {
            val bundle = bundleField.text.toString().trim()
            val udid = udidField.text.toString().trim()
            startBackground({ l ->
                val err = if (AppGalleryApi.isConfigured(this)) AppGalleryApi.createSigningProfile(this, bundle, udid, PrefsStore.harmonyModel.ifBlank { "HarmonyOS" }, l)
                    else DevEcoManager.createProvisionProfile(this, bundle, udid, l)
                l(err ?: ("✓ " + (SigningManager.findProfile(this, bundle)?.second ?: bundle)))
            }, { log(it) })
        })
        col.addView(button(Localizer.localize(
                    "Firma il pacchetto .hap",
                    "Sign the .hap package",
                    "Firmar el paquete .hap",
                    "Signer le paquet .hap",
                    "Assinar o pacote .hap",
                    "Assinar o pacote .hap",
                    "Подпиши пакета .hap",
                    ".hap paketini imzala",
                    ".hap-Paket signieren",
                ), HUAWEI) {
            val path = hapField.text.toString().trim()
            if (path.isEmpty()) {
                // Code 3: the picked package comes back in onActivityResult and is signed there.
                startActivityForResult(android.content.Intent(android.content.Intent.ACTION_OPEN_DOCUMENT)
                    .addCategory(android.content.Intent.CATEGORY_OPENABLE).setType("*/*"), 3)
            } else signHap(if (path.contains("://")) android.net.Uri.parse(path) else android.net.Uri.fromFile(java.io.File(path)))
        })
        col.addView(button(Localizer.localize(
                    "Elimina il profilo di firma",
                    "Delete the signing profile",
                    "Eliminar el perfil de firma",
                    "Supprimer le profil de signature",
                    "Eliminar o perfil de assinatura",
                    "Excluir o perfil de assinatura",
                    "Изтрий профила за подписване",
                    "İmza profilini sil",
                    "Signaturprofil löschen",
                ), "#1D2230") {
            SigningManager.deleteProfile(this, bundleField.text.toString().trim())
            log(SigningManager.listProfiles(this).joinToString { it.second.bundleName }.ifEmpty { "—" })
        })

        // Created after all the buttons. Nothing writes to it before onCreate ends, because
        // actions run only on clicks.
        out = text("", 12f, Color.parseColor("#C8CEDA")).apply {
            typeface = Typeface.MONOSPACE
        }
        col.addView(out)

        col.addView(text(Localizer.localize(
                    "Diagnostica dell'orologio",
                    "Watch diagnostics",
                    "Diagnóstico del reloj",
                    "Diagnostic de la montre",
                    "Diagnóstico do relógio",
                    "Diagnóstico do relógio",
                    "Диагностика на часовника",
                    "Saat tanılaması",
                    "Diagnose der Uhr",
                ), 18f, Color.WHITE, true))
        // Filled by refreshDiag at the end of onCreate and again on every onResume.
        diagInfo = text("", 12f, dim)
        col.addView(diagInfo)
        val diagBtns = LinearLayout(this).apply { orientation = LinearLayout.HORIZONTAL }
        val copyBtn = button(Localizer.localize(
            "Copia", "Copy", "Copiar", "Copier", "Copiar", "Copiar", "Копирай", "Kopyala", "Kopieren"
        ), HUAWEI) { copyDiag() }
        // Taken out of buttonList so that copying diagnostics stays possible while a watch job has
        // the other buttons disabled.
        buttonList.remove(copyBtn)
        diagBtns.addView(copyBtn, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f).apply { rightMargin = dp(4) })
        val shareBtn = button(Localizer.localize(
                "Condividi", "Share", "Compartir", "Partager", "Partilhar", "Compartilhar", "Сподели", "Paylaş", "Teilen"
            ), "#2E7D4F") { shareDiagnostics() }
        // Same reason as the copy button: sharing does not use the watch connection, so it stays
        // enabled during jobs.
        buttonList.remove(shareBtn)
        diagBtns.addView(shareBtn, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f).apply { leftMargin = dp(4); rightMargin = dp(4) })
        val clearBtn = button(Localizer.localize(
            "Cancella", "Clear", "Borrar", "Effacer", "Limpar", "Limpar", "Изчисти", "Temizle", "Leeren"
        ), "#1D2230") { clearDiag() }
        // Clearing also stays enabled during jobs, since it only touches the stored diagnostic
        // text.
        buttonList.remove(clearBtn)
        diagBtns.addView(clearBtn, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f).apply { leftMargin = dp(4) })
        // Smaller padding, a single line and 14sp text let three buttons fit on one row.
        listOf(copyBtn, shareBtn, clearBtn).forEach {
            it.setPadding(dp(4), dp(10), dp(4), dp(10)); it.isSingleLine = true; it.textSize = 14f
        }
        col.addView(diagBtns)
        diag = text("", 11f, Color.parseColor("#C8CEDA")).apply {
            typeface = Typeface.MONOSPACE
            // Selectable so the user can copy part of the report by hand.
            setTextIsSelectable(true)
        }
        col.addView(diag)
        // Both diagnostic views exist at this point, so the first refresh fills them before the
        // screen is shown.
        refreshDiag()

        // The whole column scrolls, because the screen is taller than most displays.
        val scroll = ScrollView(this).apply { setBackgroundColor(Color.parseColor("#0E1117")) }
        scroll.addView(col)
        setContentView(scroll)
    }

    override fun onResume() {
        super.onResume()
        // Refreshes the key button after returning from the key settings opened by choseKeysHere.
        keyButton?.let {
            it.text = ChiaviApi.statusSummary()
            colorButton(it, ChiaviApi.keyColor())
        }
        // onResume can only reach this after onCreate, but the check avoids touching an
        // uninitialized lateinit.
        if (::sendKey.isInitialized) {
            val has = PrefsStore.geminiKey.isNotBlank() || PrefsStore.groqKey.isNotBlank()
            sendKey.isEnabled = has
            // When keys disappear the box is unchecked and disabled. When keys appear it is
            // enabled but left unchecked, so the user must tick it.
            if (!has) sendKey.isChecked = false
        }
        // Picks up diagnostic text that was updated while the screen was in the background.
        if (::diag.isInitialized) refreshDiag()
    }

    /** Copia la diagnostica negli appunti. */
    private fun copyDiag() {
        val cm = getSystemService(CLIPBOARD_SERVICE) as android.content.ClipboardManager
        // Copies the stored text directly, not the view, so an empty report copies an empty string
        // instead of the placeholder.
        cm.setPrimaryClip(android.content.ClipData.newPlainText("diagnostica", PrefsStore.huaweiDiag))
        android.widget.Toast.makeText(
            this,
            Localizer.localize("Copiata", "Copied", "Copiado", "Copié", "Copiado", "Copiado", "Копирано", "Kopyalandı", "Kopiert"),
            android.widget.Toast.LENGTH_SHORT
        ).show()
    }

    /** Condivide la diagnostica dell'orologio. */
    private fun shareDiagnostics() {
        // Passes huawei = true: the reporter shares the Huawei watch report.
        DiagnosticsReporter.shareDiagnostics(this, huawei = true)
    }

    /** Azzera il diario di diagnostica. */
    private fun clearDiag() {
        PrefsStore.clearHuaweiDiag()
        // Refreshes right away so the view shows the placeholder instead of the removed text.
        refreshDiag()
    }

}
