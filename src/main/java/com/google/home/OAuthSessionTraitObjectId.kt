package com.google.home

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

// Waits for the first core metadata that carries an OAuth trait object id.
internal suspend fun Home.oAuthSessionTraitObjectId(): String? {
    // Never returns null; first throws NoSuchElementException if events end without an id.
    return homeManager.getEvents()
        .map { it.oAuthTraitObjectId }
        .first { oAuthTraitObjectIdPresent(it) }
}
