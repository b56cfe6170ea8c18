/*
 * Connects the phone to a Wear OS watch over ADB, either through Dadb (mode "wifi") or through a
 * libadb-android connection manager (any other mode), and puts both behind AdbSession so callers
 * only run shell commands, push files and install APKs. connect reads the saved address and mode
 * from the "wear_os" preferences and opens the session. It then reads the watch's properties and
 * density and records the watch in a JSON device list kept in the same preferences. runShell,
 * installApp and probeKeys each open their own session with connect and close it through use. A
 * wireless connection needs a successful pair first, which also stores the host that isPairedHost
 * later checks.
 */
package it.gemini.ponte

import android.content.Context
import android.content.SharedPreferences
import android.net.Uri
import dadb.Dadb
import io.github.muntashirakon.adb.AbsAdbConnectionManager
import io.github.muntashirakon.adb.AdbPairingRequiredException
import io.github.muntashirakon.adb.AdbStream
import java.io.ByteArrayOutputStream
import java.io.Closeable
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.util.Locale
import java.util.zip.ZipFile
import org.json.JSONArray
import org.json.JSONObject

/** ponte ADB verso l'orologio Wear OS, due vie: Wi-Fi (Dadb) o debug wireless (libadb-android). */
object AdbPairing {

    /** sessione ADB aperta con l'orologio. */
    interface AdbSession : Closeable {
        /**
         * Returns the command's output as one string: Dadb's allOutput, or everything read from
         * the stream until it ends.
         */
        fun shell(cmd: String): String
        /**
         * Copies a local file to an absolute path on the watch.
         */
        fun push(file: File, path: String)
        /**
         * Installs one or more APKs as one app and returns the raw pm text. Failure is not thrown;
         * callers search the text for "Success".
         */
        fun installApks(apks: List<File>): String
    }

    /** via Wi-Fi: Dadb. */
    class DadbSession(val dadb: Dadb, val description: String) : AdbSession {
        override fun shell(cmd: String) = dadb.shell(cmd).allOutput
        override fun push(file: File, path: String) = dadb.push(file, path)
        override fun installApks(apks: List<File>): String {
            // Staging folder on the watch. It is wiped before upload and removed in finally, so
            // leftovers from an earlier failed run never reach the install.
            val dir = "/data/local/tmp/gw_wear"
            dadb.shell("rm -rf $dir; mkdir -p $dir")
            return try {
                // gli APK vengono caricati con nomi a indice
                apks.forEachIndexed { i, apk -> dadb.push(apk, "$dir/$i.apk") }
                if (apks.size == 1) {
                    // A single APK uses a plain install: -r replaces an existing app and -g grants
                    // its runtime permissions.
                    dadb.shell("pm install -r -g $dir/0.apk").allOutput.trim()
                } else {
                    // più APK: sessione di installazione esplicita
                    val total = apks.sumOf { it.length() }
                    val created = dadb.shell("pm install-create -r -g -S $total").allOutput.trim()
                    // The session id is the number in square brackets of the create output, e.g.
                    // "...session [1234]" gives "1234". Without one, the raw output is returned as
                    // the error text.
                    val sessionId = Regex("\\[(\\d+)]").find(created)?.groupValues?.get(1)
                        ?: return "pm install-create: $created"
                    // return inside this inline lambda leaves installApks itself, and the finally
                    // block still deletes the staging folder.
                    apks.forEachIndexed { i, apk ->
                        val res = dadb.shell("pm install-write -S ${apk.length()} $sessionId $i $dir/$i.apk").allOutput.trim()
                        if (!res.contains("Success")) {
                            // A failed write abandons the session so no half-filled session stays
                            // open, and the remaining APKs are not sent.
                            dadb.shell("pm install-abandon $sessionId")
                            return "pm install-write: $res"
                        }
                    }
                    // The commit output carries the final Success or failure code that callers
                    // inspect.
                    dadb.shell("pm install-commit $sessionId").allOutput.trim()
                }
            } finally {
                // Cleanup errors are swallowed so they cannot replace the install result or the
                // original exception.
                try { dadb.shell("rm -rf $dir") } catch (_: Throwable) {}
            }
        }
        override fun close() { dadb.close() }
    }

