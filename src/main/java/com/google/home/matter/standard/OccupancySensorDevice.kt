package com.google.home.matter.standard

import com.google.home.DeviceType
import com.google.home.DeviceTypeFactory
import com.google.home.HasEvents
import com.google.home.HasParts
import com.google.home.TraitProvider

/**
 * This type represents a device of device type `0x0107`.
 */
class OccupancySensorDevice(
  override val metadata: DeviceType.Metadata,
  traitProvider: TraitProvider,
  eventProvider: HasEvents,
  partsProvider: HasParts,
  val standardTraits: StandardTraits,
) : DeviceType(traitProvider, eventProvider, partsProvider) {

  /**
   * Every instance returns the same companion object as its factory.
   */
  override val factory: DeviceTypeFactory<OccupancySensorDevice>
    get() = OccupancySensorDevice

  /**
   * This class provides access to various standard traits for the OccupancySensorDevice type.
   *
   * It holds nullable references to standard traits that may be present on a device of type
   * 0x0107 (OccupancySensorDevice). Each trait is looked up from the provided [TraitProvider]
   * on first access; the lookup is thread-safe.
   *
   * @param traitProvider [TraitProvider] used to lookup traits
   */
  class StandardTraits(traitProvider: TraitProvider) {
    /**
     * Returns [Identify] trait when available
     */
    val identify: Identify? by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { traitProvider.trait(Identify) }

    /**
     * Returns [OccupancySensing] trait when available
     */
    val occupancySensing: OccupancySensing? by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { traitProvider.trait(OccupancySensing) }

    /**
     * Returns [BooleanStateConfiguration] trait when available
     */
    val booleanStateConfiguration: BooleanStateConfiguration? by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { traitProvider.trait(BooleanStateConfiguration) }

    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }

      if (other !is StandardTraits) {
        return false
      }

      // Comparing reads every trait on both sides, which forces all three lazy lookups to run.
      return identify == other.identify &&
        occupancySensing == other.occupancySensing &&
        booleanStateConfiguration == other.booleanStateConfiguration
    }

    override fun hashCode(): Int {
      // An absent trait is null and hashes to 0, so a device with none of the three traits hashes
      // to 1.
      return identify.hashCode() + 1 +
        occupancySensing.hashCode() +
        booleanStateConfiguration.hashCode()
    }

    override fun toString(): String {
      return "StandardTraits(identify=$identify,occupancySensing=$occupancySensing," +
        "booleanStateConfiguration=$booleanStateConfiguration,)"
    }
  }

  public companion object : DeviceTypeFactory<OccupancySensorDevice>(
    OccupancySensorDeviceFactory
  ) {
    const val TYPE_ID = "home.matter.0000.types.0107"

    const val IS_UTILITY_TYPE = false

    override fun toString(): String {
      return "matter.standard.type.OccupancySensorDevice"
    }
  }

  override fun equals(other: Any?): Boolean {
    // The base-class check runs before the identity shortcut, so an instance equals itself only if
    // super.equals also accepts it.
    if (!super.equals(other)) {
      return false
    }

    if (this === other) {
      return true
    }

    if (other !is OccupancySensorDevice) {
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
    // Only standardTraits feeds the hash. Objects that are equal here always have equal
    // standardTraits, so equal objects get equal hashes.
    return 1 + this.standardTraits.hashCode()
  }

  override fun toString(): String {
    return "OccupancySensorDevice(metadata=$metadata,standardTraits=StandardTraits" +
      "(identify=${standardTraits.identify},occupancySensing=${standardTraits.occupancySensing}," +
      "booleanStateConfiguration=${standardTraits.booleanStateConfiguration},),)"
  }
}
