/*
 * Maps ParkingLocation attribute ids to fields and rebuilds a ParkingLocationTrait attribute
 * struct from a field-to-value map. The id map is built once per descriptor from the
 * ParkingLocation.Attribute entries and is returned by fields. In toStruct only
 * currentParkingLocation, a list of floats, may be absent or null; a missing or mistyped value for
 * any other field makes its cast throw.
 */
package com.google.home.google

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalApi
import com.google.home.toDescriptorMap

public class ParkingLocationAttributeStructDescriptor : StructDescriptor {
  private val descriptorMap = ParkingLocation.Attribute.entries.toDescriptorMap()

  override val fields: Map<UInt, Field>
    get() = descriptorMap

  /** Type-safe converter from field map to struct */
  @HomeExperimentalApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
    ParkingLocationTrait.AttributesImpl(
      currentParkingLocation =
        fields[ParkingLocation.Attribute.currentParkingLocation] as List<Float>?,
      generatedCommandList =
        fields[ParkingLocation.Attribute.generatedCommandList] as List<UInt>,
      acceptedCommandList =
        fields[ParkingLocation.Attribute.acceptedCommandList] as List<UInt>,
      attributeList = fields[ParkingLocation.Attribute.attributeList] as List<UInt>,
      featureMap = fields[ParkingLocation.Attribute.featureMap] as ParkingLocationTrait.Feature,
      clusterRevision = fields[ParkingLocation.Attribute.clusterRevision] as UShort,
    )
}
