package com.google.home.matter.standard

import com.google.home.DeviceType
import com.google.home.DeviceTypeFactory
import com.google.home.HasEvents
import com.google.home.HasParts
import com.google.home.TraitProvider

/**
 * Represents a Matter Rain Sensor Device.
 *
 * @property metadata Holds information about the Device Type.
 * @property traitProvider Provides access to the device's traits.
 * @property eventProvider Provides access to the device's events.
 * @property partsProvider Provides access to the device's parts (also Device instances).
 * @property standardTraits A bundle class that contains [Trait] of this [DeviceType]
 */
public class RainSensorDevice
public constructor(
  override val metadata: DeviceType.Metadata,
  traitProvider: TraitProvider,
  eventProvider: HasEvents,
  partsProvider: HasParts,
  public val standardTraits: StandardTraits,
) : DeviceType(traitProvider, eventProvider, partsProvider) {
  // The DeviceType equality check runs first and must pass before the subclass fields are
  // compared.
  override fun equals(other: Any?): Boolean {
    if (!super.equals(other)) return false
    if (this === other) return true
    if (other !is RainSensorDevice) return false
    if (standardTraits != other.standardTraits) return false
    if (other.metadata != metadata) return false
    return true
  }

  // Depends only on standardTraits. This is consistent with equals, because equal devices always
  // have equal standardTraits.
  override fun hashCode(): Int {
    var result = 1
    result += standardTraits.hashCode()
    return result
  }

  // The capacity is only an initial size, and the builder grows if the text is longer.
  override fun toString(): String =
    "RainSensorDevice(metadata=$metadata,standardTraits=".let {
      StringBuilder(it.length + 4 * standardTraits.toString().length + 103)
        .append(it)
        .append("StandardTraits(identify=")
        .append(standardTraits.identify)
        .append(",booleanState=")
        .append(standardTraits.booleanState)
        .append(",booleanStateConfiguration=")
        .append(standardTraits.booleanStateConfiguration)
        .append(",),)")
        .toString()
    }

  /**
   * A Bundle class of [Trait] attached to the [DeviceType].
   *
   * @param traitProvider Provides access to traits associated with the device.
   */
  public class StandardTraits
  // Internal, so bundles are created within this module, as the companion factory does.
  internal constructor(
    traitProvider: TraitProvider,
  ) {
    public val identify: Identify?
      get() = identifyLazy.value

    // getTrait runs at most once per bundle, on first read. A null result is cached too, so a
    // missing trait is not looked up again.
    private val identifyLazy = lazy { traitProvider.trait(Identify) }

    public val booleanState: BooleanState?
      get() = booleanStateLazy.value

    private val booleanStateLazy = lazy { traitProvider.trait(BooleanState) }

    public val booleanStateConfiguration: BooleanStateConfiguration?
      get() = booleanStateConfigurationLazy.value

    private val booleanStateConfigurationLazy =
      lazy { traitProvider.trait(BooleanStateConfiguration) }

    // Reading each property forces the lazy trait lookup on both bundles.
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is StandardTraits) return false
      if (identify != other.identify) return false
      if (booleanState != other.booleanState) return false
      if (booleanStateConfiguration != other.booleanStateConfiguration) return false
      return true
    }

    // A null trait adds 0. Because the sum starts at 1, an empty bundle hashes to 1.
    override fun hashCode(): Int {
      var result = (identify?.hashCode() ?: 0) + 1
      result += booleanState?.hashCode() ?: 0
      result += booleanStateConfiguration?.hashCode() ?: 0
      return result
    }

    override fun toString(): String =
      "StandardTraits(identify=".let {
        // The extra 63 characters are only a sizing hint. A longer result still builds correctly.
        StringBuilder(it.length + identify.toString().length + 63)
          .append(it)
          .append(identify)
          .append(",booleanState=")
          .append(booleanState)
          .append(",booleanStateConfiguration=")
          .append(booleanStateConfiguration)
          .append(',')
          .append(')')
          .toString()
      }
  }

  /** A Companion object for the [RainSensorDevice]. */
  public companion object :
    DeviceTypeFactory<RainSensorDevice>(RainSensorDeviceTypeFactory) {
    /** The ID of this device type. */
    public const val TYPE_ID: String = "home.matter.0000.types.0044"

    public const val IS_UTILITY_TYPE: Boolean = false

    override fun toString(): String = "matter.standard.type.RainSensorDevice"
  }

  // Every instance returns the shared companion as its factory.
  override val factory: DeviceTypeFactory<RainSensorDevice> = Companion
}
