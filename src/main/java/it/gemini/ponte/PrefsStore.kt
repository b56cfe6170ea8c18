/*
 * Keeps the app's settings, credentials and watch diagnostics in the private SharedPreferences
 * file "ponte". Each key is exposed as a property whose getter reads it and whose setter writes it
 * through apply(). init must run before any accessor, because every one goes through the lateinit
 * prefs. The adb address, its timestamp and the status text live only in volatile fields and are
 * lost when the process ends. The diagnostic and log methods read, edit and rewrite one string
 * under the object's lock; apply() updates the in-memory copy at once, so the next locked caller
 * sees the new text.
 */
package it.gemini.ponte

import android.content.Context
import android.content.SharedPreferences
import android.util.Base64
import android.util.Log
import org.json.JSONObject
import java.security.SecureRandom
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * A singleton: every caller shares one prefs handle and one set of volatile fields.
 */
object PrefsStore {
    private lateinit var prefs: SharedPreferences

    @Volatile
    var adbPort: Int = 0
        private set

    @Volatile
    var adbIp: String = ""
        private set

    /**
     * Unlike the two fields above, adbSeen has a public setter, so other code can reset the
     * timestamp.
     */
    @Volatile
    var adbSeen: Long = 0L

    // Current service status text, one variant per language
    @Volatile
    var stato: String = Localizer.localize(
        "fermo", "stopped", "detenido", "arr\u00eat\u00e9", "parado", "parado",
        "\u0441\u043f\u0440\u044f\u043d", "durduruldu", "angehalten"
    )

    /**
     * Must be called before anything else touches prefs, otherwise the lateinit access throws
     * UninitializedPropertyAccessException.
     */
    fun init(c: Context) {
        prefs = c.getSharedPreferences("ponte", Context.MODE_PRIVATE)
        // On the first run topic is empty, so a fresh one is made; on later runs the stored topic
        // is kept.
        if (topic.isEmpty()) regeneraTopic()
    }

    /**
     * Missing keys read as the empty string, so callers never see null.
     */
    fun str(k: String): String = prefs.getString(k, "") ?: ""

    /**
     * Values are trimmed before storage, so "  abc \n" is saved as "abc"; every property that
     * writes through saveStr inherits this.
     */
    fun saveStr(k: String, v: String) {
        prefs.edit().putString(k, v.trim()).apply()
    }

    var refreshToken: String
        get() = str("refreshToken"); set(v) = saveStr("refreshToken", v)
    var tokenExpiry: Long
        get() = prefs.getLong("tokenExpiry", 0L); set(v) = prefs.edit().putLong("tokenExpiry", v).apply()
    var accessToken: String
        get() = str("accessToken"); set(v) = saveStr("accessToken", v)
    val vocSegreto: String @Synchronized get() {
        var v = prefs.getString("vocSegreto", "") ?: ""
        if (v.isEmpty()) {
            val b = ByteArray(32); SecureRandom().nextBytes(b)
            // 32 random bytes Base64-encoded without line breaks give a 44-character string.
            v = Base64.encodeToString(b, Base64.NO_WRAP)
            // apply() updates the in-memory copy immediately, so the next read returns this value
            // even before the disk write finishes.
            prefs.edit().putString("vocSegreto", v).apply()
        }
        return v
    }
    var clientId: String
        get() = str("clientId"); set(v) = saveStr("clientId", v)
    var clientSecret: String
        get() = str("clientSecret"); set(v) = saveStr("clientSecret", v)

    // Strips whitespace; keys pasted as "AIzaAQ.…" lose the "AIza" prefix
    fun normalizzaGeminiKey(s: String?): String {
        // Removes every whitespace character, including inner spaces and newlines, and not only
        // those at the ends.
        val nospazi = (s ?: "").replace(Regex("\\s"), "")
        return if (nospazi.startsWith("AIzaAQ.")) nospazi.removePrefix("AIza") else nospazi
    }

    var geminiKey: String
        get() = normalizzaGeminiKey(str("geminiKey")); set(v) = saveStr("geminiKey", normalizzaGeminiKey(v))
    var groqKey: String
        get() = str("groqKey"); set(v) = saveStr("groqKey", v)
    var pin: String
        get() = prefs.getString("pin", "") ?: ""; set(v) = prefs.edit().putString("pin", v.trim()).apply()
    var allowUnlock: Boolean
        get() = prefs.getBoolean("allowUnlock", false); set(v) = prefs.edit().putBoolean("allowUnlock", v).apply()

