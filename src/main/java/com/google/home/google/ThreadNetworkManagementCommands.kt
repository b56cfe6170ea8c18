/*
 * Declares four ThreadNetworkManagement commands, each in two forms. A suspend function sends the
 * command and returns its result, while the matching Batchable function returns it wrapped as a
 * BatchableCommand.
 */
package com.google.home.google

import com.google.home.BatchableCommand
import com.google.home.google.ThreadNetworkManagementTrait.ActivateEpskcModeCommand
import com.google.home.google.ThreadNetworkManagementTrait.JoinNetworkCommand

interface ThreadNetworkManagementCommands {

  /**
   * The optionalArgs lambda runs against an OptionalArgs receiver. The default empty lambda leaves
   * every optional argument unset.
   */
  suspend fun activateEpskcMode(optionalArgs: ActivateEpskcModeCommand.OptionalArgs.() -> Unit = {}) : ActivateEpskcModeCommand.Response

  fun activateEpskcModeBatchable(optionalArgs: ActivateEpskcModeCommand.OptionalArgs.() -> Unit = {}) : BatchableCommand<ActivateEpskcModeCommand.Response>

  suspend fun deactivateEpskcMode()

  fun deactivateEpskcModeBatchable() : BatchableCommand<Unit>

  suspend fun joinNetwork(operationalDatasetTlvs: ByteArray) : JoinNetworkCommand.Response

  fun joinNetworkBatchable(operationalDatasetTlvs: ByteArray) : BatchableCommand<JoinNetworkCommand.Response>

  suspend fun leaveNetwork()

  fun leaveNetworkBatchable() : BatchableCommand<Unit>
}
