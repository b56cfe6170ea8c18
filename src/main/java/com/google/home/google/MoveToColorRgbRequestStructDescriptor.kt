/*
 * Rebuilds an ExtendedColorControlTrait MoveToColorRgbCommand.Request from a field map, alongside
 * a descriptor map built from that request's CommandFields entries.
 */
package com.google.home.google

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalGenericApi
import com.google.home.toDescriptorMap

class MoveToColorRgbRequestStructDescriptor : StructDescriptor {
  private val descriptorMap =
    ExtendedColorControlTrait.MoveToColorRgbCommand.Request.CommandFields.entries.toDescriptorMap()

  override val fields: Map<UInt, Field>
    get() = descriptorMap

  @HomeExperimentalGenericApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct {
    // Red, green and blue are passed positionally, and each must be a non-null UByte. A missing
    // key or a plain Int such as 255 makes the cast throw rather than convert.
    return ExtendedColorControlTrait.MoveToColorRgbCommand.Request(
      fields[ExtendedColorControlTrait.MoveToColorRgbCommand.Request.CommandFields.red] as UByte,
      fields[ExtendedColorControlTrait.MoveToColorRgbCommand.Request.CommandFields.green] as UByte,
      fields[ExtendedColorControlTrait.MoveToColorRgbCommand.Request.CommandFields.blue] as UByte,
    )
  }
}
