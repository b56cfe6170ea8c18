/*
 * Models a water valve device type: it pairs device metadata with a set of standard traits and
 * supplies a companion factory built on WaterValveDeviceTypeFactory. Each trait in StandardTraits
 * is looked up from the trait provider on first access and may be null. Equality, hashing and the
 * string form read all three traits, so calling any of them forces every lookup.
 */
package com.google.home.matter.standard

import com.google.home.DeviceType
import com.google.home.DeviceTypeFactory
import com.google.home.HasEvents
import com.google.home.HasParts
import com.google.home.TraitProvider

class WaterValveDevice(
  override val metadata: DeviceType.Metadata,
  traitProvider: TraitProvider,
  eventProvider: HasEvents,
  partsProvider: HasParts,
  val standardTraits: StandardTraits,
) : DeviceType(traitProvider, eventProvider, partsProvider) {
  override val factory: DeviceTypeFactory<WaterValveDevice> = Companion

  // Builds a WaterValveDevice together with its standard traits.
  companion object :
    DeviceTypeFactory<WaterValveDevice>(WaterValveDeviceTypeFactory) {
    const val TYPE_ID = "home.matter.0000.types.0042"

    const val IS_UTILITY_TYPE = false

    override fun toString(): String = "matter.standard.type.WaterValveDevice"
  }

  class StandardTraits(traitProvider: TraitProvider) {
    /**
     * by lazy caches the first result, including null, so later reads do not query the provider
     * again.
     */
    val identify: Identify? by lazy { traitProvider.trait(Identify) }

    val valveConfigurationAndControl: ValveConfigurationAndControl? by lazy {
      traitProvider.trait(ValveConfigurationAndControl)
    }

    val flowMeasurement: FlowMeasurement? by lazy { traitProvider.trait(FlowMeasurement) }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is StandardTraits) return false
      val commonFields =
        identify != other.identify ||
          valveConfigurationAndControl != other.valveConfigurationAndControl ||
          flowMeasurement != other.flowMeasurement
      if (commonFields) return false
      return true
    }

    override fun hashCode(): Int {
      // hashCode on a nullable trait gives 0 for null, so a set with no traits hashes to 1.
      var result = identify.hashCode() + 1
      result += valveConfigurationAndControl.hashCode()
      result += flowMeasurement.hashCode()
      return result
    }

    override fun toString(): String {
      return "StandardTraits(" +
        "identify=$identify," +
        "valveConfigurationAndControl=$valveConfigurationAndControl," +
        "flowMeasurement=$flowMeasurement," +
        ")"
    }
  }

  override fun equals(other: Any?): Boolean {
    if (!super.equals(other)) return false
    if (this === other) return true
    if (other !is WaterValveDevice) return false
    // Metadata takes part in equality but not in hashCode; this stays consistent because devices
    // that are equal here also have equal standardTraits.
    val commonFields = standardTraits != other.standardTraits || other.metadata != metadata
    if (commonFields) return false
    return true
  }

  override fun hashCode(): Int {
    return standardTraits.hashCode() + 1
  }

  /**
   * The nested trait values are read directly rather than through StandardTraits.toString.
   */
  override fun toString(): String =
    "WaterValveDevice(" +
      "metadata=$metadata," +
      "standardTraits=StandardTraits" +
      "(identify=${standardTraits.identify}," +
      "valveConfigurationAndControl=${standardTraits.valveConfigurationAndControl}," +
      "flowMeasurement=${standardTraits.flowMeasurement}," +
      ")," +
      ")"
}
