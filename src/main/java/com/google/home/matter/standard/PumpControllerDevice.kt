/*
 * Models a Matter Pump Controller device type on top of DeviceType, passing the trait, event and
 * parts providers to the base class. The companion object is this type's DeviceTypeFactory, built
 * from PumpControllerDeviceFactory.instance, and holds the type identifier. StandardTraits gives
 * lazy, nullable access to the Identify trait; equality and hashing for both classes derive from
 * it.
 */
package com.google.home.matter.standard

import com.google.home.DeviceType
import com.google.home.DeviceTypeFactory
import com.google.home.HasEvents
import com.google.home.HasParts
import com.google.home.TraitProvider

/**
 * Represents a Matter Pump Controller device, as defined by the Matter Pump Controller device
 * type.
 *
 * @property metadata Represents key device type metadata.
 */
public class PumpControllerDevice(
  override val metadata: DeviceType.Metadata,
  traitProvider: TraitProvider,
  eventProvider: HasEvents,
  partsProvider: HasParts,
  public val standardTraits: StandardTraits,
) : DeviceType(traitProvider, eventProvider, partsProvider) {
  /**
   * Returning the companion lets callers reach this type's factory from any instance.
   */
  override val factory: DeviceTypeFactory<PumpControllerDevice> = Companion

  public companion object : DeviceTypeFactory<PumpControllerDevice>(
    PumpControllerDeviceFactory.instance
  ) {
    /**
     * The unique identifier for the device type.
     */
    public const val TYPE_ID: String = "home.matter.0000.types.0304"

    /**
     * Indicates whether the device type is a utility type.
     */
    public const val IS_UTILITY_TYPE: Boolean = false

    override fun toString(): String {
      return "matter.standard.type.PumpControllerDevice"
    }
  }

  public class StandardTraits(traitProvider: TraitProvider) {
    /** matter.standard.trait.Identify trait */
    public val identify: Identify? by lazy { traitProvider.trait(Identify) }

    override fun toString(): String {
      return "StandardTraits" +
        "(identify=${identify},)"
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is StandardTraits) return false
      if (identify != other.identify) return false

      return true
    }

    override fun hashCode(): Int {
      // A null identify hashes to 0 through Kotlin's nullable hashCode, so result becomes 1 after
      // the increment.
      var result = identify.hashCode()
      result++

      return result
    }
  }

  override fun toString(): String {
    return "PumpControllerDevice(" +
      "metadata=${metadata}," +
      "standardTraits=StandardTraits" +
      "(identify=${standardTraits.identify}" +
        ",)," +
      ")"
  }

  override fun equals(other: Any?): Boolean {
    // Base-class equality is checked first, so devices match only when it, their traits and their
    // metadata all agree.
    if (!super.equals(other)) return false
    if (this === other) return true
    if (other !is PumpControllerDevice) return false
    if (standardTraits != other.standardTraits) return false
    if (other.metadata != metadata) return false

    return true
  }

  override fun hashCode(): Int {
    // Metadata is left out of the hash; equal devices still share one because their traits are
    // equal.
    var result = standardTraits.hashCode()
    result++

    return result
  }
}
