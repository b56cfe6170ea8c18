/*
 * Gives every zone management command a default body that throws NotImplementedError, so an
 * implementer of this interface overrides only the commands it handles. Both the suspend and the
 * Batchable form of each command throw. A missed override therefore shows up as an error at the
 * call rather than as a silent no-op.
 */
package com.google.home.matter.standard

import com.google.home.BatchableCommand

/**
 * Each override here throws as soon as it is called, before any argument is used. A Batchable form
 * therefore fails while the command is being built, not when a batch later runs.
 */
public interface ZoneManagementCommandsDefaultImpl : ZoneManagementCommands {
  override suspend fun createOrUpdateTrigger(trigger: ZoneManagementTrait.ZoneTriggerControlStruct) {
    throw NotImplementedError("An operation is not implemented: Not Implemented")
  }

  override fun createOrUpdateTriggerBatchable(trigger: ZoneManagementTrait.ZoneTriggerControlStruct) : BatchableCommand<Unit> {
    throw NotImplementedError("An operation is not implemented: Not Implemented")
  }

  /**
   * No Response is ever produced here, so a caller waiting on the reply gets the error instead.
   */
  override suspend fun createTwoDCartesianZone(zone: ZoneManagementTrait.TwoDCartesianZoneStruct): ZoneManagementTrait.CreateTwoDCartesianZoneCommand.Response {
    throw NotImplementedError("An operation is not implemented: Not Implemented")
  }

  override fun createTwoDCartesianZoneBatchable(zone: ZoneManagementTrait.TwoDCartesianZoneStruct) : BatchableCommand<ZoneManagementTrait.CreateTwoDCartesianZoneCommand.Response> {
    throw NotImplementedError("An operation is not implemented: Not Implemented")
  }

  override suspend fun removeTrigger(zoneId: UShort) {
    throw NotImplementedError("An operation is not implemented: Not Implemented")
  }

  override fun removeTriggerBatchable(zoneId: UShort) : BatchableCommand<Unit> {
    throw NotImplementedError("An operation is not implemented: Not Implemented")
  }

  override suspend fun removeZone(zoneId: UShort) {
    throw NotImplementedError("An operation is not implemented: Not Implemented")
  }

  override fun removeZoneBatchable(zoneId: UShort) : BatchableCommand<Unit> {
    throw NotImplementedError("An operation is not implemented: Not Implemented")
  }

  override suspend fun updateTwoDCartesianZone(zoneId: UShort, zone: ZoneManagementTrait.TwoDCartesianZoneStruct) {
    throw NotImplementedError("An operation is not implemented: Not Implemented")
  }

  override fun updateTwoDCartesianZoneBatchable(zoneId: UShort, zone: ZoneManagementTrait.TwoDCartesianZoneStruct) : BatchableCommand<Unit> {
    throw NotImplementedError("An operation is not implemented: Not Implemented")
  }
}
