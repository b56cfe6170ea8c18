/*
 * Wraps a TraitProvider as a door-lock device whose two standard traits, Identify and DoorLock,
 * are looked up lazily through StandardTraits. The companion object is the device's factory and
 * holds its type constants, and equality joins the base DeviceType check with a comparison of
 * traits and metadata.
 */
package com.google.home.matter.standard

import com.google.home.DeviceType
import com.google.home.DeviceTypeFactory
import com.google.home.HasEvents
import com.google.home.HasParts
import com.google.home.TraitProvider

/** The Matter door lock device type: Identify and DoorLock. */
public class DoorLockDevice(
  type: Metadata,
  traitProvider: TraitProvider,
  eventProvider: HasEvents,
  partsProvider: HasParts,
  public val traits: DoorLockDevice.StandardTraits,
) : DeviceType(traitProvider, eventProvider, partsProvider) {
  /**
   * The companion object is the factory, so every instance reports that same
   * DoorLockDeviceFactory-backed object.
   */
  override val factory: DeviceTypeFactory<DoorLockDevice> = Companion

  override val metadata: Metadata = type

  public val standardTraits: StandardTraits
    get() = traits

  public class StandardTraits(traitProvider: TraitProvider) {
    /** Looked up on first read and then cached. */
    public val identify: Identify? by lazy { traitProvider.trait(Identify) }

    /**
     * Null when the provider yields no DoorLock trait, and cached after the first read in the same
     * way as identify.
     */
    public val doorLock: DoorLock? by lazy { traitProvider.trait(DoorLock) }

    /**
     * Reads both lazy properties on each side, so comparing can trigger the first trait lookups.
     */
    override fun equals(other: Any?): Boolean = when {
      this === other -> true
      other !is StandardTraits -> false
      identify != other.identify -> false
      doorLock != other.doorLock -> false
      else -> true
    }

    /**
     * With both traits null the hash is 1 + 0 + 0 = 1, and computing it also forces the lazy
     * lookups.
     */
    override fun hashCode(): Int = 1 + (identify?.hashCode() ?: 0) + (doorLock?.hashCode() ?: 0)

    override fun toString(): String = "StandardTraits(identify=$identify,doorLock=$doorLock,)"
  }

  override fun equals(other: Any?): Boolean = when {
    !super.equals(other) -> false
    this === other -> true
    other !is DoorLockDevice -> false
    traits != other.traits -> false
    other.metadata != metadata -> false
    else -> true
  }

  /**
   * Hashes traits only, which stays consistent with equals because equal devices must have equal
   * traits; a device whose traits are both null hashes to 1 + 1 = 2.
   */
  override fun hashCode(): Int = 1 + traits.hashCode()

  override fun toString(): String = "DoorLockDevice(metadata=$metadata,standardTraits=$traits)"

  public companion object : DeviceTypeFactory<DoorLockDevice>(DoorLockDeviceFactory) {
    public const val TYPE_ID: String = "home.matter.0000.types.000a"

    public const val IS_UTILITY_TYPE: Boolean = false

    override fun toString(): String = "matter.standard.type.DoorLockDevice"
  }
}
