package com.google.home.matter.standard

/** Constructor reference that creates [DeviceEnergyManagementImpl] instances. */
internal object DeviceEnergyManagementImplFactory {
  /**
   * Constructor reference; each invocation builds a fresh DeviceEnergyManagementImpl instance.
   */
  val instance = ::DeviceEnergyManagementImpl
}
