/*
 * Turns a map of decoded field values into a ConfigurationDoneTrait.AttributesImpl, and fields
 * exposes a table built once from all ConfigurationDone.Attribute entries.
 */
package com.google.home.google

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalApi
import com.google.home.toDescriptorMap

class ConfigurationDoneAttributeStructDescriptor : StructDescriptor {

  /**
   * Created with the descriptor and reused by every read of fields.
   */
  private val descriptorMap =
    ConfigurationDone.Attribute.entries.toDescriptorMap()

  override val fields: Map<UInt, Field> get() = descriptorMap

  /**
   * appConfigurationComplete and deviceReady may be absent, which gives null. The other five need
   * non-null values or their casts throw. The List<UInt> casts skip element checks.
   */
  @HomeExperimentalApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =

    ConfigurationDoneTrait.AttributesImpl(
      appConfigurationComplete =
        fields[ConfigurationDone.Attribute.appConfigurationComplete] as Boolean?,
      deviceReady = fields[ConfigurationDone.Attribute.deviceReady] as Boolean?,
      generatedCommandList = fields[ConfigurationDone.Attribute.generatedCommandList] as List<UInt>,
      acceptedCommandList = fields[ConfigurationDone.Attribute.acceptedCommandList] as List<UInt>,
      attributeList = fields[ConfigurationDone.Attribute.attributeList] as List<UInt>,
      featureMap = fields[ConfigurationDone.Attribute.featureMap] as ConfigurationDoneTrait.Feature,
      clusterRevision = fields[ConfigurationDone.Attribute.clusterRevision] as UShort,
    )
}
