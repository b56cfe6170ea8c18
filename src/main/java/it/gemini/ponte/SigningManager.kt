package it.gemini.ponte

import android.content.Context
import android.content.SharedPreferences
import android.net.Uri
import com.ohos.hapsigntool.api.SignToolServiceImpl
import com.ohos.hapsigntool.entity.Options
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.OutputStream
import java.io.PrintStream
import java.security.KeyStore
import java.security.PublicKey
import java.security.Security
import java.util.Collections
import java.util.zip.ZipFile
import org.bouncycastle.cms.CMSSignedData
import org.bouncycastle.jce.provider.BouncyCastleProvider
import org.json.JSONObject

/**
 * Firma dei pacchetti .hap con l'hap-sign-tool OpenHarmony
 * (com.ohos.hapsigntool.api.SignToolServiceImpl) + BouncyCastle.
 * Chiave .p12, certificato .cer e profili .p7b sono custoditi nella cartella
 * privata dell'app ("firma_hap"), la password nelle SharedPreferences.
 */
object SigningManager {

    /** Profilo di firma importato (file .p7b): bundle, tipo, UDID autorizzati e scadenza (ms). */
    data class ProfileInfo(val bundleName: String, val type: String, val deviceIds: List<String>, val expiry: Long) {
        override fun toString(): String = "Profilo(bundle=$bundleName, tipo=$type, udid=$deviceIds, scade=$expiry)"
    }

    /**
     * mkdirs on every call lets callers write without checking that the folder exists.
     */
    fun baseDir(context: Context) = File(context.filesDir, "firma_hap").apply { mkdirs() }
    fun keystoreFile(context: Context) = File(baseDir(context), "chiave.p12")
    fun certFile(context: Context) = File(baseDir(context), "certificato.cer")
    fun pendingProfileFile(context: Context) = File(baseDir(context), "profilo.p7b")
    fun profilesDir(context: Context) = File(baseDir(context), "profili").apply { mkdirs() }
    private const val KEY_PWD = "pwd"

    /** Password della chiave (vuota se non ancora importata). */
    fun getPassword(context: Context): String = prefs(context).getString(KEY_PWD, "") ?: ""
    /** True se sono presenti chiave, certificato e password: pronto a firmare. */
    fun hasCredentials(context: Context): Boolean =
        keystoreFile(context).length() > 0 && certFile(context).length() > 0 && getPassword(context).isNotEmpty()

    /**
     * Sposta il profilo in attesa (profilo.p7b) nella cartella dei profili come "<bundle>.p7b".
     * Restituisce il profilo importato, o null se assente o non valido.
     */
    fun importProfile(context: Context): ProfileInfo? {
        val pending = pendingProfileFile(context)
        // length() is 0 for a missing file as well, so both cases return null.
        if (pending.length() == 0L) return null
        val info = parseProfile(pending) ?: return null
        // A profile without a bundle name is not moved and stays pending.
        if (info.bundleName.isEmpty()) return null
        val target = profileFileFor(context, info.bundleName) ?: return null
        target.delete()
        // The target was deleted first so the rename does not collide with an older profile of the
        // same bundle; if renaming still fails, copy then delete so the pending file is not
        // imported twice.
        if (!pending.renameTo(target)) {
            pending.copyTo(target, overwrite = true)
            pending.delete()
        }
        return info
    }

    /** Profili .p7b importati (decodificati) con il loro file, uno per app (= bundle). */
    fun listProfiles(context: Context): List<Pair<File, ProfileInfo>> {
        // Side effect: findProfile and isReadyToSign also import any pending profile through this
        // call.
        importProfile(context) // importa l'eventuale profilo in attesa
        return (profilesDir(context).listFiles() ?: emptyArray())
            .filter { it.name.endsWith(".p7b") }
            .mapNotNull { f -> parseProfile(f)?.let { f to it } }
            .sortedBy { it.second.bundleName }
    }

    /** Il profilo di una determinata app (bundle), o null. */
    fun findProfile(context: Context, bundle: String): Pair<File, ProfileInfo>? =
        listProfiles(context).firstOrNull { it.second.bundleName == bundle }

    /** Cancella il profilo di un'app. */
    fun deleteProfile(context: Context, bundle: String) { profileFileFor(context, bundle)?.delete() }

