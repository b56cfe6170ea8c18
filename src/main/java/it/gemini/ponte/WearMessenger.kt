package it.gemini.ponte

import android.content.Context
import android.util.Base64
import org.json.JSONObject

/**
 * Consegna all'orologio Wear OS senza Bluetooth: broadcast all'AvvisoReceiver dell'app
 * dell'orologio sulla sessione ADB salvata (AdbPairing). Da chiamare fuori dal thread principale.
 */
object WearMessenger {

    /** Vero se l'orologio ha accettato il messaggio; falso se non c'è indirizzo o non risponde. */
    fun sendMessage(c: Context, json: JSONObject): Boolean {
        if (AdbPairing.getAddress(c).isBlank()) return false
        return try {
            AdbPairing.connect(c) {}.use { adb ->
                val pkg = if (adb.shell("pm list packages it.gemini").contains("package:it.gemini.live")) "it.gemini.live" else "it.gemini.watch"
                val b64 = Base64.encodeToString(json.toString().toByteArray(Charsets.UTF_8), Base64.NO_WRAP)
                val out = adb.shell("am broadcast -f 32 -n $pkg/it.gemini.watch.AvvisoReceiver --es m $b64")
                out.contains("result=0") || out.contains("Broadcast completed")
            }
        } catch (e: Exception) { false }
    }
}
