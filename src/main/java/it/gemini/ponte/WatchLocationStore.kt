/*
 * Keeps the known watches as one JSON object in the private SharedPreferences file "trova".
 * Devices that send an id are keyed "type|id", and the rest use FindPhone.watchKey(type, model).
 * registerDevice records identity, version and signature status, storePosition adds coordinates
 * reported by the watch, and requestLocation throttles calls and starts a thread running
 * updateLocation, which copies the phone's location onto an entry. Every load-modify-save runs
 * under one lock and ends in save, which keeps the 20 most recently seen entries. listWatches
 * turns entries into WatchEntry values sorted by last seen.
 */
package it.gemini.ponte

import android.content.Context
import android.content.SharedPreferences
import org.json.JSONObject
import java.util.Locale
import kotlin.math.max

// Trova l'orologio: l'elenco degli orologi conosciuti, con l'ultima posizione, i dati
// del dispositivo e il nome scelto dall'utente, salvato come JSON nelle preferenze "trova".

internal object WatchLocationStore {

    /**
     * One monitor guards the in-memory maps and each load-modify-save of the stored JSON, so two
     * writers never save from the same stale copy and lose each other's change.
     */
    private val lock = Any()

    // lastWriteTimes/lastSignatures limitano le scritture delle voci "vista":
    // per ogni dispositivo scriviamo al più una volta al minuto, salvo che cambi
    // qualcosa (versione, nome, build o firma).
    private val lastWriteTimes = HashMap<String, Long>()
    /**
     * These maps live only in memory, so after a process restart the first registration of each
     * key always writes. They use the same keys as the stored JSON.
     */
    private val lastSignatures = HashMap<String, String>()

    // Firme dell'app ufficiale per tipo di dispositivo: una firma diversa segna la voce
    // come copia non ufficiale.
    private val firmeNote = mapOf(
        "huawei" to "8657A678E1E65B20",
        "wear" to "C33AA244A7B117C4"
    )

    // Ultime richieste di posizione per dispositivo: al più una ogni cinque minuti.
    private val lastRequestTimes = HashMap<String, Long>()

    // Il nome con cui mostrare una voce marcata "copia"; null per tutte le altre.
    fun getCopiedName(store: JSONObject, key: String): String? {
        val v = store.optJSONObject(key)
        // A missing key, a non-object value or a missing "copia" flag gives null. A blank stored
        // name falls back to the key, e.g. "wear|42".
        return if (v == null || !v.optBoolean("copia")) null
        else v.optString("nome").ifBlank { key }
    }

    // Usa la posizione del telefono come posizione dell'orologio, salvo che la voce
    // ne abbia già una propria di meno di dieci minuti.
    fun updateLocation(context: Context, key: String, constraintTime: Long, source: String) {
        // The lookup gets 15000 as its argument and runs before the lock is taken, so a slow
        // lookup doesn't hold up other writers. An exception or a null result ends the call with
        // the store untouched.
        val loc = try {
            FindPhone.getBestLocation(context, 15000)
        } catch (e: Exception) {
            null
        } ?: return
        synchronized(lock) {
            val store = loadStore(context)
            // Only an existing entry is updated; a key removed in the meantime is not recreated.
            val v = store.optJSONObject(key) ?: return
            // The entry is skipped only when its fix came from the watch (no "vicino") and is less
            // than 600000 ms older than constraintTime. For example, t = 1,000,000 and
            // constraintTime = 1,500,000 gives 500,000, so the watch's fix is kept. A fix that
            // came from the phone is always replaced.
            if (v.has("lat") && !v.has("vicino") && (constraintTime - v.optLong("t")) < 600000L) {
                return
            }
            // Accuracy is truncated to an integer with a floor of 20, so 5.3 is stored as 20.
            // "vicino" records the source, which sets this fix apart from one sent by the watch.
            v.put("lat", loc.latitude).put("lon", loc.longitude)
                .put("prec", max(20, loc.accuracy.toInt())).put("t", System.currentTimeMillis())
                .put("vicino", source)
            store.put(key, v)
            save(context, store)
        }
    }

    // I nomi delle voci marcate "copia".
    fun getCopiedNames(context: Context): List<String> {
        val store = loadStore(context)
        // Reads without the lock; entries not marked as copies drop out through mapNotNull.
        return store.keys().asSequence().mapNotNull { getCopiedName(store, it) }.toList()
    }

