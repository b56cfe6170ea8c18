/*
 * Builds a FanControl attributes struct from a map of decoded field values. On construction, the
 * descriptor fills its UInt-keyed field table once from every FanControl.Attribute entry. Later,
 * toStruct looks each attribute up in a Field-keyed map and casts the value into an
 * AttributesImpl.
 */
package com.google.home.matter.standard

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalApi
import com.google.home.matter.standard.FanControlTrait.AirflowDirectionEnum
import com.google.home.matter.standard.FanControlTrait.AttributesImpl
import com.google.home.matter.standard.FanControlTrait.FanModeEnum
import com.google.home.matter.standard.FanControlTrait.FanModeSequenceEnum
import com.google.home.matter.standard.FanControlTrait.Feature
import com.google.home.matter.standard.FanControlTrait.RockBitmap
import com.google.home.matter.standard.FanControlTrait.WindBitmap
import com.google.home.toDescriptorMap

internal class FanControlAttributeStructDescriptor : StructDescriptor {
  override val fields: Map<UInt, Field>

  init {
    // Set once per instance, so the table reflects whatever FanControl.Attribute.entries holds
    // when the descriptor is created.
    fields = FanControl.Attribute.entries.toDescriptorMap()
  }

  /**
   * Callers must opt in to HomeExperimentalApi to use this conversion.
   */
  @HomeExperimentalApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct {
    // The twelve fan attributes are cast to nullable types, so a missing key gives null. The five
    // global attributes (the two command lists, attributeList, featureMap, clusterRevision) are
    // cast to non-null types, so a missing or null entry throws at the cast. For the lists, only
    // the List type is checked at runtime, not the UInt elements.
    return AttributesImpl(
      fanMode = fields[FanControl.Attribute.fanMode] as FanModeEnum?,
      fanModeSequence = fields[FanControl.Attribute.fanModeSequence] as FanModeSequenceEnum?,
      percentSetting = fields[FanControl.Attribute.percentSetting] as UByte?,
      percentCurrent = fields[FanControl.Attribute.percentCurrent] as UByte?,
      speedMax = fields[FanControl.Attribute.speedMax] as UByte?,
      speedSetting = fields[FanControl.Attribute.speedSetting] as UByte?,
      speedCurrent = fields[FanControl.Attribute.speedCurrent] as UByte?,
      rockSupport = fields[FanControl.Attribute.rockSupport] as RockBitmap?,
      rockSetting = fields[FanControl.Attribute.rockSetting] as RockBitmap?,
      windSupport = fields[FanControl.Attribute.windSupport] as WindBitmap?,
      windSetting = fields[FanControl.Attribute.windSetting] as WindBitmap?,
      airflowDirection = fields[FanControl.Attribute.airflowDirection] as AirflowDirectionEnum?,
      generatedCommandList = fields[FanControl.Attribute.generatedCommandList] as List<UInt>,
      acceptedCommandList = fields[FanControl.Attribute.acceptedCommandList] as List<UInt>,
      attributeList = fields[FanControl.Attribute.attributeList] as List<UInt>,
      featureMap = fields[FanControl.Attribute.featureMap] as Feature,
      clusterRevision = fields[FanControl.Attribute.clusterRevision] as UShort,
    )
  }
}