    /**
     * via debug wireless: uno stream ADB per comando; i file passano
     * dallo stdin di un comando exec:.
     */
    class ConnectionSession(
        val manager: AbsAdbConnectionManager, val description: String
    ) : AdbSession {
        /**
         * Each command opens a fresh "shell:" stream, which use closes after the output has been
         * read to the end.
         */
        override fun shell(cmd: String): String =
            manager.openStream("shell:$cmd").use { readStream(it) }

        override fun push(file: File, path: String) {
            // head -c copies exactly the file's size from stdin to $0, which sh -c takes from the
            // first argument after the script. The path is quoted once as that argument and never
            // enters the script text; \$ escapes Kotlin's template.
            execWithFile("sh -c 'head -c ${file.length()} > \"\$0\"' ${shellQuote(path)}", file)
        }

        override fun installApks(apks: List<File>): String =
            if (apks.size == 1) {
                // With -S and no path, the package command reads the APK from stdin for exactly
                // that many bytes, which execWithFile supplies.
                execWithFile("cmd package install -r -g -S ${apks[0].length()}", apks[0]).trim()
            } else {
                // sessione creata via shell, i pezzi inviati via exec:
                val total = apks.sumOf { it.length() }
                // Create, abandon and commit carry no data, so they go through shell:; only the
                // writes need a stdin stream.
                val created = shell("pm install-create -r -g -S $total").trim()
                val sessionId = Regex("\\[(\\d+)]").find(created)?.groupValues?.get(1)
                    ?: return "pm install-create: $created"
                apks.forEachIndexed { i, apk ->
                    val res = execWithFile("cmd package install-write -S ${apk.length()} $sessionId $i -", apk).trim()
                    if (!res.contains("Success")) {
                        // As in the Dadb path, the first failed write abandons the session and
                        // ends the install.
                        shell("pm install-abandon $sessionId")
                        return "pm install-write: $res"
                    }
                }
                shell("pm install-commit $sessionId").trim()
            }

        /** esegue un comando passando il file come stdin e ne legge l'output. */
        fun execWithFile(cmd: String, file: File): String {
            // The whole file is written before any output is read, and the input side is not
            // closed first. So the command must learn from its own size argument where the data
            // ends. use closes the stream on success and on exception.
            val s = manager.openStream("exec:$cmd")
            return s.use {
                FileInputStream(file).use { inp ->
                    val buffer = ByteArray(65536)
                    while (true) {
                        val n = inp.read(buffer)
                        if (n < 0) break
                        s.write(buffer, 0, n)
                    }
                }
                // flush sends any buffered bytes before readStream waits for the command's reply.
                s.flush()
                readStream(s)
            }
        }

        /**
         * Disconnect errors are ignored so closing never throws.
         */
        override fun close() { try { manager.disconnect() } catch (_: Throwable) {} }
    }

    /**
     * Settings and the device list all live in the private "wear_os" preferences file.
     */
    fun getPrefs(context: Context): SharedPreferences =
        context.getSharedPreferences("wear_os", Context.MODE_PRIVATE)

    fun getAddress(context: Context): String =
        getPrefs(context).getString("addr", "") ?: ""

    fun setAddress(context: Context, a: String) {
        // The address is trimmed before storing, so stray spaces from input never reach the
        // parser.
        getPrefs(context).edit().putString("addr", a.trim()).apply()
    }

    fun getMode(context: Context): String =
        getPrefs(context).getString("mode", "wireless") ?: "wireless"

    fun setMode(context: Context, m: String) {
        getPrefs(context).edit().putString("mode", m).apply()
    }

    fun parseAddress(a: String): Pair<String, Int> = AdbHost.parseAddress(a)

