package com.google.home.matter.standard

import com.google.home.BatchableCommand
import com.google.home.annotation.HomeExperimentalApi

/** Represents Water Heater Management cluster commands. */
@kotlin.OptIn(HomeExperimentalApi::class)
interface WaterHeaterManagementCommands {

  /**
   * Places the water heater into Boost mode.
   *
   * @param boostInfo [WaterHeaterManagementTrait.WaterHeaterBoostInfoStruct]
   */
  suspend fun boost(boostInfo: WaterHeaterManagementTrait.WaterHeaterBoostInfoStruct)

  /**
   * Creates a batchable command that places the water heater into Boost mode.
   *
   * @param boostInfo [WaterHeaterManagementTrait.WaterHeaterBoostInfoStruct]
   */
  fun boostBatchable(
    boostInfo: WaterHeaterManagementTrait.WaterHeaterBoostInfoStruct
  ): BatchableCommand<Unit>

  /** Cancels the currently active boost, if any. */
  suspend fun cancelBoost()

  /** Creates a batchable command that cancels the currently active boost, if any. */
  fun cancelBoostBatchable(): BatchableCommand<Unit>
}
