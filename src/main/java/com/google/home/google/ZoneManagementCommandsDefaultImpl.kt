package com.google.home.google

import com.google.home.BatchableCommand

/**
 * Commands for the ZoneManagement trait.
 */
public interface ZoneManagementCommandsDefaultImpl : ZoneManagementCommands {
  override suspend fun createTwoDCartesianZone(
    zone: ZoneManagementTrait.TwoDCartesianZoneStruct
  ): ZoneManagementTrait.CreateTwoDCartesianZoneCommand.Response {
    TODO("Not Implemented")
  }

  /**
   * The Batchable variants throw as soon as they are called, so the error surfaces while a batch
   * is being assembled rather than when it is sent.
   */
  override fun createTwoDCartesianZoneBatchable(
    zone: ZoneManagementTrait.TwoDCartesianZoneStruct
  ): BatchableCommand<ZoneManagementTrait.CreateTwoDCartesianZoneCommand.Response> {
    TODO("Not Implemented")
  }

  override suspend fun removeZone(
    zoneId: UShort
  ) {
    TODO("Not Implemented")
  }

  override fun removeZoneBatchable(
    zoneId: UShort
  ): BatchableCommand<Unit> {
    TODO("Not Implemented")
  }

  override suspend fun updateTwoDCartesianZone(
    zoneId: UShort,
    zone: ZoneManagementTrait.TwoDCartesianZoneStruct
  ) {
    TODO("Not Implemented")
  }

  override fun updateTwoDCartesianZoneBatchable(
    zoneId: UShort,
    zone: ZoneManagementTrait.TwoDCartesianZoneStruct
  ): BatchableCommand<Unit> {
    TODO("Not Implemented")
  }
}
