package com.google.home.matter.standard

import com.google.home.BatchableCommand
import com.google.home.matter.standard.IcdManagementTrait.ClientTypeEnum
import com.google.home.matter.standard.IcdManagementTrait.RegisterClientCommand
import com.google.home.matter.standard.IcdManagementTrait.StayActiveRequestCommand
import com.google.home.matter.standard.IcdManagementTrait.UnregisterClientCommand

/** Kotlin interface for Matter commands on IcdManagement. */
interface IcdManagementCommands {
  /** Invokes the registerClient command. */
  suspend fun registerClient(
    checkInNodeId: ULong,
    monitoredSubject: ULong,
    key: ByteArray,
    clientType: ClientTypeEnum,
    optionalArgs: RegisterClientCommand.OptionalArgs.() -> Unit = {},
  ): RegisterClientCommand.Response

  /** Batchable version of the registerClient command. */
  fun registerClientBatchable(
    checkInNodeId: ULong,
    monitoredSubject: ULong,
    key: ByteArray,
    clientType: ClientTypeEnum,
    optionalArgs: RegisterClientCommand.OptionalArgs.() -> Unit = {},
  ): BatchableCommand<RegisterClientCommand.Response>

  /** Invokes the stayActiveRequest command. */
  suspend fun stayActiveRequest(stayActiveDuration: UInt): StayActiveRequestCommand.Response

  /** Batchable version of the stayActiveRequest command. */
  fun stayActiveRequestBatchable(
    stayActiveDuration: UInt
  ): BatchableCommand<StayActiveRequestCommand.Response>

  /** Invokes the unregisterClient command. */
  suspend fun unregisterClient(
    checkInNodeId: ULong,
    optionalArgs: UnregisterClientCommand.OptionalArgs.() -> Unit = {},
  )

  /** Batchable version of the unregisterClient command. */
  fun unregisterClientBatchable(
    checkInNodeId: ULong,
    optionalArgs: UnregisterClientCommand.OptionalArgs.() -> Unit = {},
  ): BatchableCommand<Unit>
}
