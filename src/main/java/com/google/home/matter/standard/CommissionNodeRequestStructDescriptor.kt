/*
 * Turns a map of field values into a CommissionNodeCommand request. The request's CommandFields
 * entries become the descriptor map exposed as fields, and toStruct reads requestId and
 * responseTimeoutSeconds back out by those keys.
 */
package com.google.home.matter.standard

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalGenericApi
import com.google.home.toDescriptorMap

/** Descriptor for the Request struct of the CommissionNodeCommand. */
internal class CommissionNodeRequestStructDescriptor : StructDescriptor {
  /**
   * Built once per descriptor instance, so every read of fields returns this same map.
   */
  private val descriptorMap =
    CommissionerControlTrait.CommissionNodeCommand.Request.CommandFields.entries.toDescriptorMap()

  override val fields: Map<UInt, Field>
    get() = descriptorMap

  @HomeExperimentalGenericApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct {
    // Both casts are non-nullable, so a missing key, a null value or a wrongly typed value throws
    // instead of building the request.
    return CommissionerControlTrait.CommissionNodeCommand.Request(
      requestId =
        fields[CommissionerControlTrait.CommissionNodeCommand.Request.CommandFields.requestId]
          as ULong,
      responseTimeoutSeconds =
        fields[
            CommissionerControlTrait
              .CommissionNodeCommand
              .Request
              .CommandFields
              .responseTimeoutSeconds] as
          UShort,
    )
  }
}