    /** collega all'orologio all'indirizzo salvato, nel modo scelto. */
    fun connect(context: Context, log: (String) -> Unit): AdbSession {
        // Host and port are read from the saved address on every call, so a changed address takes
        // effect on the next connection.
        val (host, port) = parseAddress(getAddress(context))
        // An empty host stops here, before any log line or network call.
        if (host.isEmpty()) throw Exception(Localizer.localize(
            "scrivi l'indirizzo dell'orologio", "enter the watch address",
            "escribe la dirección del reloj", "saisissez l'adresse de la montre", "introduza o endereço do relógio",
            "digite o endereço do relógio", "въведете адреса на часовника", "saatin adresini girin",
            "gib die Adresse der Uhr ein"
        ))
        log(Localizer.localize(
            "Collegamento a $host:$port…", "Connecting to $host:$port…", "Conectando a $host:$port…",
            "Connexion à $host:$port…", "A ligar a $host:$port…", "Conectando a $host:$port…",
            "Свързване с $host:$port…", "$host:$port adresine bağlanılıyor…", "Verbinde mit $host:$port…"
        ))
        // Dadb signs with the key pair from AdbHost.getKeyPair. The wireless path gets its manager
        // the same way pair does.
        val session: AdbSession = if (getMode(context) == "wifi") {
            DadbSession(Dadb.create(host, port, AdbHost.getKeyPair(context)), "$host:$port")
        } else {
            val manager = AdbConnectionProvider.WearInstaller.getManager(context)
            try {
                // A false return becomes a plain error that passes through unchanged. The catch
                // below only turns AdbPairingRequiredException into pairing instructions.
                if (!manager.connect(host, port)) throw Exception(Localizer.localize(
                    "collegamento non riuscito", "connection failed", "conexión fallida",
                    "échec de la connexion", "a ligação falhou", "a conexão falhou", "свързването не успя",
                    "bağlantı başarısız", "Verbindung fehlgeschlagen"
                ))
            } catch (e: AdbPairingRequiredException) {
                throw Exception(
                    Localizer.localize(
                        "serve prima l'abbinamento: sull'orologio \"Abbina nuovo dispositivo\", poi porta e codice qui e \"Abbina\"",
                        "pair first: on the watch \"Pair new device\", then port and code here and \"Pair\"",
                        "primero empareja: en el reloj \"Vincular dispositivo nuevo\", luego puerto y código aquí y \"Emparejar\"",
                        "associez d'abord : sur la montre \"Associer un nouvel appareil\", puis port et code ici et \"Associer\"",
                        "sincronize primeiro: no relógio \"Sincronizar novo dispositivo\", depois porta e código aqui e \"Sincronizar\"",
                        "pareie primeiro: no relógio \"Parear novo dispositivo\", depois porta e código aqui e \"Parear\"",
                        "първо сдвоете: на часовника \"Сдвояване на ново устройство\", после порт и код тук и \"Сдвои\"",
                        "önce eşleyin: saatte \"Yeni cihaz eşle\", sonra burada bağlantı noktası ve kod ve \"Eşle\"",
                        "zuerst koppeln: auf der Uhr \"Neues Gerät koppeln\", dann Port und Code hier und \"Koppeln\""
                    )
                )
            }
            ConnectionSession(manager, "$host:$port")
        }

        // marca, modello e versione di Android dell'orologio
        try {
        // The three values come back one per line and blank lines are dropped. take(2) gives
        // manufacturer and model, and index 2 the Android release. Every probe step sits inside
        // this try, so a failure closes the session before rethrowing.
        val props = session.shell(
            "getprop ro.product.manufacturer; getprop ro.product.model; getprop ro.build.version.release"
        ).lines().map { it.trim() }.filter { it.isNotEmpty() }
        // Saving is best-effort: runCatching keeps a failed serial read or save from aborting the
        // connection.
        runCatching {
            val serial = session.shell("getprop ro.serialno").trim()
            saveDevice(context, serial, props.take(2).joinToString(" "), host, port,
                getMode(context), props.getOrNull(2) ?: "")
        }

        // Each regex picks its number from the wm density output, or gives null when that line is
        // absent.
        val dens = session.shell("wm density")
        val physDen = Regex("Physical density: (\\d+)").find(dens)?.groupValues?.get(1)
        val ovrDen = Regex("Override density: (\\d+)").find(dens)?.groupValues?.get(1)
        // Only the physical value is stored, as the factory density for getFabricDpi. apply
        // updates the in-memory preferences at once, so the read below already sees it.
        physDen?.toIntOrNull()?.let { getPrefs(context).edit().putInt("dpiFab", it).apply() }
        // Example: props ["maker", "model", "13"] give "Connected: maker model (Android 13)"; with
        // only two props the Android part is left out.
        val core = Localizer.localize("Collegato: ", "Connected: ", "Conectado: ", "Connecté : ", "Ligado: ", "Conectado: ", "Свързан: ", "Bağlandı: ", "Verbunden: ") +
            props.take(2).joinToString(" ") +
            (if (props.getOrNull(2) != null) " (Android ${props.getOrNull(2)})" else "")
        val fabri = getFabricDpi(context)
        // The override is shown if present, else the factory value, e.g. physical 320 and override
        // 280 give " · DPI 280 (factory 320)". With a stored value of 0 the whole part is omitted,
        // even when an override exists.
        val dpiInfo = if (fabri > 0)
            " · DPI ${ovrDen ?: fabri.toString()}" + (Localizer.localize(" (di fabbrica ", " (factory ", " (de fábrica ", " (usine ", " (de fábrica ", " (de fábrica ", " (фабрично ", " (fabrika ", " (Werk ")) + "$fabri)"
            else ""
        log(core + dpiInfo)
        } catch (e: Throwable) {
            // Close errors are swallowed so the probe's own exception is the one rethrown.
            try { session.close() } catch (_: Throwable) {}
            throw e
        }
        // The caller owns the returned session and must close it; the functions below do so with
        // use.
        return session
    }

    /** collega, esegue un comando shell e chiude la sessione. */
    fun runShell(context: Context, cmd: String, log: (String) -> Unit) {
        // Prefixes are stripped once each, in this order, so "adb shell ls /sdcard" becomes "ls
        // /sdcard" and "adb logcat -d" becomes "logcat -d".
        connect(context, log).use { s ->
            val command = cmd.trim()
                .removePrefix("adb shell ").removePrefix("adb ").removePrefix("shell ")
            log("$ $command")
            // Trailing whitespace is dropped and the logged output is capped at 6000 characters;
            // empty output logs a placeholder.
            val out = s.shell(command).trimEnd()
            log(if (out.isEmpty()) Localizer.localize(
                "(nessun risultato)", "(no output)", "(sin resultado)", "(aucune sortie)",
                "(sem saída)", "(sem saída)", "(няма изход)", "(çıktı yok)", "(keine Ausgabe)"
            ) else out.take(6000))
        }
    }

