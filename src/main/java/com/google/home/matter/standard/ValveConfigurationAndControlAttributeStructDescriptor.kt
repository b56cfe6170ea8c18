/*
 * Turns a generic map of ValveConfigurationAndControl attribute fields into the trait's attribute
 * object. The field table is derived from the Attribute entries. toStruct looks up each value by
 * its Attribute key and casts it straight to the type that AttributesImpl expects. The map's
 * values must therefore already have those runtime types, since no conversion happens here.
 */
package com.google.home.matter.standard

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalApi
import com.google.home.toDescriptorMap

/**
 * Maps a field map keyed by ValveConfigurationAndControl.Attribute entries onto AttributesImpl.
 */
internal class ValveConfigurationAndControlAttributeStructDescriptor : StructDescriptor {

  /**
   * Built once, when the descriptor is created, from the full list of Attribute entries, so the
   * table follows that enumeration rather than a hand-kept list.
   */
  private val descriptorMap = ValveConfigurationAndControl.Attribute.entries.toDescriptorMap()

  /**
   * Exposes the map built above as the descriptor's field table; the same instance is returned on
   * every access, with no copy per call.
   */
  override val fields = descriptorMap

  /**
   * Optional attributes use nullable casts, so a missing key gives null. The command lists,
   * attributeList, featureMap and clusterRevision use non-null casts, so a missing or null value
   * throws. The List<UInt> casts do not check element types.
   */
  @HomeExperimentalApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
    ValveConfigurationAndControlTrait.AttributesImpl(
      openDuration = fields[ValveConfigurationAndControl.Attribute.openDuration] as UInt?,
      defaultOpenDuration =
        fields[ValveConfigurationAndControl.Attribute.defaultOpenDuration] as UInt?,
      autoCloseTime = fields[ValveConfigurationAndControl.Attribute.autoCloseTime] as ULong?,
      remainingDuration = fields[ValveConfigurationAndControl.Attribute.remainingDuration] as UInt?,
      currentState =
        fields[ValveConfigurationAndControl.Attribute.currentState]
          as ValveConfigurationAndControlTrait.ValveStateEnum?,
      targetState =
        fields[ValveConfigurationAndControl.Attribute.targetState]
          as ValveConfigurationAndControlTrait.ValveStateEnum?,
      currentLevel = fields[ValveConfigurationAndControl.Attribute.currentLevel] as UByte?,
      targetLevel = fields[ValveConfigurationAndControl.Attribute.targetLevel] as UByte?,
      defaultOpenLevel = fields[ValveConfigurationAndControl.Attribute.defaultOpenLevel] as UByte?,
      valveFault =
        fields[ValveConfigurationAndControl.Attribute.valveFault]
          as ValveConfigurationAndControlTrait.ValveFaultBitmap?,
      levelStep = fields[ValveConfigurationAndControl.Attribute.levelStep] as UByte?,
      generatedCommandList =
        fields[ValveConfigurationAndControl.Attribute.generatedCommandList] as List<UInt>,
      acceptedCommandList =
        fields[ValveConfigurationAndControl.Attribute.acceptedCommandList] as List<UInt>,
      attributeList = fields[ValveConfigurationAndControl.Attribute.attributeList] as List<UInt>,
      featureMap =
        fields[ValveConfigurationAndControl.Attribute.featureMap]
          as ValveConfigurationAndControlTrait.Feature,
      clusterRevision = fields[ValveConfigurationAndControl.Attribute.clusterRevision] as UShort,
    )
}
