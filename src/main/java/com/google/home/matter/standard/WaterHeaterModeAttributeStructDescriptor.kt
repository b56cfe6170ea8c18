/*
 * Rebuilds the water heater mode attributes struct from raw field values, using a field table
 * derived from every attribute entry.
 */
package com.google.home.matter.standard

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalApi
import com.google.home.toDescriptorMap

public class WaterHeaterModeAttributeStructDescriptor : StructDescriptor {
  /**
   * Keyed by each attribute's numeric id, so incoming data can be matched to its Field.
   */
  override val fields: Map<UInt, Field> =
      WaterHeaterMode.Attribute.entries.toDescriptorMap()

  /**
   * A missing supportedModes or currentMode becomes null. A missing value for any other attribute
   * fails its non-null cast and throws. List element types are not checked, so a wrong element
   * type fails only when that element is read.
   */
  @HomeExperimentalApi
  @Suppress("UNCHECKED_CAST")
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct = WaterHeaterModeTrait.AttributesImpl(
      supportedModes = fields[WaterHeaterMode.Attribute.supportedModes] as List<WaterHeaterModeTrait.ModeOptionStruct>
          ?,
      currentMode = fields[WaterHeaterMode.Attribute.currentMode] as UByte?,
      generatedCommandList = fields[WaterHeaterMode.Attribute.generatedCommandList] as
          List<UInt>,
      acceptedCommandList = fields[WaterHeaterMode.Attribute.acceptedCommandList] as
          List<UInt>,
      attributeList = fields[WaterHeaterMode.Attribute.attributeList] as List<UInt>,
      featureMap = fields[WaterHeaterMode.Attribute.featureMap] as WaterHeaterModeTrait.Feature,
      clusterRevision = fields[WaterHeaterMode.Attribute.clusterRevision] as UShort)
}
