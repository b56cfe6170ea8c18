package com.google.home.matter.standard

import com.google.home.BatchableCommand

/** Client interface for the ServiceArea commands. */
interface ServiceAreaCommands {
  /**
   * SelectAreas command
   *
   * @param newAreas the area IDs to select.
   */
  suspend fun selectAreas(newAreas: List<UInt>): ServiceAreaTrait.SelectAreasCommand.Response

  /**
   * SelectAreas command batchable invoke variant.
   *
   * @param newAreas the area IDs to select.
   * @return A BatchableCommand wrapping the request.
   */
  fun selectAreasBatchable(
    newAreas: List<UInt>
  ): BatchableCommand<ServiceAreaTrait.SelectAreasCommand.Response>

  /**
   * SkipArea command
   *
   * @param skippedArea the area ID to skip.
   */
  suspend fun skipArea(skippedArea: UInt): ServiceAreaTrait.SkipAreaCommand.Response

  /**
   * SkipArea command batchable invoke variant.
   *
   * @param skippedArea the area ID to skip.
   * @return A BatchableCommand wrapping the request.
   */
  fun skipAreaBatchable(skippedArea: UInt): BatchableCommand<ServiceAreaTrait.SkipAreaCommand.Response>
}
