/*
 * Returns the first non-empty device collection the client's flow emits.
 */
package it.gemini.ponte

import kotlinx.coroutines.flow.first

suspend fun deviceListCollector() = GoogleHomeBridge.client.devices().first { it.isNotEmpty() }
