/*
 * Describes the OvenMode attribute fields and rebuilds an OvenModeTrait attribute set from a map
 * of decoded values. toStruct looks up each attribute in the given map and casts the value to its
 * declared type. supportedModes and currentMode may be absent and become null, but a missing value
 * for any other attribute makes its non-null cast fail.
 */
package com.google.home.matter.standard

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalApi
import com.google.home.toDescriptorMap

internal class OvenModeAttributeStructDescriptor : StructDescriptor {
  /**
   * Keyed by each field's UInt ID, built once per descriptor and returned unchanged by fields.
   */
  private val fieldDescriptors: Map<UInt, Field> = OvenMode.Attribute.entries.toDescriptorMap()

  override val fields: Map<UInt, Field>
    get() = fieldDescriptors

  /**
   * Converts a map of fields to a [ClusterStruct] instance.
   *
   * @param fields A map of [Field] objects to their corresponding values.
   * @return The [ClusterStruct] instance.
   */
  @HomeExperimentalApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
    OvenModeTrait.AttributesImpl(
      supportedModes =
        @Suppress("UNCHECKED_CAST")
        (fields.get(OvenMode.Attribute.supportedModes) as List<OvenModeTrait.ModeOptionStruct>?),
      currentMode = (fields.get(OvenMode.Attribute.currentMode) as UByte?),
      generatedCommandList = (fields.get(OvenMode.Attribute.generatedCommandList) as List<UInt>),
      acceptedCommandList = (fields.get(OvenMode.Attribute.acceptedCommandList) as List<UInt>),
      attributeList = (fields.get(OvenMode.Attribute.attributeList) as List<UInt>),
      featureMap = (fields.get(OvenMode.Attribute.featureMap) as OvenModeTrait.Feature),
      clusterRevision = (fields.get(OvenMode.Attribute.clusterRevision) as UShort),
    )
}
