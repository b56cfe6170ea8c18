/*
 * Converts a map of LevelControl attribute values into a LevelControlTrait.AttributesImpl and
 * publishes, keyed by UInt, the attribute fields that such a map may hold. toStruct looks up each
 * attribute by its LevelControl.Attribute entry, casts it to its declared type and passes all
 * nineteen values to the constructor in order.
 */
package com.google.home.matter.standard

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalApi
import com.google.home.toDescriptorMap

/**
 * The [StructDescriptor] of the LevelControl cluster attributes, building an attributes struct
 * from a map of field values.
 */
public class LevelControlAttributeStructDescriptor : StructDescriptor {

  /**
   * Computed once per instance from the LevelControl.Attribute entries; every read of fields
   * returns this same map.
   */
  private val descriptorMap = LevelControl.Attribute.entries.toDescriptorMap()

  override val fields: Map<UInt, Field>
    get() = descriptorMap

  @HomeExperimentalApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct {
    // The first fourteen attributes use casts that accept null, so an absent key yields null for
    // that attribute alone. For example, a map without minFrequency still loads every other
    // attribute. A present value of the wrong type still throws.
    val currentLevel: UByte? = fields[LevelControl.Attribute.currentLevel] as UByte?
    val remainingTime: UShort? = fields[LevelControl.Attribute.remainingTime] as UShort?
    val minLevel: UByte? = fields[LevelControl.Attribute.minLevel] as UByte?
    val maxLevel: UByte? = fields[LevelControl.Attribute.maxLevel] as UByte?
    val currentFrequency: UShort? = fields[LevelControl.Attribute.currentFrequency] as UShort?
    val minFrequency: UShort? = fields[LevelControl.Attribute.minFrequency] as UShort?
    val maxFrequency: UShort? = fields[LevelControl.Attribute.maxFrequency] as UShort?
    val options: LevelControlTrait.OptionsBitmap? =
      fields[LevelControl.Attribute.options] as LevelControlTrait.OptionsBitmap?
    val onOffTransitionTime: UShort? = fields[LevelControl.Attribute.onOffTransitionTime] as UShort?
    val onLevel: UByte? = fields[LevelControl.Attribute.onLevel] as UByte?
    val onTransitionTime: UShort? = fields[LevelControl.Attribute.onTransitionTime] as UShort?
    val offTransitionTime: UShort? = fields[LevelControl.Attribute.offTransitionTime] as UShort?
    val defaultMoveRate: UByte? = fields[LevelControl.Attribute.defaultMoveRate] as UByte?
    val startUpCurrentLevel: UByte? = fields[LevelControl.Attribute.startUpCurrentLevel] as UByte?
    val generatedCommandList: List<UInt> =
      fields[LevelControl.Attribute.generatedCommandList] as List<UInt>
    // Like generatedCommandList above, these List<UInt> casts check only that the value is a List.
    // Wrong element types surface only later, when elements are read, and a missing entry makes
    // toStruct throw.
    val acceptedCommandList: List<UInt> =
      fields[LevelControl.Attribute.acceptedCommandList] as List<UInt>
    val attributeList: List<UInt> =
      fields[LevelControl.Attribute.attributeList] as List<UInt>
    // featureMap and clusterRevision are required too, so a missing or null value makes the cast
    // throw before any struct is built.
    val featureMap: LevelControlTrait.Feature =
      fields[LevelControl.Attribute.featureMap] as LevelControlTrait.Feature
    val clusterRevision: UShort =
      fields[LevelControl.Attribute.clusterRevision] as UShort

    // Arguments are passed by position. Many neighbours share the UByte or UShort type, so
    // reordering them would silently swap values; keep this order in line with the AttributesImpl
    // parameters.
    return LevelControlTrait.AttributesImpl(
      currentLevel,
      remainingTime,
      minLevel,
      maxLevel,
      currentFrequency,
      minFrequency,
      maxFrequency,
      options,
      onOffTransitionTime,
      onLevel,
      onTransitionTime,
      offTransitionTime,
      defaultMoveRate,
      startUpCurrentLevel,
      generatedCommandList,
      acceptedCommandList,
      attributeList,
      featureMap,
      clusterRevision,
    )
  }
}