    /** File "<bundle>.p7b" nella cartella dei profili, o null se il nome porta fuori da essa. */
    private fun profileFileFor(context: Context, bundle: String): File? {
        val dir = profilesDir(context)
        val f = File(dir, "$bundle.p7b")
        // The canonical parent check rejects bundle names holding separators or "..": "../chiave"
        // would resolve to baseDir, not the profiles folder, so it yields null.
        return if (f.canonicalFile.parentFile == dir.canonicalFile) f else null
    }

    /** Estrae bundleName/type/deviceIds/expiry dal payload CMS di un .p7b. */
    fun parseProfile(f: File): ProfileInfo? = runCatching {
        ensureBouncyCastle()
        // The cast fails if the content is not a byte array; runCatching then turns it into null.
        val payload = CMSSignedData(f.readBytes()).signedContent.content as ByteArray
        val json = JSONObject(String(payload))
        val ids = mutableListOf<String>()
        json.optJSONObject("debug-info")?.optJSONArray("device-ids")?.let { a ->
            for (i in 0 until a.length()) ids.add(a.optString(i))
        }
        ProfileInfo(
            bundleName = json.optJSONObject("bundle-info")?.optString("bundle-name") ?: "",
            type = json.optString("type"),
            deviceIds = ids,
            expiry = (json.optJSONObject("validity")?.optLong("not-after") ?: 0L) * 1000
        )
    }.getOrNull()

    /** True se keystore, certificato, password e almeno un profilo sono presenti. */
    fun isReadyToSign(context: Context): Boolean =
        hasCredentials(context) && listProfiles(context).isNotEmpty()

    /** Importa chiave .p12, certificato .cer e password scelti dall'utente. */
    fun importSigningFiles(context: Context, newP12: File, newCer: File, pwd: String) {
        newP12.copyTo(keystoreFile(context), overwrite = true)
        newCer.copyTo(certFile(context), overwrite = true)
        savePassword(context, pwd)
        // Elimina i profili .p7b e il profilo in attesa precedenti.
        profilesDir(context).listFiles()?.forEach { it.delete() }
        pendingProfileFile(context).delete()
    }

    fun savePassword(context: Context, v: String) = prefs(context).edit().putString(KEY_PWD, v).apply()

    /** Cancella tutti i file di firma e la password (ripartenza pulita). */
    fun reset(context: Context) {
        baseDir(context).listFiles()?.forEach { it.deleteRecursively() }
        prefs(context).edit().clear().apply()
    }

    @Synchronized
    fun ensureBouncyCastle() {
        val p = Security.getProvider("BC")
        // Any provider registered as "BC" that is not this class is replaced, so PKCS12 and CMS
        // use the bundled BouncyCastle.
        if (p?.javaClass?.name != "org.bouncycastle.jce.provider.BouncyCastleProvider") {
            Security.removeProvider("BC")
            Security.addProvider(BouncyCastleProvider())
        }
    }

    /** Chiave pubblica della chiave di firma, o null se non disponibile. */
    fun loadPublicKey(context: Context): PublicKey? = runCatching {
        ensureBouncyCastle()
        val pwd = getPassword(context).toCharArray()
        val ks = KeyStore.getInstance("PKCS12", "BC")
        keystoreFile(context).inputStream().use { ks.load(it, pwd) }
        // runCatching is inline, so this return leaves loadPublicKey itself with null.
        val alias = Collections.list(ks.aliases()).firstOrNull { ks.isKeyEntry(it) } ?: return null
        ks.getCertificate(alias)?.publicKey
    }.getOrNull()

    /** Restituisce il mainElement in module.json dell'HAP, o "EntryAbility". */
    fun readMainElement(hap: File): String = runCatching {
        ZipFile(hap).use { z ->
            val entry = z.getEntry("module.json") ?: return "EntryAbility"
            val json = JSONObject(z.getInputStream(entry).bufferedReader().readText())
            // An empty mainElement is treated like a missing one.
            json.optJSONObject("module")?.optString("mainElement", "")?.ifEmpty { null } ?: "EntryAbility"
        }
    }.getOrDefault("EntryAbility")

    /** Restituisce il bundleName in module.json dell'HAP, o stringa vuota. */
    fun readBundleName(hap: File): String = runCatching {
        ZipFile(hap).use { z ->
            val entry = z.getEntry("module.json") ?: return ""
            val json = JSONObject(z.getInputStream(entry).bufferedReader().readText())
            json.optJSONObject("app")?.optString("bundleName", "") ?: ""
        }
    }.getOrDefault("")

