package com.google.home.matter.standard

import com.google.home.DeviceType
import com.google.home.DeviceTypeFactory
import com.google.home.HasEvents
import com.google.home.HasParts
import com.google.home.TraitProvider

/** Represents a thermostat controller device type. */
public class ThermostatControllerDevice(
  override val metadata: DeviceType.Metadata,
  traitProvider: TraitProvider,
  eventProvider: HasEvents,
  partsProvider: HasParts,
) : DeviceType(traitProvider, eventProvider, partsProvider) {
  /**
   * Every instance shares the companion object as its factory.
   */
  public override val factory: DeviceTypeFactory<ThermostatControllerDevice> =
    ThermostatControllerDevice
  /** @suppress */
  override fun equals(other: Any?): Boolean {
    // The base comparison runs first, so two devices are equal only when the base class agrees and
    // their metadata matches.
    if (!super.equals(other)) {
      return false
    }
    if (this === other) {
      return true
    }
    if (other !is ThermostatControllerDevice) {
      return false
    }
    // Uses structural equality on metadata, not identity.
    if (other.metadata != metadata) {
      return false
    }
    return true
  }
  /** @suppress */
  override fun hashCode(): Int = 1
  /** @suppress */
  override fun toString(): String {
    // Produces text like "ThermostatControllerDevice(metadata=…,)", with a comma before the
    // closing parenthesis.
    return "ThermostatControllerDevice(" + "metadata=${metadata}" + "," + ")"
  }
  /** Factory and constants for the thermostat controller device. */
  public companion object : DeviceTypeFactory<ThermostatControllerDevice>(
    ThermostatControllerDeviceFactory
  ) {
    /** The Matter type ID for a thermostat controller device. */
    public const val TYPE_ID: String = "home.matter.0000.types.030a"
    /** Whether the thermostat controller device is a utility type. */
    public const val IS_UTILITY_TYPE: Boolean = false
    /** @suppress */
    public override fun toString(): String = "matter.standard.type.ThermostatControllerDevice"
  }
}
