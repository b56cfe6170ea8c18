package com.google.home.matter.standard

import com.google.home.BatchableCommand

/**
 * Each command exists in two forms. The suspend form runs the command and returns its result. The
 * non-suspending Batchable form returns a BatchableCommand with the same result type, or Unit
 * where the suspend form returns nothing, so it can be grouped with others. Only zone creation
 * yields a response object; update and remove calls return no data. Zone IDs are UShort, so they
 * range from 0 to 65535.
 */
public interface ZoneManagementCommands {
  /**
   * A command to create a two-dimensional Cartesian zone.
   *
   * @param zone [ZoneManagementTrait.TwoDCartesianZoneStruct], The zone argument represents zone
   * information of type TwoDCartesianZone.
   * @return [ZoneManagementTrait.CreateTwoDCartesianZoneCommand.Response], A response object for a
   * command result.
   */
  public suspend fun createTwoDCartesianZone(zone: ZoneManagementTrait.TwoDCartesianZoneStruct):
      ZoneManagementTrait.CreateTwoDCartesianZoneCommand.Response

  /**
   * A command to create a two-dimensional Cartesian zone.
   *
   * @param zone [ZoneManagementTrait.TwoDCartesianZoneStruct], The zone argument represents zone
   * information of type TwoDCartesianZone.
   * @return [BatchableCommand<ZoneManagementTrait.CreateTwoDCartesianZoneCommand.Response>], A
   * BatchableCommand
   */
  public fun createTwoDCartesianZoneBatchable(zone:
      ZoneManagementTrait.TwoDCartesianZoneStruct):
      BatchableCommand<ZoneManagementTrait.CreateTwoDCartesianZoneCommand.Response>

  /**
   * This command is used to provide updated information for a given User Defined zone.
   *
   * @param zoneId [UShort], The ZoneID argument represents the unique identifier of the Zone that
   * is to be changed.
   * @param zone [ZoneManagementTrait.TwoDCartesianZoneStruct], The Zone argument represents zone
   * information of type TwoDCartesianZone.
   */
  public suspend fun updateTwoDCartesianZone(zoneId: UShort,
      zone: ZoneManagementTrait.TwoDCartesianZoneStruct)

  /**
   * This command is used to provide updated information for a given User Defined zone.
   *
   * @param zoneId [UShort], The ZoneID argument represents the unique identifier of the Zone that
   * is to be changed.
   * @param zone [ZoneManagementTrait.TwoDCartesianZoneStruct], The Zone argument represents zone
   * information of type TwoDCartesianZone.
   * @return [BatchableCommand<Unit>], A BatchableCommand
   */
  public fun updateTwoDCartesianZoneBatchable(zoneId: UShort,
      zone: ZoneManagementTrait.TwoDCartesianZoneStruct): BatchableCommand<Unit>

  /**
   * A command to remove the zone associated with the given ZoneID.
   *
   * @param zoneId [UShort], The ZoneID argument represents the unique identifier in the Zones
   * attribute of the Zone that is to be removed.
   */
  public suspend fun removeZone(zoneId: UShort)

  /**
   * A command to remove the zone associated with the given ZoneID.
   *
   * @param zoneId [UShort], The ZoneID argument represents the unique identifier in the Zones
   * attribute of the Zone that is to be removed.
   * @return [BatchableCommand<Unit>], A BatchableCommand
   */
  public fun removeZoneBatchable(zoneId: UShort): BatchableCommand<Unit>

  /**
   * A command to create or update a trigger.
   *
   * @param trigger [ZoneManagementTrait.ZoneTriggerControlStruct], The Trigger argument represents
   * information about conditions required to generate a zone event for a zone.
   */
  public suspend fun createOrUpdateTrigger(trigger: ZoneManagementTrait.ZoneTriggerControlStruct)

  /**
   * A command to create or update a trigger.
   *
   * @param trigger [ZoneManagementTrait.ZoneTriggerControlStruct], The Trigger argument represents
   * information about conditions required to generate a zone event for a zone.
   * @return [BatchableCommand<Unit>], A BatchableCommand
   */
  public fun createOrUpdateTriggerBatchable(trigger:
      ZoneManagementTrait.ZoneTriggerControlStruct): BatchableCommand<Unit>

  /**
   * A command to remove the trigger associated with the given ZoneID.
   *
   * @param zoneId [UShort], An argument to specify a zone ID.
   */
  public suspend fun removeTrigger(zoneId: UShort)

  /**
   * A command to remove the trigger associated with the given ZoneID.
   *
   * @param zoneId [UShort], An argument to specify a zone ID.
   * @return [BatchableCommand<Unit>], A BatchableCommand
   */
  public fun removeTriggerBatchable(zoneId: UShort): BatchableCommand<Unit>
}
