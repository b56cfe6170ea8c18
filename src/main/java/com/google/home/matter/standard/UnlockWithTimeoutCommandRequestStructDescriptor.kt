package com.google.home.matter.standard

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.toDescriptorMap
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalGenericApi
import com.google.home.matter.serialization.OptionalValue
import com.google.home.matter.standard.DoorLockTrait.UnlockWithTimeoutCommand.Request.CommandFields

/**
 * Descriptor for struct [DoorLockTrait.UnlockWithTimeoutCommand.Request]. A struct is made up of fields.
 *
 * Implementation of [StructDescriptor] that contains the metadata for [DoorLockTrait.UnlockWithTimeoutCommand.Request]
 * which includes:
 *  - [fields] - The map of fields associated to this struct mapped by their member tags.
 *  - [toStruct] - A mapping of a map onto this ClusterStruct.
 */
class UnlockWithTimeoutCommandRequestStructDescriptor: StructDescriptor  {

  override val fields: Map<UInt, Field> = CommandFields.entries
      .toDescriptorMap()

  @HomeExperimentalGenericApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct {
      // timeout must be present as a UShort. pinCode is a non-null OptionalValue cast, so its key
      // is required even when no PIN is given, and its ByteArray type argument is not checked
      // here.
      return DoorLockTrait.UnlockWithTimeoutCommand.Request(
    timeout = fields[CommandFields.timeout] as UShort,
    pinCode = fields[CommandFields.pinCode] as OptionalValue<ByteArray>)
  }
}
