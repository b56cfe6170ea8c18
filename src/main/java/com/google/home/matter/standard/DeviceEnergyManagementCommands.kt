/*
 * Declares the Device Energy Management commands, each offered twice: a Batchable form that
 * returns a BatchableCommand<Unit>, and a suspend form that must be called from a coroutine. Both
 * forms of a pair take the same arguments, and most pairs carry an AdjustmentCauseEnum cause.
 */
package com.google.home.matter.standard

import com.google.home.BatchableCommand

interface DeviceEnergyManagementCommands {
  fun powerAdjustRequestBatchable(
    power: Long,
    duration: UInt,
    cause: DeviceEnergyManagementTrait.AdjustmentCauseEnum,
  ): BatchableCommand<Unit>

  suspend fun powerAdjustRequest(
    power: Long,
    duration: UInt,
    cause: DeviceEnergyManagementTrait.AdjustmentCauseEnum,
  )

  /**
   * The cancelPowerAdjust, resume and cancel commands take no arguments and no cause.
   */
  fun cancelPowerAdjustRequestBatchable(): BatchableCommand<Unit>

  suspend fun cancelPowerAdjustRequest()

  fun startTimeAdjustRequestBatchable(
    requestedStartTime: UInt,
    cause: DeviceEnergyManagementTrait.AdjustmentCauseEnum,
  ): BatchableCommand<Unit>

  suspend fun startTimeAdjustRequest(requestedStartTime: UInt, cause: DeviceEnergyManagementTrait.AdjustmentCauseEnum)

  fun pauseRequestBatchable(
    duration: UInt,
    cause: DeviceEnergyManagementTrait.AdjustmentCauseEnum,
  ): BatchableCommand<Unit>

  suspend fun pauseRequest(duration: UInt, cause: DeviceEnergyManagementTrait.AdjustmentCauseEnum)

  fun resumeRequestBatchable(): BatchableCommand<Unit>

  suspend fun resumeRequest()

  /**
   * Carries a forecastId alongside the list of slot adjustments. The signature puts no limit on
   * the list's length, so an empty list is allowed.
   */
  fun modifyForecastRequestBatchable(
    forecastId: UInt,
    slotAdjustments: List<DeviceEnergyManagementTrait.SlotAdjustmentStruct>,
    cause: DeviceEnergyManagementTrait.AdjustmentCauseEnum,
  ): BatchableCommand<Unit>

  suspend fun modifyForecastRequest(
    forecastId: UInt,
    slotAdjustments: List<DeviceEnergyManagementTrait.SlotAdjustmentStruct>,
    cause: DeviceEnergyManagementTrait.AdjustmentCauseEnum,
  )

  fun requestConstraintBasedForecastBatchable(
    constraints: List<DeviceEnergyManagementTrait.ConstraintsStruct>,
    cause: DeviceEnergyManagementTrait.AdjustmentCauseEnum,
  ): BatchableCommand<Unit>

  suspend fun requestConstraintBasedForecast(
    constraints: List<DeviceEnergyManagementTrait.ConstraintsStruct>,
    cause: DeviceEnergyManagementTrait.AdjustmentCauseEnum,
  )

  fun cancelRequestBatchable(): BatchableCommand<Unit>

  suspend fun cancelRequest()
}