    fun removeWatch(context: Context, key: String) {
        synchronized(lock) {
            val store = loadStore(context)
            store.remove(key)
            // Clearing the dedupe state as well lets a later registration of the same key write at
            // once instead of being skipped for up to a minute.
            lastWriteTimes.remove(key)
            lastSignatures.remove(key)
            save(context, store)
        }
    }

    // Chiave "tipo|id" del dispositivo che ha mandato la richiesta; null se manca uno dei due.
    fun buildKey(req: JSONObject): String? {
        val id = req.optString("disp", "").trim()
        // The type is lowercased with Locale.ROOT, so "Wear" and "wear" give the same key
        // "wear|42" whatever the phone's locale.
        val tipo = req.optString("dispTipo", "").trim().lowercase(Locale.ROOT)
        if (id.isEmpty() || tipo.isEmpty()) {
            return null
        }
        return "$tipo|$id"
    }

    // Tipo, modello e versione dell'orologio dai campi della richiesta che non ha un id.
    private fun parseDevice(req: JSONObject): Triple<String, String, String>? {
        // The fields are checked in a fixed order, so a request carrying both "wear" and "huawei"
        // counts as wear. The triple holds type, model and the field's value as the version.
        val wear = req.optString("wear", "").trim()
        if (wear.isNotEmpty()) {
            val model = req.optString("wearHw", "").ifBlank { req.optString("wearModello", "") }.trim()
            return Triple("wear", model.ifBlank { "Wear OS" }, wear)
        }
        val huawei = req.optString("huawei", "").trim()
        if (huawei.isNotEmpty()) {
            val model = req.optString("huaweiModello", "").trim()
            return Triple("huawei", model.ifBlank { "Huawei" }, huawei)
        }
        val harmony = req.optString("harmony", "").trim()
        if (harmony.isNotEmpty()) {
            // A blank model falls back to the model saved in PrefsStore, then to a fixed label.
            val model = req.optString("harmonyModello", "").trim()
                .ifBlank { PrefsStore.harmonyModel.ifBlank { "HarmonyOS" } }
            return Triple("harmony", model, harmony)
        }
        val watch = req.optString("orologio", "").trim()
        // The generic "orologio" field counts only for a "list" operation.
        if (req.optString("op") == "list" && watch.isNotEmpty()) {
            val model = req.optString("modello", "").trim()
                .ifBlank { PrefsStore.watchModelName.ifBlank { PrefsStore.watchModel }.ifBlank { "Amazfit" } }
            return Triple("amazfit", model, watch)
        }
        return null
    }

    // Le voci dell'elenco, dalla vista più di recente.
    fun listWatches(context: Context): List<WatchEntry> {
        val list = ArrayList<WatchEntry>()
        // The store is loaded under the lock and then read outside it. Values that are not objects
        // are skipped.
        val store = synchronized(lock) { loadStore(context) }
        for (key in store.keys()) {
            val v = store.optJSONObject(key) ?: continue
            // A missing coordinate becomes NaN, so hasPosition can tell it apart from a real 0,0.
            list.add(
                WatchEntry(
                    key,
                    v.optString("tipo"),
                    v.optString("nome"),
                    v.optString("mio"),
                    v.optString("ver"),
                    v.optLong("visto"),
                    if (v.has("lat")) v.optDouble("lat") else Double.NaN,
                    if (v.has("lon")) v.optDouble("lon") else Double.NaN,
                    v.optInt("prec"),
                    v.optLong("t"),
                    v.optString("build"),
                    v.optString("vicino")
                )
            )
        }
        // Elenco vuoto: si usa la posizione salvata a parte nelle preferenze.
        if (list.isEmpty()) {
            // The fallback entry has an empty key. Its coordinates are stored as strings, and a
            // value that doesn't parse as a double drops the fallback.
            val prefs = preferences(context)
            val lat = prefs.getString("lat", null)?.toDoubleOrNull()
            val lon = prefs.getString("lon", null)?.toDoubleOrNull()
            if (lat != null && lon != null) {
                list.add(
                    WatchEntry(
                        "", "", prefs.getString("nome", "") ?: "", "", "", 0L, lat, lon,
                        prefs.getInt("prec", 0), prefs.getLong("t", 0L)
                    )
                )
            }
        }
        // Sorting by lastSeen puts a watch with a fresh fix near the top even if it was registered
        // long ago.
        return list.sortedByDescending { it.lastSeen }
    }

