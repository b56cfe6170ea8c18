/*
 * Packs the listed SharedPreferences and whitelisted files under filesDir into one JSON document,
 * encrypts it with AES-GCM under a key derived from a password with PBKDF2, and reverses the
 * process on import. exportSettings walks PREF_NAMES and FILE_WHITELIST, turning each preference
 * value into a typed object through encodeValue and each file into Base64 through collectFiles.
 * importSettings checks the header and decrypts the payload. It then writes values back by their
 * type tag and restores files only under whitelisted paths. Both directions skip LOCAL_ONLY_KEYS
 * in "ponte", and both call deriveKey with the salt stored in the file.
 */
package it.gemini.ponte

import android.content.Context
import android.util.Base64
import java.io.File
import java.security.SecureRandom
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.crypto.Cipher
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.PBEKeySpec
import javax.crypto.spec.SecretKeySpec
import org.json.JSONArray
import org.json.JSONObject

/**
 * Esporta/importa le impostazioni (SharedPreferences e alcuni file) in un
 * file cifrato con password.
 *
 * Formato del file: MAGIC + salt (16 byte) + iv (12 byte) + JSON cifrato con AES/GCM.
 */
object SettingsTransfer {

    /**
     * Written first in every export and compared byte by byte on import; its length of 5 bytes
     * sets where the salt begins.
     */
    val MAGIC = "GWBK1".toByteArray()

    /**
     * Only these preference names are exported, and on import any other name found in the file is
     * ignored.
     */
    val PREF_NAMES = listOf(
        "ponte",
        "wear_os",
        "orologio_huawei",
        "trova",
        "sveglie",
        "notifiche_wear",
        "notifiche_huawei",
        "notifiche_amazfit",
        "harmony_hdc",
        "firma_hap",
        "deveco",
        "agc_api",
        "avvisi_muti",
        "zv_modelli",
        "home_accesso",
        "emergenza"
    )

    // Chiavi di "ponte" che non vengono né esportate né importate.
    val LOCAL_ONLY_KEYS = setOf(
        "waDiretto",
        "tgDiretto",
        "accessToken",
        "refreshToken",
        "tokenExpiry"
    )

    // File e cartelle (dentro filesDir) inclusi nel backup.
    val FILE_WHITELIST = listOf(
        "firma_hap",
        "hdc",
        "adbkey",
        "adbkey.pub",
        "wear_adb.key",
        "wear_adb.pem"
    )

    /**
     * Recurses through directories and adds each regular file under 5,000,000 bytes, keyed by its
     * path relative to root; larger files are left out without notice, and a null listFiles result
     * ends that branch.
     */
    fun collectFiles(root: File, f: File, out: JSONObject) {
        if (f.isDirectory) {
            f.listFiles()?.forEach { collectFiles(root, it, out) }
        } else if (f.isFile && f.length() < 5_000_000) {
            // Keys are paths relative to filesDir, e.g. "hdc/conf" for a file inside the hdc
            // folder, which is the form the import whitelist check compares against.
            val rel = f.relativeTo(root).path
            out.put(rel, Base64.encodeToString(f.readBytes(), Base64.NO_WRAP))
        }
    }