    /**
     * copia il file scelto (APK o pacchetto di APK con eventuali OBB) e lo installa
     * sull'orologio; gli OBB vanno poi nella cartella obb.
     */
    fun installApp(context: Context, uri: Uri, log: (String) -> Unit) {
        val name = UriFiles.getDisplayName(context, uri)
        val dir = File(context.cacheDir, "app_wear")
        // The working folder is emptied on every call, so files from an earlier bundle cannot mix
        // into this install.
        dir.deleteRecursively()
        dir.mkdirs()
        // The picked content is copied whole into the cache first, because ZipFile and the session
        // calls take a real File.
        val chosen = File(dir, "scelto")
        context.contentResolver.openInputStream(uri)!!.use { input ->
            FileOutputStream(chosen).use { output -> input.copyTo(output) }
        }
        // Size is shown in whole KB by integer division, e.g. 1536 bytes logs "1 KB".
        log(Localizer.localize(
            "File scelto: ", "Chosen file: ", "Archivo elegido: ", "Fichier choisi : ", "Ficheiro escolhido: ",
            "Arquivo escolhido: ", "Избран файл: ", "Seçilen dosya: ", "Gewählte Datei: "
        ) + name + " (" + chosen.length() / 1024 + " KB)")

        val apks = ArrayList<File>()
        val obbs = LinkedHashMap<String, File>()
        // Anything that cannot be opened as a zip is rejected; an APK is itself a zip, so it
        // passes this step.
        val zip = try {
            ZipFile(chosen)
        } catch (e: Exception) {
            throw Exception(Localizer.localize(
                "non è un APK né un pacchetto di APK", "it is not an APK nor an APK bundle",
                "no es un APK ni un paquete de APK", "ce n'est ni un APK ni un bundle d'APK",
                "não é um APK nem um pacote de APK", "não é um APK nem um pacote de APK",
                "не е нито APK, нито пакет от APK", "bir APK ya da APK paketi değil",
                "es ist weder eine APK noch ein APK-Paket"
            ))
        }
        // An AndroidManifest.xml at the zip root marks a single APK, installed as picked. Any
        // other zip is a bundle, and only its .apk and .obb entries are used, matched by lowercase
        // extension.
        zip.use { z ->
            if (z.getEntry("AndroidManifest.xml") != null) {
                // APK singolo
                apks.add(chosen)
            } else {
                for (entry in z.entries()) {
                    if (entry.isDirectory) continue
                    val entryName = entry.name
                    val lower = entryName.lowercase(Locale.ROOT)
                    if (lower.endsWith(".apk")) {
                        // The list position is used as a prefix, so equal names from different
                        // folders do not overwrite each other, e.g. "splits/base.apk" as the first
                        // APK becomes "0_base.apk".
                        val out = File(dir, "${apks.size}_" + entryName.substringAfterLast('/'))
                        z.getInputStream(entry).use { input ->
                            FileOutputStream(out).use { output -> input.copyTo(output) }
                        }
                        apks.add(out)
                    } else if (lower.endsWith(".obb")) {
                        // OBBs are stored under generated names; their destination on the watch is
                        // kept as the map key.
                        val out = File(dir, "obb_${obbs.size}")
                        z.getInputStream(entry).use { input ->
                            FileOutputStream(out).use { output -> input.copyTo(output) }
                        }
                        // Entries already under "Android/obb/" keep their relative path below
                        // /sdcard. Any other OBB goes flat into /sdcard/Android/obb/, e.g.
                        // "data/main.obb" becomes "/sdcard/Android/obb/main.obb". This prefix test
                        // is case-sensitive.
                        val target = if (entryName.startsWith("Android/obb/")) "/sdcard/$entryName"
                            else "/sdcard/Android/obb/" + entryName.substringAfterLast('/')
                        // LinkedHashMap keeps zip order for pushing; two entries with the same
                        // target keep only the later file.
                        obbs[target] = out
                    }
                }
            }
        }
        // A bundle without any .apk entry stops here, before any connection is made.
        if (apks.isEmpty()) throw Exception(Localizer.localize(
            "nel pacchetto non ci sono APK", "no APKs in the bundle", "no hay APK en el paquete",
            "aucun APK dans le bundle", "nenhum APK no pacote", "nenhum APK no pacote", "няма APK в пакета",
            "pakette APK yok", "keine APKs im Paket"
        ))
        // Base APKs go first. sortWith is stable, so the splits keep zip order, and this sorted
        // position becomes the index installApks uses.
        if (apks.size > 1) apks.sortWith(BaseFirstComparator())
        if (apks.size > 1) log(Localizer.localize(
            "Pacchetto con ", "Bundle with ", "Paquete con ", "Bundle avec ", "Pacote com ", "Pacote com ",
            "Пакет с ", "Paket: ", "Paket mit "
        ) + apks.size + " APK" + (if (obbs.isNotEmpty()) " + ${obbs.size} OBB" else ""))

        // The session opens only after unpacking succeeded, so a bad file never opens a
        // connection.
        connect(context, log).use { s ->
            log(Localizer.localize(
                "Installo…", "Installing…", "Instalando…", "Installation…", "A instalar…", "Instalando…",
                "Инсталирам…", "Yükleniyor…", "Installiere…"
            ))
            // Only the first 300 characters of the pm text are logged.
            val res = s.installApks(apks)
            log("pm install: " + res.take(300))
            // Any result without "Success" counts as a failure. Each matching known code adds a
            // hint, and several may apply. The return skips the OBB step, so no OBB is copied for
            // an app that did not install.
            if (!res.contains("Success")) {
                if (res.contains("NO_MATCHING_ABIS")) log(Localizer.localize(
                    "L'app non è fatta per il processore dell'orologio.",
                    "The app is not built for the watch's processor.",
                    "La app no está hecha para el procesador del reloj.",
                    "L'app n'est pas faite pour le processeur de la montre.",
                    "A app não foi feita para o processador do relógio.",
                    "O app não foi feito para o processador do relógio.",
                    "Приложението не е направено за процесора на часовника.",
                    "Uygulama saatin işlemcisi için yapılmamış.",
                    "Die App ist nicht für den Prozessor der Uhr gebaut."
                ))
                if (res.contains("OLDER_SDK")) log(Localizer.localize(
                    "L'app richiede una versione di Android più recente di quella dell'orologio.",
                    "The app needs a newer Android than the watch has.",
                    "La app necesita un Android más reciente que el del reloj.",
                    "L'app nécessite un Android plus récent que celui de la montre.",
                    "A app precisa de um Android mais recente do que o do relógio.",
                    "O app precisa de um Android mais novo que o do relógio.",
                    "Приложението изисква по-нов Android от този на часовника.",
                    "Uygulama, saatte olandan daha yeni bir Android gerektiriyor.",
                    "Die App braucht ein neueres Android als das der Uhr."
                ))
                if (res.contains("MISSING_SPLIT")) log(Localizer.localize(
                    "Mancano parti dell'app: usa il pacchetto completo (APKS/XAPK).",
                    "Parts of the app are missing: use the full bundle (APKS/XAPK).",
                    "Faltan partes de la app: usa el paquete completo (APKS/XAPK).",
                    "Des parties de l'app manquent : utilisez le bundle complet (APKS/XAPK).",
                    "Faltam partes da app: use o pacote completo (APKS/XAPK).",
                    "Faltam partes do app: use o pacote completo (APKS/XAPK).",
                    "Липсват части от приложението: използвайте пълния пакет (APKS/XAPK).",
                    "Uygulamanın bazı parçaları eksik: tam paketi (APKS/XAPK) kullanın.",
                    "Teile der App fehlen: verwende das vollständige Paket (APKS/XAPK)."
                ))
                return
            }
            for ((path, file) in obbs) {
                // The parent folder is created first, because the wireless push redirects into the
                // path without creating folders. shellQuote closes the quote, adds an escaped
                // quote and reopens it, so it's becomes 'it'\''s'.
                s.shell("mkdir -p " + shellQuote(path.substringBeforeLast('/')))
                s.push(file, path)
                log("OBB → $path")
            }
            log(Localizer.localize(
                "✓ App installata. La trovi nell'elenco delle app dell'orologio.",
                "✓ App installed. You'll find it in the watch's app list.",
                "✓ App instalada. La encuentras en la lista de apps del reloj.",
                "✓ App installée. Vous la trouverez dans la liste des apps de la montre.",
                "✓ App instalada. Encontra-a na lista de apps do relógio.",
                "✓ App instalado. Você encontra na lista de apps do relógio.",
                "✓ Приложението е инсталирано. Ще го намерите в списъка с приложения на часовника.",
                "✓ Uygulama yüklendi. Saatin uygulama listesinde bulabilirsiniz.",
                "✓ App installiert. Du findest sie in der App-Liste der Uhr."
            ))
        }
    }