    /**
     * A missing or unparsable value gives an empty store instead of an exception.
     */
    private fun loadStore(context: Context): JSONObject = try {
        JSONObject(preferences(context).getString("orologi", "{}") ?: "{}")
    } catch (e: Exception) {
        JSONObject()
    }

    // Una voce nuova eredita posizione e nome scelto dalla voce vecchia dello stesso
    // dispositivo (registrata per nome, o con un id diverso e lo stesso nome), che viene tolta.
    private fun carryOverEntry(store: JSONObject, key: String, tipo: String, name: String): JSONObject {
        // Candidates are id-less entries of the same type, other than the new key.
        val byName = store.keys().asSequence().toList().filter {
            val entry = store.optJSONObject(it)
            it != key && entry != null && !entry.optBoolean("id") &&
                    entry.optString("tipo").lowercase(Locale.ROOT) == tipo
        }
        // Only the first id-based entry of the same type whose name equals a non-empty name.
        val withId = store.keys().asSequence().toList().firstOrNull {
            val entry = store.optJSONObject(it)
            it != key && entry != null && entry.optBoolean("id") &&
                    entry.optString("tipo").lowercase(Locale.ROOT) == tipo &&
                    name.isNotEmpty() && entry.optString("nome") == name
        }
        // In order of preference: the id-less entry with the same name, else the only id-less
        // entry of that type, else the id-based match. Two id-less entries with other names make
        // singleOrNull return null, so the search falls to withId.
        val old = byName.firstOrNull { store.optJSONObject(it)?.optString("nome") == name }
            ?: byName.singleOrNull()
            ?: withId
        // old can equal withId only through the last branch, because id-less and id-based
        // candidates never share a key.
        if (old != null && old == withId) {
            PrefsStore.log("Orologio $name con un id nuovo (app reinstallata): sostituisce la voce vecchia")
        }
        val result = JSONObject()
        if (old != null) {
            val entry = store.getJSONObject(old)
            // Only the position fields and the nickname move over. The old entry is removed so the
            // watch isn't listed twice, and the caller stores the result under the new key.
            for (field in deviceTimeFields) {
                if (entry.has(field)) result.put(field, entry.get(field))
            }
            store.remove(old)
        }
        return result
    }

    fun requestLocation(context: Context, pos: JSONObject, source: String) {
        // Without an id, the key is rebuilt from the parsed type and model, the same key
        // registerBasicDevice uses. A request that gives neither ends the call.
        val key = buildKey(pos) ?: run {
            val (tipo, nome) = parseDevice(pos) ?: return
            FindPhone.watchKey(tipo, nome)
        }
        val now = System.currentTimeMillis()
        synchronized(lock) {
            // At most one request per key every 300000 ms. The time is recorded before the lookup,
            // so a failed lookup also blocks retries for that window.
            val last = lastRequestTimes[key] ?: 0L
            if (now - last < 300000L) {
                return
            }
            lastRequestTimes[key] = now
        }
        // The location lookup runs on a new thread, and now is passed as constraintTime.
        Thread { updateLocation(context, key, now, source) }.start()
    }

    fun storePosition(context: Context, pos: JSONObject) {
        val lat = pos.optDouble("lat")
        val lon = pos.optDouble("lon")
        // optDouble gives NaN for a missing or non-numeric value, so such a request is ignored
        // entirely and not even registered.
        if (lat.isNaN() || lon.isNaN()) return

        // Registering first means an id-based entry already exists under the same key when the
        // position is added.
        registerDevice(context, pos)
        val watch = pos.optString("orologio", "").ifBlank { pos.optString("dispNome", "").ifBlank { "Orologio" } }
        val tipo = pos.optString("tipo", "").ifBlank { pos.optString("dispTipo", "") }
        val key = buildKey(pos) ?: FindPhone.watchKey(tipo, watch)
        synchronized(lock) {
            val store = loadStore(context)
            // A new entry starts with only name and type.
            val v = store.optJSONObject(key)
                ?: JSONObject().put("nome", watch).put("tipo", tipo)
            v.put("lat", lat).put("lon", lon).put("prec", pos.optInt("precisione", 0))
                .put("t", System.currentTimeMillis())
            // Removing "vicino" marks this fix as the watch's own, so updateLocation leaves it
            // alone for ten minutes.
            v.remove("vicino")
            store.put(key, v)
            save(context, store)
        }
        if (pos.optBoolean("cercato")) {
            PrefsStore.log("Trova l'orologio: posizione arrivata da $watch (precisione ${pos.optInt("precisione", 0)} m)")
        }
    }

