/*
 * Collects every service NsdManager reports into a shared list, tagged with the pairing flag given
 * at construction, and records discovery start failures as text; the other callbacks ignore their
 * events.
 */
package it.gemini.ponte

import android.net.nsd.NsdManager
import android.net.nsd.NsdServiceInfo

class DiscoveryCallback(
    private val found: MutableList<Pair<NsdServiceInfo, Boolean>>,
    private val pairing: Boolean,
    private val errors: MutableList<String>
) : NsdManager.DiscoveryListener {
    override fun onDiscoveryStarted(serviceType: String) {}
    override fun onDiscoveryStopped(serviceType: String) {}
    override fun onStartDiscoveryFailed(serviceType: String, errorCode: Int) {
        errors.add("$serviceType: ricerca non avviata ($errorCode)")
    }
    override fun onStopDiscoveryFailed(serviceType: String, errorCode: Int) {}
    override fun onServiceLost(serviceInfo: NsdServiceInfo) {}
    override fun onServiceFound(serviceInfo: NsdServiceInfo) {
        // Repeats are kept here, and the caller removes them by name and flag.
        found.add(serviceInfo to pairing)
    }
}