    /**
     * Lowercases the value and then trims it in saveStr, so " Ponte-X " is stored as "ponte-x".
     */
    fun setProjectId(v: String) = saveStr("projectId", v.lowercase())

    fun orCreateProjectId(): String {
        val esistente = str("projectId")
        if (esistente.isNotEmpty()) return esistente
        // This 32-symbol alphabet leaves out l, o, 0 and 1.
        val alfabeto = "abcdefghijkmnpqrstuvwxyz23456789"
        val rng = SecureRandom()
        // Builds "ponte-casa-" plus six random symbols, 17 characters in all, and persists it so
        // later calls return the same id.
        val generato = "ponte-casa-" + (1..6).map { alfabeto[rng.nextInt(alfabeto.length)] }.joinToString("")
        saveStr("projectId", generato)
        return generato
    }

    var homeProjectId: String
        get() = str("homeProjectId"); set(v) = saveStr("homeProjectId", v.lowercase())
    /**
     * quickCmds and favorites default to the text "[]", while quickReplies defaults to "". None of
     * these setters trim, because they bypass saveStr.
     */
    var quickCmds: String
        get() = prefs.getString("quickCmds", "[]") ?: "[]"; set(v) = prefs.edit().putString("quickCmds", v).apply()
    var enabled: Boolean
        get() = prefs.getBoolean("enabled", false); set(v) = prefs.edit().putBoolean("enabled", v).apply()
    var quickReplies: String
        get() = prefs.getString("quickReplies", "") ?: ""
        set(v) = prefs.edit().putString("quickReplies", v).apply()
    var favorites: String
        get() = prefs.getString("favorites", "[]") ?: "[]"; set(v) = prefs.edit().putString("favorites", v).apply()

    /**
     * Any stored mode other than "completa" makes this false, and a missing key reads as
     * "telefono".
     */
    fun isModeComplete(): Boolean = mode == "completa"

    fun isPhoneMode(): Boolean = mode == "telefono"

    var mode: String
        get() = prefs.getString("mode", "telefono") ?: "telefono"
        set(v) { saveStr("mode", v) }
    var phoneMethod: Int
        get() = prefs.getInt("phoneMethod", 0); set(v) = prefs.edit().putInt("phoneMethod", v).apply()
    var autoUpdate: Boolean
        get() = prefs.getBoolean("autoUpdate", true); set(v) = prefs.edit().putBoolean("autoUpdate", v).apply()
    var selfUpdateBlocked: Boolean
        get() = prefs.getBoolean("selfUpdateBlocked", false); set(v) = prefs.edit().putBoolean("selfUpdateBlocked", v).apply()
    var selfUpdateBlockedAt: Long
        get() = prefs.getLong("selfUpdateBlockedAt", 0); set(v) = prefs.edit().putLong("selfUpdateBlockedAt", v).apply()
    var btOn: Boolean
        get() = prefs.getBoolean("btOn", true); set(v) = prefs.edit().putBoolean("btOn", v).apply()

    var muteMic2: Boolean
        get() = prefs.getBoolean("muteMic2", false)
        set(v) = prefs.edit().putBoolean("muteMic2", v).apply()

    /**
     * Read-only from outside; the only way to change it is regeneraTopic.
     */
    val topic: String
        get() = prefs.getString("topic", "") ?: ""

    val topicPrev: String
        get() = prefs.getString("topicPrev", "") ?: ""

    fun regeneraTopic(): String {
        val a = "abcdefghijkmnpqrstuvwxyz23456789"
        val rng = SecureRandom()
        // "gw" plus 22 symbols from the 32-letter alphabet gives a 24-character topic with 32^22 =
        // 2^110 possible values.
        val fresh = "gw" + List(22) { a[rng.nextInt(a.length)] }.joinToString("")
        val current = topic
        // Both keys go in one edit, so topic and topicPrev change together; after the very first
        // call topicPrev holds "".
        prefs.edit().putString("topic", fresh).putString("topicPrev", current).apply()
        return fresh
    }

    var dndUntil: Long
        get() = prefs.getLong("dndUntil", 0); set(v) = prefs.edit().putLong("dndUntil", v).apply()

    var harmonyIp: String
        get() = prefs.getString("harmonyIp", "") ?: ""; set(v) = prefs.edit().putString("harmonyIp", v).apply()
    var harmonyModel: String
        get() = prefs.getString("harmonyModel", "") ?: ""; set(v) = prefs.edit().putString("harmonyModel", v).apply()
    var harmonySeen: Long
        get() = prefs.getLong("harmonySeen", 0L); set(v) = prefs.edit().putLong("harmonySeen", v).apply()
    var harmonyVersion: String
        get() = prefs.getString("harmonyVersion", "") ?: ""; set(v) = prefs.edit().putString("harmonyVersion", v).apply()

