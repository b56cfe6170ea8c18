/*
 * Models a Matter snapshot camera as a DeviceType whose four optional standard traits are looked
 * up from a TraitProvider on first use. The nested StandardTraits object holds those lookups, and
 * the device's equality, hash and text form are built from it and the metadata. The companion
 * object is the factory for the type and carries its type id.
 */
package com.google.home.matter.standard

import com.google.home.DeviceType
import com.google.home.DeviceTypeFactory
import com.google.home.HasEvents
import com.google.home.HasParts
import com.google.home.TraitProvider

/** Matter snapshot camera device type. */
class SnapshotCameraDevice(
  override val metadata: DeviceType.Metadata,
  traitProvider: TraitProvider,
  eventProvider: HasEvents,
  partsProvider: HasParts,
  standardTraits: StandardTraits,
) : DeviceType(traitProvider, eventProvider, partsProvider) {
  val standardTraits: StandardTraits = standardTraits

  /**
   * Returns the companion, whose factory builds a fresh StandardTraits on the same trait provider.
   */
  override val factory: DeviceTypeFactory<SnapshotCameraDevice>
    get() = Companion

  /**
   * Equal only when the base DeviceType equality holds, the other is also a SnapshotCameraDevice,
   * and both trait sets and metadata match; the base check runs before the identity shortcut.
   */
  override fun equals(other: Any?): Boolean {
    if (!super.equals(other)) return false
    if (this === other) return true
    if (other !is SnapshotCameraDevice) return false
    if (standardTraits != other.standardTraits) return false
    return other.metadata == metadata
  }

  override fun hashCode(): Int {
    // Only the trait set feeds the hash, which stays consistent with equals because equal devices
    // must have equal traits.
    var result = standardTraits.hashCode()
    result = result + 1
    return result
  }

  override fun toString(): String =
    buildString {
      append("SnapshotCameraDevice(")
      append("metadata=$metadata,")
      // Reading each trait here forces its lazy lookup, so printing a device queries the trait
      // provider for any trait not yet resolved.
      append("standardTraits=StandardTraits(")
      append("identify=${standardTraits.identify},")
      append("occupancySensing=${standardTraits.occupancySensing},")
      append("zoneManagement=${standardTraits.zoneManagement},")
      append("cameraAvSettingsUserLevelManagement=${standardTraits.cameraAvSettingsUserLevelManagement},")
      append("),")
      append(")")
    }

  /** The standard traits of this device type, each resolved lazily from the trait provider. */
  class StandardTraits(traitProvider: TraitProvider) {
    /**
     * Compares the four traits pairwise, which resolves every lazy trait on both objects; two
     * absent traits count as equal.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is StandardTraits) return false
      if (identify != other.identify) return false
      if (occupancySensing != other.occupancySensing) return false
      if (zoneManagement != other.zoneManagement) return false
      if (cameraAvSettingsUserLevelManagement != other.cameraAvSettingsUserLevelManagement) return false
      return true
    }

    override fun hashCode(): Int {
      // A missing trait adds zero to the sum.
      var result = identify?.hashCode() ?: 0
      result = result + 1 + (occupancySensing?.hashCode() ?: 0)
      result = result + (zoneManagement?.hashCode() ?: 0)
      result = result + (cameraAvSettingsUserLevelManagement?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String =
      buildString {
        append("StandardTraits(")
        append("identify=$identify,")
        append("occupancySensing=$occupancySensing,")
        append("zoneManagement=$zoneManagement,")
        append("cameraAvSettingsUserLevelManagement=$cameraAvSettingsUserLevelManagement,")
        append(")")
      }

    /**
     * Each lazy value is computed once on first read and then cached, including a null result when
     * the provider has no such trait.
     */
    val identify: Identify? by lazy { traitProvider.trait(Identify) }

    val occupancySensing: OccupancySensing? by lazy { traitProvider.trait(OccupancySensing) }

    val zoneManagement: ZoneManagement? by lazy { traitProvider.trait(ZoneManagement) }

    val cameraAvSettingsUserLevelManagement: CameraAvSettingsUserLevelManagement? by
      lazy { traitProvider.trait(CameraAvSettingsUserLevelManagement) }
  }

  companion object :
    DeviceTypeFactory<SnapshotCameraDevice>(SnapshotCameraDeviceFactory) {
    override fun toString(): String = "matter.standard.type.SnapshotCameraDevice"

    const val TYPE_ID = "home.matter.0000.types.0145"

    const val IS_UTILITY_TYPE: Boolean = false
  }
}
