/*
 * Exposes the ExtendedEndOfServiceEvent constructor as a function value. It passes a String, a
 * Long, an EventImportance, a ULong and the ExtendedEndOfService payload straight through in
 * order.
 */
package com.google.home.google

import com.google.home.EventImportance
import com.google.home.google.ExtendedSmokeCoAlarm.ExtendedEndOfServiceEvent

private object ExtendedSmokeCoAlarmExtendedEndOfServiceEventFactory {
  val ExtendedSmokeCoAlarmExtendedEndOfServiceEventFactory: (
      String,
      Long,
      EventImportance,
      ULong,
      ExtendedSmokeCoAlarmTrait.ExtendedEndOfService,
  ) -> ExtendedEndOfServiceEvent = ::ExtendedEndOfServiceEvent
}
