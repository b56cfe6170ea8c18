package com.google.home.google

import com.google.home.BatchableCommand

/**
 * Commands for the ZoneManagement trait.
 */
public interface ZoneManagementCommands {
  /**
   * Command to send to create a Two Dimensional Cartesian Zone.
   * @param zone the request payload for the command
   */
  public suspend fun createTwoDCartesianZone(
    zone: ZoneManagementTrait.TwoDCartesianZoneStruct
  ): ZoneManagementTrait.CreateTwoDCartesianZoneCommand.Response

  /**
   * Create a BatchableCommand that will send a command to create a Two Dimensional Cartesian Zone.
   * @param zone the request payload for the command
   * @return a BatchableCommand
   */
  public fun createTwoDCartesianZoneBatchable(
    zone: ZoneManagementTrait.TwoDCartesianZoneStruct
  ): BatchableCommand<ZoneManagementTrait.CreateTwoDCartesianZoneCommand.Response>

  /**
   * Command to send to remove a Zone.
   * @param zoneId the request payload for the command
   */
  public suspend fun removeZone(
    zoneId: UShort
  )

  /**
   * Create a BatchableCommand that will send a command to remove a Zone.
   * @param zoneId the request payload for the command
   * @return a BatchableCommand
   */
  public fun removeZoneBatchable(
    zoneId: UShort
  ): BatchableCommand<Unit>

  /**
   * Command to send to update a Two Dimensional Cartesian Zone.
   * @param zoneId the request payload for the command
   * @param zone the request payload for the command
   */
  public suspend fun updateTwoDCartesianZone(
    zoneId: UShort,
    zone: ZoneManagementTrait.TwoDCartesianZoneStruct
  )

  /**
   * Create a BatchableCommand that will send a command to update a Two Dimensional Cartesian Zone.
   * @param zoneId the request payload for the command
   * @param zone the request payload for the command
   * @return a BatchableCommand
   */
  public fun updateTwoDCartesianZoneBatchable(
    zoneId: UShort,
    zone: ZoneManagementTrait.TwoDCartesianZoneStruct
  ): BatchableCommand<Unit>
}