    var huaweiModel: String
        get() = prefs.getString("huaweiModel", "") ?: ""; set(v) = prefs.edit().putString("huaweiModel", v).apply()
    var huaweiSeen: Long
        get() = prefs.getLong("huaweiSeen", 0L); set(v) = prefs.edit().putLong("huaweiSeen", v).apply()
    var huaweiVersion: String
        get() = prefs.getString("huaweiVersion", "") ?: ""; set(v) = prefs.edit().putString("huaweiVersion", v).apply()

    var watchLatest: String
        get() = prefs.getString("watchLatest", "") ?: ""; set(v) = prefs.edit().putString("watchLatest", v).apply()
    var watchModel: String
        get() = prefs.getString("watchModel", "") ?: ""; set(v) = prefs.edit().putString("watchModel", v).apply()
    var watchModelId: String
        get() = prefs.getString("watchModelId", "") ?: ""; set(v) = prefs.edit().putString("watchModelId", v).apply()
    var watchModelName: String
        get() = prefs.getString("watchModelName", "") ?: ""; set(v) = prefs.edit().putString("watchModelName", v).apply()
    var watchSource: Long
        get() = prefs.getLong("watchSource", 0L); set(v) = prefs.edit().putLong("watchSource", v).apply()
    var watchVersion: String
        get() = prefs.getString("watchVersion", "") ?: ""; set(v) = prefs.edit().putString("watchVersion", v).apply()

    var wearAndroid: String
        get() = prefs.getString("wearAndroid", "") ?: ""; set(v) = prefs.edit().putString("wearAndroid", v).apply()
    var wearHw: String
        get() = prefs.getString("wearHw", "") ?: ""; set(v) = prefs.edit().putString("wearHw", v).apply()
    var wearModel: String
        get() = prefs.getString("wearModel", "") ?: ""; set(v) = prefs.edit().putString("wearModel", v).apply()
    var wearSeen: Long
        get() = prefs.getLong("wearSeen", 0L); set(v) = prefs.edit().putLong("wearSeen", v).apply()
    var wearVersion: String
        get() = prefs.getString("wearVersion", "") ?: ""; set(v) = prefs.edit().putString("wearVersion", v).apply()

    var zeppSeen: Long
        get() = prefs.getLong("zeppSeen", 0L); set(v) = prefs.edit().putLong("zeppSeen", v).apply()

    val harmonyDiag: String
        get() = prefs.getString("harmonyDiag", "") ?: ""
    val huaweiDiag: String
        get() = prefs.getString("huaweiDiag", "") ?: ""
    val wearDiag: String
        get() = prefs.getString("wearDiag", "") ?: ""
    val zeppDiag: String
        get() = prefs.getString("zeppDiag", "") ?: ""
    val logText: String
        get() = prefs.getString("log", "") ?: ""

    /**
     * Each clear writes an empty string instead of removing the key; the getters read that exactly
     * like an absent key.
     */
    fun clearHarmonyDiag() = prefs.edit().putString("harmonyDiag", "").apply()
    fun clearHuaweiDiag() = prefs.edit().putString("huaweiDiag", "").apply()
    fun clearWearDiag() = prefs.edit().putString("wearDiag", "").apply()
    fun clearZeppDiag() = prefs.edit().putString("zeppDiag", "").apply()
    fun clearLog() = prefs.edit().putString("log", "").apply()

    // New unseen rows go on top, newest first; the list is capped at 300 lines
    fun addHarmonyDiag(req: JSONObject, rows: List<String>) {
        // The lock covers the whole read-merge-write, so two concurrent reports cannot overwrite
        // each other's rows.
        synchronized(this) {
            req.optString("harmony", "").takeIf { it.isNotBlank() }?.let { harmonyVersion = it }
            req.optString("harmonyModello", "").takeIf { it.isNotBlank() }?.let { harmonyModel = it }
            harmonySeen = System.currentTimeMillis()
            val vecchie = harmonyDiag.split("\n").filter { it.isNotBlank() }
            val viste = vecchie.toHashSet()
            // viste.add returns false for a row already stored or already taken earlier in this
            // batch. Example: stored "b\na" and rows [a, c, d, c] give nuove = [c, d].
            val nuove = rows.filter { it.isNotBlank() && viste.add(it) }
            // Continuing the example, [d, c] + [b, a] is saved as "d\nc\nb\na". The last row of a
            // batch ends on top, and the oldest rows fall off past 300.
            prefs.edit().putString("harmonyDiag", (nuove.reversed() + vecchie).take(300).joinToString("\n")).apply()
        }
    }

