package com.google.home.matter.standard

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.toDescriptorMap
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalGenericApi
import com.google.home.matter.standard.DoorLockTrait.GetUserCommand.Response.CommandFields

/**
 * Descriptor for struct [DoorLockTrait.GetUserCommand.Response]. A struct is made up of fields.
 *
 * Implementation of [StructDescriptor] that contains the metadata for [DoorLockTrait.GetUserCommand.Response]
 * which includes:
 *  - [fields] - The map of fields associated to this struct mapped by their member tags.
 *  - [toStruct] - A mapping of a map onto this ClusterStruct.
 */
class GetUserCommandResponseStructDescriptor: StructDescriptor  {

  override val fields: Map<UInt, Field> = CommandFields.entries
      .toDescriptorMap()

  /**
   * Within toStruct, fields refers to the parameter, which must be keyed by these same
   * CommandFields entries.
   */
  @HomeExperimentalGenericApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct {
      // Only userIndex is required; other missing keys become null. credentials is an unchecked
      // generic cast: any List passes here, and a wrong element type fails only later, when an
      // element is read as a CredentialStruct.
      return DoorLockTrait.GetUserCommand.Response(
    userIndex = fields[CommandFields.userIndex] as UShort,
    userName = fields[CommandFields.userName] as String?,
    userUniqueId = fields[CommandFields.userUniqueId] as UInt?,
    userStatus = fields[CommandFields.userStatus] as DoorLockTrait.UserStatusEnum?,
    userType = fields[CommandFields.userType] as DoorLockTrait.UserTypeEnum?,
    credentialRule = fields[CommandFields.credentialRule] as DoorLockTrait.CredentialRuleEnum?,
    credentials = fields[CommandFields.credentials] as List<DoorLockTrait.CredentialStruct>?,
    creatorFabricIndex = fields[CommandFields.creatorFabricIndex] as UByte?,
    lastModifiedFabricIndex = fields[CommandFields.lastModifiedFabricIndex] as UByte?,
    nextUserIndex = fields[CommandFields.nextUserIndex] as UShort?)
  }
}
