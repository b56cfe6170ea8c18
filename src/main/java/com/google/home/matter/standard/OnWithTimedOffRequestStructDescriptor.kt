package com.google.home.matter.standard

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalGenericApi
import com.google.home.toDescriptorMap

public class OnWithTimedOffRequestStructDescriptor : StructDescriptor {
  /**
   * Built once per descriptor from the command's field entries and keyed by each entry's field ID.
   */
  private val fieldDescriptorMap: Map<UInt, Field> =
    OnOffTrait.OnWithTimedOffCommand.Request.CommandFields.entries.toDescriptorMap()

  /** A map of the struct’s field descriptors keyed by their respective field ID. */
  override val fields: Map<UInt, Field> = fieldDescriptorMap

  /**
   * Converts a map of field descriptors to an instance of this struct.
   *
   * @param fields A map of field descriptors to their corresponding values.
   * @return An instance of this struct representing the provided fields.
   */
  @HomeExperimentalGenericApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct {
    // All three fields are required: a missing entry or a value of another type makes these
    // non-null casts throw instead of producing a request.
    val onOffControl =
      fields[OnOffTrait.OnWithTimedOffCommand.Request.CommandFields.onOffControl]
        as OnOffTrait.OnOffControlBitmap
    val onTime = fields[OnOffTrait.OnWithTimedOffCommand.Request.CommandFields.onTime] as UShort
    val offWaitTime =
      fields[OnOffTrait.OnWithTimedOffCommand.Request.CommandFields.offWaitTime] as UShort
    return OnOffTrait.OnWithTimedOffCommand.Request(
      onOffControl = onOffControl,
      onTime = onTime,
      offWaitTime = offWaitTime,
    )
  }
}
