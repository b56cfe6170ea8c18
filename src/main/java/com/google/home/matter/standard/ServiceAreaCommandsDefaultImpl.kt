/*
 * Gives every ServiceAreaCommands method a body that throws NotImplementedError. An implementer
 * then overrides only the commands it serves, and a call to any other command fails when it runs.
 */
package com.google.home.matter.standard

import com.google.home.BatchableCommand

/** Default implementation of [ServiceAreaCommands] whose methods are not implemented. */
interface ServiceAreaCommandsDefaultImpl : ServiceAreaCommands {

  /** See [ServiceAreaCommands.selectAreas] */
  override suspend fun selectAreas(newAreas: List<UInt>): ServiceAreaTrait.SelectAreasCommand.Response {
    TODO("Not Implemented")
  }

  /** See [ServiceAreaCommands.selectAreasBatchable] */
  override fun selectAreasBatchable(
    newAreas: List<UInt>
  ): BatchableCommand<ServiceAreaTrait.SelectAreasCommand.Response> {
    TODO("Not Implemented")
  }

  /** See [ServiceAreaCommands.skipArea] */
  override suspend fun skipArea(skippedArea: UInt): ServiceAreaTrait.SkipAreaCommand.Response {
    TODO("Not Implemented")
  }

  /** See [ServiceAreaCommands.skipAreaBatchable] */
  override fun skipAreaBatchable(skippedArea: UInt): BatchableCommand<ServiceAreaTrait.SkipAreaCommand.Response> {
    // No BatchableCommand is built, so the throw comes when this is called, not when a batch runs.
    TODO("Not Implemented")
  }
}
