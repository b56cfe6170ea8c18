package com.google.home.matter.standard

/** Constructor reference that creates [DeviceEnergyManagement.ResumedEvent] instances. */
internal object ResumedEventFactory {
  /**
   * Each invocation constructs a new ResumedEvent; nothing is cached in this object.
   */
  val instance = DeviceEnergyManagement::ResumedEvent
}