    // Il nome scelto dall'utente per un orologio, al più 40 caratteri; vuoto lo toglie.
    fun setNickname(context: Context, key: String, nickname: String) {
        synchronized(lock) {
            val store = loadStore(context)
            // Unknown keys are ignored. The nickname is trimmed and cut to 40 characters, and a
            // blank value deletes it.
            val value = store.optJSONObject(key) ?: return
            if (nickname.isBlank()) value.remove("mio") else value.put("mio", nickname.trim().take(40))
            save(context, store)
        }
    }

    // Teniamo solo le 20 voci viste più di recente.
    private fun save(context: Context, store: JSONObject) {
        // Entries are sorted oldest first by the later of visto and t, so 23 entries lose the 3
        // oldest. Values that are not objects sort as 0 and go first.
        if (store.length() > 20) {
            val old = store.keys().asSequence().toList()
                .sortedBy { k ->
                    store.optJSONObject(k)?.let { max(it.optLong("visto"), it.optLong("t")) } ?: 0L
                }
                .take(store.length() - 20)
            for (dyn in old) {
                store.remove(dyn)
            }
        }
        // apply writes to disk asynchronously; the lock only orders the in-memory edits and the
        // apply calls.
        preferences(context).edit().putString("orologi", store.toString()).apply()
    }

    // Registra il dispositivo che ha mandato la richiesta con la chiave "tipo|id";
    // senza id si passa alla registrazione per tipo e modello.
    private const val DEDUPE_WINDOW_MS = 60_000L
    /**
     * These fields carryOverEntry moves from an old entry to the new one.
     */
    private val deviceTimeFields = listOf("lat", "lon", "prec", "t", "mio")

    fun registerDevice(context: Context, pos: JSONObject) {
        // The device is parsed even when an id exists, so the id-based entry can absorb the
        // matching model entry below.
        val device = parseDevice(pos)
        val key = buildKey(pos) ?: run {
            if (device != null) {
                registerBasicDevice(context, device.first, device.second, device.third)
            }
            return
        }
        // Lengths are capped: name 40, version 20, build 30 and signature 16 characters after
        // uppercasing.
        val name = pos.optString("dispNome", "").trim().take(40)
        val itemVersion = pos.optString("dispVer", "").trim().take(20)
        val build = pos.optString("dispBuild", "").trim().take(30)
        val fingerprint = pos.optString("dispFirma", "").trim().uppercase(Locale.ROOT).take(16)
        val typeLower = pos.optString("dispTipo").trim().lowercase(Locale.ROOT)
        val knownFingerprint = firmeNote[typeLower]
        // Marked unofficial only when a signature is sent, a known one exists for the type and the
        // two differ. An unknown type or an empty signature never sets it.
        val notAuthorized = fingerprint.isNotEmpty() &&
                knownFingerprint != null &&
                fingerprint != knownFingerprint
        val now = System.currentTimeMillis()
        synchronized(lock) {
            val signature = "$itemVersion|$name|$build|$notAuthorized"
            val lastWrite = lastWriteTimes[key] ?: 0L
            // A write is skipped when the key was written less than 60000 ms ago with the same
            // version, name, build and flag. Any change writes at once.
            if (now - lastWrite < DEDUPE_WINDOW_MS && lastSignatures[key] == signature) {
                return
            }
            lastWriteTimes[key] = now
            lastSignatures[key] = signature
            val store = loadStore(context)
            // existed is taken before carryOverEntry may remove an older entry, and it decides the
            // "new watch" log line.
            val existed = store.optJSONObject(key) != null
            val value = store.optJSONObject(key)
                ?: carryOverEntry(store, key, typeLower, name)
            // "visto" is refreshed on every write. "id" true marks the entry as id-based, and
            // carryOverEntry and registerBasicDevice rely on it.
            value.put("tipo", typeLower).put("id", true).put("visto", now)
            if (name.isNotEmpty()) value.put("nome", name)
            if (itemVersion.isNotEmpty()) value.put("ver", itemVersion)
            // A blank build removes the stored one, while a blank name or version keeps the old
            // value.
            if (build.isNotEmpty()) value.put("build", build) else value.remove("build")
            if (notAuthorized) {
                // Logged only on the change into a copy, not on every later registration.
                if (!value.optBoolean("copia")) {
                    val shown = if (name.isNotBlank()) name else key
                    PrefsStore.log("Copia non ufficiale di Live Assistant su $shown (firma $fingerprint)")
                }
                value.put("copia", true)
            } else if (fingerprint.isNotEmpty()) {
                value.remove("copia")
            }
            // La voce registrata per modello dello stesso orologio confluisce in questa.
            if (device != null && device.first == value.optString("tipo")) {
                value.put("modello", device.second)
                val txtKey = FindPhone.watchKey(device.first, device.second)
                // Only an id-less entry is merged. Its position wins only if newer, its nickname
                // only if this entry has none, and the entry is then removed.
                val txt = store.optJSONObject(txtKey)?.takeIf { !it.optBoolean("id") }
                if (txt != null) {
                    if (txt.optLong("t") > value.optLong("t")) {
                        for (k in listOf("lat", "lon", "prec", "t")) if (txt.has(k)) value.put(k, txt.get(k))
                    }
                    if (!value.has("mio") && txt.has("mio")) value.put("mio", txt.get("mio"))
                    store.remove(txtKey)
                }
            }
            store.put(key, value)
            save(context, store)
            if (!existed) {
                // Logged only for keys absent before this write, including ones that inherited
                // data from a removed entry.
                val shown = if (name.isNotBlank()) name else key
                PrefsStore.log("Nuovo orologio nell'elenco: ${shown} (${value.optString("tipo")}${if (itemVersion.isNotEmpty()) " ${itemVersion}" else ""})")
            }
        }
    }

