/*
 * Turns a map of attribute fields into a ClosureDimension attributes struct. The descriptor
 * publishes a field table built from the ClosureDimension.Attribute entries. toStruct looks up
 * each of those attributes in the supplied map and casts the value to the matching property type
 * of ClosureDimensionTrait.AttributesImpl.
 */
package com.google.home.matter.standard

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalApi
import com.google.home.toDescriptorMap
import kotlin.UInt
import kotlin.UShort

public class ClosureDimensionAttributeStructDescriptor : StructDescriptor {
  /**
   * Maps a UInt key to each Field derived from ClosureDimension.Attribute.entries. toStruct reads
   * values back using those same Attribute entries as keys.
   */
  @HomeExperimentalApi
  override val fields: Map<UInt, Field> = ClosureDimension.Attribute.entries.toDescriptorMap()

  /**
   * A missing key yields null, which the nullable casts accept for the twelve state attributes.
   * The five global attributes (the two command lists, attributeList, featureMap and
   * clusterRevision) use non-null casts, so a missing or null entry for any of them throws, as
   * does a value of the wrong type. The List<UInt> casts check only that the value is a List, not
   * its element type.
   */
  @HomeExperimentalApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =

    ClosureDimensionTrait.AttributesImpl(
      currentState = fields[ClosureDimension.Attribute.currentState] as ClosureDimensionTrait.DimensionStateStruct?,
      targetState = fields[ClosureDimension.Attribute.targetState] as ClosureDimensionTrait.DimensionStateStruct?,
      resolution = fields[ClosureDimension.Attribute.resolution] as UShort?,
      stepValue = fields[ClosureDimension.Attribute.stepValue] as UShort?,
      unit = fields[ClosureDimension.Attribute.unit] as ClosureDimensionTrait.ClosureUnitEnum?,
      unitRange = fields[ClosureDimension.Attribute.unitRange] as ClosureDimensionTrait.UnitRangeStruct?,
      limitRange = fields[ClosureDimension.Attribute.limitRange] as ClosureDimensionTrait.RangePercent100thsStruct?,
      translationDirection = fields[ClosureDimension.Attribute.translationDirection] as
          ClosureDimensionTrait.TranslationDirectionEnum?,
      rotationAxis = fields[ClosureDimension.Attribute.rotationAxis] as
          ClosureDimensionTrait.RotationAxisEnum?,
      overflow = fields[ClosureDimension.Attribute.overflow] as ClosureDimensionTrait.OverflowEnum?,
      modulationType = fields[ClosureDimension.Attribute.modulationType] as
          ClosureDimensionTrait.ModulationTypeEnum?,
      latchControlModes = fields[ClosureDimension.Attribute.latchControlModes] as
          ClosureDimensionTrait.LatchControlModesBitmap?,
      generatedCommandList = fields[ClosureDimension.Attribute.generatedCommandList] as List<UInt>,
      acceptedCommandList = fields[ClosureDimension.Attribute.acceptedCommandList] as List<UInt>,
      attributeList = fields[ClosureDimension.Attribute.attributeList] as List<UInt>,
      featureMap = fields[ClosureDimension.Attribute.featureMap] as ClosureDimensionTrait.Feature,
      clusterRevision = fields[ClosureDimension.Attribute.clusterRevision] as UShort,
    )
}
