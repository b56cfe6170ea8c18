package com.google.home.matter.standard

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.toDescriptorMap
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalGenericApi
import com.google.home.matter.standard.DoorLockTrait.SetUserCommand.Request.CommandFields

/**
 * Descriptor for struct [DoorLockTrait.SetUserCommand.Request]. A struct is made up of fields.
 *
 * Implementation of [StructDescriptor] that contains the metadata for [DoorLockTrait.SetUserCommand.Request]
 * which includes:
 *  - [fields] - The map of fields associated to this struct mapped by their member tags.
 *  - [toStruct] - A mapping of a map onto this ClusterStruct.
 */
class SetUserCommandRequestStructDescriptor: StructDescriptor  {

  override val fields: Map<UInt, Field> = CommandFields.entries
      .toDescriptorMap()

  @HomeExperimentalGenericApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct {
      // operationType and userIndex are required, while the other five pass null when absent.
      // userUniqueId must be a UInt: a signed Int with the same value, for example 5 instead of
      // 5u, fails the cast.
      return DoorLockTrait.SetUserCommand.Request(
    operationType = fields[CommandFields.operationType] as DoorLockTrait.DataOperationTypeEnum,
    userIndex = fields[CommandFields.userIndex] as UShort,
    userName = fields[CommandFields.userName] as String?,
    userUniqueId = fields[CommandFields.userUniqueId] as UInt?,
    userStatus = fields[CommandFields.userStatus] as DoorLockTrait.UserStatusEnum?,
    userType = fields[CommandFields.userType] as DoorLockTrait.UserTypeEnum?,
    credentialRule = fields[CommandFields.credentialRule] as DoorLockTrait.CredentialRuleEnum?)
  }
}
