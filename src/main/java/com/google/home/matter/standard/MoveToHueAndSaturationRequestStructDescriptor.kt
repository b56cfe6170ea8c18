/*
 * Rebuilds a ColorControlTrait.MoveToHueAndSaturationCommand.Request from a generic field map.
 * fields lists this command's CommandFields entries as a map keyed by UInt. toStruct fetches five
 * values by those keys and hands them to the constructor in its parameter order.
 */
package com.google.home.matter.standard

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalGenericApi
import com.google.home.toDescriptorMap

private class MoveToHueAndSaturationRequestStructDescriptor : StructDescriptor {

  @HomeExperimentalGenericApi
  override val fields: Map<UInt, Field> =
    ColorControlTrait.MoveToHueAndSaturationCommand.Request.CommandFields.entries.toDescriptorMap()

  @HomeExperimentalGenericApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct {
    // hue is UByte here, 0 to 255, while EnhancedMoveToHueAndSaturationRequestStructDescriptor
    // reads enhancedHue as UShort. A hue of 1000 only fits the enhanced form.
    val hue =
      fields[ColorControlTrait.MoveToHueAndSaturationCommand.Request.CommandFields.hue] as UByte
    val saturation =
      fields[ColorControlTrait.MoveToHueAndSaturationCommand.Request.CommandFields.saturation]
        as UByte
    // transitionTime is UShort although hue and saturation are UByte. A map that boxes all three
    // as one type throws at one of the casts.
    val transitionTime =
      fields[
        ColorControlTrait.MoveToHueAndSaturationCommand.Request.CommandFields.transitionTime]
        as UShort
    val optionsMask =
      fields[ColorControlTrait.MoveToHueAndSaturationCommand.Request.CommandFields.optionsMask]
        as ColorControlTrait.OptionsBitmap
    val optionsOverride =
      fields[ColorControlTrait.MoveToHueAndSaturationCommand.Request.CommandFields.optionsOverride]
        as ColorControlTrait.OptionsBitmap
    return ColorControlTrait.MoveToHueAndSaturationCommand.Request(
      hue,
      saturation,
      transitionTime,
      optionsMask,
      optionsOverride,
    )
  }
}
