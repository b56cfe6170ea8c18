/*
 * Rebuilds an EcosystemInformation attribute set from a field-to-value map: fields exposes a
 * descriptor map built from the Attribute entries, and toStruct casts each attribute's value and
 * passes it positionally to AttributesImpl.
 */
package com.google.home.matter.standard

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalApi
import com.google.home.toDescriptorMap

public class EcosystemInformationStructDescriptor: StructDescriptor {
  /**
   * Built once per descriptor instance and returned by every read of fields.
   */
  private val descriptorMap : Map<UInt, Field> = EcosystemInformation.Attribute.entries.toDescriptorMap()

  @HomeExperimentalApi
  public override val fields: Map<UInt, Field>
    get() = descriptorMap

  @HomeExperimentalApi
  public override fun toStruct(fields: Map<Field, Any?>): ClusterStruct {
    // Only the two directories may be absent or null; list casts are unchecked, so element types
    // are not verified here.
    val deviceDirectory = fields[EcosystemInformation.Attribute.deviceDirectory] as List<EcosystemInformationTrait.EcosystemDeviceStruct>?
    val locationDirectory = fields[EcosystemInformation.Attribute.locationDirectory] as List<EcosystemInformationTrait.EcosystemLocationStruct>?
    val generatedCommandList = fields[EcosystemInformation.Attribute.generatedCommandList] as List<UInt>
    // With these non-null casts, a missing key or null value makes toStruct throw.
    val acceptedCommandList = fields[EcosystemInformation.Attribute.acceptedCommandList] as List<UInt>
    val attributeList = fields[EcosystemInformation.Attribute.attributeList] as List<UInt>
    val featureMap = fields[EcosystemInformation.Attribute.featureMap] as EcosystemInformationTrait.Feature
    val clusterRevision = fields[EcosystemInformation.Attribute.clusterRevision] as UShort
    // Arguments are positional, so their order must match the AttributesImpl constructor.
    return EcosystemInformationTrait.AttributesImpl (deviceDirectory, locationDirectory, generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision)
  }
}
