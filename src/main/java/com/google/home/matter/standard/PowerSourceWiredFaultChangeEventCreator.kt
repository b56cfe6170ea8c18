package com.google.home.matter.standard

import com.google.home.EventImportance

/** Lambda that creates instances of the WiredFaultChange subclass of Event for PowerSource. */
internal object PowerSourceWiredFaultChangeEventCreator :
  Function5<
    String,
    Long,
    EventImportance,
    ULong,
    /* change = */ PowerSourceTrait.WiredFaultChange,
    PowerSource.WiredFaultChangeEvent
  > {

  override fun invoke(
    id: String,
    number: Long,
    importance: EventImportance,
    value: ULong,
    change: PowerSourceTrait.WiredFaultChange,
  ): PowerSource.WiredFaultChangeEvent {
    // Arguments pass through in the order of the Function5 type parameters; the WiredFaultChange
    // payload becomes the event's last field.
    return PowerSource.WiredFaultChangeEvent(id, number, importance, value, change)
  }
}
