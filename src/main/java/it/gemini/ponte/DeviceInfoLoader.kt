/*
 * Gathers a device's types and their traits, whether any type is not offline, and a name looked up
 * by room id.
 */
package it.gemini.ponte

import com.google.home.ConnectivityState
import com.google.home.DeviceType
import com.google.home.HomeDevice
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.flow.first

suspend fun deviceInfoLoader(device: HomeDevice, structureMap: HashMap<String, String>): Triple<HomeDevice, String, Pair<Set<DeviceType>, Pair<ArrayList<Any>, Boolean>>> {
    val types = try {
        // Waits up to 5000 ms for a non-empty type set; a timeout or an exception gives an empty
        // set.
        withTimeoutOrNull(5000) {
            device.types().first { it.isNotEmpty() }
        } ?: emptySet()
    } catch (e: Exception) {
        emptySet()
    }
    val traits = ArrayList<Any>()
    for (t in types) traits.addAll(t.traits())
    // A device with no types counts as supported.
    val isSupported = types.isEmpty() || types.any { it.metadata.sourceConnectivity.connectivityState != ConnectivityState.OFFLINE }
    // Empty string when roomId is null or missing from the map.
    val structureName = device.roomId?.let { structureMap[it.toString()] } ?: ""
    return Triple(device, structureName, Pair(types, Pair(traits, isSupported)))
}
