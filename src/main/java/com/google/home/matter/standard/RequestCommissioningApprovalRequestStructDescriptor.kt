/*
 * Rebuilds the RequestCommissioningApprovalCommand request from a field-value map. The request's
 * CommandFields entries serve both as the descriptor map behind fields and as the lookup keys in
 * toStruct.
 */
package com.google.home.matter.standard

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalGenericApi
import com.google.home.matter.serialization.OptionalValue
import com.google.home.toDescriptorMap

/** Descriptor for the Request struct of the RequestCommissioningApprovalCommand. */
internal class RequestCommissioningApprovalRequestStructDescriptor : StructDescriptor {
  private val descriptorMap =
    CommissionerControlTrait.RequestCommissioningApprovalCommand.Request.CommandFields.entries
      .toDescriptorMap()

  override val fields: Map<UInt, Field>
    get() = descriptorMap

  @HomeExperimentalGenericApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct {
    // requestId, vendorId and productId need non-null ULong and UShort values or their casts
    // throw. label is cast to OptionalValue rather than to a nullable String, so its map entry
    // must hold an OptionalValue object. A bare String or a null fails that cast, and the String
    // type argument is not checked at runtime.
    return CommissionerControlTrait.RequestCommissioningApprovalCommand.Request(
      requestId =
        fields[
            CommissionerControlTrait
              .RequestCommissioningApprovalCommand
              .Request
              .CommandFields
              .requestId] as
          ULong,
      vendorId =
        fields[
            CommissionerControlTrait
              .RequestCommissioningApprovalCommand
              .Request
              .CommandFields
              .vendorId] as
          UShort,
      productId =
        fields[
            CommissionerControlTrait
              .RequestCommissioningApprovalCommand
              .Request
              .CommandFields
              .productId] as
          UShort,
      label =
        fields[
            CommissionerControlTrait
              .RequestCommissioningApprovalCommand
              .Request
              .CommandFields
              .label] as
          OptionalValue<
            String,
          >,
    )
  }
}
