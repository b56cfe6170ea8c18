/*
 * Models a device energy management device type as a DeviceType that carries metadata and a
 * StandardTraits holder for its two standard traits. StandardTraits asks the TraitProvider for
 * each trait lazily, and either trait may be null. Equality, hashing and the text form are built
 * from those trait values, and the companion object is the type's DeviceTypeFactory, which the
 * factory property returns.
 */
package com.google.home.matter.standard

import com.google.home.DeviceType
import com.google.home.DeviceTypeFactory
import com.google.home.HasEvents
import com.google.home.HasParts
import com.google.home.TraitProvider

class DeviceEnergyManagementDevice(
  override val metadata: DeviceType.Metadata,
  traitProvider: TraitProvider,
  eventProvider: HasEvents,
  partsProvider: HasParts,
  val standardTraits: StandardTraits,
) : DeviceType(traitProvider, eventProvider, partsProvider) {
  class StandardTraits(traitProvider: TraitProvider) {
    /**
     * Looked up on first read and cached by lazy, so later reads reuse the same value, including a
     * null result.
     */
    val deviceEnergyManagement: DeviceEnergyManagement? by lazy { traitProvider.trait(DeviceEnergyManagement) }

    val deviceEnergyManagementMode: DeviceEnergyManagementMode? by lazy { traitProvider.trait(DeviceEnergyManagementMode) }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is StandardTraits) return false
      if (deviceEnergyManagement != other.deviceEnergyManagement) return false
      if (deviceEnergyManagementMode != other.deviceEnergyManagementMode) return false
      return true
    }

    /**
     * Counts a null trait as 0 and adds 1, so with both traits null the hash is 0 + 1 + 0 = 1, and
     * equal holders give equal sums.
     */
    override fun hashCode(): Int =
      (deviceEnergyManagement?.hashCode() ?: 0) + 1 + (deviceEnergyManagementMode?.hashCode() ?: 0)

    override fun toString(): String = buildString {
      append("StandardTraits(deviceEnergyManagement=")
      append(deviceEnergyManagement)
      append(",deviceEnergyManagementMode=")
      append(deviceEnergyManagementMode)
      append(",)")
    }
  }

  /**
   * Calls super.equals before the identity shortcut, so a false from the base class decides the
   * result even for the same reference.
   */
  override fun equals(other: Any?): Boolean {
    if (!super.equals(other)) return false
    if (this === other) return true
    if (other !is DeviceEnergyManagementDevice) return false
    if (standardTraits != other.standardTraits) return false
    if (other.metadata != metadata) return false
    return true
  }

  /**
   * Leaves out metadata, which equals does compare; objects that are equal still share
   * standardTraits and so share a hash. With both traits null the hash is 1 + 1 = 2.
   */
  override fun hashCode(): Int = standardTraits.hashCode() + 1

  override fun toString(): String = buildString {
    append("DeviceEnergyManagementDevice(metadata=")
    append(metadata)
    append(",standardTraits=StandardTraits")
    append("(deviceEnergyManagement=")
    append(standardTraits.deviceEnergyManagement)
    append(",deviceEnergyManagementMode=")
    append(standardTraits.deviceEnergyManagementMode)
    append(",),)")
  }

  companion object :
    DeviceTypeFactory<DeviceEnergyManagementDevice>(DeviceEnergyManagementDeviceFactory) {
    const val TYPE_ID = "home.matter.0000.types.050d"
    const val IS_UTILITY_TYPE = true

    override fun toString(): String = "matter.standard.type.DeviceEnergyManagementDevice"
  }

  override val factory: DeviceTypeFactory<DeviceEnergyManagementDevice> = Companion
}
