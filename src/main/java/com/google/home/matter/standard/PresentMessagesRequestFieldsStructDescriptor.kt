/*
 * Rebuilds a PresentMessagesRequest command request from a map keyed by Field. It looks up field
 * ids through a table built from the request's CommandFields entries, and it casts each entry to
 * the type that the Request constructor expects.
 */
package com.google.home.matter.standard

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalGenericApi
import com.google.home.matter.serialization.OptionalValue
import com.google.home.toDescriptorMap

private class PresentMessagesRequestFieldsStructDescriptor : StructDescriptor {
  /**
   * The table is indexed by field id and built once for each descriptor, so every read of fields
   * returns the same map.
   */
  private val fieldMap =
    MessagesTrait.PresentMessagesRequestCommand.Request.CommandFields.entries.toDescriptorMap()

  override val fields: Map<UInt, Field>
    get() = fieldMap

  @HomeExperimentalGenericApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct {
    // messageId, priority, messageControl and messageText must be present and non-null, while
    // startTime and duration may be null. The responses entry must itself be an OptionalValue,
    // possibly absent, because a missing key yields null and fails the non-null cast.
    return MessagesTrait.PresentMessagesRequestCommand.Request(
      messageId =
        fields[MessagesTrait.PresentMessagesRequestCommand.Request.CommandFields.messageId]
          as ByteArray,
      priority =
        fields[MessagesTrait.PresentMessagesRequestCommand.Request.CommandFields.priority]
          as MessagesTrait.MessagePriorityEnum,
      messageControl =
        fields[MessagesTrait.PresentMessagesRequestCommand.Request.CommandFields.messageControl]
          as MessagesTrait.MessageControlBitmap,
      startTime =
        fields[MessagesTrait.PresentMessagesRequestCommand.Request.CommandFields.startTime]
          as kotlin.UInt?,
      duration =
        fields[MessagesTrait.PresentMessagesRequestCommand.Request.CommandFields.duration]
          as kotlin.ULong?,
      messageText =
        fields[MessagesTrait.PresentMessagesRequestCommand.Request.CommandFields.messageText]
          as String,
      responses =
        fields[MessagesTrait.PresentMessagesRequestCommand.Request.CommandFields.responses]
          as OptionalValue<kotlin.collections.List<MessagesTrait.MessageResponseOptionStruct>>,
    )
  }
}
