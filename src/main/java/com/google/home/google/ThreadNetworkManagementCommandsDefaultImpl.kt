/*
 * Gives every command in ThreadNetworkManagementCommands a default body that throws
 * NotImplementedError. An implementer can therefore override only the commands it handles.
 */
package com.google.home.google

import com.google.home.BatchableCommand
import com.google.home.google.ThreadNetworkManagementTrait.ActivateEpskcModeCommand
import com.google.home.google.ThreadNetworkManagementTrait.JoinNetworkCommand

/**
 * A command that is not overridden fails when it is called, not when it is compiled. The Batchable
 * forms throw as soon as the BatchableCommand is requested, before anything is built.
 */
interface ThreadNetworkManagementCommandsDefaultImpl : ThreadNetworkManagementCommands {
  /**
   * The overrides do not restate default argument values. The empty-lambda default for
   * optionalArgs is inherited from the parent interface declaration.
   */
  override suspend fun activateEpskcMode(optionalArgs: ActivateEpskcModeCommand.OptionalArgs.() -> Unit): ActivateEpskcModeCommand.Response =
    TODO("Not Implemented")

  override fun activateEpskcModeBatchable(optionalArgs: ActivateEpskcModeCommand.OptionalArgs.() -> Unit): BatchableCommand<ActivateEpskcModeCommand.Response> =
    TODO("Not Implemented")

  override suspend fun deactivateEpskcMode(): Unit =
    TODO("Not Implemented")

  override fun deactivateEpskcModeBatchable(): BatchableCommand<Unit> =
    TODO("Not Implemented")

  override suspend fun joinNetwork(operationalDatasetTlvs: ByteArray): JoinNetworkCommand.Response =
    TODO("Not Implemented")

  override fun joinNetworkBatchable(operationalDatasetTlvs: ByteArray): BatchableCommand<JoinNetworkCommand.Response> =
    TODO("Not Implemented")

  override suspend fun leaveNetwork(): Unit =
    TODO("Not Implemented")

  override fun leaveNetworkBatchable(): BatchableCommand<Unit> =
    TODO("Not Implemented")
}
