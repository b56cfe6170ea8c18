package com.google.home.matter.standard

import com.google.home.BatchableCommand

internal interface DeviceEnergyManagementCommandsDefaultImpl : DeviceEnergyManagementCommands {
  override suspend fun cancelPowerAdjustRequest() {
    TODO("Not Implemented")
  }

  /**
   * Takes the same parameters as its suspend partner, and the Unit type argument matches that
   * partner returning nothing; the other Batchable functions below follow the same pattern.
   */
  override fun cancelPowerAdjustRequestBatchable(): BatchableCommand<Unit> {
    TODO("Not Implemented")
  }

  override suspend fun cancelRequest() {
    TODO("Not Implemented")
  }

  override fun cancelRequestBatchable(): BatchableCommand<Unit> {
    TODO("Not Implemented")
  }

  /**
   * Names the target forecast by an unsigned forecastId and carries its changes as a list of
   * SlotAdjustmentStruct values together with a cause.
   */
  override suspend fun modifyForecastRequest(
    forecastId: UInt,
    slotAdjustments: List<DeviceEnergyManagementTrait.SlotAdjustmentStruct>,
    cause: DeviceEnergyManagementTrait.AdjustmentCauseEnum,
  ) {
    TODO("Not Implemented")
  }

  override fun modifyForecastRequestBatchable(
    forecastId: UInt,
    slotAdjustments: List<DeviceEnergyManagementTrait.SlotAdjustmentStruct>,
    cause: DeviceEnergyManagementTrait.AdjustmentCauseEnum,
  ): BatchableCommand<Unit> {
    TODO("Not Implemented")
  }

  override suspend fun pauseRequest(
    duration: UInt,
    cause: DeviceEnergyManagementTrait.AdjustmentCauseEnum,
  ) {
    TODO("Not Implemented")
  }

  override fun pauseRequestBatchable(
    duration: UInt,
    cause: DeviceEnergyManagementTrait.AdjustmentCauseEnum,
  ): BatchableCommand<Unit> {
    TODO("Not Implemented")
  }

  /**
   * Here power is a signed Long while duration is an unsigned UInt, so only power can hold a
   * negative value.
   */
  override suspend fun powerAdjustRequest(
    power: Long,
    duration: UInt,
    cause: DeviceEnergyManagementTrait.AdjustmentCauseEnum,
  ) {
    TODO("Not Implemented")
  }

  override fun powerAdjustRequestBatchable(
    power: Long,
    duration: UInt,
    cause: DeviceEnergyManagementTrait.AdjustmentCauseEnum,
  ): BatchableCommand<Unit> {
    TODO("Not Implemented")
  }

  override suspend fun requestConstraintBasedForecast(
    constraints: List<DeviceEnergyManagementTrait.ConstraintsStruct>,
    cause: DeviceEnergyManagementTrait.AdjustmentCauseEnum,
  ) {
    TODO("Not Implemented")
  }

  override fun requestConstraintBasedForecastBatchable(
    constraints: List<DeviceEnergyManagementTrait.ConstraintsStruct>,
    cause: DeviceEnergyManagementTrait.AdjustmentCauseEnum,
  ): BatchableCommand<Unit> {
    TODO("Not Implemented")
  }

  override suspend fun resumeRequest() {
    TODO("Not Implemented")
  }

  override fun resumeRequestBatchable(): BatchableCommand<Unit> {
    TODO("Not Implemented")
  }

  /**
   * The requested start time is passed as an unsigned UInt, alongside the same AdjustmentCauseEnum
   * cause that the other argument-taking commands use.
   */
  override suspend fun startTimeAdjustRequest(
    requestedStartTime: UInt,
    cause: DeviceEnergyManagementTrait.AdjustmentCauseEnum,
  ) {
    TODO("Not Implemented")
  }

  override fun startTimeAdjustRequestBatchable(
    requestedStartTime: UInt,
    cause: DeviceEnergyManagementTrait.AdjustmentCauseEnum,
  ): BatchableCommand<Unit> {
    TODO("Not Implemented")
  }
}
