/*
 * Suspending two-argument callback that turns a parent's component set into one device type for a
 * given factory. It picks the component whose id matches the context's component id and judges
 * whether it leads among peers in the same locality. It also picks a same-locality component
 * carrying the root or secondary type id, then hands all of it to
 * DeviceTypeResolver.createDeviceType.
 */
package com.google.android.gms.internal.home

import com.google.home.DeviceTypeFactory

private class ParentMatchLambda(private val factory: DeviceTypeFactory<*>, private val context: ComponentData) :
    suspend (Any?, Any?) -> Any? {
  override suspend fun invoke(p1: Any?, p2: Any?): Any? {
    val parentDevice = p1 as Set<ComponentData>
    val devicesWithType = p2 as Set<ComponentData>
    // With no matching component id the result is null, and device-type creation is skipped.
    return parentDevice.find { it.schema.componentId == context.schema.componentId }?.let {
      val areLeadingComponent =
          DeviceTypeResolver.isLeadingComponent(
              it,
              parentDevice
                  .filter { factory -> factory.schema.locality == it.schema.locality }
                  .toSet(),
          )

      // First component in the same locality that carries the root or secondary type
      val dummyDevice =
          parentDevice.firstOrNull { device ->
            device.schema.locality == it.schema.locality &&
                (device.schema.traitIds.contains(ComponentData.rootTypeId) ||
                    device.schema.traitIds.contains(ComponentData.secondaryTypeId))
          }

      DeviceTypeResolver.createDeviceType(
          component = it,
          factory = factory,
          asLeadingComponent = areLeadingComponent,
          traits = emptyList(),
          devicesWithType = DeviceMapLookup(devicesWithType),
          dummyDevice = dummyDevice,
      )
    }
  }
}
