/*
 * Supplies fallback bodies for every ThreadNetworkDirectoryCommands member, and each one throws
 * NotImplementedError, so an implementing type only needs to override the commands it actually
 * handles.
 */
package com.google.home.matter.standard

import com.google.home.BatchableCommand
import com.google.home.matter.standard.ThreadNetworkDirectoryTrait.GetOperationalDatasetCommand

/**
 * Default implementations for Thread Network Directory commands that throw NotImplementedError.
 */
internal interface ThreadNetworkDirectoryCommandsDefaultImpl : ThreadNetworkDirectoryCommands {

  /**
   * A command that is not overridden fails at once with NotImplementedError instead of suspending
   * or returning.
   */
  override suspend fun addNetwork(operationalDataset: ByteArray) {
    throw NotImplementedError(
      "An operation is not implemented: Not Implemented"
    )
  }

  override suspend fun removeNetwork(extendedPanId: ByteArray) {
    throw NotImplementedError(
      "An operation is not implemented: Not Implemented"
    )
  }

  override suspend fun getOperationalDataset(
      extendedPanId: ByteArray,
  ): GetOperationalDatasetCommand.Response {
    throw NotImplementedError(
      "An operation is not implemented: Not Implemented"
    )
  }

  /**
   * The batchable variants throw while building the command, so the error appears before any batch
   * holding it can be assembled.
   */
  override fun addNetworkBatchable(operationalDataset: ByteArray): BatchableCommand<Unit> {
    throw NotImplementedError(
      "An operation is not implemented: Not Implemented"
    )
  }

  override fun removeNetworkBatchable(extendedPanId: ByteArray): BatchableCommand<Unit> {
    throw NotImplementedError(
      "An operation is not implemented: Not Implemented"
    )
  }

  override fun getOperationalDatasetBatchable(
      extendedPanId: ByteArray,
  ): BatchableCommand<GetOperationalDatasetCommand.Response> {
    throw NotImplementedError(
      "An operation is not implemented: Not Implemented"
    )
  }
}