    // Esporta tutto in un unico file cifrato con AES/GCM. Restituisce i byte
    // del file e il numero di voci esportate.
    @Throws(Exception::class)
    fun exportSettings(context: Context, password: String): Pair<ByteArray, Int> {
        val prefsObj = JSONObject()
        var nPrefs = 0
        for (name in PREF_NAMES) {
            val all = context.getSharedPreferences(name, Context.MODE_PRIVATE).all
            // An empty preference file produces no entry at all in "prefs".
            if (all.isEmpty()) continue
            val p = JSONObject()
            for ((key, raw) in all) {
                if (name == "ponte" && key in LOCAL_ONLY_KEYS) continue
                // Values of a type encodeValue doesn't handle come back null and are skipped
                // without being counted.
                val enc = encodeValue(raw) ?: continue
                p.put(key, enc)
                // nPrefs counts individual values across all preference files; files are not
                // included in it.
                nPrefs++
            }
            prefsObj.put(name, p)
        }
        val filesObj = JSONObject()
        for (rel in FILE_WHITELIST) {
            val f = File(context.filesDir, rel)
            if (f.exists()) collectFiles(context.filesDir, f, filesObj)
        }
        // "app" holds the installed version code, and "data" holds the export time in
        // milliseconds, which importSettings later formats for its log line.
        val root = JSONObject()
            .put("v", 1)
            .put("app", UpdateManager.getInstalledVersionCode(context))
            .put("data", System.currentTimeMillis())
            .put("prefs", prefsObj)
            .put("files", filesObj)
        // A fresh random 16-byte salt and 12-byte IV for each export make the output differ every
        // time, even for the same password and settings; both are stored unencrypted in the header
        // because import needs them.
        val salt = ByteArray(16).also { SecureRandom().nextBytes(it) }
        val iv = ByteArray(12).also { SecureRandom().nextBytes(it) }
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        // 128 is the GCM tag length in bits; doFinal appends this 16-byte tag to the ciphertext.
        cipher.init(Cipher.ENCRYPT_MODE, deriveKey(password, salt), GCMParameterSpec(128, iv))
        val ct = cipher.doFinal(root.toString().toByteArray(Charsets.UTF_8))
        PrefsStore.log("Impostazioni esportate: $nPrefs voci, ${filesObj.length()} file (cifrate con la password)")
        // Layout: 5 magic bytes, 16 salt bytes, 12 IV bytes, then ciphertext followed by the tag,
        // so the encrypted part starts at offset 33.
        return Pair(MAGIC + salt + iv + ct, nPrefs)
    }

