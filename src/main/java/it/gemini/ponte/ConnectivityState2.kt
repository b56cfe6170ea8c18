package it.gemini.ponte

import android.content.Context
import android.media.AudioDeviceInfo
import android.media.AudioManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

// Stato della connettività del telefono, riletto al più ogni 2 s; i cambi
// finiscono nel registro.
object ConnectivityState2 {
    @Volatile private var internetAvailable = true
    @Volatile private var lastCheckTime: Long = 0
    @Volatile private var appContext: Context? = null

    fun setAppContext(ctx: Context) {
        appContext = ctx.applicationContext
    }

    // Name of the Bluetooth A2DP output while music is playing, "Bluetooth"
    // if that device has an empty name, otherwise empty.
    fun bluetoothSpeakerName(): String {
        val ctx = appContext ?: return ""
        return try {
            val am = ctx.getSystemService(Context.AUDIO_SERVICE) as AudioManager
            if (!am.isMusicActive) return ""
            val devices = am.getDevices(AudioManager.GET_DEVICES_OUTPUTS)
            val name = devices.firstOrNull { it.type == AudioDeviceInfo.TYPE_BLUETOOTH_A2DP }
                    ?.productName?.toString() ?: return ""
            if (name.isEmpty()) "Bluetooth" else name
        } catch (e: Exception) { "" }
    }

    // Solo connettività: rete attiva con internet e convalidata.
    fun isInternetAvailable(): Boolean {
        val now = System.currentTimeMillis()
        // One real check per 2 s; calls at 0 ms and 1500 ms share it. Without a lock two threads
        // may both refresh.
        if (now - lastCheckTime < 2000) return internetAvailable
        // lastCheckTime is not updated here, so the check retries on every call until a context is
        // set.
        val ctx = appContext ?: return true  // contesto assente: si assume internet
        val result = try {
            val cm = ctx.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val caps = cm.getNetworkCapabilities(cm.activeNetwork)
            // Requiring VALIDATED makes a network that claims internet but failed validation count
            // as offline.
            caps != null && caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) &&
                    caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        } catch (e: Exception) { true }
        // Logged only on a change; since the initial value is true, a first check without internet
        // is logged.
        if (result != internetAvailable) {
            PrefsStore.log(
                    if (result) "Internet del telefono tornato" else "Il telefono non ha internet: lo dico agli orologi")
        }
        internetAvailable = result
        lastCheckTime = now
        return result
    }
}
