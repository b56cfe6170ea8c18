package com.google.home.matter.standard

import com.google.home.BatchableCommand

/**
 * Commands for CommodityPrice.
 */
public interface CommodityPriceCommands {
  /**
   * Command to get a detailed forecast of commodity prices.
   *
   * @param details A bitmap indicating the details of the price forecast to be retrieved.
   */
  public suspend fun getDetailedForecastRequest(
    details: CommodityPriceTrait.CommodityPriceDetailBitmap
  ): CommodityPriceTrait.GetDetailedForecastRequestCommand.Response?

  /**
   * Create a batchable command for GetDetailedForecastRequest.
   */
  public fun getDetailedForecastRequestBatchable(
    details: CommodityPriceTrait.CommodityPriceDetailBitmap
  ): BatchableCommand<CommodityPriceTrait.GetDetailedForecastRequestCommand.Response>
  /**
   * Command to get a detailed commodity price.
   *
   * @param details A bitmap indicating the details of the price to be retrieved.
   */
  public suspend fun getDetailedPriceRequest(
    details: CommodityPriceTrait.CommodityPriceDetailBitmap
  ): CommodityPriceTrait.GetDetailedPriceRequestCommand.Response?

  /**
   * Create a batchable command for GetDetailedPriceRequest.
   */
  public fun getDetailedPriceRequestBatchable(
    details: CommodityPriceTrait.CommodityPriceDetailBitmap
  ): BatchableCommand<CommodityPriceTrait.GetDetailedPriceRequestCommand.Response>
}