    // Registrazione per tipo e modello, senza id: non si fa se lo stesso modello è già
    // registrato con un id.
    private fun registerBasicDevice(context: Context, kind: String, model: String, version: String) {
        val key = FindPhone.watchKey(kind, model)
        val now = System.currentTimeMillis()
        synchronized(lock) {
            val signature = "$version|$model"
            val lastWrite = lastWriteTimes[key] ?: 0L
            // This is the same one-minute dedupe as registerDevice, with the signature made of
            // version and model.
            if (now - lastWrite < DEDUPE_WINDOW_MS && lastSignatures[key] == signature) {
                return
            }
            lastWriteTimes[key] = now
            lastSignatures[key] = signature
            val store = loadStore(context)
            // If an id-based entry of this type already records the model, nothing is written, so
            // the watch isn't listed twice.
            for (dyn in store.keys()) {
                val entry = store.optJSONObject(dyn)
                if (entry != null && entry.optBoolean("id") &&
                    entry.optString("tipo") == kind && entry.optString("modello") == model) {
                    return
                }
            }
            val existed = store.optJSONObject(key) != null
            val value = store.optJSONObject(key) ?: JSONObject()
            // The model doubles as the name, and version and visto are overwritten on each write.
            value.put("tipo", kind).put("nome", model).put("ver", version).put("visto", now)
            store.put(key, value)
            save(context, store)
            if (!existed) {
                PrefsStore.log("Nuovo orologio nell'elenco: ${model} (${kind} ${version})")
            }
        }
    }

    private fun preferences(context: Context): SharedPreferences =
        context.getSharedPreferences("trova", Context.MODE_PRIVATE)

    /**
     * Any type outside the four known ones gives an empty label.
     */
    fun getTypeLabel(tipo: String): String = when (tipo) {
        "huawei" -> "Huawei"
        "amazfit" -> "Amazfit"
        "wear" -> "Wear OS"
        "harmony" -> "HarmonyOS"
        else -> ""
    }

    /**
     * A plain snapshot of one stored entry; lat and lon are NaN when no position is stored.
     */
    class WatchEntry(
        val key: String,
        val tipo: String,
        val nomeOrologio: String,
        val mio: String,
        val ver: String,
        val visto: Long,
        val lat: Double,
        val lon: Double,
        val prec: Int,
        val tempoPosizione: Long,
        val build: String = "",
        val vicino: String = ""
    ) {
        // La build senza la parte dopo " ·".
        val buildBase: String
            get() = build.substringBefore(" \u00b7").trim()

        /**
         * A fix time of 0 counts as no position, even when coordinates are present.
         */
        val hasPosition: Boolean
            get() = !lat.isNaN() && !lon.isNaN() && tempoPosizione > 0L

        // Il nome scelto dall'utente, altrimenti quello dell'orologio.
        val displayName: String
            get() = mio.ifBlank { nomeOrologio.ifBlank { "Orologio" } }

        /**
         * The later of the registration and fix times; listWatches sorts on it.
         */
        val lastSeen: Long
            get() = max(visto, tempoPosizione)
    }

}
