package it.gemini.ponte

import com.google.home.HomeDevice

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

/**
 * Loads every device concurrently; awaitAll fails as soon as one loader fails.
 */
suspend fun CoroutineScope.fetchDeviceInfo(devices: Set<HomeDevice>, infos: HashMap<String, Any>) =
    devices.map { device -> async { DeviceInfoLoader(device, infos) } }.awaitAll()
