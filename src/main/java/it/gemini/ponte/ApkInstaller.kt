package it.gemini.ponte

import android.content.Context
import android.net.Uri
import dadb.Dadb
import java.io.File
import java.util.zip.ZipFile

/** Comandi e installazioni sull'orologio Huawei all'indirizzo dato (Debug Wi-Fi, Dadb). */
object ApkInstaller {

    /** Esegue un comando adb ("adb shell …" o solo il comando) e ne scrive l'output. */
    fun runShell(c: Context, addr: String, cmd: String, log: (String) -> Unit) {
        val (host, port) = AdbHost.parseAddress(addr)
        Dadb.create(host, port, AdbHost.getKeyPair(c)).use { d ->
            val command = cmd.trim().removePrefix("adb shell ").removePrefix("adb ").removePrefix("shell ")
            log("$ $command")
            log(d.shell(command).allOutput.trimEnd().ifEmpty { Localizer.localize(
                "(nessun risultato)", "(no output)", "(sin resultado)", "(aucune sortie)",
                "(sem saída)", "(sem saída)", "(няма изход)", "(çıktı yok)", "(keine Ausgabe)") }.take(6000))
        }
    }

    /** Installa l'APK o il pacchetto di APK (APKS/XAPK/APKM) scelto. */
    fun installApp(c: Context, addr: String, uri: Uri, log: (String) -> Unit) {
        val dir = File(c.cacheDir, "app_huawei").apply { deleteRecursively(); mkdirs() }
        val chosen = File(dir, "scelto")
        c.contentResolver.openInputStream(uri)!!.use { input -> chosen.outputStream().use { input.copyTo(it) } }
        log(UriFiles.getDisplayName(c, uri) + " (" + chosen.length() / 1024 + " KB)")
        val apks = ZipFile(chosen).use { z ->
            if (z.getEntry("AndroidManifest.xml") != null) listOf(chosen)
            else z.entries().toList().filter { !it.isDirectory && it.name.endsWith(".apk", true) }.mapIndexed { i, e ->
                File(dir, "$i.apk").also { f -> z.getInputStream(e).use { input -> f.outputStream().use { input.copyTo(it) } } }
            }
        }
        val (host, port) = AdbHost.parseAddress(addr)
        Dadb.create(host, port, AdbHost.getKeyPair(c)).use { d ->
            log("pm install: " + AdbPairing.DadbSession(d, "$host:$port").installApks(apks))
        }
    }
}