    /** racchiude un argomento tra apici singoli per la shell dell'orologio. */
    private fun shellQuote(s: String): String = "'" + s.replace("'", "'\\''") + "'"

    /** legge tutto l'output di uno stream ADB. */
    fun readStream(s: AdbStream): String {
        // Bytes are collected until read returns -1 and decoded as UTF-8 only once, so multi-byte
        // characters split across reads stay whole.
        val out = ByteArrayOutputStream()
        val b = ByteArray(16384)
        try {
            while (true) {
                val n = s.read(b, 0, 16384)
                if (n < 0) break
                out.write(b, 0, n)
            }
        } catch (e: IOException) {
            // An IOException on a closed stream, or one whose message contains "Stream closed",
            // ends the read and keeps what was collected; any other one propagates.
            if (!s.isClosed && !(e.message ?: "").contains("Stream closed")) throw e
        }
        return out.toString("UTF-8")
    }

    // === memoria degli orologi visti ===

    fun getDevices(context: Context): JSONArray = try {
        // A missing key yields "[]", and unparsable JSON yields an empty list instead of an error.
        JSONArray(getPrefs(context).getString("devices", "[]"))
    } catch (_: Exception) {
        JSONArray()
    }

    /** ricorda/aggiorna un orologio visto, con gli IP da cui è stato raggiunto. */
    fun saveDevice(
        context: Context, serial: String, model: String, host: String, port: Int, mode: String, android: String
    ) {
        // The list is rebuilt without the matching entry, and the updated entry is appended last,
        // so there are no duplicates and the latest seen device is at the end. A known serial is
        // matched by serial; an empty serial is matched by the stored ip.
        val old = getDevices(context)
        val list = JSONArray()
        var dev: JSONObject? = null
        for (i in 0 until old.length()) {
            val d = old.optJSONObject(i) ?: continue
            if ((serial.isNotEmpty() && d.optString("serial") == serial)
                || (serial.isEmpty() && d.optString("ip") == host)
            ) dev = d else list.put(d)
        }
        // A reused entry keeps fields not set here, such as ips and paired, while these fields are
        // overwritten.
        val d = dev ?: JSONObject()
        d.put("serial", serial).put("model", model).put("ip", host).put("port", port)
            .put("mode", mode).put("android", android).put("seen", System.currentTimeMillis())
        // paired is set only in wireless mode and never cleared here, so a later "wifi" save keeps
        // an earlier paired flag.
        if (mode == "wireless") d.put("paired", true)
        // ips collects every distinct host the watch was reached from, e.g. host A then host B
        // keeps both, while ip holds only the latest.
        val ips = d.optJSONArray("ips") ?: JSONArray()
        var hasIp = false
        for (j in 0 until ips.length()) if (ips.optString(j) == host) hasIp = true
        if (!hasIp) ips.put(host)
        d.put("ips", ips)
        list.put(d)
        getPrefs(context).edit().putString("devices", list.toString()).apply()
    }

