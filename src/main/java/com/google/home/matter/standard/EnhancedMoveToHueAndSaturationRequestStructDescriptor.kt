/*
 * Converts a generic map of Field to value into a typed
 * ColorControlTrait.EnhancedMoveToHueAndSaturationCommand.Request. fields publishes that command's
 * CommandFields entries as a map keyed by UInt, and toStruct reads values back using those same
 * entries as keys. Every entry is required: each read ends in a non-null cast.
 */
package com.google.home.matter.standard

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalGenericApi
import com.google.home.toDescriptorMap

private class EnhancedMoveToHueAndSaturationRequestStructDescriptor : StructDescriptor {

  @HomeExperimentalGenericApi
  override val fields: Map<UInt, Field> =
    ColorControlTrait.EnhancedMoveToHueAndSaturationCommand.Request.CommandFields.entries
      .toDescriptorMap()

  @HomeExperimentalGenericApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct {
    // enhancedHue is UShort but saturation below is UByte, so a saturation of 300 cannot be
    // represented. A boxed Int or UShort passed for saturation fails that cast.
    val enhancedHue =
      fields[
        ColorControlTrait.EnhancedMoveToHueAndSaturationCommand.Request.CommandFields.enhancedHue] as UShort
    val saturation =
      fields[
        ColorControlTrait.EnhancedMoveToHueAndSaturationCommand.Request.CommandFields.saturation] as UByte
    val transitionTime =
      fields[
        ColorControlTrait.EnhancedMoveToHueAndSaturationCommand.Request.CommandFields.transitionTime] as UShort
    val optionsMask =
      fields[
        ColorControlTrait.EnhancedMoveToHueAndSaturationCommand.Request.CommandFields.optionsMask]
        as ColorControlTrait.OptionsBitmap
    // Both options values share the OptionsBitmap type, so the compiler cannot catch them being
    // swapped in the positional call below.
    val optionsOverride =
      fields[
        ColorControlTrait.EnhancedMoveToHueAndSaturationCommand.Request.CommandFields
          .optionsOverride] as ColorControlTrait.OptionsBitmap
    return ColorControlTrait.EnhancedMoveToHueAndSaturationCommand.Request(
      enhancedHue,
      saturation,
      transitionTime,
      optionsMask,
      optionsOverride,
    )
  }
}
