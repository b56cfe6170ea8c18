/*
 * Returns the first non-empty structure collection the client's flow emits.
 */
package it.gemini.ponte

import kotlinx.coroutines.flow.first

suspend fun structuresCollector() = GoogleHomeBridge.client.structures().first { it.isNotEmpty() }
