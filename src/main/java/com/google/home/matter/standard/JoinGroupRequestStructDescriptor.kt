/*
 * Rebuilds a JoinGroup request from field values keyed by the request's CommandFields, with the
 * field lookup built once per instance and served by the fields getter.
 */
package com.google.home.matter.standard

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalGenericApi
import com.google.home.matter.serialization.OptionalValue
import com.google.home.toDescriptorMap

class JoinGroupRequestStructDescriptor : StructDescriptor {

  private val fieldDescriptors: Map<UInt, Field> =
    GroupcastTrait.JoinGroupCommand.Request.CommandFields.entries.toDescriptorMap()

  @HomeExperimentalGenericApi
  override val fields: Map<UInt, Field>
    get() = fieldDescriptors

  /**
   * Generic casts are unchecked at run time: a List or OptionalValue holding another element type
   * passes here and fails only when its contents are read.
   */
  @HomeExperimentalGenericApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct {
    // groupId, endpoints and keySetId are required. key, useAuxiliaryAcl, replaceEndpoints and
    // mcastAddrPolicy arrive wrapped in OptionalValue, and because those casts are non-null, the
    // map must hold an OptionalValue for each of them, not null.
    return GroupcastTrait.JoinGroupCommand.Request(
      groupId = fields[GroupcastTrait.JoinGroupCommand.Request.CommandFields.groupId] as UShort,
      endpoints =
        fields[GroupcastTrait.JoinGroupCommand.Request.CommandFields.endpoints]
          as List<UShort>,
      keySetId = fields[GroupcastTrait.JoinGroupCommand.Request.CommandFields.keySetId] as UShort,
      key =
        fields[GroupcastTrait.JoinGroupCommand.Request.CommandFields.key] as
          OptionalValue<ByteArray>,
      useAuxiliaryAcl =
        fields[GroupcastTrait.JoinGroupCommand.Request.CommandFields.useAuxiliaryAcl]
          as OptionalValue<Boolean>,
      replaceEndpoints =
        fields[GroupcastTrait.JoinGroupCommand.Request.CommandFields.replaceEndpoints]
          as OptionalValue<Boolean>,
      mcastAddrPolicy =
        fields[GroupcastTrait.JoinGroupCommand.Request.CommandFields.mcastAddrPolicy]
          as OptionalValue<GroupcastTrait.MulticastAddrPolicyEnum>,
    )
  }
}
