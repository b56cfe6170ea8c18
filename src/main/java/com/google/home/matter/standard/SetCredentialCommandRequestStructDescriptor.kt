package com.google.home.matter.standard

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.toDescriptorMap
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalGenericApi
import com.google.home.matter.standard.DoorLockTrait.SetCredentialCommand.Request.CommandFields

/**
 * Descriptor for struct [DoorLockTrait.SetCredentialCommand.Request]. A struct is made up of fields.
 *
 * Implementation of [StructDescriptor] that contains the metadata for [DoorLockTrait.SetCredentialCommand.Request]
 * which includes:
 *  - [fields] - The map of fields associated to this struct mapped by their member tags.
 *  - [toStruct] - A mapping of a map onto this ClusterStruct.
 */
class SetCredentialCommandRequestStructDescriptor: StructDescriptor  {

  override val fields: Map<UInt, Field> = CommandFields.entries
      .toDescriptorMap()

  @HomeExperimentalGenericApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct {
      // operationType, credential and credentialData are required and non-null, while userIndex,
      // userStatus and userType pass null when missing. credential must already be a
      // CredentialStruct; a map of its fields fails the cast.
      return DoorLockTrait.SetCredentialCommand.Request(
    operationType = fields[CommandFields.operationType] as DoorLockTrait.DataOperationTypeEnum,
    credential = fields[CommandFields.credential] as DoorLockTrait.CredentialStruct,
    credentialData = fields[CommandFields.credentialData] as ByteArray,
    userIndex = fields[CommandFields.userIndex] as UShort?,
    userStatus = fields[CommandFields.userStatus] as DoorLockTrait.UserStatusEnum?,
    userType = fields[CommandFields.userType] as DoorLockTrait.UserTypeEnum?)
  }
}
