package com.google.home.matter.standard

/** Constructor reference that creates [DeviceEnergyManagement.PausedEvent] instances. */
internal object PausedEventFactory {
  /**
   * Qualified through the outer type, so this targets the nested PausedEvent constructor.
   */
  val instance = DeviceEnergyManagement::PausedEvent
}
