/*
 * Rebuilds a GetDeviceLinksCommand response from a map of decoded fields. fields indexes the
 * CommandFields entries by numeric id, and toStruct looks up the Android and iOS link values by
 * those same Field keys.
 */
package com.google.home.google

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalGenericApi
import com.google.home.toDescriptorMap

@OptIn(HomeExperimentalGenericApi::class)
private class DeviceLinksCommandFieldsStructDescriptor : StructDescriptor {
  override val fields: Map<UInt, Field> =
    DeviceLinksTrait.GetDeviceLinksCommand.Response.CommandFields.entries.toDescriptorMap()

  /**
   * Both values use non-null String casts, so a key that is absent (the map returns null) or holds
   * null makes the cast throw instead of building a response.
   */
  @HomeExperimentalGenericApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
    DeviceLinksTrait.GetDeviceLinksCommand.Response(
      deviceLinkManagementAndroid =
        fields[DeviceLinksTrait.GetDeviceLinksCommand.Response.CommandFields.deviceLinkManagementAndroid]
          as String,
      deviceLinkManagementIos =
        fields[DeviceLinksTrait.GetDeviceLinksCommand.Response.CommandFields.deviceLinkManagementIos]
          as String,
    )
}
