package com.google.home.matter.standard

import com.google.home.BatchableCommand

/**
 * Commands for CommodityTariff.
 */
public interface CommodityTariffCommands {
  /**
   * Command to get information about a specific day entry.
   *
   * @param dayEntryId Unique identifier for the day entry.
   */
  public suspend fun getDayEntry(
    dayEntryId: UInt
  ): CommodityTariffTrait.GetDayEntryCommand.Response?

  /**
   * Create a batchable command for GetDayEntry.
   */
  public fun getDayEntryBatchable(
    dayEntryId: UInt
  ): BatchableCommand<CommodityTariffTrait.GetDayEntryCommand.Response>
  /**
   * Command to get information about a specific tariff component.
   *
   * @param tariffComponentId Unique identifier for the tariff component.
   */
  public suspend fun getTariffComponent(
    tariffComponentId: UInt
  ): CommodityTariffTrait.GetTariffComponentCommand.Response?

  /**
   * Create a batchable command for GetTariffComponent.
   */
  public fun getTariffComponentBatchable(
    tariffComponentId: UInt
  ): BatchableCommand<CommodityTariffTrait.GetTariffComponentCommand.Response>
}
