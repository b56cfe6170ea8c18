/*
 * Maps the ArmFailSafe request's field ids to their Field entries and rebuilds a request from a
 * Field-keyed value map: fields exposes the id map, and toStruct reads each value back by its
 * Field entry.
 */
package com.google.home.matter.standard

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalGenericApi
import com.google.home.toDescriptorMap

class ArmFailSafeCommandStructDescriptor : StructDescriptor {
  private val descriptorMap: Map<UInt, Field> =
    GeneralCommissioningTrait.ArmFailSafeCommand.Request.CommandFields.entries.toDescriptorMap()

  override val fields: Map<UInt, Field>
    get() = descriptorMap

  /**
   * Both casts are non-null, so a missing key or a value of another type throws instead of
   * building a request.
   */
  @HomeExperimentalGenericApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
    GeneralCommissioningTrait.ArmFailSafeCommand.Request(
      expiryLengthSeconds =
        fields[GeneralCommissioningTrait.ArmFailSafeCommand.Request.CommandFields.expiryLengthSeconds]
          as UShort,
      breadcrumb =
        fields[GeneralCommissioningTrait.ArmFailSafeCommand.Request.CommandFields.breadcrumb]
          as ULong,
    )
}
