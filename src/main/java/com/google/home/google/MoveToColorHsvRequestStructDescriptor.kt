/*
 * Rebuilds an ExtendedColorControlTrait MoveToColorHsvCommand.Request from a field map, alongside
 * a descriptor map built from that request's CommandFields entries.
 */
package com.google.home.google

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalGenericApi
import com.google.home.toDescriptorMap

class MoveToColorHsvRequestStructDescriptor : StructDescriptor {
  private val descriptorMap =
    ExtendedColorControlTrait.MoveToColorHsvCommand.Request.CommandFields.entries.toDescriptorMap()

  override val fields: Map<UInt, Field>
    get() = descriptorMap

  @HomeExperimentalGenericApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct {
    // Hue, saturation and value are passed positionally, and each must be a non-null Float. A
    // missing key or another boxed type, such as a Double 0.5, makes the cast throw.
    return ExtendedColorControlTrait.MoveToColorHsvCommand.Request(
      fields[ExtendedColorControlTrait.MoveToColorHsvCommand.Request.CommandFields.hue] as Float,
      fields[ExtendedColorControlTrait.MoveToColorHsvCommand.Request.CommandFields.saturation] as Float,
      fields[ExtendedColorControlTrait.MoveToColorHsvCommand.Request.CommandFields.value] as Float,
    )
  }
}
