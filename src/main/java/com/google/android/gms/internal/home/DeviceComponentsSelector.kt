/*
 * Selects the components whose parent entity is the device, may add the root endpoint of that
 * device's Matter node, appends child components when traits are computed, and sorts the result
 * with ComponentImpl's comparator.
 */
package com.google.android.gms.internal.home

import com.google.home.Id

internal class DeviceComponentsSelector(
  private val computeTraits: Boolean,
  private val isRootDevice: Boolean,
  private val deviceId: Id
) : suspend (Set<ComponentImpl>) -> List<ComponentImpl> {
  override suspend fun invoke(components: Set<ComponentImpl>): List<ComponentImpl> {
    val deviceComponents = components.filter { it.schema.parentEntityId == deviceId }
    val endpoint = deviceComponents.firstOrNull { it is MatterEndpoint } as? MatterEndpoint
    val nodeId = endpoint?.node

    // Root endpoint (endpoint 0) of the node the device's endpoint belongs to.
    val rootEndpoint = components.filterIsInstance<MatterEndpoint>().filter { it.endpointId == 0u }.firstOrNull { it.node == nodeId }
    // The root endpoint is added once, and only if traits are not computed or this is a root
    // device; computeTraits=true with isRootDevice=false leaves it out.
    val withRoot = if (rootEndpoint != null && !deviceComponents.contains(rootEndpoint) && (!computeTraits || isRootDevice)) {
      deviceComponents + rootEndpoint
    } else {
      deviceComponents
    }

    return (if (computeTraits) withRoot + collectChildComponents(deviceComponents) else withRoot).sortedWith(ComponentImpl.getComparator())
  }
}
