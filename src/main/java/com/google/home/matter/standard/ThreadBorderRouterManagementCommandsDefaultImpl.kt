package com.google.home.matter.standard

import com.google.home.BatchableCommand
import com.google.home.matter.standard.ThreadBorderRouterManagementTrait.GetActiveDatasetRequestCommand
import com.google.home.matter.standard.ThreadBorderRouterManagementTrait.GetPendingDatasetRequestCommand
import com.google.home.matter.standard.ThreadBorderRouterManagementTrait.SetActiveDatasetRequestCommand.OptionalArgs

interface ThreadBorderRouterManagementCommandsDefaultImpl : ThreadBorderRouterManagementCommands {

  override suspend fun getActiveDatasetRequest(): GetActiveDatasetRequestCommand.Response? = TODO("Not Implemented")

  /**
   * `getActiveDatasetRequest` as a [BatchableCommand].
   *
   * @return the [BatchableCommand] for this trait.
   */
  override fun getActiveDatasetRequestBatchable():
    BatchableCommand<GetActiveDatasetRequestCommand.Response> = TODO("Not Implemented")

  override suspend fun getPendingDatasetRequest(): GetPendingDatasetRequestCommand.Response? = TODO("Not Implemented")

  /**
   * `getPendingDatasetRequest` as a [BatchableCommand].
   *
   * @return the [BatchableCommand] for this trait.
   */
  override fun getPendingDatasetRequestBatchable():
    BatchableCommand<GetPendingDatasetRequestCommand.Response> = TODO("Not Implemented")

  /**
   * This override declares no default for optionalArgs; callers still get the empty block declared
   * on ThreadBorderRouterManagementCommands.
   */
  override suspend fun setActiveDatasetRequest(
    activeDataset: ByteArray,
    optionalArgs: OptionalArgs.() -> Unit,
  ): Unit = TODO("Not Implemented")

  /**
   * `setActiveDatasetRequest` as a [BatchableCommand].
   *
   * @param activeDataset The new Thread Active Operational Dataset, as a TLV object.
   * @param optionalArgs Optional arguments to set on the request.
   * @return the [BatchableCommand] for this trait.
   */
  override fun setActiveDatasetRequestBatchable(
    activeDataset: ByteArray,
    optionalArgs: OptionalArgs.() -> Unit,
  ): BatchableCommand<Unit> = TODO("Not Implemented")

  override suspend fun setPendingDatasetRequest(pendingDataset: ByteArray): Unit = TODO("Not Implemented")

  /**
   * `setPendingDatasetRequest` as a [BatchableCommand].
   *
   * @param pendingDataset The new Thread Pending Operational Dataset, as a TLV object.
   * @return the [BatchableCommand] for this trait.
   */
  override fun setPendingDatasetRequestBatchable(pendingDataset: ByteArray): BatchableCommand<Unit> = TODO("Not Implemented")
}
