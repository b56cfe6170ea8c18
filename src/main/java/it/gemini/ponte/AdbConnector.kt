package it.gemini.ponte

import android.content.Context
import dadb.Dadb
import java.io.File
import java.net.HttpURLConnection
import java.net.URL

/** Live Assistant sull'orologio Huawei via Debug Wi-Fi: download, installazione, chiavi. */
object AdbConnector {

    /** Scarica l'APK di Live Assistant dal sito di download (nella cache). */
    fun fetchApk(c: Context, log: (String) -> Unit): File {
        log(Localizer.localize("Scarico Live Assistant…", "Downloading Live Assistant…", "Descargando Live Assistant…",
            "Téléchargement de Live Assistant…", "A transferir o Live Assistant…", "Baixando o Live Assistant…",
            "Изтеглям Live Assistant…", "Live Assistant indiriliyor…", "Lade Live Assistant herunter…"))
        val apk = File(File(c.cacheDir, "aggiornamenti").apply { mkdirs() }, "LiveAssistant.apk")
        val conn = URL("${UpdateManager.UPDATE_BASE}LiveAssistant.apk?t=${System.currentTimeMillis()}")
            .openConnection() as HttpURLConnection
        conn.connectTimeout = 15000
        conn.readTimeout = 60000
        conn.inputStream.use { input -> apk.outputStream().use { input.copyTo(it) } }
        log("APK: ${apk.length() / 1024} KB")
        return apk
    }

    /** Installa l'APK sull'orologio; con sendKeys gli passa anche le chiavi. true se installato. */
    fun installApk(c: Context, addr: String, apk: File, sendKeys: Boolean, log: (String) -> Unit): Boolean {
        val (host, port) = AdbHost.parseAddress(addr)
        log(connecting(host, port))
        Dadb.create(host, port, AdbHost.getKeyPair(c)).use { d ->
            val res = AdbPairing.DadbSession(d, "$host:$port").installApks(listOf(apk))
            log("pm install: $res")
            if (!res.contains("Success")) return false
            if (sendKeys) sendKeys(d, log)
            PowerGenieManager.reportRemovalStatus(d, log)
            return true
        }
    }

    /** Passa a Live Assistant le chiavi Gemini e Groq salvate nell'app. */
    fun pushKeys(c: Context, addr: String, log: (String) -> Unit) {
        val (host, port) = AdbHost.parseAddress(addr)
        log(connecting(host, port))
        Dadb.create(host, port, AdbHost.getKeyPair(c)).use { sendKeys(it, log) }
    }

    private fun sendKeys(d: Dadb, log: (String) -> Unit) {
        val gemini = PrefsStore.geminiKey
        val groq = PrefsStore.groqKey
        if (gemini.isBlank() && groq.isBlank()) {
            log(Localizer.localize("Nessuna chiave salvata in Gateway", "No key saved in Gateway", "Ninguna clave guardada en Gateway",
                "Aucune clé enregistrée dans Gateway", "Nenhuma chave guardada no Gateway", "Nenhuma chave salva no Gateway",
                "Няма запазен ключ в Gateway", "Gateway'de kayıtlı anahtar yok", "Kein Schlüssel in Gateway gespeichert"))
            return
        }
        val pkg = HuaweiWatchAssistant.detectAssistantPackage(d)
        val out = d.shell("am broadcast -n $pkg/it.gemini.watch.AvvisoReceiver --es chiave '$gemini' --es groq '$groq'").allOutput.trim()
        log(Localizer.localize("Chiavi inviate all'orologio: ", "Keys sent to the watch: ", "Claves enviadas al reloj: ",
            "Clés envoyées à la montre : ", "Chaves enviadas ao relógio: ", "Chaves enviadas ao relógio: ",
            "Ключовете са изпратени на часовника: ", "Anahtarlar saate gönderildi: ", "Schlüssel an die Uhr gesendet: ") + out)
    }

    private fun connecting(h: String, p: Int) = Localizer.localize("Collegamento a $h:$p…", "Connecting to $h:$p…",
        "Conectando a $h:$p…", "Connexion à $h:$p…", "A ligar a $h:$p…", "Conectando a $h:$p…", "Свързване с $h:$p…",
        "$h:$p adresine bağlanılıyor…", "Verbinde mit $h:$p…")
}
