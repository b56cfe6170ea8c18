/*
 * Describes the ConfigureAuxiliaryAcl request's fields and rebuilds that request from a map of
 * field values.
 */
package com.google.home.matter.standard

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalGenericApi
import com.google.home.toDescriptorMap

class ConfigureAuxiliaryAclRequestStructDescriptor : StructDescriptor {

  /**
   * Built once per instance, so every read of the fields getter returns this same UInt-keyed map.
   */
  private val fieldDescriptors: Map<UInt, Field> =
    GroupcastTrait.ConfigureAuxiliaryAclCommand.Request.CommandFields.entries.toDescriptorMap()

  @HomeExperimentalGenericApi
  override val fields: Map<UInt, Field>
    get() = fieldDescriptors

  @HomeExperimentalGenericApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct {
    // Both casts target non-null types, so an absent or null groupId or useAuxiliaryAcl throws
    // here.
    return GroupcastTrait.ConfigureAuxiliaryAclCommand.Request(
      groupId =
        fields[GroupcastTrait.ConfigureAuxiliaryAclCommand.Request.CommandFields.groupId] as UShort,
      useAuxiliaryAcl =
        fields[GroupcastTrait.ConfigureAuxiliaryAclCommand.Request.CommandFields.useAuxiliaryAcl]
          as Boolean,
    )
  }
}
