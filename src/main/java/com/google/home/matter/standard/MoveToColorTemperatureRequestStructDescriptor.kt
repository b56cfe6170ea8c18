/*
 * Turns a generic Field-to-value map into a
 * ColorControlTrait.MoveToColorTemperatureCommand.Request. fields exposes the command's
 * CommandFields entries as a map keyed by UInt. toStruct reads four values by those entries, each
 * through a non-null cast, then builds the Request by position.
 */
package com.google.home.matter.standard

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalGenericApi
import com.google.home.toDescriptorMap

private class MoveToColorTemperatureRequestStructDescriptor : StructDescriptor {

  @HomeExperimentalGenericApi
  override val fields: Map<UInt, Field> =
    ColorControlTrait.MoveToColorTemperatureCommand.Request.CommandFields.entries
      .toDescriptorMap()

  @HomeExperimentalGenericApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct {
    // colorTemperatureMireds and transitionTime are both UShort, so the Request call below relies
    // on position alone to keep them apart.
    val colorTemperatureMireds =
      fields[
        ColorControlTrait.MoveToColorTemperatureCommand.Request.CommandFields
          .colorTemperatureMireds] as UShort
    val transitionTime =
      fields[
        ColorControlTrait.MoveToColorTemperatureCommand.Request.CommandFields.transitionTime]
        as UShort
    // Both options values must be present and already typed as OptionsBitmap. Any other type, or a
    // null, throws at the cast.
    val optionsMask =
      fields[ColorControlTrait.MoveToColorTemperatureCommand.Request.CommandFields.optionsMask]
        as ColorControlTrait.OptionsBitmap
    val optionsOverride =
      fields[ColorControlTrait.MoveToColorTemperatureCommand.Request.CommandFields.optionsOverride]
        as ColorControlTrait.OptionsBitmap
    return ColorControlTrait.MoveToColorTemperatureCommand.Request(
      colorTemperatureMireds,
      transitionTime,
      optionsMask,
      optionsOverride,
    )
  }
}