    // Importa il contenuto del file cifrato, sovrascrivendo le impostazioni locali.
    // Restituisce il numero di voci importate.
    @Throws(Exception::class)
    fun importSettings(context: Context, data: ByteArray, password: String): Int {
        // Minimum size is 5 + 16 + 28 = 49 bytes, where 28 is the 12-byte IV plus the 16-byte tag
        // that even an empty ciphertext carries; shorter input or a wrong prefix is rejected
        // before any key derivation.
        if (data.size < MAGIC.size + 16 + 28 || !data.copyOfRange(0, MAGIC.size).contentEquals(MAGIC)) {
            throw IllegalArgumentException(
                Localizer.localize(
                    "non è un file di impostazioni di Gateway",
                    "this is not a Gateway settings file",
                    "no es un archivo de ajustes de Gateway",
                    "ce n'est pas un fichier de réglages de Gateway",
                    "não é um ficheiro de definições do Gateway",
                    "não é um arquivo de configurações do Gateway",
                    "това не е файл с настройки на Gateway",
                    "bu bir Gateway ayar dosyası değil",
                    "das ist keine Einstellungsdatei von Gateway"
                )
            )
        }
        var pos = MAGIC.size
        val salt = data.copyOfRange(pos, pos + 16); pos += 16
        val iv = data.copyOfRange(pos, pos + 12); pos += 12
        // A wrong password and a tampered file both fail GCM tag verification in doFinal, so they
        // can't be told apart; every exception here becomes the same message.
        val plain = try {
            val cipher = Cipher.getInstance("AES/GCM/NoPadding")
            cipher.init(Cipher.DECRYPT_MODE, deriveKey(password, salt), GCMParameterSpec(128, iv))
            // Decrypts the range from pos to the end without copying it, covering ciphertext and
            // tag together.
            cipher.doFinal(data, pos, data.size - pos)
        } catch (e: Exception) {
            throw IllegalArgumentException(
                Localizer.localize(
                    "password sbagliata (o file rovinato)",
                    "wrong password (or damaged file)",
                    "contraseña incorrecta (o archivo dañado)",
                    "mot de passe incorrect (ou fichier endommagé)",
                    "palavra-passe errada (ou ficheiro danificado)",
                    "senha errada (ou arquivo danificado)",
                    "грешна парола (или повреден файл)",
                    "yanlış parola (veya bozuk dosya)",
                    "falsches Passwort (oder beschädigte Datei)"
                )
            )
        }
        // A payload that decrypts but isn't valid JSON makes this constructor throw out of
        // importSettings.
        val root = JSONObject(String(plain, Charsets.UTF_8))
        var nPrefs = 0
        val prefsObj = root.optJSONObject("prefs") ?: JSONObject()
        for (name in prefsObj.keys()) {
            if (name !in PREF_NAMES) continue
            val p = prefsObj.optJSONObject(name) ?: continue
            // Keys are added to the existing preference file without clear(), so local keys absent
            // from the backup are kept and matching keys are overwritten.
            val editor = context.getSharedPreferences(name, Context.MODE_PRIVATE).edit()
            for (key in p.keys()) {
                if (name == "ponte" && key in LOCAL_ONLY_KEYS) continue
                val enc = p.optJSONObject(key) ?: continue
                // Unknown type tags reach continue, so they are neither written nor counted.
                when (enc.optString("t")) {
                    "s" -> editor.putString(key, enc.optString("v"))
                    "b" -> editor.putBoolean(key, enc.optBoolean("v"))
                    "i" -> editor.putInt(key, enc.optInt("v"))
                    "l" -> editor.putLong(key, enc.optLong("v"))
                    "f" -> editor.putFloat(key, enc.optDouble("v").toFloat())
                    "ss" -> editor.putStringSet(
                        key,
                        (enc.optJSONArray("v") ?: JSONArray()).let { arr ->
                            List(arr.length()) { arr.optString(it) }.toSet()
                        }
                    )
                    else -> continue
                }
                nPrefs++
            }
            // commit() writes each preference file synchronously, so its values are stored before
            // the files step starts.
            editor.commit()
        }
        val filesObj = root.optJSONObject("files") ?: JSONObject()
        val filesDirCanon = context.filesDir.canonicalFile
        for (rel in filesObj.keys()) {
            // Solo percorsi dentro filesDir e fra quelli previsti
            val out = File(filesDirCanon, rel).canonicalFile
            if (!out.path.startsWith(filesDirCanon.path + File.separator)) continue
            val relCanon = out.relativeTo(filesDirCanon).path
            // Matches either an exact whitelisted name or a path below one, e.g. "hdc/conf";
            // anything else is skipped.
            if (FILE_WHITELIST.none { relCanon == it || relCanon.startsWith("$it/") }) continue
            out.parentFile?.mkdirs()
            // Existing files are overwritten, while local files that are not in the backup are
            // left in place.
            out.writeBytes(Base64.decode(filesObj.optString(rel), Base64.NO_WRAP))
        }
        val nFiles = filesObj.length()
        // optLong returns 0 when "data" is missing, which formats as the epoch date.
        val ts = SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.ITALY)
            .format(Date(root.optLong("data")))
        PrefsStore.log("Impostazioni importate: $nPrefs voci, $nFiles file (copia del $ts)")
        return nPrefs
    }

    fun deriveKey(password: String, salt: ByteArray): SecretKeySpec {
        // 200,000 PBKDF2-HMAC-SHA256 iterations produce a 256-bit key, so the cipher runs as
        // AES-256; the same password and salt always give the same key.
        val spec = PBEKeySpec(password.toCharArray(), salt, 200_000, 256)
        val factory = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256")
        return SecretKeySpec(factory.generateSecret(spec).encoded, "AES")
    }

    /**
     * Each value is wrapped as {t, v} with a type tag that importSettings switches on; sets are
     * stored as string arrays through toString, and null or any other type returns null and is
     * dropped.
     */
    fun encodeValue(raw: Any?): JSONObject? = when (raw) {
        is String -> JSONObject().put("t", "s").put("v", raw)
        is Boolean -> JSONObject().put("t", "b").put("v", raw)
        is Int -> JSONObject().put("t", "i").put("v", raw)
        is Long -> JSONObject().put("t", "l").put("v", raw)
        is Float -> JSONObject().put("t", "f").put("v", raw.toDouble())
        is Set<*> -> JSONObject().put("t", "ss").put("v", JSONArray(raw.map { it.toString() }))
        else -> null
    }
}
