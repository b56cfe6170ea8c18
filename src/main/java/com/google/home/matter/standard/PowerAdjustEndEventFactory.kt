package com.google.home.matter.standard

/** Constructor reference that creates [DeviceEnergyManagement.PowerAdjustEndEvent] instances. */
internal object PowerAdjustEndEventFactory {
  /**
   * Nested-class constructor reference whose parameters track PowerAdjustEndEvent's constructor
   * exactly.
   */
  val instance = DeviceEnergyManagement::PowerAdjustEndEvent
}
