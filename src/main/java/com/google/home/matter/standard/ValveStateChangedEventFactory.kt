package com.google.home.matter.standard

import com.google.home.EventImportance
import com.google.home.matter.standard.ValveConfigurationAndControl.ValveStateChangedEvent

/** Creates a [ValveStateChangedEvent] from its id, timestamp, importance, event number and fields. */
internal val valveStateChangedEventFactory:
  (
    String,
    Long,
    EventImportance,
    ULong,
    ValveConfigurationAndControlTrait.ValveStateChanged,
  ) -> ValveStateChangedEvent =
  ::ValveStateChangedEvent
