/*
 * Describes the MicrowaveOvenControl attributes as struct fields and rebuilds an attribute
 * snapshot from a field-to-value map. The field table is derived from the Attribute entries.
 * toStruct reads each value back by its Attribute key, casts it to that attribute's Kotlin type
 * and passes all fourteen values to AttributesImpl.
 */
package com.google.home.matter.standard

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalApi
import com.google.home.toDescriptorMap

internal class MicrowaveOvenControlAttributeDescriptor : StructDescriptor {
  override val fields: Map<UInt, Field> =
    MicrowaveOvenControl.Attribute.entries.toDescriptorMap()

  @HomeExperimentalApi
  override fun toStruct(
    fields: Map<Field, Any?>
  ): ClusterStruct {
    // The first nine casts are nullable, so a missing key becomes null, but a value of another
    // type still throws.
    val cookTime = fields[MicrowaveOvenControl.Attribute.cookTime] as UInt?
    val maxCookTime = fields[MicrowaveOvenControl.Attribute.maxCookTime] as UInt?
    val powerSetting = fields[MicrowaveOvenControl.Attribute.powerSetting] as UByte?
    val minPower = fields[MicrowaveOvenControl.Attribute.minPower] as UByte?
    val maxPower = fields[MicrowaveOvenControl.Attribute.maxPower] as UByte?
    val powerStep = fields[MicrowaveOvenControl.Attribute.powerStep] as UByte?
    val supportedWatts = fields[MicrowaveOvenControl.Attribute.supportedWatts] as List<UShort>?
    val selectedWattIndex = fields[MicrowaveOvenControl.Attribute.selectedWattIndex] as UByte?
    val wattRating = fields[MicrowaveOvenControl.Attribute.wattRating] as UShort?
    val generatedCommandList = fields[MicrowaveOvenControl.Attribute.generatedCommandList] as List<UInt>
    // These casts, and the generatedCommandList cast above, are non-null, so a missing key makes
    // toStruct throw. The List casts check only for a List, not its element type.
    val acceptedCommandList = fields[MicrowaveOvenControl.Attribute.acceptedCommandList] as List<UInt>
    val attributeList = fields[MicrowaveOvenControl.Attribute.attributeList] as List<UInt>
    val featureMap = fields[MicrowaveOvenControl.Attribute.featureMap] as MicrowaveOvenControlTrait.Feature
    val clusterRevision = fields[MicrowaveOvenControl.Attribute.clusterRevision] as UShort
    // The arguments are positional, so their order must match the AttributesImpl constructor.
    return MicrowaveOvenControlTrait.AttributesImpl(
      cookTime,
      maxCookTime,
      powerSetting,
      minPower,
      maxPower,
      powerStep,
      supportedWatts,
      selectedWattIndex,
      wattRating,
      generatedCommandList,
      acceptedCommandList,
      attributeList,
      featureMap,
      clusterRevision,
    )
  }
}
