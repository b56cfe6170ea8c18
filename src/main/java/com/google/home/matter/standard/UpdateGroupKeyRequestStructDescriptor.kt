/*
 * Rebuilds an UpdateGroupKey request from field values, using a field lookup built once per
 * instance from the request's CommandFields and returned unchanged by the fields getter.
 */
package com.google.home.matter.standard

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalGenericApi
import com.google.home.matter.serialization.OptionalValue
import com.google.home.toDescriptorMap

class UpdateGroupKeyRequestStructDescriptor : StructDescriptor {

  private val fieldDescriptors: Map<UInt, Field> =
    GroupcastTrait.UpdateGroupKeyCommand.Request.CommandFields.entries.toDescriptorMap()

  @HomeExperimentalGenericApi
  override val fields: Map<UInt, Field>
    get() = fieldDescriptors

  @HomeExperimentalGenericApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct {
    // groupId and keySetId are required. key is optional and arrives wrapped in OptionalValue; at
    // run time only the wrapper type is checked, not its ByteArray contents.
    return GroupcastTrait.UpdateGroupKeyCommand.Request(
      groupId =
        fields[GroupcastTrait.UpdateGroupKeyCommand.Request.CommandFields.groupId] as UShort,
      keySetId =
        fields[GroupcastTrait.UpdateGroupKeyCommand.Request.CommandFields.keySetId] as UShort,
      key =
        fields[GroupcastTrait.UpdateGroupKeyCommand.Request.CommandFields.key] as
          OptionalValue<ByteArray>,
    )
  }
}
