/*
 * Declares the two Messages commands, each as a suspending call and as a Batchable variant
 * returning BatchableCommand<Unit>. The parameters follow the fields of the matching Request in
 * MessagesTrait.
 */
package com.google.home.matter.standard

import com.google.home.BatchableCommand

/** Interface of commands for Messages. */
public interface MessagesCommands {
  /**
   * The optionalArgs lambda runs on an OptionalArgs receiver and can set responses; the default
   * empty lambda sets nothing.
   */
  public suspend fun presentMessagesRequest(
    messageId: ByteArray,
    priority: MessagesTrait.MessagePriorityEnum,
    messageControl: MessagesTrait.MessageControlBitmap,
    startTime: UInt?,
    duration: ULong?,
    messageText: String,
    optionalArgs: MessagesTrait.PresentMessagesRequestCommand.OptionalArgs.() -> Unit = {},
  ): Unit

  public fun presentMessagesRequestBatchable(
    messageId: ByteArray,
    priority: MessagesTrait.MessagePriorityEnum,
    messageControl: MessagesTrait.MessageControlBitmap,
    startTime: UInt?,
    duration: ULong?,
    messageText: String,
    optionalArgs: MessagesTrait.PresentMessagesRequestCommand.OptionalArgs.() -> Unit = {},
  ): BatchableCommand<Unit>

  public suspend fun cancelMessagesRequest(messageIds: List<ByteArray>): Unit

  public fun cancelMessagesRequestBatchable(messageIds: List<ByteArray>): BatchableCommand<Unit>
}
