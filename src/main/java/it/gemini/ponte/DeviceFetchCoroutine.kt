/*
 * Starts deviceInfoLoader for every device concurrently, all sharing one infos map, then suspends
 * until every call finishes.
 */
package it.gemini.ponte

import com.google.home.HomeDevice

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

suspend fun CoroutineScope.fetchDeviceInfo(devices: Set<HomeDevice>, infos: HashMap<String, String>) =
    devices.map { device -> async { deviceInfoLoader(device, infos) } }.awaitAll()
