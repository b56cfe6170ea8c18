/*
 * Implements the Messages trait by turning each command into a request object paired with its
 * adapter and passing it to the base class, either sent at once from a suspend call or wrapped as
 * a BatchableCommand. Attribute reads are delegated to the supplied attributes object, which also
 * decides which attributes and commands count as supported. Optional command arguments are
 * gathered through a per-call builder that records which ones the caller assigned, so an
 * unassigned field is sent as absent rather than as its default.
 */
package com.google.home.matter.standard

import com.google.home.BatchableCommand
import com.google.home.Trait
import com.google.home.matter.MatterTraitClient
import com.google.home.matter.MatterTraitImpl
import com.google.home.matter.serialization.OptionalValue
import com.google.home.matter.standard.MessagesTrait.CancelMessagesRequestCommand
import com.google.home.matter.standard.MessagesTrait.PresentMessagesRequestCommand

internal class MessagesImpl(
  override val metadata: Trait.TraitMetadata,
  client: MatterTraitClient,
  internal val attributes: MessagesTrait.Attributes,
) :
  MatterTraitImpl(metadata, client),
  Messages,
  MessagesTrait.Attributes by attributes {

  /**
   * The suspend and batchable forms build the same Request with the same adapter and flag, so any
   * change to the arguments has to be made in both.
   */
  override suspend fun cancelMessagesRequest(messageIds: List<ByteArray>) =
    sendCommand(
      CancelMessagesRequestCommand.requestId,
      CancelMessagesRequestCommand.Request(messageIds = messageIds),
      CancelMessagesRequestCommand.Request.Adapter,
      false,
    )

  /**
   * The command object is created here but not sent; sending is left to whoever runs the returned
   * BatchableCommand.
   */
  override fun cancelMessagesRequestBatchable(messageIds: List<ByteArray>): BatchableCommand<Unit> =
    BatchableCommand(
      createObjectCommand(
        CancelMessagesRequestCommand.requestId,
        CancelMessagesRequestCommand.Request(messageIds = messageIds),
        CancelMessagesRequestCommand.Request.Adapter,
        false,
      )
    )

  override suspend fun presentMessagesRequest(
    messageId: ByteArray,
    priority: MessagesTrait.MessagePriorityEnum,
    messageControl: MessagesTrait.MessageControlBitmap,
    startTime: kotlin.UInt?,
    duration: kotlin.ULong?,
    messageText: kotlin.String,
    optionalArgs: (MessagesTrait.PresentMessagesRequestCommand.OptionalArgs.() -> Unit),
  ) {
    // A new builder is made on every call, so the set flag from one request never carries into the
    // next.
    val optionalArgsObject =
      object : MessagesTrait.PresentMessagesRequestCommand.OptionalArgs {
        // Records whether the caller set the optional responses argument.
        private val isSet = BooleanArray(1)

        override var responses: List<MessagesTrait.MessageResponseOptionStruct> = emptyList()
          set(value) {
            // The flag is raised on any assignment, even to the default: writing responses =
            // emptyList() sends a present empty list, while never assigning it sends absent.
            isSet[0] = true
            field = value
          }

        fun responsesAsOptional(): OptionalValue<List<MessagesTrait.MessageResponseOptionStruct>> =
          if (isSet[0]) OptionalValue.present(responses) else OptionalValue.absent()
      }
    // This has to run before the Request is built, because responsesAsOptional reads the flag that
    // the caller's block sets.
    optionalArgsObject.optionalArgs()
    sendCommand(
      PresentMessagesRequestCommand.requestId,
      PresentMessagesRequestCommand.Request(
        messageId = messageId,
        priority = priority,
        messageControl = messageControl,
        startTime = startTime,
        duration = duration,
        messageText = messageText,
        responses = optionalArgsObject.responsesAsOptional(),
      ),
      PresentMessagesRequestCommand.Request.Adapter,
      false,
    )
  }

  override fun presentMessagesRequestBatchable(
    messageId: ByteArray,
    priority: MessagesTrait.MessagePriorityEnum,
    messageControl: MessagesTrait.MessageControlBitmap,
    startTime: kotlin.UInt?,
    duration: kotlin.ULong?,
    messageText: kotlin.String,
    optionalArgs: (MessagesTrait.PresentMessagesRequestCommand.OptionalArgs.() -> Unit),
  ): BatchableCommand<Unit> {
    // This builder is the same as the one in presentMessagesRequest; both have to stay alike so
    // the two paths encode responses the same way.
    val optionalArgsObject =
      object : MessagesTrait.PresentMessagesRequestCommand.OptionalArgs {
        // Records whether the caller set the optional responses argument.
        private val isSet = BooleanArray(1)

        override var responses: List<MessagesTrait.MessageResponseOptionStruct> = emptyList()
          set(value) {
            isSet[0] = true
            field = value
          }

        fun responsesAsOptional(): OptionalValue<List<MessagesTrait.MessageResponseOptionStruct>> =
          if (isSet[0]) OptionalValue.present(responses) else OptionalValue.absent()
      }
    optionalArgsObject.optionalArgs()
    return BatchableCommand(
      createObjectCommand(
        PresentMessagesRequestCommand.requestId,
        PresentMessagesRequestCommand.Request(
          messageId = messageId,
          priority = priority,
          messageControl = messageControl,
          startTime = startTime,
          duration = duration,
          messageText = messageText,
          responses = optionalArgsObject.responsesAsOptional(),
        ),
        PresentMessagesRequestCommand.Request.Adapter,
        false,
      )
    )
  }

  /**
   * Support is read from the tags the device lists in attributeList, not from whether the
   * attribute currently has a value.
   */
  override fun supports(attribute: Messages.Attribute): Boolean =
    attributes.attributeList.contains(attribute.tag)

  /**
   * A command counts as supported only if its tag appears in acceptedCommandList.
   */
  override fun supports(command: Messages.Command): Boolean =
    attributes.acceptedCommandList.contains(command.tag)

  override fun toString(): String = attributes.toString()

  /**
   * The client is not compared, so two instances with equal metadata and attributes are equal even
   * if they use different clients.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is MessagesImpl) return false
    if (metadata != other.metadata) return false
    if (attributes != other.attributes) return false
    return true
  }

  /**
   * Combines the same two fields that equals compares, which keeps equal objects at equal hash
   * codes.
   */
  override fun hashCode(): Int {
    var result = metadata.hashCode()
    result = 31 * result + attributes.hashCode()
    return result
  }
}
