package com.google.home.matter.standard

import com.google.home.BatchableCommand

/**
 * Thread Network Directory - Commands
 */
public interface ThreadNetworkDirectoryCommands  {
  
  /**
   * Add a new Thread network dataset to the Thread Network Directory
   */
  public suspend fun addNetwork(operationalDataset: ByteArray)

  /**
   * Non-suspending form of addNetwork. It returns a command to run inside a batch instead of
   * sending at once.
   */
  public fun addNetworkBatchable(operationalDataset: ByteArray): BatchableCommand<Unit>
  
  /**
   * Retrieves an operational dataset from the Thread Network Directory
   */
  public suspend fun getOperationalDataset(extendedPanId: ByteArray):
      ThreadNetworkDirectoryTrait.GetOperationalDatasetCommand.Response

  /**
   * The Response arrives through the BatchableCommand once the batch runs, not as a suspend
   * return.
   */
  public fun getOperationalDatasetBatchable(extendedPanId: ByteArray):
      BatchableCommand<ThreadNetworkDirectoryTrait.GetOperationalDatasetCommand.Response>
  
  /**
   * Removes an existing Thread network dataset from the Thread Network Directory
   */
  public suspend fun removeNetwork(extendedPanId: ByteArray)

  public fun removeNetworkBatchable(extendedPanId: ByteArray): BatchableCommand<Unit>
}
