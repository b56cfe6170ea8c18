/*
 * Regroups each emitted component set into a map keyed by parent entity id, adds the root
 * endpoints keyed by node, and forwards the map downstream.
 */
package com.google.android.gms.internal.home

import com.google.home.Id
import kotlinx.coroutines.flow.FlowCollector

internal class DeviceGroupingCollector(private val collector: FlowCollector<Map<Id, List<ComponentImpl>>>) :
    FlowCollector<Set<ComponentImpl>> {
    override suspend fun emit(value: Set<ComponentImpl>) {
        val deviceComponents = value.filter {
            it.schema.parentEntityId != null
        }.groupBy { it.schema.parentEntityId!! }

        // Root endpoints (endpoint 0) are grouped under their node id.
        val deviceEndpoints = value.filterIsInstance<MatterEndpoint>().filter { it.endpointId == 0u }.groupBy { it.node }

        // Map plus lets the node-keyed entries replace a parent-entity group that has the same
        // key.
        collector.emit(deviceComponents + deviceEndpoints)
    }
}
