/*
 * Turns each structure identifier emitted upstream into that structure's UserPresenceSettings and
 * forwards it to the wrapped collector. A null identifier, or a lookup that returns null, ends
 * collection with a not-found HomeException that names the structure.
 */
package com.google.android.gms.internal.home

import com.google.home.HomeException
import com.google.home.Structure
import com.google.home.google.UserPresenceSettings
import kotlinx.coroutines.flow.FlowCollector

/**
 * FlowCollector that extracts UserPresenceSettings from objects.
 */
internal class PresenceSettingsCollector(
    private val collector: FlowCollector<UserPresenceSettings>,
    private val structure: Structure,
    private val settingsSource: HomeStructureTraits,
) : FlowCollector<StructureId?> {
    override suspend fun emit(obj: StructureId?) {
        val settings = obj?.let { HomeStructureTraits.getPresenceSettings(settingsSource, it) }
        // The exception is thrown out of emit, so the flow fails instead of emitting null.
        collector.emit(
            settings
                ?: throw HomeException.notFound("UserPresenceSettings not found for structure ${structure.id}")
        )
    }
}
