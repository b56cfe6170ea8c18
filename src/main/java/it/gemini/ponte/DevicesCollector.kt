package it.gemini.ponte

import kotlinx.coroutines.flow.first

/**
 * Suspends until the first non-empty device set, with no timeout.
 */
suspend fun devicesCollector() = GoogleHomeBridge.getClient().devices().first { it.isNotEmpty() }
