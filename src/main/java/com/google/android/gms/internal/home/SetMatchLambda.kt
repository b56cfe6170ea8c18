/*
 * Suspending callback like ParentMatchLambda but without a factory. It locates the component
 * matching the context's component id in the first set and computes its leading status and a
 * same-locality root or secondary component. It then asks DeviceTypeResolver.createDeviceTypes for
 * that component's device types.
 */
package com.google.android.gms.internal.home

private class SetMatchLambda(private val context: ComponentData) :
    suspend (Any?, Any?) -> Any? {
  override suspend fun invoke(p1: Any?, p2: Any?): Any? {
    val parentDevice = p1 as Set<ComponentData>
    val devicesWithType = p2 as Set<ComponentData>
    // With no matching component the result is an empty set rather than null.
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

      DeviceTypeResolver.createDeviceTypes(
          component = it,
          asLeadingComponent = areLeadingComponent,
          devicesWithType = DeviceMapLookup(devicesWithType),
          dummyDevice = dummyDevice,
      )
    } ?: emptySet()
  }
}
