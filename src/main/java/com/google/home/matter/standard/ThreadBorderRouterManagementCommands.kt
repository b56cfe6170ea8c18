package com.google.home.matter.standard

import com.google.home.BatchableCommand
import com.google.home.matter.standard.ThreadBorderRouterManagementTrait.SetActiveDatasetRequestCommand.OptionalArgs

/**
 * Represents commands for the ThreadBorderRouterManagement trait.
 *
 * This interface provides methods for interacting with Thread border router management
 * functionalities, including getting active and pending datasets, and setting them.
 */
interface ThreadBorderRouterManagementCommands {
  /**
   * Gets the active dataset request.
   *
   * @return the [ThreadBorderRouterManagementTrait.GetActiveDatasetRequestCommand.Response] object.
   */
  suspend fun getActiveDatasetRequest():
    ThreadBorderRouterManagementTrait.GetActiveDatasetRequestCommand.Response?

  /**
   * Returns a batchable version of the get active dataset request command.
   *
   * @return a [BatchableCommand] for the operation.
   */
  fun getActiveDatasetRequestBatchable():
    BatchableCommand<ThreadBorderRouterManagementTrait.GetActiveDatasetRequestCommand.Response>

  /**
   * Gets the pending dataset request.
   *
   * @return the [ThreadBorderRouterManagementTrait.GetPendingDatasetRequestCommand.Response] object.
   */
  suspend fun getPendingDatasetRequest():
    ThreadBorderRouterManagementTrait.GetPendingDatasetRequestCommand.Response?

  /**
   * Returns a batchable version of the get pending dataset request command.
   *
   * @return a [BatchableCommand] for the operation.
   */
  fun getPendingDatasetRequestBatchable():
    BatchableCommand<ThreadBorderRouterManagementTrait.GetPendingDatasetRequestCommand.Response>

  /**
   * Sets the active dataset request.
   *
   * @param activeDataset The new active dataset.
   * @param optionalArgs Optional arguments for the request.
   */
  suspend fun setActiveDatasetRequest(
    activeDataset: ByteArray,
    optionalArgs: OptionalArgs.() -> Unit = {},
  )

  /**
   * Returns a batchable version of the set active dataset request command.
   *
   * @param activeDataset The new active dataset.
   * @param optionalArgs Optional arguments for the request.
   * @return a [BatchableCommand] for the operation.
   */
  fun setActiveDatasetRequestBatchable(
    activeDataset: ByteArray,
    optionalArgs: OptionalArgs.() -> Unit = {},
  ): BatchableCommand<Unit>

  /**
   * Sets the pending dataset request.
   *
   * @param pendingDataset The new pending dataset.
   */
  suspend fun setPendingDatasetRequest(pendingDataset: ByteArray)

  /**
   * Returns a batchable version of the set pending dataset request command.
   *
   * @param pendingDataset The new pending dataset.
   * @return a [BatchableCommand] for the operation.
   */
  fun setPendingDatasetRequestBatchable(pendingDataset: ByteArray): BatchableCommand<Unit>
}
