/*
 * Models a window as a device type built on trait, event and parts providers, with its
 * Google-specific traits grouped in GoogleTraits. Those optional lock and open/close traits are
 * fetched lazily from the same trait provider. Equality requires the base-class check, equal
 * traits and equal metadata, and the companion object serves as the device's factory.
 */
package com.google.home.google

import com.google.home.DeviceType
import com.google.home.DeviceTypeFactory
import com.google.home.HasEvents
import com.google.home.HasParts
import com.google.home.TraitProvider

/**
 * A Window.
 *
 * @property metadata device metadata
 * @property googleTraits traits specific to this Device
 */
public class GoogleWindowDevice(
  override val metadata: DeviceType.Metadata,
  traitProvider: TraitProvider,
  eventProvider: HasEvents,
  partsProvider: HasParts,
  public val googleTraits: GoogleTraits,
) : DeviceType(traitProvider, eventProvider, partsProvider) {
  /**
   * @property lockUnlock the [LockUnlock] trait of this device, or null
   * @property openClose the [OpenClose] trait of this device, or null
   */
  public class GoogleTraits internal constructor(
    traitProvider: TraitProvider,
  ) {
    /**
     * Each trait is looked up once on first access and then cached; it stays null if the provider
     * has no such trait.
     */
    public val lockUnlock: LockUnlock? by lazy { traitProvider.trait(LockUnlock) }
    public val openClose: OpenClose? by lazy { traitProvider.trait(OpenClose) }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is GoogleTraits) return false

      if (lockUnlock != other.lockUnlock) return false
      if (openClose != other.openClose) return false

      return true
    }

    override fun hashCode(): Int {
      var result = lockUnlock?.hashCode() ?: 0
      // Example: a lockUnlock hash of 3 and a null openClose give (3 + 1) + 0 = 4; both null give
      // 1.
      result = (result + 1) + (openClose?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String = "GoogleTraits(lockUnlock=$lockUnlock,openClose=$openClose,)"
  }
  override val factory: DeviceTypeFactory<GoogleWindowDevice> = Companion

  override fun equals(other: Any?): Boolean {
    // The base-class comparison must pass before the identity, trait or metadata checks run.
    if (!super.equals(other)) return false

    if (this === other) return true
    if (other !is GoogleWindowDevice) return false

    if (googleTraits != other.googleTraits) return false
    if (other.metadata != metadata) return false

    return true
  }

  override fun hashCode(): Int {
    // Metadata is left out, which still keeps the contract, because equal devices have equal
    // googleTraits and so equal hashes.
    return googleTraits.hashCode() + 1
  }

  override fun toString(): String {
    return "GoogleWindowDevice(metadata=$metadata,googleTraits=GoogleTraits(lockUnlock=${googleTraits.lockUnlock},openClose=${googleTraits.openClose},),)"
  }

  public companion object : DeviceTypeFactory<GoogleWindowDevice>(WindowDeviceTypeFactory) {
    public const val TYPE_ID: String = "home.matter.6006.types.014e"
    public const val IS_UTILITY_TYPE: Boolean = false

    override fun toString(): String = "matter.google.type.GoogleWindowDevice"
  }
}
