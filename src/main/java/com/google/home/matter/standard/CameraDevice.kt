/*
 * Models a camera device type whose optional traits are looked up through a TraitProvider only
 * when first read, then cached. Device metadata and the trait, event and parts providers go to the
 * DeviceType base, while a StandardTraits holder does the per-trait lookups. Equality checks the
 * base class, then the trait holder, then metadata, but the hash uses only the trait holder. The
 * companion object is the factory that each instance reports, and it carries the type identifier
 * string.
 */
package com.google.home.matter.standard

import com.google.home.DeviceType
import com.google.home.DeviceTypeFactory
import com.google.home.HasEvents
import com.google.home.HasParts
import com.google.home.TraitProvider

class CameraDevice(
  override val metadata: DeviceType.Metadata,
  traitProvider: TraitProvider,
  eventProvider: HasEvents,
  partsProvider: HasParts,
  val standardTraits: StandardTraits,
) : DeviceType(traitProvider, eventProvider, partsProvider) {

  /**
   * Every instance points at the same companion object, so all cameras share one factory.
   */
  override val factory: DeviceTypeFactory<CameraDevice> = Companion

  override fun equals(other: Any?): Boolean {
    // The base check runs first, so a mismatch there returns false before the identity shortcut
    // below is reached.
    if (!super.equals(other)) return false
    if (this === other) return true

    if (other !is CameraDevice) return false
    if (this.standardTraits != other.standardTraits) return false
    if (other.metadata != metadata) return false
    return true
  }

  override fun hashCode(): Int {
    var result = 1
    // Metadata is left out of the hash; objects that are equal under equals share equal
    // standardTraits, so their hashes still match.
    result += (standardTraits.hashCode())
    return result
  }

  /**
   * Reading each trait here triggers its lazy lookup, so printing a device can call into the trait
   * provider.
   */
  override fun toString() =
    "CameraDevice(metadata=$metadata," +
      "standardTraits=StandardTraits(identify=${standardTraits.identify}," +
      "occupancySensing=${standardTraits.occupancySensing}," +
      "zoneManagement=${standardTraits.zoneManagement}," +
      "cameraAvSettingsUserLevelManagement=${standardTraits.cameraAvSettingsUserLevelManagement}," +
      "pushAvStreamTransport=${standardTraits.pushAvStreamTransport}," +
      "),)"

  class StandardTraits(traitProvider: TraitProvider) {
    /**
     * Kotlin's lazy with no mode argument is synchronized, so the lookup runs at most once per
     * holder even across threads, and a null result for an absent trait is cached like any other
     * value.
     */
    private val lazyIdentify = lazy { traitProvider.trait(Identify) }
    val identify: Identify?
      get() = lazyIdentify.value

    private val lazyOccupancySensing = lazy { traitProvider.trait(OccupancySensing) }
    val occupancySensing: OccupancySensing?
      get() = lazyOccupancySensing.value

    private val lazyZoneManagement = lazy { traitProvider.trait(ZoneManagement) }
    val zoneManagement: ZoneManagement?
      get() = lazyZoneManagement.value

    private val lazyCameraAvSettingsUserLevelManagement =
      lazy { traitProvider.trait(CameraAvSettingsUserLevelManagement) }
    val cameraAvSettingsUserLevelManagement: CameraAvSettingsUserLevelManagement?
      get() = lazyCameraAvSettingsUserLevelManagement.value

    private val lazyPushAvStreamTransport = lazy { traitProvider.trait(PushAvStreamTransport) }
    val pushAvStreamTransport: PushAvStreamTransport?
      get() = lazyPushAvStreamTransport.value

    /**
     * Comparing the properties forces all five lazy lookups on both holders.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is StandardTraits) return false
      if (this.identify != other.identify) return false
      if (this.occupancySensing != other.occupancySensing) return false
      if (this.zoneManagement != other.zoneManagement) return false
      if (this.cameraAvSettingsUserLevelManagement != other.cameraAvSettingsUserLevelManagement) {
        return false
      }
      if (this.pushAvStreamTransport != other.pushAvStreamTransport) return false
      return true
    }

    override fun hashCode(): Int {
      var result = 1
      // Each absent trait adds 0, so a holder with no traits hashes to 1; the plain sum does not
      // record which field a hash came from.
      result += (identify?.hashCode() ?: 0)
      result += (occupancySensing?.hashCode() ?: 0)
      result += (zoneManagement?.hashCode() ?: 0)
      result += (cameraAvSettingsUserLevelManagement?.hashCode() ?: 0)
      result += (pushAvStreamTransport?.hashCode() ?: 0)

      return result
    }

    override fun toString() =
      "StandardTraits(" +
        "identify=$identify," +
        "occupancySensing=$occupancySensing," +
        "zoneManagement=$zoneManagement," +
        "cameraAvSettingsUserLevelManagement=$cameraAvSettingsUserLevelManagement," +
        "pushAvStreamTransport=$pushAvStreamTransport," +
        ")"
  }

  companion object : DeviceTypeFactory<CameraDevice>(CameraDeviceFactory) {
    const val TYPE_ID = "home.matter.0000.types.0142"
    const val IS_UTILITY_TYPE = false

    override fun toString() = "matter.standard.type.CameraDevice"
  }
}