    fun findDevice(context: Context, service: String): JSONObject? {
        val list = getDevices(context)
        // Returns the first entry whose non-empty serial occurs anywhere in service, or null;
        // entries without a serial never match.
        return (0 until list.length()).map { list.optJSONObject(it) }.filterNotNull().firstOrNull {
            val s = it.optString("serial")
            s.isNotEmpty() && service.contains(s)
        }
    }

    fun removeDevice(context: Context, serial: String, ip: String) {
        val list = getDevices(context)
        val kept = JSONArray()
        for (i in 0 until list.length()) {
            val d = list.optJSONObject(i) ?: continue
            // An entry is dropped only when both serial and ip match. ip is the last saved host,
            // so an older host that only appears in ips does not match.
            if (!(d.optString("serial") == serial && d.optString("ip") == ip)) kept.put(d)
        }
        getPrefs(context).edit().putString("devices", kept.toString()).apply()
    }

    /** density di fabbrica dell'orologio, letta all'ultimo collegamento. */
    fun getFabricDpi(context: Context): Int = getPrefs(context).getInt("dpiFab", 0)

    /**
     * The single host stored by the latest successful pair.
     */
    fun getPairedHost(context: Context): String =
        getPrefs(context).getString("paired", "") ?: ""

    /** vero se l'host è quello abbinato o un IP di un orologio già abbinato. */
    fun isPairedHost(context: Context, host: String): Boolean {
        // An empty host returns false before any comparison.
        if (host.isEmpty()) return false
        if (getPairedHost(context) == host) return true
        val list = getDevices(context)
        for (i in 0 until list.length()) {
            val d = list.optJSONObject(i) ?: continue
            // Only entries flagged paired count, and any host in their ips matches.
            if (!d.optBoolean("paired")) continue
            val ips = d.optJSONArray("ips") ?: continue
            for (j in 0 until ips.length()) if (ips.optString(j) == host) return true
        }
        return false
    }

