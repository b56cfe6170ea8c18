/*
 * Exposes the UsingBackUpEnergySourceEvent constructor as a function value. It passes a String, a
 * Long, an EventImportance, a ULong and the UsingBackUpEnergySource payload straight through in
 * order.
 */
package com.google.home.google

import com.google.home.EventImportance
import com.google.home.google.ExtendedPowerSource.UsingBackUpEnergySourceEvent

private object ExtendedPowerSourceUsingBackUpEnergySourceEventFactory {
  val ExtendedPowerSourceUsingBackUpEnergySourceEventFactory: (
      String,
      Long,
      EventImportance,
      ULong,
      ExtendedPowerSourceTrait.UsingBackUpEnergySource,
  ) -> UsingBackUpEnergySourceEvent = ::UsingBackUpEnergySourceEvent
}
