package com.google.home.matter.standard

import com.google.home.EventImportance
import com.google.home.matter.standard.ValveConfigurationAndControl.ValveFaultEvent

/** Creates a [ValveFaultEvent] from its id, timestamp, importance, event number and fields. */
internal val valveFaultEventFactory:
  (
    String,
    Long,
    EventImportance,
    ULong,
    ValveConfigurationAndControlTrait.ValveFault,
  ) -> ValveFaultEvent =
  ::ValveFaultEvent