    /** abbina l'app all'orologio via debug wireless e ricorda l'host abbinato. */
    fun pair(context: Context, host: String, port: Int, code: String, log: (String) -> Unit) {
        log(Localizer.localize(
            "Abbino Gateway all'orologio…", "Pairing Gateway with the watch…", "Emparejando Gateway con el reloj…",
            "Association de Gateway avec la montre…", "A sincronizar o Gateway com o relógio…",
            "Pareando o Gateway com o relógio…", "Сдвоявам Gateway с часовника…", "Gateway saatle eşleniyor…",
            "Kopple Gateway mit der Uhr…"
        ))
        val manager = AdbConnectionProvider.WearInstaller.getManager(context)
        val ok = try {
            // The code is trimmed. Any exception from pair becomes a message carrying the cause's
            // message, or its class name, cut to 80 characters.
            manager.pair(host, port, code.trim())
        } catch (e: Throwable) {
            throw Exception(
                Localizer.localize(
                    "abbinamento non riuscito: controlla porta e codice di \"Abbina nuovo dispositivo\" (cambiano ogni volta)",
                    "pairing failed: check the port and code of \"Pair new device\" (they change every time)",
                    "emparejamiento fallido: revisa puerto y código de \"Vincular dispositivo nuevo\" (cambian cada vez)",
                    "échec de l'association : vérifiez le port et le code de \"Associer un nouvel appareil\" (ils changent à chaque fois)",
                    "sincronização falhou: verifique a porta e o código de \"Sincronizar novo dispositivo\" (mudam sempre)",
                    "pareamento falhou: confira a porta e o código de \"Parear novo dispositivo\" (mudam toda vez)",
                    "сдвояването не успя: проверете порта и кода от \"Сдвояване на ново устройство\" (сменят се всеки път)",
                    "eşleme başarısız: \"Yeni cihaz eşle\"nin bağlantı noktasını ve kodunu kontrol edin (her seferinde değişir)",
                    "Kopplung fehlgeschlagen: prüfe Port und Code von \"Neues Gerät koppeln\" (sie ändern sich jedes Mal)"
                ) + " (" + (e.message ?: e.javaClass.simpleName).take(80) + ")"
            )
        }
        // A false result without an exception means the watch refused the pairing.
        if (!ok) throw Exception(Localizer.localize(
            "abbinamento rifiutato dall'orologio", "pairing refused by the watch", "emparejamiento rechazado por el reloj",
            "association refusée par la montre", "sincronização recusada pelo relógio", "pareamento recusado pelo relógio",
            "сдвояването е отказано от часовника", "eşleme saat tarafından reddedildi", "Kopplung von der Uhr abgelehnt"
        ))
        // The host is saved only after success, and a new pair replaces the previous one;
        // isPairedHost accepts it from then on.
        getPrefs(context).edit().putString("paired", host).apply()
        log(Localizer.localize(
            "Abbinato ✓ Ora usa i pulsanti qui sotto (l'abbinamento resta).",
            "Paired ✓ Now use the buttons below (pairing is kept).",
            "Emparejado ✓ Ahora usa los botones de abajo (el emparejamiento se mantiene).",
            "Associée ✓ Utilisez maintenant les boutons ci-dessous (l'association est conservée).",
            "Sincronizado ✓ Agora use os botões abaixo (a sincronização fica guardada).",
            "Pareado ✓ Agora use os botões abaixo (o pareamento fica salvo).",
            "Сдвоен ✓ Сега използвайте бутоните по-долу (сдвояването се запазва).",
            "Eşlendi ✓ Şimdi aşağıdaki düğmeleri kullanın (eşleme saklanır).",
            "Gekoppelt ✓ Verwende jetzt die Tasten unten (die Kopplung bleibt erhalten)."
        ))
    }

