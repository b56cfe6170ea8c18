/*
 * Suspends until the Home client's structures flow emits a non-empty collection, returning it.
 */
package it.gemini.ponte

import kotlinx.coroutines.flow.first

suspend fun loadFirstStructures() =
    GoogleHomeBridge.client.structures().first { it.isNotEmpty() }
