/*
 * Implements the push AV stream transport trait on top of MatterTraitImpl, issuing each cluster
 * command through the shared client. Every command has two forms. The suspend form sends at once
 * with sendCommand and returns the decoded result. The Batchable form only builds an ObjectCommand
 * with createObjectCommand and wraps it in a BatchableCommand, which also carries the response
 * adapter when the command has a response. Attribute getters, supports checks, equality and
 * toString all rest on the attributes object, and optional command arguments are gathered through
 * a builder lambda that records which ones the caller assigned.
 */
package com.google.home.matter.standard

import com.google.home.BatchableCommand
import com.google.home.Trait
import com.google.home.matter.MatterTraitClient
import com.google.home.matter.MatterTraitImpl
import com.google.home.matter.serialization.OptionalValue
import com.google.home.matter.serialization.ScopedCommandId
import com.google.home.matter.standard.PushAvStreamTransportTrait.AllocatePushTransportCommand
import com.google.home.matter.standard.PushAvStreamTransportTrait.AllocatePushTransportCommand.Request as AllocatePushTransportRequest
import com.google.home.matter.standard.PushAvStreamTransportTrait.AllocatePushTransportCommand.Response as AllocatePushTransportResponse
import com.google.home.matter.standard.PushAvStreamTransportTrait.DeallocatePushTransportCommand
import com.google.home.matter.standard.PushAvStreamTransportTrait.DeallocatePushTransportCommand.Request as DeallocatePushTransportRequest
import com.google.home.matter.standard.PushAvStreamTransportTrait.FindTransportCommand
import com.google.home.matter.standard.PushAvStreamTransportTrait.FindTransportCommand.Request as FindTransportRequest
import com.google.home.matter.standard.PushAvStreamTransportTrait.FindTransportCommand.Response as FindTransportResponse
import com.google.home.matter.standard.PushAvStreamTransportTrait.ManuallyTriggerTransportCommand
import com.google.home.matter.standard.PushAvStreamTransportTrait.ManuallyTriggerTransportCommand.Request as ManuallyTriggerTransportRequest
import com.google.home.matter.standard.PushAvStreamTransportTrait.ModifyPushTransportCommand
import com.google.home.matter.standard.PushAvStreamTransportTrait.ModifyPushTransportCommand.Request as ModifyPushTransportRequest
import com.google.home.matter.standard.PushAvStreamTransportTrait.SetTransportStatusCommand
import com.google.home.matter.standard.PushAvStreamTransportTrait.SetTransportStatusCommand.Request as SetTransportStatusRequest
import com.google.home.matter.standard.PushAvStreamTransportTrait.TransportMotionTriggerTimeControlStruct
import com.google.home.matter.standard.PushAvStreamTransportTrait.TransportOptionsStruct
import com.google.home.matter.standard.PushAvStreamTransportTrait.TransportStatusEnum
import com.google.home.matter.standard.PushAvStreamTransportTrait.TriggerActivationReasonEnum
import com.google.nest.platform.mesh.interaction.ObjectCommand
import kotlin.UShort

/**
 * Every member of PushAvStreamTransportTrait.Attributes is delegated to the attributes object
 * passed in, so getters return whatever that object holds.
 */
