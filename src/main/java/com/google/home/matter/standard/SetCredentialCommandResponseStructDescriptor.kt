package com.google.home.matter.standard

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.toDescriptorMap
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalGenericApi
import com.google.home.matter.standard.DoorLockTrait.SetCredentialCommand.Response.CommandFields

/**
 * Descriptor for struct [DoorLockTrait.SetCredentialCommand.Response]. A struct is made up of fields.
 *
 * Implementation of [StructDescriptor] that contains the metadata for [DoorLockTrait.SetCredentialCommand.Response]
 * which includes:
 *  - [fields] - The map of fields associated to this struct mapped by their member tags.
 *  - [toStruct] - A mapping of a map onto this ClusterStruct.
 */
class SetCredentialCommandResponseStructDescriptor: StructDescriptor  {

  override val fields: Map<UInt, Field> = CommandFields.entries
      .toDescriptorMap()

  @HomeExperimentalGenericApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct {
      // Only status is required. userIndex and nextCredentialIndex become null when their keys are
      // absent, and a key explicitly mapped to null gives the same result.
      return DoorLockTrait.SetCredentialCommand.Response(
    status = fields[CommandFields.status] as DoorLockTrait.DlStatus,
    userIndex = fields[CommandFields.userIndex] as UShort?,
    nextCredentialIndex = fields[CommandFields.nextCredentialIndex] as UShort?)
  }
}