    /** Alias della prima key entry del keystore .p12 (altrimenti il primo alias, o vuoto). */
    fun findKeyAlias(context: Context, pwd: CharArray): String {
        // Apri il keystore e cerca la prima key entry.
        val ks = KeyStore.getInstance("PKCS12", "BC")
        keystoreFile(context).inputStream().use { fos -> ks.load(fos, pwd) }
        // Falls back to the first alias of any kind; empty only when the keystore has no aliases
        // at all.
        return Collections.list(ks.aliases()).firstOrNull { ks.isKeyEntry(it) } ?: Collections.list(ks.aliases()).firstOrNull() ?: ""
    }

    /**
     * Firma un .hap: hap-sign-tool a LIVELLO DI SORGENTE (zip -> hap).
     *  -profileFile = .p7b, -appCertFile = .cer, -inFile .hap grezzo -> .hap firmato.
     * Restituisce null se la firma riesce, altrimenti il messaggio d'errore localizzato.
     */
    @Synchronized
    fun signHap2(context: Context, inp: File, out: File, profileFile: File): String? {
        // This checks that some profile exists, not the profileFile passed in.
        if (!isReadyToSign(context)) return Localizer.localize(
            "mancano i file di firma (chiave .p12, certificato .cer, profilo .p7b e password)",
            "signing files missing (.p12 key, .cer certificate, .p7b profile and password)",
            "faltan los archivos de firma (clave .p12, certificado .cer, perfil .p7b y contraseña)",
            "fichiers de signature manquants (clé .p12, certificat .cer, profil .p7b et mot de passe)",
            "faltam os ficheiros de assinatura (chave .p12, certificado .cer, perfil .p7b e palavra-passe)",
            "faltam os arquivos de assinatura (chave .p12, certificado .cer, perfil .p7b e senha)",
            "липсват файлове за подписване (ключ .p12, сертификат .cer, профил .p7b и парола)",
            "imza dosyaları eksik (.p12 anahtar, .cer sertifika, .p7b profil ve parola)",
            "Signaturdateien fehlen (Schlüssel .p12, Zertifikat .cer, Profil .p7b und Passwort)")
        // Redirection must precede signHap, or the tool's System.out/err output never reaches the
        // capture buffer read below.
        redirectStreams()
        ensureBouncyCastle()
        val pwd = getPassword(context)
        var msg: String? = null
        // Signing is synchronized because LogTeeStream holds one shared capture buffer; parallel
        // runs would mix their logs.
        val cap = ByteArrayOutputStream()
        try {
            // An early return here happens before capture is set, so there is nothing to reset.
            val keyAlias = findKeyAlias(context, pwd.toCharArray()).ifEmpty { return Localizer.localize(
                "nessuna chiave nel file .p12",
                "no key in the .p12 file",
                "ninguna clave en el archivo .p12",
                "aucune clé dans le fichier .p12",
                "nenhuma chave no ficheiro .p12",
                "nenhuma chave no arquivo .p12",
                "няма ключ във файла .p12",
                ".p12 dosyasında anahtar yok",
                "kein Schlüssel in der .p12-Datei") }
            // A leftover file from an earlier run would make the out.length() check below pass
            // even on failure.
            if (out.exists()) out.delete()
            val p = Options().apply {
                put("mode", "localSign")
                put("keyAlias", keyAlias)
                // The same password opens both key and keystore; each option gets its own char
                // array.
                put("keyPwd", pwd.toCharArray())
                put("keystoreFile", keystoreFile(context).absolutePath)
                put("keystorePwd", pwd.toCharArray())
                put("appCertFile", certFile(context).absolutePath)
                put("profileFile", profileFile.absolutePath)
                put("profileSigned", "1")
                put("inFile", inp.absolutePath)
                put("inForm", "zip")
                put("outFile", out.absolutePath)
                put("signAlg", "SHA256withECDSA")
                put("signCode", "1")
            }
            LogTeeStream.setCapture(cap)
            val ok = SignToolServiceImpl().signHap(p)
            LogTeeStream.setCapture(null)
            // The password is masked before any of the log is stored or shown.
            val log = cap.toString("UTF-8").replace(pwd, "***")
            // Size is in whole KB, e.g. 2,048,000 bytes gives 2000; only ERROR/WARN lines are
            // kept, capped at 300 chars.
            PrefsStore.log("Firma HAP (${inp.length() / 1024} KB): ${if (ok) "ok" else "non riuscita"} ${log.lines().filter { "ERROR" in it || "WARN" in it }.joinToString(" ").take(300)}")
            // A true result is not enough: an empty output file also counts as failure.
            if (!ok || out.length() <= 0) {
                msg = Localizer.localize(
                    "firma non riuscita",
                    "signing failed",
                    "firma fallida",
                    "échec de la signature",
                    "a assinatura falhou",
                    "a assinatura falhou",
                    "подписването не успя",
                    "imzalama başarısız",
                    "Signieren fehlgeschlagen") + ": " + log.lines().filter { "ERROR" in it || "Exception" in it }.takeLast(2).joinToString(" ").take(240)
            }
        } catch (t: Throwable) {
            // Capture is cleared here too, since an exception skips the reset in the try block.
            LogTeeStream.setCapture(null)
            val chain = StringBuilder()
            // Walks at most 5 causes, 3 stack frames each, joined by arrows.
            var c: Throwable? = t; var i = 0
            while (c != null && i < 5) {
                chain.append(if (i == 0) "" else " ← ").append(c.javaClass.simpleName).append(": ").append(c.message ?: "")
                c.stackTrace.take(3).forEach { chain.append(" @").append(it.className.substringAfterLast('.')).append('.').append(it.methodName).append(':').append(it.lineNumber) }
                c = c.cause; i++
            }
            // The root is the last cause in the chain, where getCause returns null.
            val root = generateSequence(t) { it.cause }.last()
            val rootMsg = ((root.message ?: root.javaClass.simpleName) + " (" + root.javaClass.simpleName + ")").replace(pwd, "***")
            val safeChain = chain.toString().replace(pwd, "***")
            PrefsStore.log("Firma HAP: errore ${safeChain.take(700)}")
            // Case-insensitive match: a message with "password" or "mac", or an IOException
            // mentioning "wrong", is reported as a wrong key password.
            msg = if (rootMsg.contains("password", true) || rootMsg.contains("mac", true) || (t is java.io.IOException && rootMsg.contains("wrong", true)))
                Localizer.localize(
                    "password della chiave sbagliata",
                    "wrong key password",
                    "contraseña de la clave incorrecta",
                    "mot de passe de la clé incorrect",
                    "palavra-passe da chave errada",
                    "senha da chave errada",
                    "грешна парола на ключа",
                    "anahtar parolası yanlış",
                    "falsches Schlüsselpasswort") + " (" + rootMsg.take(80) + ")"
            else
                Localizer.localize(
                    "firma non riuscita",
                    "signing failed",
                    "firma fallida",
                    "échec de la signature",
                    "a assinatura falhou",
                    "a assinatura falhou",
                    "подписването не успя",
                    "imzalama başarısız",
                    "Signieren fehlgeschlagen") + ": " + rootMsg.take(200)
        }
        return msg
    }

