/*
 * Indexes the AddArguments request's command fields by numeric id and turns a map of field to
 * decoded value back into a Request struct carrying arg1 and arg2.
 */
package com.google.home.matter.standard

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalGenericApi
import com.google.home.toDescriptorMap

class SampleMeiTraitAddArgumentsRequestCommandFieldsStructDescriptor : StructDescriptor {
  override val fields: Map<UInt, Field> =
    SampleMeiTrait.AddArgumentsCommand.Request.CommandFields.entries.toDescriptorMap()

  @HomeExperimentalGenericApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct {
    // Both arguments use non-null casts, so a missing or null arg1 or arg2 throws during
    // conversion instead of producing a request.
    return SampleMeiTrait.AddArgumentsCommand.Request(
      arg1 = fields[SampleMeiTrait.AddArgumentsCommand.Request.CommandFields.arg1] as UByte,
      arg2 = fields[SampleMeiTrait.AddArgumentsCommand.Request.CommandFields.arg2] as UByte,
    )
  }
}
