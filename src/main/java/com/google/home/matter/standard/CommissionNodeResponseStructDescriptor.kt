/*
 * Rebuilds the CommissionNodeCommand response from a field-value map. The response's CommandFields
 * entries form the descriptor map returned by fields. toStruct looks up each of the five response
 * fields by its CommandFields key and casts it to the type the Response constructor takes.
 */
package com.google.home.matter.standard

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalGenericApi
import com.google.home.toDescriptorMap

/** Descriptor for the Response struct of the CommissionNodeCommand. */
internal class CommissionNodeResponseStructDescriptor : StructDescriptor {
  private val descriptorMap =
    CommissionerControlTrait.CommissionNodeCommand.Response.CommandFields.entries
      .toDescriptorMap()

  override val fields: Map<UInt, Field>
    get() = descriptorMap

  @HomeExperimentalGenericApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct {
    // Every cast here is non-nullable, so a missing key or null value for any field throws instead
    // of giving a partial response. This includes the two ByteArray fields, pakePasscodeVerifier
    // and salt. A value of another type, such as an Int where UShort is expected, also fails its
    // cast.
    return CommissionerControlTrait.CommissionNodeCommand.Response(
      commissioningTimeout =
        fields[
            CommissionerControlTrait
              .CommissionNodeCommand
              .Response
              .CommandFields
              .commissioningTimeout] as
          UShort,
      pakePasscodeVerifier =
        fields[
            CommissionerControlTrait
              .CommissionNodeCommand
              .Response
              .CommandFields
              .pakePasscodeVerifier] as
          ByteArray,
      discriminator =
        fields[
            CommissionerControlTrait
              .CommissionNodeCommand
              .Response
              .CommandFields
              .discriminator] as
          UShort,
      iterations =
        fields[
            CommissionerControlTrait
              .CommissionNodeCommand
              .Response
              .CommandFields
              .iterations] as
          UInt,
      salt =
        fields[
            CommissionerControlTrait
              .CommissionNodeCommand
              .Response
              .CommandFields
              .salt] as
          ByteArray,
    )
  }
}
