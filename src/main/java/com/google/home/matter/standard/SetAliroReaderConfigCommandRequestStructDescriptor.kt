package com.google.home.matter.standard

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.toDescriptorMap
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalGenericApi
import com.google.home.matter.serialization.OptionalValue
import com.google.home.matter.standard.DoorLockTrait.SetAliroReaderConfigCommand.Request.CommandFields

/**
 * Descriptor for struct [DoorLockTrait.SetAliroReaderConfigCommand.Request]. A struct is made up of fields.
 *
 * Implementation of [StructDescriptor] that contains the metadata for [DoorLockTrait.SetAliroReaderConfigCommand.Request]
 * which includes:
 *  - [fields] - The map of fields associated to this struct mapped by their member tags.
 *  - [toStruct] - A mapping of a map onto this ClusterStruct.
 */
class SetAliroReaderConfigCommandRequestStructDescriptor: StructDescriptor  {

  override val fields: Map<UInt, Field> = CommandFields.entries
      .toDescriptorMap()

  @HomeExperimentalGenericApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct {
      // groupResolvingKey is cast to a non-null OptionalValue, so its key must be present even
      // when the optional is empty, and a missing key throws. Its ByteArray type argument is not
      // checked here. The other three keys must hold ByteArray values.
      return DoorLockTrait.SetAliroReaderConfigCommand.Request(
    signingKey = fields[CommandFields.signingKey] as ByteArray,
    verificationKey = fields[CommandFields.verificationKey] as ByteArray,
    groupIdentifier = fields[CommandFields.groupIdentifier] as ByteArray,
    groupResolvingKey = fields[CommandFields.groupResolvingKey] as OptionalValue<ByteArray>)
  }
}
