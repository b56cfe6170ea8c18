package com.google.home.matter.standard

/**
 * Constructor reference that creates [DeviceEnergyManagement.PowerAdjustStartEvent] instances.
 */
internal object PowerAdjustStartEventFactory {
  /**
   * Changing PowerAdjustStartEvent's constructor also changes this reference's function type.
   */
  val instance = DeviceEnergyManagement::PowerAdjustStartEvent
}
