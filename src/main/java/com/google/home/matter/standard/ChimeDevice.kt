/*
 * Wraps a Matter chime-type device, giving typed access to its Chime and Identify traits through
 * StandardTraits, and uses the companion object as its own factory. Equality combines the base
 * DeviceType check with trait and metadata comparison, while the hash uses the traits alone.
 */
package com.google.home.matter.standard

import com.google.home.DeviceType
import com.google.home.DeviceTypeFactory
import com.google.home.HasEvents
import com.google.home.HasParts
import com.google.home.TraitProvider

/** A representation of a device in the Matter provider. */
public class ChimeDevice(
  metadata: DeviceType.Metadata,
  traitProvider: TraitProvider,
  eventProvider: HasEvents,
  partsProvider: HasParts,
  public val standardTraits: StandardTraits,
) : DeviceType(traitProvider, eventProvider, partsProvider) {

  override val metadata: Metadata = metadata
  override val factory: DeviceTypeFactory<ChimeDevice> = ChimeDevice

  public companion object : DeviceTypeFactory<ChimeDevice>(ChimeDeviceTypeFactory) {
    public const val TYPE_ID: String = "home.matter.0000.types.0146"
    public const val IS_UTILITY_TYPE: Boolean = false

    override fun toString(): String = "matter.standard.type.ChimeDevice"
  }

  /** Provides the standard traits of the device which include [Chime] and [Identify] traits. */
  public class StandardTraits(traitProvider: TraitProvider) {
    /**
     * Each trait is looked up on first read, and the result is kept for later reads, including
     * null when the device lacks that trait.
     */
    public val chime: Chime? by lazy { traitProvider.trait(Chime) }
    public val identify: Identify? by lazy { traitProvider.trait(Identify) }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is StandardTraits) return false
      if (this.chime != other.chime) return false
      if (this.identify != other.identify) return false

      return true
    }

    /**
     * A missing trait adds 0, so a holder with neither trait hashes to 1.
     */
    override fun hashCode(): Int =
      (chime?.hashCode() ?: 0) + 1 + (identify?.hashCode() ?: 0)

    override fun toString(): String = "StandardTraits(chime=$chime,identify=$identify,)"
  }

  override fun equals(other: Any?): Boolean {
    // The base check runs first, so devices whose DeviceType state differs never compare equal,
    // even when their traits and metadata match.
    if (!super.equals(other)) return false
    if (this === other) return true
    if (other !is ChimeDevice) return false
    if (this.standardTraits != other.standardTraits) return false
    if (other.metadata != this.metadata) return false

    return true
  }

  override fun hashCode(): Int {
    // Only the traits feed the hash, which stays consistent with equals because equal devices must
    // have equal standardTraits.
    return this.standardTraits.hashCode() + 1
  }

  override fun toString(): String =
    buildString {
      append("ChimeDevice(metadata=")
      append(metadata)
      append(",standardTraits=")
      append("StandardTraits(chime=")
      append(standardTraits.chime)
      append(",identify=")
      append(standardTraits.identify)
      append(",),)")
    }
}
