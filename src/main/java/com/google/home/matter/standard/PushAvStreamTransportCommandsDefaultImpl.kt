/*
 * Gives every push AV stream transport command a default body in an internal interface that stands
 * in for PushAvStreamTransportCommands. The commands come in six pairs: a suspending call that
 * returns the command's result directly, and a Batchable variant that returns a BatchableCommand
 * for the same result. Each of the twelve default bodies throws NotImplementedError and shares no
 * state with the others. A class that inherits any default unchanged fails on that call.
 */
package com.google.home.matter.standard

import com.google.home.BatchableCommand

/**
 * Because this interface is internal, code outside the module reaches these defaults only through
 * the PushAvStreamTransportCommands type.
 */
internal interface PushAvStreamTransportCommandsDefaultImpl : PushAvStreamTransportCommands {
  override suspend fun allocatePushTransport(
    transportOptions: PushAvStreamTransportTrait.TransportOptionsStruct,
  ): PushAvStreamTransportTrait.AllocatePushTransportCommand.Response =
    throw NotImplementedError("An operation is not implemented: Not Implemented")

  /**
   * The throw happens as soon as this method is called, so no BatchableCommand object is created
   * for a batch to hold.
   */
  override fun allocatePushTransportBatchable(
    transportOptions: PushAvStreamTransportTrait.TransportOptionsStruct,
  ): BatchableCommand<PushAvStreamTransportTrait.AllocatePushTransportCommand.Response> =
    throw NotImplementedError("An operation is not implemented: Not Implemented")

  override suspend fun deallocatePushTransport(connectionId: UShort): Unit =
    throw NotImplementedError("An operation is not implemented: Not Implemented")

  override fun deallocatePushTransportBatchable(
    connectionId: UShort,
  ): BatchableCommand<Unit> =
    throw NotImplementedError("An operation is not implemented: Not Implemented")

  /**
   * connectionId is nullable here, but these defaults never read it, so a null and a value get the
   * same error.
   */
  override suspend fun findTransport(
    connectionId: UShort?,
  ): PushAvStreamTransportTrait.FindTransportCommand.Response =
    throw NotImplementedError("An operation is not implemented: Not Implemented")

  override fun findTransportBatchable(
    connectionId: UShort?,
  ): BatchableCommand<PushAvStreamTransportTrait.FindTransportCommand.Response> =
    throw NotImplementedError("An operation is not implemented: Not Implemented")

  /**
   * The optionalArgs builder lambda is never invoked, so none of its settings take effect.
   */
  override suspend fun manuallyTriggerTransport(
    connectionId: UShort,
    activationReason: PushAvStreamTransportTrait.TriggerActivationReasonEnum,
    optionalArgs: PushAvStreamTransportTrait.ManuallyTriggerTransportCommand.OptionalArgs.() -> Unit,
  ): Unit =
    throw NotImplementedError("An operation is not implemented: Not Implemented")

  override fun manuallyTriggerTransportBatchable(
    connectionId: UShort,
    activationReason: PushAvStreamTransportTrait.TriggerActivationReasonEnum,
    optionalArgs: PushAvStreamTransportTrait.ManuallyTriggerTransportCommand.OptionalArgs.() -> Unit,
  ): BatchableCommand<Unit> =
    throw NotImplementedError("An operation is not implemented: Not Implemented")

  override suspend fun modifyPushTransport(connectionId: UShort, transportOptions: PushAvStreamTransportTrait.TransportOptionsStruct,
    ): Unit =
    throw NotImplementedError("An operation is not implemented: Not Implemented")

  override fun modifyPushTransportBatchable(
    connectionId: UShort,
    transportOptions: PushAvStreamTransportTrait.TransportOptionsStruct,
    ): BatchableCommand<Unit> =
    throw NotImplementedError("An operation is not implemented: Not Implemented")

  /**
   * Like findTransport, this takes a nullable connectionId, unlike the other commands.
   */
  override suspend fun setTransportStatus(connectionId: UShort?,
    transportStatus: PushAvStreamTransportTrait.TransportStatusEnum,
    ): Unit =
    throw NotImplementedError("An operation is not implemented: Not Implemented")

  override fun setTransportStatusBatchable(
    connectionId: UShort?,
    transportStatus: PushAvStreamTransportTrait.TransportStatusEnum,
    ): BatchableCommand<Unit> =
    throw NotImplementedError("An operation is not implemented: Not Implemented")

  }
