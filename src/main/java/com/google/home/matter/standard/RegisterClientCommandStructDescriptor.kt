/*
 * Turns a map of decoded command fields into an IcdManagementTrait RegisterClientCommand request.
 * fields lists the command's fields, and toStruct looks each one up by its CommandFields constant
 * and casts it to the matching request parameter type.
 */
package com.google.home.matter.standard

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalGenericApi
import com.google.home.matter.serialization.OptionalValue
import com.google.home.toDescriptorMap

internal class RegisterClientCommandStructDescriptor: StructDescriptor {
  /**
   * Covers all RegisterClientCommand.Request.CommandFields entries, matching the keys read in
   * toStruct.
   */
  override val fields: Map<UInt, Field> = IcdManagementTrait.RegisterClientCommand.Request.CommandFields.entries.toDescriptorMap()



  @HomeExperimentalGenericApi
  @Suppress("UNCHECKED_CAST")
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct {
    // Every cast here is non-null, so a missing or null entry throws. verificationKey must already
    // be wrapped in an OptionalValue, not a bare ByteArray or null, and its ByteArray type
    // argument is unchecked at run time.
    return IcdManagementTrait.RegisterClientCommand.Request(
      checkInNodeId = fields[IcdManagementTrait.RegisterClientCommand.Request.CommandFields.checkInNodeId] as ULong,
      monitoredSubject = fields[IcdManagementTrait.RegisterClientCommand.Request.CommandFields.monitoredSubject] as ULong,
      key = fields[IcdManagementTrait.RegisterClientCommand.Request.CommandFields.key] as ByteArray,
      verificationKey = fields[IcdManagementTrait.RegisterClientCommand.Request.CommandFields.verificationKey] as OptionalValue<ByteArray>,
      clientType = fields[IcdManagementTrait.RegisterClientCommand.Request.CommandFields.clientType] as IcdManagementTrait.ClientTypeEnum
    )
  }
}
