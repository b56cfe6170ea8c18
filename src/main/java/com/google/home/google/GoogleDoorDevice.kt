/*
 * Models a door device with two lazily resolved trait holders, both filled from a TraitProvider:
 * GoogleTraits for OpenClose and StandardTraits for DoorLock. The companion object, built on
 * DoorDeviceFactory, is the DeviceTypeFactory for this class. Equality requires DeviceType.equals
 * first, then matching holders and metadata. The hash combines only the two holders.
 */
package com.google.home.google

import com.google.home.DeviceType
import com.google.home.DeviceTypeFactory
import com.google.home.HasEvents
import com.google.home.HasParts
import com.google.home.TraitProvider
import com.google.home.matter.standard.DoorLock

/** A Google defined generic DeviceType for door devices. */
public class GoogleDoorDevice
internal constructor(
  override val metadata: DeviceType.Metadata,
  traitProvider: TraitProvider,
  eventProvider: HasEvents,
  partsProvider: HasParts,
  public val googleTraits: GoogleTraits,
  public val standardTraits: StandardTraits,
) : DeviceType(traitProvider, eventProvider, partsProvider) {

  override val factory: DeviceTypeFactory<GoogleDoorDevice> = GoogleDoorDevice

  override fun equals(other: Any?): Boolean {
    if (!super.equals(other)) {
      return false
    }
    if (this === other) {
      return true
    }
    if (other !is GoogleDoorDevice) {
      return false
    }
    // Comparing the holders reads openClose and doorLock, which triggers their lazy lookups on
    // both objects if those have not run yet.
    if (this.googleTraits != other.googleTraits) {
      return false
    }
    if (this.standardTraits != other.standardTraits) {
      return false
    }
    if (other.metadata != this.metadata) {
      return false
    }
    return true
  }

  override fun hashCode(): Int {
    var __result = 0
    // The two holder hashes are simply added, with no multiplier, so swapping their values gives
    // the same result. For example, holder hashes 3 and 5 give 0+3+5+1 = 9.
    __result = __result + googleTraits.hashCode()
    __result = __result + standardTraits.hashCode()
    return __result + 1
  }

  override fun toString(): String =
    buildString(
      capacity = 40 + metadata.toString().length + googleTraits.toString().length + 11 +
          googleTraits.toString().length + 28 + standardTraits.toString().length + 10 +
          standardTraits.toString().length + 13
    ) {
      append("GoogleDoorDevice(")
      append("metadata=")
      append(metadata)
      append(",")
      append("googleTraits=")
      append("GoogleTraits")
      // Trait values are written inline here rather than through the holders' own toString.
      append("(openClose=")
      append("${googleTraits.openClose},")
      append("),")
      append("standardTraits=")
      append("StandardTraits")
      append("(doorLock=")
      append("${standardTraits.doorLock},")
      append("),")
      append(")")
    }

  public companion object : DeviceTypeFactory<GoogleDoorDevice>(DoorDeviceFactory) {
    /** The ID of this DeviceType as defined in the Google Home APIs type catalog. */
    public const val TYPE_ID: String = "home.matter.6006.types.0112"

    /** Whether this DeviceType is a utility type. */
    public const val IS_UTILITY_TYPE: Boolean = false

    override fun toString(): String = "matter.google.type.GoogleDoorDevice"
  }

  /** Google specific traits for [GoogleDoorDevice] */
  public class GoogleTraits(traitProvider: TraitProvider) {
    /**
     * The provider is asked for OpenClose only when openClose is first read. A null result is
     * cached too, so a missing trait is not looked up again.
     */
    private val openCloseLazy = lazy<OpenClose?> { traitProvider.trait(OpenClose) }

    public val openClose: OpenClose?
      get() = openCloseLazy.value

    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is GoogleTraits) {
        return false
      }
      if (this.openClose != other.openClose) {
        return false
      }
      return true
    }

    override fun hashCode(): Int {
      var __result: Int = 0
      // A null openClose contributes 0, so a holder without the trait hashes to 1.
      __result = 31 * __result + (openClose?.hashCode() ?: 0)
      return __result + 1
    }

    override fun toString(): String = buildString(capacity = 25 + openClose.toString().length) {
      append("GoogleTraits(")
      append("openClose=")
      append(openClose)
      append(",")
      append(")")
    }
  }

  /** Traits for [GoogleDoorDevice] */
  public class StandardTraits(traitProvider: TraitProvider) {
    /**
     * Follows the same lazy pattern as openCloseLazy, passing the DoorLock companion to trait.
     */
    private val doorLockLazy = lazy<DoorLock?> { traitProvider.trait(DoorLock) }

    public val doorLock: DoorLock?
      get() = doorLockLazy.value

    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is StandardTraits) {
        return false
      }
      // Compares DoorLock values with their own equals, so two holders that both lack the trait
      // count as equal.
      if (this.doorLock != other.doorLock) {
        return false
      }
      return true
    }

    override fun hashCode(): Int {
      var __result: Int = 0
      __result = 31 * __result + (doorLock?.hashCode() ?: 0)
      return __result + 1
    }

    override fun toString(): String = buildString(capacity = 26 + doorLock.toString().length) {
      append("StandardTraits(")
      append("doorLock=")
      append(doorLock)
      append(",")
      append(")")
    }
  }
}
