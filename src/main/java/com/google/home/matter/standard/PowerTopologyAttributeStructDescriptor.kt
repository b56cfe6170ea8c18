/*
 * Rebuilds a PowerTopology attribute struct from a field map. The fields property registers every
 * PowerTopology.Attribute entry by UInt key, and toStruct reads each value back by its Field key
 * into PowerTopologyTrait.AttributesImpl.
 */
package com.google.home.matter.standard

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalApi
import com.google.home.toDescriptorMap

internal class PowerTopologyAttributeStructDescriptor : StructDescriptor {
  public override val fields: Map<UInt, Field> = PowerTopology.Attribute.entries.toDescriptorMap()

  @HomeExperimentalApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct {
    // A missing key reads as null. The endpoint and circuit-node lists accept null, but the
    // command lists, attributeList, featureMap and clusterRevision use non-null casts, so a
    // missing or mistyped value throws. List casts do not check element types.
    return PowerTopologyTrait.AttributesImpl(
      availableEndpoints =
        fields[PowerTopology.Attribute.availableEndpoints] as List<UShort>?,
      activeEndpoints =
        fields[PowerTopology.Attribute.activeEndpoints] as List<UShort>?,
      electricalCircuitNodes =
        fields[PowerTopology.Attribute.electricalCircuitNodes] as
          List<PowerTopologyTrait.CircuitNodeStruct>?,
      generatedCommandList =
        fields[PowerTopology.Attribute.generatedCommandList] as List<UInt>,
      acceptedCommandList =
        fields[PowerTopology.Attribute.acceptedCommandList] as List<UInt>,
      attributeList =
        fields[PowerTopology.Attribute.attributeList] as List<UInt>,
      featureMap =
        fields[PowerTopology.Attribute.featureMap] as PowerTopologyTrait.Feature,
      clusterRevision =
        fields[PowerTopology.Attribute.clusterRevision] as UShort,
    )
  }
}
