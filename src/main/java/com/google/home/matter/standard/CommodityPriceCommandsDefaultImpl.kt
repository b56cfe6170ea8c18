package com.google.home.matter.standard

import com.google.home.BatchableCommand

/**
 * Default implementation of commands for CommodityPrice.
 */
public interface CommodityPriceCommandsDefaultImpl : CommodityPriceCommands {
  public override suspend fun getDetailedForecastRequest(
    details: CommodityPriceTrait.CommodityPriceDetailBitmap,
  ): CommodityPriceTrait.GetDetailedForecastRequestCommand.Response? = TODO("Not Implemented")
  
  /**
   * The batchable variant throws as soon as it is called, before any BatchableCommand exists.
   */
  public override fun getDetailedForecastRequestBatchable(
    details: CommodityPriceTrait.CommodityPriceDetailBitmap,
  ): BatchableCommand<CommodityPriceTrait.GetDetailedForecastRequestCommand.Response> = TODO("Not Implemented")
  
  public override suspend fun getDetailedPriceRequest(
    details: CommodityPriceTrait.CommodityPriceDetailBitmap,
  ): CommodityPriceTrait.GetDetailedPriceRequestCommand.Response? = TODO("Not Implemented")
  
  public override fun getDetailedPriceRequestBatchable(
    details: CommodityPriceTrait.CommodityPriceDetailBitmap,
  ): BatchableCommand<CommodityPriceTrait.GetDetailedPriceRequestCommand.Response> = TODO("Not Implemented")
}
