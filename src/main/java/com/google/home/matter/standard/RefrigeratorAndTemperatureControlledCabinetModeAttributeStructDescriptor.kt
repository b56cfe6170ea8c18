/*
 * Rebuilds this cluster's attribute set as a typed AttributesImpl from a map of decoded fields.
 * The tag table comes from the Attribute enum entries, and toStruct reads those same Field keys
 * back from its input.
 */
package com.google.home.matter.standard

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalApi
import com.google.home.toDescriptorMap
import kotlin.UByte
import kotlin.UInt
import kotlin.UShort

internal class RefrigeratorAndTemperatureControlledCabinetModeAttributeStructDescriptor : StructDescriptor {
  /**
   * Built once from every Attribute entry and exposed unchanged as fields, so it names the keys
   * that toStruct later reads.
   */
  private val fieldsByTag: Map<UInt, Field> =
    RefrigeratorAndTemperatureControlledCabinetMode.Attribute.entries.toDescriptorMap()

  override val fields: Map<UInt, Field> = fieldsByTag

  /**
   * Arguments are positional, so they must follow the constructor's parameter order.
   * supportedModes and currentMode may be absent and become null, while a missing value for any of
   * the other five makes its non-null cast throw.
   */
  @HomeExperimentalApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
    RefrigeratorAndTemperatureControlledCabinetModeTrait.AttributesImpl(
      fields[
          RefrigeratorAndTemperatureControlledCabinetMode.Attribute.supportedModes]
          as List<RefrigeratorAndTemperatureControlledCabinetModeTrait.ModeOptionStruct>?,
      fields[
          RefrigeratorAndTemperatureControlledCabinetMode.Attribute.currentMode]
          as UByte?,
      fields[RefrigeratorAndTemperatureControlledCabinetMode.Attribute.generatedCommandList]
          as List<UInt>,
      fields[RefrigeratorAndTemperatureControlledCabinetMode.Attribute.acceptedCommandList]
          as List<UInt>,
      fields[RefrigeratorAndTemperatureControlledCabinetMode.Attribute.attributeList] as List<UInt>,
      fields[RefrigeratorAndTemperatureControlledCabinetMode.Attribute.featureMap]
          as RefrigeratorAndTemperatureControlledCabinetModeTrait.Feature,
      fields[RefrigeratorAndTemperatureControlledCabinetMode.Attribute.clusterRevision] as UShort,
    )
}
