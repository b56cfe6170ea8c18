/*
 * Builds an UnregisterClientCommand request from decoded field values, using the same
 * CommandFields constants for the fields map and for the lookups in toStruct.
 */
package com.google.home.matter.standard

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalGenericApi
import com.google.home.matter.serialization.OptionalValue
import com.google.home.toDescriptorMap

internal class UnregisterClientCommandStructDescriptor: StructDescriptor {
  override val fields: Map<UInt, Field> = IcdManagementTrait.UnregisterClientCommand.Request.CommandFields.entries.toDescriptorMap()



  @HomeExperimentalGenericApi
  @Suppress("UNCHECKED_CAST")
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct {
    // Both casts are non-null and throw when a key is missing. verificationKey arrives as an
    // OptionalValue whose ByteArray argument is not checked at run time.
    return IcdManagementTrait.UnregisterClientCommand.Request(
      checkInNodeId = fields[IcdManagementTrait.UnregisterClientCommand.Request.CommandFields.checkInNodeId] as ULong,
      verificationKey = fields[IcdManagementTrait.UnregisterClientCommand.Request.CommandFields.verificationKey] as OptionalValue<ByteArray>
    )
  }
}
