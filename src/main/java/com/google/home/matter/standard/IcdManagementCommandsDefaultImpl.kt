/*
 * Supplies a body for every IcdManagementCommands member that throws NotImplementedError, so an
 * implementer can extend this interface and override only the commands it supports. Calling a
 * member that was not overridden, whether suspend or batchable, fails at call time instead of
 * returning a response or a BatchableCommand.
 */
package com.google.home.matter.standard

import com.google.home.BatchableCommand

/**
 * Interface providing default not-implemented implementations for the commands on IcdManagement.
 */
interface IcdManagementCommandsDefaultImpl : IcdManagementCommands {

  /**
   * The optionalArgs default of an empty lambda is inherited from IcdManagementCommands, because
   * Kotlin forbids restating default values on an override.
   */
  override suspend fun registerClient(
    checkInNodeId: ULong,
    monitoredSubject: ULong,
    key: ByteArray,
    clientType: IcdManagementTrait.ClientTypeEnum,
    optionalArgs: IcdManagementTrait.RegisterClientCommand.OptionalArgs.() -> Unit,
  ): IcdManagementTrait.RegisterClientCommand.Response {
    throw NotImplementedError("An operation is not implemented: Not Implemented")
  }

  /**
   * The batchable variant throws as soon as it is called, before any BatchableCommand exists to be
   * added to a batch.
   */
  override fun registerClientBatchable(
    checkInNodeId: ULong,
    monitoredSubject: ULong,
    key: ByteArray,
    clientType: IcdManagementTrait.ClientTypeEnum,
    optionalArgs: IcdManagementTrait.RegisterClientCommand.OptionalArgs.() -> Unit,
  ): BatchableCommand<IcdManagementTrait.RegisterClientCommand.Response> {
    throw NotImplementedError("An operation is not implemented: Not Implemented")
  }

  override suspend fun stayActiveRequest(
    stayActiveDuration: UInt
  ): IcdManagementTrait.StayActiveRequestCommand.Response {
    throw NotImplementedError("An operation is not implemented: Not Implemented")
  }

  override fun stayActiveRequestBatchable(
    stayActiveDuration: UInt
  ): BatchableCommand<IcdManagementTrait.StayActiveRequestCommand.Response> {
    throw NotImplementedError("An operation is not implemented: Not Implemented")
  }

  override suspend fun unregisterClient(
    checkInNodeId: ULong,
    optionalArgs: IcdManagementTrait.UnregisterClientCommand.OptionalArgs.() -> Unit,
  ) {
    throw NotImplementedError("An operation is not implemented: Not Implemented")
  }

  override fun unregisterClientBatchable(
    checkInNodeId: ULong,
    optionalArgs: IcdManagementTrait.UnregisterClientCommand.OptionalArgs.() -> Unit,
  ): BatchableCommand<Unit> {
    throw NotImplementedError("An operation is not implemented: Not Implemented")
  }
}
