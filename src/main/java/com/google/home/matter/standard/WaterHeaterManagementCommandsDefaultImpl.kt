package com.google.home.matter.standard

import com.google.home.BatchableCommand
import com.google.home.annotation.HomeExperimentalApi

/**
 * Represents the default implementation of the Water Heater Management cluster commands.
 *
 * Functionality is not implemented.
 */
@kotlin.OptIn(HomeExperimentalApi::class)
interface WaterHeaterManagementCommandsDefaultImpl : WaterHeaterManagementCommands {

  /**
   * Places the water heater into Boost mode.
   *
   * @param boostInfo [WaterHeaterManagementTrait.WaterHeaterBoostInfoStruct]
   */
  override suspend fun boost(boostInfo: WaterHeaterManagementTrait.WaterHeaterBoostInfoStruct) {
    // Every member throws NotImplementedError, so an implementer must override each command it
    // exposes.
    TODO("Not Implemented")
  }

  /**
   * Creates a batchable command that places the water heater into Boost mode.
   *
   * @param boostInfo [WaterHeaterManagementTrait.WaterHeaterBoostInfoStruct]
   */
  override fun boostBatchable(
    boostInfo: WaterHeaterManagementTrait.WaterHeaterBoostInfoStruct
  ): BatchableCommand<Unit> {
    // The error is thrown when the batchable command is created, not when the batch later runs.
    TODO("Not Implemented")
  }

  /** Cancels the currently active boost, if any. */
  override suspend fun cancelBoost() {
    TODO("Not Implemented")
  }

  /** Creates a batchable command that cancels the currently active boost, if any. */
  override fun cancelBoostBatchable(): BatchableCommand<Unit> {
    TODO("Not Implemented")
  }
}
