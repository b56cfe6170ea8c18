/*
 * Gives each Messages command a body that fails as soon as it is called, so an implementer
 * overrides only the commands it handles and inherits the rest.
 */
package com.google.home.matter.standard

import com.google.home.BatchableCommand

/** Default implementation of [MessagesCommands] that throws NotImplementedError. */
public interface MessagesCommandsDefaultImpl : MessagesCommands {
  override suspend fun cancelMessagesRequest(messageIds: List<ByteArray>): Unit =
    TODO("Not Implemented")

  /**
   * The suspend and batchable forms are separate members, so overriding one leaves the other
   * failing; here the failure happens while the batch is being assembled, before any
   * BatchableCommand exists.
   */
  override fun cancelMessagesRequestBatchable(
    messageIds: List<ByteArray>,
  ): BatchableCommand<Unit> = TODO("Not Implemented")

  /**
   * The optionalArgs lambda is never invoked, so the caller's configuration block does not run.
   */
  override suspend fun presentMessagesRequest(
    messageId: ByteArray,
    priority: MessagesTrait.MessagePriorityEnum,
    messageControl: MessagesTrait.MessageControlBitmap,
    startTime: kotlin.UInt?,
    duration: kotlin.ULong?,
    messageText: kotlin.String,
    optionalArgs: (MessagesTrait.PresentMessagesRequestCommand.OptionalArgs.() -> Unit),
  ): Unit = TODO("Not Implemented")

  override fun presentMessagesRequestBatchable(
    messageId: ByteArray,
    priority: MessagesTrait.MessagePriorityEnum,
    messageControl: MessagesTrait.MessageControlBitmap,
    startTime: kotlin.UInt?,
    duration: kotlin.ULong?,
    messageText: kotlin.String,
    optionalArgs: (MessagesTrait.PresentMessagesRequestCommand.OptionalArgs.() -> Unit),
  ): BatchableCommand<Unit> = TODO("Not Implemented")
}
