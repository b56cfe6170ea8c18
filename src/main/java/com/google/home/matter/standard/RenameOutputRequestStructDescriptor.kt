/*
 * Describes the fields of an AudioOutput rename-output request and turns a field-to-value map back
 * into a RenameOutputCommand.Request.
 */
package com.google.home.matter.standard

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalGenericApi
import com.google.home.toDescriptorMap

public class RenameOutputRequestStructDescriptor : StructDescriptor {
  private val descriptorMap =
    AudioOutputTrait.RenameOutputCommand.Request.CommandFields.entries.toDescriptorMap()

  override val fields: Map<UInt, Field>
    get() = descriptorMap

  @HomeExperimentalGenericApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct {
    // Both casts are to non-null types, so a missing index or name throws; the name value is read
    // under the enum entry Name.
    return AudioOutputTrait.RenameOutputCommand.Request(
      index = fields[AudioOutputTrait.RenameOutputCommand.Request.CommandFields.index] as UByte,
      name = fields[AudioOutputTrait.RenameOutputCommand.Request.CommandFields.Name] as String,
    )
  }
}