    fun addHuaweiDiag(rows: List<String>) {
        synchronized(this) {
            val vecchie = huaweiDiag.split("\n").filter { it.isNotBlank() }
            val viste = vecchie.toHashSet()
            val nuove = rows.filter { it.isNotBlank() && viste.add(it) }
            // Same merge as for Harmony but capped at 150 lines.
            prefs.edit().putString("huaweiDiag", (nuove.reversed() + vecchie).take(150).joinToString("\n")).apply()
            for (s in nuove) {
                // Only rows that were really new are pushed, and any error from LiveLog is
                // swallowed so the stored text is kept either way.
                try { LiveLog.push("Orologio Huawei: $s") } catch (e: Throwable) {}
            }
        }
    }

    fun addWearDiag(rows: List<String>) {
        synchronized(this) {
            val vecchie = wearDiag.split("\n").filter { it.isNotBlank() }
            val viste = vecchie.toHashSet()
            val nuove = rows.filter { it.isNotBlank() && viste.add(it) }
            prefs.edit().putString("wearDiag", (nuove.reversed() + vecchie).take(150).joinToString("\n")).apply()
            for (s in nuove) {
                try { LiveLog.push("Orologio Wear OS: $s") } catch (e: Throwable) {}
            }
        }
    }

    fun addZeppDiag(rows: List<String>) {
        synchronized(this) {
            val vecchie = zeppDiag.split("\n").filter { it.isNotBlank() }
            val viste = vecchie.toHashSet()
            val nuove = rows.filter { it.isNotBlank() && viste.add(it) }
            prefs.edit().putString("zeppDiag", (nuove.reversed() + vecchie).take(150).joinToString("\n")).apply()
            for (s in nuove) {
                try { LiveLog.push("Orologio Amazfit: $s") } catch (e: Throwable) {}
            }
        }
    }

    // A report carries either Wear OS fields or Huawei fields
    fun aggiornaOrologio(req: JSONObject) {
        // When a report has a non-blank "wear", the Huawei fields in the same report are ignored
        // because of the return below.
        val wear = req.optString("wear", "").takeIf { it.isNotBlank() }
        if (wear != null) {
            wearVersion = wear
            req.optString("wearModello", "").takeIf { it.isNotBlank() }?.let { wearModel = it }
            req.optString("wearHw", "").takeIf { it.isNotBlank() }?.let { wearHw = it }
            req.optString("wearAndroid", "").takeIf { it.isNotBlank() }?.let { wearAndroid = it }
            // optInt yields 0 for a missing or non-numeric "adbPorta", so the adb fields are left
            // unchanged unless a positive port arrives.
            if (req.optInt("adbPorta") > 0) {
                adbPort = req.optInt("adbPorta")
                // With no "adbIp" in the report, optString gives "", which replaces any earlier
                // address.
                adbIp = req.optString("adbIp")
                adbSeen = System.currentTimeMillis()
            }
            wearSeen = System.currentTimeMillis()
            return
        }
        val huawei = req.optString("huawei", "")
        // A report with neither field changes nothing, not even a seen timestamp.
        if (huawei.isBlank()) return
        huaweiVersion = huawei
        req.optString("huaweiModello", "").takeIf { it.isNotBlank() }?.let { huaweiModel = it }
        huaweiSeen = System.currentTimeMillis()
    }

    // Keeps the last 40 lines, newest first
    fun log(msg: String) {
        synchronized(this) {
            // Prepends a "HH:mm:ss  " stamped line and keeps 40 lines. A message that contains
            // newlines counts as several lines, and an empty log leaves only the new line after
            // the join.
            val righe = (SimpleDateFormat("HH:mm:ss", Locale.ITALY).format(Date()) + "  " + msg + "\n" + logText)
                .split("\n").take(40).joinToString("\n")
            prefs.edit().putString("log", righe).apply()
        }
        // Logcat and LiveLog are called after the lock is released, so a slow listener never holds
        // up other writers.
        Log.i("PonteCasa", msg)
        try { LiveLog.push(msg) } catch (e: Throwable) {}
    }
}
