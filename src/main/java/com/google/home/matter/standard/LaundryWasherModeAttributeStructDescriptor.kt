/*
 * Builds a LaundryWasherModeTrait.AttributesImpl from a map of attribute values and publishes the
 * attribute fields such a map may hold. Callers read fields, fill a Field-to-value map, then call
 * toStruct, which casts each value to its declared type.
 */
package com.google.home.matter.standard

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalApi
import com.google.home.toDescriptorMap

/**
 * The [StructDescriptor] of the LaundryWasherMode cluster attributes, building an attributes
 * struct from a map of field values.
 */
public class LaundryWasherModeAttributeStructDescriptor : StructDescriptor {

  /**
   * Built once per descriptor from the LaundryWasherMode.Attribute entries; each read of fields
   * returns this same map.
   */
  private val descriptorMap = LaundryWasherMode.Attribute.entries.toDescriptorMap()

  override val fields: Map<UInt, Field>
    get() = descriptorMap

  @HomeExperimentalApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct {
    // These casts accept null, so an absent key leaves the attribute null, while a value of
    // another type throws.
    val supportedModes: List<LaundryWasherModeTrait.ModeOptionStruct>? =
      fields[LaundryWasherMode.Attribute.supportedModes]
        as List<LaundryWasherModeTrait.ModeOptionStruct>?
    val currentMode: UByte? = fields[LaundryWasherMode.Attribute.currentMode] as UByte?
    val generatedCommandList: List<UInt> =
      fields[LaundryWasherMode.Attribute.generatedCommandList] as List<UInt>
    // From here the casts are non-null, so a missing entry for any of these attributes makes
    // toStruct throw. The List<UInt> casts are unchecked, so element types are not verified here.
    val acceptedCommandList: List<UInt> =
      fields[LaundryWasherMode.Attribute.acceptedCommandList] as List<UInt>
    val attributeList: List<UInt> =
      fields[LaundryWasherMode.Attribute.attributeList] as List<UInt>
    val featureMap: LaundryWasherModeTrait.Feature =
      fields[LaundryWasherMode.Attribute.featureMap] as LaundryWasherModeTrait.Feature
    val clusterRevision: UShort =
      fields[LaundryWasherMode.Attribute.clusterRevision] as UShort

    // Values are passed by position, so this order must track the AttributesImpl parameters.
    return LaundryWasherModeTrait.AttributesImpl(
      supportedModes,
      currentMode,
      generatedCommandList,
      acceptedCommandList,
      attributeList,
      featureMap,
      clusterRevision,
    )
  }
}
