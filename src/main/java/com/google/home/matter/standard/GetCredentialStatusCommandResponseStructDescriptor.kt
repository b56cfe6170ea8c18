package com.google.home.matter.standard

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.toDescriptorMap
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalGenericApi
import com.google.home.matter.standard.DoorLockTrait.GetCredentialStatusCommand.Response.CommandFields

/**
 * Descriptor for struct [DoorLockTrait.GetCredentialStatusCommand.Response]. A struct is made up of fields.
 *
 * Implementation of [StructDescriptor] that contains the metadata for [DoorLockTrait.GetCredentialStatusCommand.Response]
 * which includes:
 *  - [fields] - The map of fields associated to this struct mapped by their member tags.
 *  - [toStruct] - A mapping of a map onto this ClusterStruct.
 */
class GetCredentialStatusCommandResponseStructDescriptor: StructDescriptor  {

  override val fields: Map<UInt, Field> = CommandFields.entries
      .toDescriptorMap()

  @HomeExperimentalGenericApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct {
      // Only credentialExists is required; every other absent key becomes null. A present value of
      // the wrong type still throws, for example an Int where userIndex expects a UShort.
      // credentialData must be a ByteArray.
      return DoorLockTrait.GetCredentialStatusCommand.Response(
    credentialExists = fields[CommandFields.credentialExists] as Boolean,
    userIndex = fields[CommandFields.userIndex] as UShort?,
    creatorFabricIndex = fields[CommandFields.creatorFabricIndex] as UByte?,
    lastModifiedFabricIndex = fields[CommandFields.lastModifiedFabricIndex] as UByte?,
    nextCredentialIndex = fields[CommandFields.nextCredentialIndex] as UShort?,
    credentialData = fields[CommandFields.credentialData] as ByteArray?)
  }
}
