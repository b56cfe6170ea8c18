/*
 * Declares the client calls for the six PushAvStreamTransport commands, each in two forms. The
 * Batchable form returns a BatchableCommand typed by the command's response, while the suspend
 * form returns that response itself, or Unit when the command has none.
 */
package com.google.home.matter.standard

import com.google.home.BatchableCommand
import kotlin.UShort

/** All commands for the PushAvStreamTransport cluster. */
public interface PushAvStreamTransportCommands {
  public fun allocatePushTransportBatchable(
    transportOptions: PushAvStreamTransportTrait.TransportOptionsStruct
  ): BatchableCommand<PushAvStreamTransportTrait.AllocatePushTransportCommand.Response>

  public suspend fun allocatePushTransport(
    transportOptions: PushAvStreamTransportTrait.TransportOptionsStruct
  ): PushAvStreamTransportTrait.AllocatePushTransportCommand.Response

  public fun deallocatePushTransportBatchable(connectionId: UShort): BatchableCommand<Unit>

  public suspend fun deallocatePushTransport(connectionId: UShort): Unit

  /**
   * connectionId is nullable here and in setTransportStatus, unlike deallocate, manuallyTrigger
   * and modify, which require an id.
   */
  public fun findTransportBatchable(connectionId: UShort?):
    BatchableCommand<PushAvStreamTransportTrait.FindTransportCommand.Response>

  public suspend fun findTransport(connectionId: UShort?):
    PushAvStreamTransportTrait.FindTransportCommand.Response

  /**
   * optionalArgs runs against the command's OptionalArgs; the default empty block sets no optional
   * field.
   */
  public fun manuallyTriggerTransportBatchable(
    connectionId: UShort,
    activationReason: PushAvStreamTransportTrait.TriggerActivationReasonEnum,
    optionalArgs: PushAvStreamTransportTrait.ManuallyTriggerTransportCommand.OptionalArgs.() -> Unit =
      {},
  ): BatchableCommand<Unit>

  public suspend fun manuallyTriggerTransport(
    connectionId: UShort,
    activationReason: PushAvStreamTransportTrait.TriggerActivationReasonEnum,
    optionalArgs: PushAvStreamTransportTrait.ManuallyTriggerTransportCommand.OptionalArgs.() -> Unit =
      {},
  ): Unit

  public fun modifyPushTransportBatchable(
    connectionId: UShort,
    transportOptions: PushAvStreamTransportTrait.TransportOptionsStruct,
  ): BatchableCommand<Unit>

  public suspend fun modifyPushTransport(
    connectionId: UShort,
    transportOptions: PushAvStreamTransportTrait.TransportOptionsStruct,
  ): Unit

  public fun setTransportStatusBatchable(
    connectionId: UShort?,
    transportStatus: PushAvStreamTransportTrait.TransportStatusEnum,
  ): BatchableCommand<Unit>

  public suspend fun setTransportStatus(
    connectionId: UShort?,
    transportStatus: PushAvStreamTransportTrait.TransportStatusEnum,
  ): Unit
}
