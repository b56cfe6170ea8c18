package com.google.home.matter.standard

import com.google.home.BatchableCommand
import com.google.home.matter.standard.CommodityTariffTrait.GetDayEntryCommand
import com.google.home.matter.standard.CommodityTariffTrait.GetTariffComponentCommand

public interface CommodityTariffCommandsDefaultImpl : CommodityTariffCommands {
  /**
   * Both the suspending form and the batchable form throw when called, so a null response is never
   * produced here.
   */
  override public suspend fun getDayEntry(dayEntryId: UInt): GetDayEntryCommand.Response? {
    TODO("Not Implemented")
  }

  override public fun getDayEntryBatchable(dayEntryId: UInt):
      BatchableCommand<GetDayEntryCommand.Response> {
    TODO("Not Implemented")
  }

  override public suspend fun getTariffComponent(tariffComponentId: UInt):
      GetTariffComponentCommand.Response? {
    TODO("Not Implemented")
  }

  override public fun getTariffComponentBatchable(tariffComponentId: UInt):
      BatchableCommand<GetTariffComponentCommand.Response> {
    TODO("Not Implemented")
  }
}
