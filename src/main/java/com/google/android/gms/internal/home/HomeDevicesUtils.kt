/*
 * Helpers that build the grouped component map flow, pick the components belonging to a device,
 * create device objects from object data, and look up a device by id. objectsFlow feeds the map
 * that componentsForDevice reads, and its list goes into createDevice. collectChildComponents is
 * also used by DeviceComponentsSelector.
 */
package com.google.android.gms.internal.home

import com.google.home.HomeDevice
import com.google.home.HomeException
import com.google.home.HomeObjectsFlow
import com.google.home.Id
import com.google.home.google.Device
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow

internal fun objectsFlow(source: HomeObjectsSource): Flow<Map<Id, List<ComponentImpl>>> {
        val homeObjectsFlow: HomeObjectsFlow<ComponentImpl> = source.getObjects()
        // Consecutive maps that ComponentMapComparator deems equal are dropped, so downstream work
        // runs only when the grouping changes.
        return flow { homeObjectsFlow.collect(DeviceGroupingCollector(this)) }.distinctUntilChanged(ComponentMapComparator)
}

internal fun componentsForDevice(id: Id, map: Map<Id, List<ComponentImpl>>, log: Boolean, explicitComponents: Boolean): List<ComponentImpl> {
        // The third argument becomes requireParent and the fourth becomes computeTraits of
        // findComponents.
        return map.findComponents(id, log, explicitComponents)
}

internal fun createDevice(objectData: zzbpj, componentsData: List<ComponentImpl>, homeManager: HomeManagerImpl, computeTraits: Boolean): HomeDeviceImpl? {
        // Built outside the try, so a failure here is not caught; only a HomeException from the id
        // or device constructor becomes a logged null.
        val sdkOwnedDevices = ObjectTraitProvider(objectData, homeManager.zzf(), setOf(Device))
        try {
            val deviceId = Id(objectData.zza())
            return HomeDeviceImpl(deviceId, sdkOwnedDevices, componentsData, homeManager, computeTraits)
        } catch (ex: HomeException) {
            HomeSdkLogging.getLogger().info().log("Failed to create device. %s", ex.message)
            return null
        }
}

// Components of the device, optionally joined by the first component of its parent and by child components.
private fun Map<Id, List<ComponentImpl>>.findComponents(deviceId: Id, requireParent: Boolean, computeTraits: Boolean): List<ComponentImpl> {
    val foundComponents: List<ComponentImpl> = this[deviceId] ?: emptyList<ComponentImpl>()
    var parentComponent: ComponentImpl? = null
    // Only the first component with a parent component id is used.
    for (component in foundComponents) {
        if (component.parentComponentId != null) {
            parentComponent = component
            break
        }
    }

    val parentId: Id? = if (parentComponent == null)  null else parentComponent.parentComponentId
    val parentComponentList: List<ComponentImpl>? = parentId?.let { this[it] }
    val rootGroupComponent: ComponentImpl? = if (parentComponentList == null) null else parentComponentList.firstOrNull()
    // Example: device [A, B] where A's parent group is [P, Q] gives [A, B, P], unless P is already
    // present, or requireParent is true while computeTraits is false.
    val rootGroupComponents = if (rootGroupComponent == null || foundComponents.contains(rootGroupComponent) || (requireParent && !computeTraits)) foundComponents else let {
        val newList = mutableListOf<ComponentImpl>()
        newList.addAll(foundComponents)
        newList.add(rootGroupComponent)
        newList
    }

    val finalList = if (!requireParent) rootGroupComponents else let {
        val collected = mutableListOf<ComponentImpl>()
        collected.addAll(rootGroupComponents)
        // Children come only from the device's own components, not from the added parent group
        // component.
        collected.addAll(collectChildComponents(foundComponents))
        collected
    }

    return finalList.sortedWith(ComponentImpl.getComparator())
}

internal fun collectChildComponents(components: Collection<ComponentImpl>): List<ComponentImpl> {
    // Only root components and those supporting the bridged node type contribute their children,
    // in input order, with no deduplication.
    val filtered = components.filter {
        it.isRootComponent ||
        ComponentImpl.BRIDGED_NODE_TYPE_ID in it.schema.supportedTypes
    }
    val result = mutableListOf<ComponentImpl>()
    filtered.forEach { result.addAll(it.children) }
    return result
}

/**
 * The device [deviceId] of [devices]; a root-only device only when [showDevicesHiddenInApp]. The
 * set is the one last read, so [allowStaleData] changes nothing here.
 */
internal fun selectDevice(devices: Set<HomeDevice>, showDevicesHiddenInApp: Boolean, allowStaleData: Boolean, deviceId: Id): HomeDevice? =
    devices.find { it.id == deviceId }?.takeIf { showDevicesHiddenInApp || !(it as HomeDeviceImpl).isRootOnlyDevice() }
