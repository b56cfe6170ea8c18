/*
 * Models a Matter oven as a DeviceType whose traits come from the TraitProvider given to its
 * internal constructor. The companion object serves as the shared factory and holds the type
 * constants. Equality, hashing and text output rely on the nested StandardTraits and its lazily
 * fetched identify trait.
 */
package com.google.home.matter.standard

import com.google.home.DeviceType
import com.google.home.DeviceTypeFactory
import com.google.home.HasEvents
import com.google.home.HasParts
import com.google.home.TraitProvider

/**
 * Represents a Oven over conventional Matter.
 *
 * @property standardTraits The standard traits of this device.
 */
public class OvenDevice
internal constructor(
  override val metadata: DeviceType.Metadata,
  traitProvider: TraitProvider,
  eventProvider: HasEvents,
  partsProvider: HasParts,
  public val standardTraits: StandardTraits,
) : DeviceType(traitProvider, eventProvider, partsProvider) {
  // Returns the companion object, so every instance reports the same shared factory.
  public override val factory: DeviceTypeFactory<OvenDevice> = Companion

  public class StandardTraits internal constructor(traitProvider: TraitProvider) {
    /**
     * Fetched on first read and cached afterwards; it is null when the provider returns none, and
     * equals, hashCode and toString all force that first read.
     */
    public val identify: Identify? by lazy { traitProvider.trait(Identify) }

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is StandardTraits) return false
      if (identify != other.identify) return false
      return true
    }

    public override fun hashCode(): Int {
      // A missing trait counts as 0, so the hash is 1 in that case.
      var result = identify?.hashCode() ?: 0
      result = result + 1
      return result
    }

    public override fun toString(): String {
      return "StandardTraits(" + "identify=$identify," + ")"
    }
  }

  public companion object :
    DeviceTypeFactory<OvenDevice>(OvenDeviceTypeFactory.instance) {
    public const val TYPE_ID: String = "home.matter.0000.types.007b"

    public const val IS_UTILITY_TYPE: Boolean = false

    public override fun toString(): String = "matter.standard.type.OvenDevice"
  }

  public override fun equals(other: Any?): Boolean {
    if (!super.equals(other)) return false
    if (this === other) return true
    if (other !is OvenDevice) return false
    if (standardTraits != other.standardTraits) return false
    if (other.metadata != this.metadata) return false
    return true
  }

  public override fun hashCode(): Int {
    // Metadata is left out of the hash, and equal devices have equal traits, so their hashes still
    // match; with no identify trait this gives 1 + 1 = 2.
    var result = standardTraits.hashCode()
    result = result + 1
    return result
  }

  public override fun toString(): String {
    return "OvenDevice(" +
      "metadata=$metadata," +
      "standardTraits=StandardTraits" +
      "(identify=${standardTraits.identify},)" +
      ",)"
  }
}