    /**
     * collega, elenca i dispositivi dei tasti e registra per qualche secondo i tasti premuti;
     * poi mostra app in primo piano, accessibilità attiva e log di sistema sul tasto.
     */
    fun probeKeys(context: Context, seconds: Int, log: (String) -> Unit) {
        // One session serves the whole probe, with each step a separate shell call. The first call
        // lists input devices and keeps device, name and KEY_ lines, at most 60; an empty result
        // logs "?".
        connect(context, log).use { s ->
            val map = s.shell(
                "getevent -pl 2>/dev/null | grep -E 'add device|name:|KEY_' | head -60"
            ).trim()
            log(Localizer.localize(
                "Dispositivi dei tasti:\n", "Key devices:\n", "Dispositivos de teclas:\n", "Périphériques de touches :\n",
                "Dispositivos de teclas:\n", "Dispositivos de teclas:\n", "Устройства за бутони:\n", "Tuş cihazları:\n",
                "Tastengeräte:\n"
            ) + map.ifEmpty { "?" })

            // The prompt is logged before the capture, because the next shell call blocks for
            // about $seconds until timeout ends getevent. Up to 80 key lines are kept.
            log(Localizer.localize(
                "▶ Ora premi i tasti dell'orologio (uno alla volta, anche a lungo) per $seconds secondi…",
                "▶ Now press the watch buttons (one at a time, also long) for $seconds seconds…",
                "▶ Ahora pulsa los botones del reloj (uno a la vez, también largo) durante $seconds segundos…",
                "▶ Appuyez maintenant sur les boutons de la montre (un à la fois, aussi longuement) pendant $seconds secondes…",
                "▶ Agora carregue nos botões do relógio (um de cada vez, também longo) durante $seconds segundos…",
                "▶ Agora aperte os botões do relógio (um de cada vez, também segurando) por $seconds segundos…",
                "▶ Сега натиснайте бутоните на часовника (по един, и продължително) в продължение на $seconds секунди…",
                "▶ Şimdi $seconds saniye boyunca saatin düğmelerine basın (birer birer, uzun da)…",
                "▶ Drücke jetzt $seconds Sekunden lang die Tasten der Uhr (eine nach der anderen, auch lange)…"
            ))
            // -lt mostra il nome del tasto (KEY_...) e l'ora dell'evento
            val ev = s.shell(
                "timeout $seconds getevent -lt 2>/dev/null | grep -E 'EV_KEY|KEY_' | head -80"
            ).trim()
            // An empty capture logs a note that no key events reached adb.
            log(Localizer.localize(
                "Tasti premuti:\n", "Buttons pressed:\n", "Botones pulsados:\n", "Boutons pressés :\n",
                "Botões premidos:\n", "Botões pressionados:\n", "Натиснати бутони:\n", "Basılan düğmeler:\n",
                "Gedrückte Tasten:\n"
            ) + ev.ifEmpty { Localizer.localize(
                "(nessuno: l'orologio non li mostra a adb)", "(none: the watch doesn't show them to adb)",
                "(ninguno: el reloj no los muestra a adb)", "(aucun : la montre ne les montre pas à adb)",
                "(nenhum: o relógio não os mostra ao adb)", "(nenhum: o relógio não mostra para o adb)",
                "(няма: часовникът не ги показва на adb)", "(hiçbiri: saat bunları adb'ye göstermiyor)",
                "(keine: die Uhr zeigt sie adb nicht)"
            ) })
            // grep -m1 keeps only the first mCurrentFocus line of the window dump.
            val top = s.shell("dumpsys window 2>/dev/null | grep -m1 mCurrentFocus").trim()
            log(Localizer.localize(
                "App in primo piano adesso: ", "App in front now: ", "App en primer plano ahora: ",
                "App au premier plan maintenant : ", "App em primeiro plano agora: ", "App em primeiro plano agora: ",
                "Приложение на преден план сега: ", "Şu an öndeki uygulama: ", "App im Vordergrund jetzt: "
            ) + top)
            // The enabled-services setting and a filtered accessibility dump are logged together.
            // The dump is capped at 12 lines and 900 characters, and an empty setting shows "—".
            val accOn = s.shell("settings get secure enabled_accessibility_services").trim()
            val accState = s.shell("dumpsys accessibility 2>/dev/null | grep -iE 'Bound services|Enabled services|Crashed services|TastoService|KeyEvent|filter' | head -12").trim()
            log(Localizer.localize(
                "Accessibilità attiva sull'orologio: ", "Accessibility on the watch: ",
                "Accesibilidad en el reloj: ", "Accessibilité sur la montre : ", "Acessibilidade no relógio: ",
                "Acessibilidade no relógio: ", "Достъпност на часовника: ", "Saatte erişilebilirlik: ",
                "Bedienungshilfen auf der Uhr: "
            ) + (accOn.ifEmpty { "—" }) + (if (accState.isNotEmpty()) "\n" + accState.take(900) else ""))

            // righe recenti del log di sistema sul tasto assistente / tasto rapido
            val power = s.shell(
                "logcat -d -t 400 2>/dev/null | grep -iE 'VOICE_ASSIST|keycode=231|keyCode=231|QuickButton|quick_button|KEYCODE_VOICE' | tail -12"
            ).trim()
            // logcat -d dumps and exits without waiting. The last 400 lines are filtered and the
            // last 12 matches kept. This part is logged only when something matched, capped at
            // 1500 characters.
            if (power.isNotEmpty()) log(Localizer.localize(
                "Registro di sistema sul tasto:\n", "System log about the button:\n", "Registro del sistema sobre el botón:\n",
                "Journal système sur le bouton :\n", "Registo do sistema sobre o botão:\n",
                "Registro do sistema sobre o botão:\n", "Системен дневник за бутона:\n", "Düğmeyle ilgili sistem günlüğü:\n",
                "Systemprotokoll zur Taste:\n"
            ) + power.take(1500))
        }
    }
}