    /** Copia il contenuto di un Uri (content:// o file) nel file indicato; true se non è vuoto. */
    fun copyUriTo(context: Context, uri: Uri, target: File): Boolean = try {
        // A null stream throws through !! and is caught, giving false; a partly written target may
        // remain.
        context.contentResolver.openInputStream(uri)!!.use { ins -> target.outputStream().use { ins.copyTo(it) } }
        target.length() > 0
    } catch (e: Exception) { false }

    fun prefs(context: Context): SharedPreferences = context.getSharedPreferences("firma_hap", Context.MODE_PRIVATE)

    /** OutputStream che duplica quanto scritto verso un buffer di cattura e verso lo stream originale. */
    object LogTeeStream : OutputStream() {
        private var capture: ByteArrayOutputStream? = null
        private var mirror: OutputStream? = null

        fun setCapture(c: ByteArrayOutputStream?) { capture = c }
        fun setMirror(c: OutputStream?) { mirror = c }

        // With no capture set, bytes go only to the mirror.
        override fun write(b: Int) { capture?.write(b); mirror?.write(b) }
        override fun write(b: ByteArray, off: Int, len: Int) { capture?.write(b, off, len); mirror?.write(b, off, len) }
    }

    private var streamsRedirected = false

    /** Redirige System.err/System.out su LogTeeStream (una sola volta). */
    @Synchronized
    fun redirectStreams() {
        // Runs once only: a second pass would mirror to System.err, by then the tee itself, and
        // every write would recurse endlessly.
        if (streamsRedirected) return
        // Takes the original stderr before it is replaced, so tool output stays visible while also
        // being captured; System.out output ends up there too.
        LogTeeStream.setMirror(System.err)   // tee verso lo stderr originale
        // Autoflush pushes each println through to the capture buffer right away.
        val ps = PrintStream(LogTeeStream, true)
        System.setErr(ps)
        System.setOut(ps)
        streamsRedirected = true
    }
}
