/*
 * Describes the queried attributes of the OTA software update provider as numbered fields, and
 * turns a map of field to value back into an attributes struct.
 */
package com.google.home.matter.standard

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalApi
import com.google.home.toDescriptorMap

/** Base struct descriptor for queried OtaSoftwareUpdateProvider attributes. */
public class OtaSoftwareUpdateProviderAttributeStructDescriptor : StructDescriptor {
  private val descriptorMap = OtaSoftwareUpdateProvider.Attribute.entries.toDescriptorMap()

  override val fields: Map<UInt, Field>
    get() = descriptorMap

  /**
   * Every attribute must be present with the type it is cast to; a missing entry or a different
   * type makes the cast throw. Arguments are passed by position, so their order must match
   * AttributesImpl.
   */
  @HomeExperimentalApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
    OtaSoftwareUpdateProviderTrait.AttributesImpl(
      (fields[OtaSoftwareUpdateProvider.Attribute.generatedCommandList] as List<UInt>),
      (fields[OtaSoftwareUpdateProvider.Attribute.acceptedCommandList] as List<UInt>),
      (fields[OtaSoftwareUpdateProvider.Attribute.attributeList] as List<UInt>),
      (fields[OtaSoftwareUpdateProvider.Attribute.featureMap] as OtaSoftwareUpdateProviderTrait.Feature),
      (fields[OtaSoftwareUpdateProvider.Attribute.clusterRevision] as UShort)
    )
}
