/*
 * Function object that turns an event id, number, importance, timestamp and PriceChange payload
 * into a CommodityPrice.PriceChangeEvent, passing the arguments by position and unchanged.
 */
package com.google.home.matter.standard

import com.google.home.EventImportance

internal object PriceChangeEventFactory :
  (String, Long, EventImportance, ULong, CommodityPriceTrait.PriceChange) -> CommodityPrice.PriceChangeEvent {
  override fun invoke(
    eventId: String,
    eventNumber: Long,
    importance: EventImportance,
    timestamp: ULong,
    payload: CommodityPriceTrait.PriceChange,
  ) = CommodityPrice.PriceChangeEvent(eventId, eventNumber, importance, timestamp, payload)
}
