package com.google.android.gms.internal.home

import com.google.home.HomeException
import com.google.home.HomeObjectsFlow
import com.google.home.Id
import com.google.home.google.Device
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged

internal fun objectsFlow(source: HomeObjectsSource): Flow<Map<Id, List<ComponentImpl>>> {
        val homeObjectsFlow: HomeObjectsFlow = source.getObjects()
        // Maps that ComponentMapComparator judges equal to the previous one are not emitted again.
        return ComponentsFlow(homeObjectsFlow).distinctUntilChanged(ComponentMapComparator.INSTANCE)
}

internal fun componentsForDevice(id: Id, map: Map<Id, List<ComponentImpl>>, log: Boolean, explicitComponents: Boolean): List<ComponentImpl> {
        return map.findComponents(id, log, explicitComponents)
}

/**
 * Returns null, after logging, when building the Id or the device throws HomeException.
 */
internal fun createDevice(objectData: ObjectData, componentsData: List<ComponentImpl>, homeManager: HomeSdkController, computeTraits: Boolean): HomeDeviceImpl? {
        val sdkOwnedDevices = ObjectTraitProvider(objectData, homeManager.getStateFlow(), setOf(Device))
        try {
            val deviceId = Id(objectData.id)
            return HomeDeviceImpl(deviceId, sdkOwnedDevices, componentsData, homeManager, computeTraits)
        } catch (ex: HomeException) {
            HomeSdkLogging.instance().logger().log("Failed to create device. %s", ex.message)
            return null
        }
}

// Components of the device, optionally joined by the first component of its parent and by child components.
private fun Map<Id, List<ComponentImpl>>.findComponents(deviceId: Id, requireParent: Boolean, computeTraits: Boolean): List<ComponentImpl> {
    val foundComponents: List<ComponentImpl> = this[deviceId] ?: emptyList<ComponentImpl>()
    var parentComponent: ComponentImpl? = null
    // Only the first component that has a parent id decides the parent.
    for (component in foundComponents) {
        if (component.schema.getParentComponentId() != null) {
            parentComponent = component
            break
        }
    }

    val parentId: Id? = if (parentComponent == null)  null else parentComponent.schema.getParentComponentId()
    val parentComponentList: List<ComponentImpl>? = this[parentId]
    val rootGroupComponent: ComponentImpl? = if (parentComponentList == null) null else parentComponentList.firstOrNull()
    // The parent's first component is added unless it is missing, already present, or
    // requireParent is set without computeTraits.
    val rootGroupComponents = if (rootGroupComponent == null || foundComponents.contains(rootGroupComponent) || (requireParent && !computeTraits)) foundComponents else let {
        val newList = mutableListOf<ComponentImpl>()
        newList.addAll(foundComponents)
        newList.add(rootGroupComponent)
        newList
    }

    val finalList = if (!requireParent) rootGroupComponents else let {
        val collected = mutableListOf<ComponentImpl>()
        collected.addAll(rootGroupComponents)
        // Children come only from the device's own components, not from the added parent
        // component, and duplicates are not removed.
        collected.addAll(collectChildComponents(foundComponents))
        collected
    }

    // Sorting makes the result independent of map and list order.
    return finalList.sortedWith(ComponentImpl.COMPARATOR)
}

internal fun collectChildComponents(components: Collection<ComponentImpl>): List<ComponentImpl> {
    // Only components whose schema children include ROOT_TYPE_ID or GROUP_B_TYPE_IDS add children;
    // empty input gives an empty list.
    val filtered = components.filter {
        ComponentImpl.ROOT_TYPE_ID in it.schema.getChildren() ||
        ComponentImpl.GROUP_B_TYPE_IDS in it.schema.getChildren()
    }
    val result = mutableListOf<ComponentImpl>()
    filtered.forEach { result.addAll(it.getChildren()) }
    return result
}
