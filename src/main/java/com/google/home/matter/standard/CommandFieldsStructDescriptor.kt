/*
 * Describes the fields of the open-commissioning-window request and rebuilds that request from a
 * map of field values. The descriptor map is built once from the command's field entries and
 * exposed as `fields`. `toStruct` reads all five fields by their entries and casts each to its
 * exact Kotlin type before calling the request constructor.
 */
package com.google.home.matter.standard

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalGenericApi
import com.google.home.toDescriptorMap

public class CommandFieldsStructDescriptor : StructDescriptor {
  private val descriptorMap =
    AdministratorCommissioningTrait.OpenCommissioningWindowCommand.Request.CommandFields.entries
      .toDescriptorMap()

  @HomeExperimentalGenericApi
  override val fields: Map<UInt, Field> = descriptorMap

  @HomeExperimentalGenericApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct {
    // Every field must be present with exactly this type; a missing entry or a value of another
    // type makes the cast throw.
    val commissioningTimeout: UShort =
      fields[
        AdministratorCommissioningTrait.OpenCommissioningWindowCommand.Request.CommandFields
          .commissioningTimeout] as UShort
    val pakePasscodeVerifier: ByteArray =
      fields[
        AdministratorCommissioningTrait.OpenCommissioningWindowCommand.Request.CommandFields
          .pakePasscodeVerifier]
        as ByteArray
    val discriminator: UShort =
      fields[
        AdministratorCommissioningTrait.OpenCommissioningWindowCommand.Request.CommandFields
          .discriminator] as UShort
    val iterations: UInt =
      fields[
        AdministratorCommissioningTrait.OpenCommissioningWindowCommand.Request.CommandFields
          .iterations] as UInt
    val salt: ByteArray =
      fields[
        AdministratorCommissioningTrait.OpenCommissioningWindowCommand.Request.CommandFields.salt]
        as ByteArray

    // Values are passed by position, so their order must match the request constructor's
    // parameters.
    return AdministratorCommissioningTrait.OpenCommissioningWindowCommand.Request(
      commissioningTimeout,
      pakePasscodeVerifier,
      discriminator,
      iterations,
      salt,
    )
  }
}
