/*
 * Maps the SetTcAcknowledgements request's field ids to Field entries and rebuilds a request from
 * a Field-keyed map that holds the terms version and the user response.
 */
package com.google.home.matter.standard

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalGenericApi
import com.google.home.toDescriptorMap

class SetTcAcknowledgementsCommandStructDescriptor : StructDescriptor {
  private val descriptorMap: Map<UInt, Field> =
    GeneralCommissioningTrait.SetTcAcknowledgementsCommand.Request.CommandFields.entries
      .toDescriptorMap()

  override val fields: Map<UInt, Field>
    get() = descriptorMap

  /**
   * Both values are cast to non-null UShort, so each key must be present with that exact type; an
   * Int holding the same number still throws ClassCastException.
   */
  @HomeExperimentalGenericApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
    GeneralCommissioningTrait.SetTcAcknowledgementsCommand.Request(
      tcVersion =
        fields[
            GeneralCommissioningTrait.SetTcAcknowledgementsCommand.Request.CommandFields.tcVersion]
          as UShort,
      tcUserResponse =
        fields[
            GeneralCommissioningTrait.SetTcAcknowledgementsCommand.Request.CommandFields
              .tcUserResponse]
          as UShort,
    )
}