class PushAvStreamTransportImpl(
  override val metadata: Trait.TraitMetadata,
  client: MatterTraitClient,
  internal val attributes: PushAvStreamTransportTrait.Attributes,
) : MatterTraitImpl(metadata, client), PushAvStreamTransport, PushAvStreamTransportTrait.Attributes by attributes {
  /**
   * Returns true only when the attribute's tag is listed in attributes.attributeList. An attribute
   * whose tag is absent reports false, even though its getter still exists through delegation.
   */
  override fun supports(attribute: PushAvStreamTransport.Attribute) =
    attributes.attributeList.contains(attribute.tag)
  /**
   * Suspends until the response comes back and is decoded with
   * AllocatePushTransportResponse.Adapter. The trailing false is passed identically by every
   * command in this class.
   */
  override suspend fun allocatePushTransport(
    transportOptions: TransportOptionsStruct,
  ): AllocatePushTransportResponse =
    sendCommand(
      AllocatePushTransportCommand.requestId,
      AllocatePushTransportRequest(transportOptions),
      AllocatePushTransportRequest.Adapter,
      AllocatePushTransportResponse.Adapter,
      false,
    )
  /**
   * Builds the same request as allocatePushTransport but does not send it. The response adapter
   * travels inside the BatchableCommand so the batch can decode this command's response.
   */
  override fun allocatePushTransportBatchable(
    transportOptions: TransportOptionsStruct,
  ): BatchableCommand<AllocatePushTransportResponse> {
    val requestId: ScopedCommandId = AllocatePushTransportCommand.requestId
    val command: ObjectCommand =
      createObjectCommand(
        requestId,
        AllocatePushTransportRequest(transportOptions),
        AllocatePushTransportRequest.Adapter,
        false,
      )
    return BatchableCommand(command, AllocatePushTransportResponse.Adapter)
  }
  /**
   * No response adapter is given to sendCommand here, matching the Unit return type.
   */
  override suspend fun deallocatePushTransport(
    connectionId: UShort,
  ): Unit =
    sendCommand(
      DeallocatePushTransportCommand.requestId,
      DeallocatePushTransportRequest(connectionId),
      DeallocatePushTransportRequest.Adapter,
      false,
    )
  override fun deallocatePushTransportBatchable(
    connectionId: UShort,
  ): BatchableCommand<Unit> {
    val requestId: ScopedCommandId = DeallocatePushTransportCommand.requestId
    val command: ObjectCommand =
      createObjectCommand(
        requestId,
        DeallocatePushTransportRequest(connectionId),
        DeallocatePushTransportRequest.Adapter,
        false,
      )
    // Wrapped without a response adapter because the command yields Unit.
    return BatchableCommand(command)
  }
  /**
   * Equality ignores the client. Two instances with equal metadata and equal attributes are equal
   * even when they use different clients.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PushAvStreamTransportImpl) return false
    if (metadata != other.metadata) return false
    if (attributes != other.attributes) return false
    return true
  }
  /**
   * Uses the same two fields as equals, combined with the usual 31 multiplier, which keeps
   * hashCode consistent with equals.
   */
  override fun hashCode(): Int = 31 * metadata.hashCode() + attributes.hashCode()
  /**
   * connectionId is nullable and goes into the request unchanged, so a call without an id sends a
   * request whose id is null.
   */
  override suspend fun findTransport(
    connectionId: UShort?,
  ): FindTransportResponse =
    sendCommand(
      FindTransportCommand.requestId,
      FindTransportRequest(connectionId),
      FindTransportRequest.Adapter,
      FindTransportResponse.Adapter,
      false,
    )
  override fun findTransportBatchable(
    connectionId: UShort?,
  ): BatchableCommand<FindTransportResponse> {
    val requestId: ScopedCommandId = FindTransportCommand.requestId
    val command: ObjectCommand =
      createObjectCommand(
        requestId,
        FindTransportRequest(connectionId),
        FindTransportRequest.Adapter,
        false,
      )
    return BatchableCommand(command, FindTransportResponse.Adapter)
  }
  /**
   * The caller's lambda runs against a local OptionalArgs object before the request is built. Only
   * properties that the lambda assigns are sent as present; the others are sent absent. For
   * example, { timeControl = x } gives timeControl present(x) and userDefined absent.
   */
  override suspend fun manuallyTriggerTransport(
    connectionId: UShort,
    activationReason: TriggerActivationReasonEnum,
    optionalArgs: ManuallyTriggerTransportCommand.OptionalArgs.() -> Unit,
  ): Unit {
    // The initial property values are placeholders. They reach the request only if assigned,
    // because presence comes from isSet, not from the value. Assigning byteArrayOf() to
    // userDefined still makes it present with an empty array.
    val optionalValues = object : ManuallyTriggerTransportCommand.OptionalArgs {
      // Tracks which optional arguments were explicitly set.
      private val isSet = BooleanArray(2)
      override var timeControl: TransportMotionTriggerTimeControlStruct = TransportMotionTriggerTimeControlStruct()
        set(value) {
          // Index 0 belongs to timeControl and index 1 to userDefined. Any assignment sets the
          // flag, even one that stores a value equal to the current one.
          isSet[0] = true
          field = value
        }
      override var userDefined: ByteArray = byteArrayOf()
        set(value) {
          isSet[1] = true
          field = value
        }
      // Presence depends only on whether the setter ran, never on comparing the value with its
      // default.
      fun timeControlAsOptional(): OptionalValue<TransportMotionTriggerTimeControlStruct> =
        if (isSet[0]) OptionalValue.present(timeControl) else OptionalValue.absent()
      fun userDefinedAsOptional(): OptionalValue<ByteArray> =
        if (isSet[1]) OptionalValue.present(userDefined) else OptionalValue.absent()
    }
    // Must run before the request is built, because the AsOptional calls below read the flags that
    // this lambda sets.
    optionalValues.optionalArgs()
    return sendCommand(
      ManuallyTriggerTransportCommand.requestId,
      ManuallyTriggerTransportRequest(
        connectionId,
        activationReason,
        timeControl = optionalValues.timeControlAsOptional(),
        userDefined = optionalValues.userDefinedAsOptional(),
      ),
      ManuallyTriggerTransportRequest.Adapter,
      false,
    )
  }
  /**
   * Repeats the optional-argument handling of manuallyTriggerTransport, but only packages the
   * request into an ObjectCommand for a batch.
   */
  override fun manuallyTriggerTransportBatchable(
    connectionId: UShort,
    activationReason: TriggerActivationReasonEnum,
    optionalArgs: ManuallyTriggerTransportCommand.OptionalArgs.() -> Unit,
  ): BatchableCommand<Unit> {
    val optionalValues = object : ManuallyTriggerTransportCommand.OptionalArgs {
      // Tracks which optional arguments were explicitly set.
      private val isSet = BooleanArray(2)
      override var timeControl: TransportMotionTriggerTimeControlStruct = TransportMotionTriggerTimeControlStruct()
        set(value) {
          isSet[0] = true
          field = value
        }
      override var userDefined: ByteArray = byteArrayOf()
        set(value) {
          isSet[1] = true
          field = value
        }
      fun timeControlAsOptional(): OptionalValue<TransportMotionTriggerTimeControlStruct> =
        if (isSet[0]) OptionalValue.present(timeControl) else OptionalValue.absent()
      fun userDefinedAsOptional(): OptionalValue<ByteArray> =
        if (isSet[1]) OptionalValue.present(userDefined) else OptionalValue.absent()
    }
    // Runs the caller's lambda now, so the optional values are fixed when the batchable command is
    // created.
    optionalValues.optionalArgs()
    val requestId: ScopedCommandId = ManuallyTriggerTransportCommand.requestId
    val command: ObjectCommand =
      createObjectCommand(
        requestId,
        ManuallyTriggerTransportRequest(
          connectionId,
          activationReason,
          timeControl = optionalValues.timeControlAsOptional(),
          userDefined = optionalValues.userDefinedAsOptional(),
        ),
        ManuallyTriggerTransportRequest.Adapter,
        false,
      )
    return BatchableCommand(command)
  }
  /**
   * Both connectionId and the full TransportOptionsStruct are required here, unlike the nullable
   * id taken by findTransport and setTransportStatus.
   */
  override suspend fun modifyPushTransport(
    connectionId: UShort,
    transportOptions: TransportOptionsStruct,
  ): Unit =
    sendCommand(
      ModifyPushTransportCommand.requestId,
      ModifyPushTransportRequest(connectionId, transportOptions),
      ModifyPushTransportRequest.Adapter,
      false,
    )
  /**
   * Builds the same request as modifyPushTransport without sending it, and wraps it without a
   * response adapter.
   */
  override fun modifyPushTransportBatchable(
    connectionId: UShort,
    transportOptions: TransportOptionsStruct,
  ): BatchableCommand<Unit> {
    val requestId: ScopedCommandId = ModifyPushTransportCommand.requestId
    val command: ObjectCommand =
      createObjectCommand(
        requestId,
        ModifyPushTransportRequest(connectionId, transportOptions),
        ModifyPushTransportRequest.Adapter,
        false,
      )
    return BatchableCommand(command)
  }
  /**
   * Checks the command's tag against acceptedCommandList rather than attributeList.
   */
  override fun supports(command: PushAvStreamTransport.Command) =
    attributes.acceptedCommandList.contains(command.tag)
  /**
   * A null connectionId is passed into the request as is.
   */
  override suspend fun setTransportStatus(
    connectionId: UShort?,
    transportStatus: TransportStatusEnum,
  ): Unit =
    sendCommand(
      SetTransportStatusCommand.requestId,
      SetTransportStatusRequest(connectionId, transportStatus),
      SetTransportStatusRequest.Adapter,
      false,
    )
  /**
   * Packages the same request as setTransportStatus for a batch; nothing is sent until the batch
   * is.
   */
  override fun setTransportStatusBatchable(
    connectionId: UShort?,
    transportStatus: TransportStatusEnum,
  ): BatchableCommand<Unit> {
    val requestId: ScopedCommandId = SetTransportStatusCommand.requestId
    val command: ObjectCommand =
      createObjectCommand(
        requestId,
        SetTransportStatusRequest(connectionId, transportStatus),
        SetTransportStatusRequest.Adapter,
        false,
      )
    return BatchableCommand(command)
  }
  /**
   * Prints only the attributes, so instances with different metadata can produce the same text.
   */
  override fun toString(): String = attributes.toString()
}
