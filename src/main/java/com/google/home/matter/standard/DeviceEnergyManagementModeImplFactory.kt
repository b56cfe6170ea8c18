package com.google.home.matter.standard

/** Constructor reference that creates [DeviceEnergyManagementModeImpl] instances. */
internal object DeviceEnergyManagementModeImplFactory {
  /**
   * Constructor reference; calling it builds a new DeviceEnergyManagementModeImpl each time.
   */
  val instance = ::DeviceEnergyManagementModeImpl
}
