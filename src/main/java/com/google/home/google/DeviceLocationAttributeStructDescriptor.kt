/*
 * Turns a map of decoded Device Location attribute values into a
 * DeviceLocationTrait.AttributesImpl. fields indexes every DeviceLocation.Attribute entry by its
 * UInt id, and toStruct reads each attribute back by its Field key and casts it to the
 * constructor's parameter type.
 */
package com.google.home.google

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalApi
import com.google.home.toDescriptorMap

@OptIn(HomeExperimentalApi::class)
internal class DeviceLocationAttributeStructDescriptor : StructDescriptor {
  override val fields: Map<UInt, Field> =
    DeviceLocation.Attribute.entries.toDescriptorMap()

  /**
   * Only spokenLocation and presenceEnabledStructureIdList use nullable casts, so only they may be
   * missing; any other missing or null entry makes its cast throw. The List<UInt> casts are
   * unchecked, so their element types are not verified here.
   */
  @HomeExperimentalApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
    DeviceLocationTrait.AttributesImpl(
      spokenLocation =
        fields[DeviceLocation.Attribute.spokenLocation] as
          DeviceLocationTrait.Location?,
      presenceEnabledStructureIdList =
        fields[DeviceLocation.Attribute.presenceEnabledStructureIdList]
          as List<UInt>?,
      generatedCommandList =
        fields[DeviceLocation.Attribute.generatedCommandList] as List<UInt>,
      acceptedCommandList =
        fields[DeviceLocation.Attribute.acceptedCommandList] as List<UInt>,
      attributeList = fields[DeviceLocation.Attribute.attributeList] as List<UInt>,
      featureMap =
        fields[DeviceLocation.Attribute.featureMap]
          as DeviceLocationTrait.Feature,
      clusterRevision =
        fields[DeviceLocation.Attribute.clusterRevision] as UShort,
    )
}
