package com.google.home.matter.standard

import com.google.home.DeviceType
import com.google.home.DeviceTypeFactory
import com.google.home.HasEvents
import com.google.home.HasParts
import com.google.home.TraitProvider

/**
 * The HeatPump device type.
 *
 * @property metadata The metadata associated with this device type.
 * @property standardTraits The Standard Traits associated with this device type.
 * @property traitProvider The [TraitProvider] associated with this device type.
 * @property eventProvider The [HasEvents] associated with this device type.
 * @property partsProvider The [HasParts] associated with this device type.
 */
class HeatPumpDevice(
  override val metadata: DeviceType.Metadata,

  traitProvider: TraitProvider,
  eventProvider: HasEvents,
  partsProvider: HasParts,

  val standardTraits: StandardTraits
) : DeviceType(traitProvider, eventProvider, partsProvider) {
  override val factory: DeviceTypeFactory<HeatPumpDevice>
    get() = HeatPumpDevice.Companion

  override fun toString():String {
    return """HeatPumpDevice(metadata=${metadata},standardTraits=StandardTraits(identify=${standardTraits.identify},),)"""
  }

  override fun equals(other: Any?): Boolean {
    // The base DeviceType check runs first, so two instances differ whenever it fails, even if
    // traits and metadata match.
    if(!super.equals(other)) return false
    if(this === other) return true
    if(other !is HeatPumpDevice) return false
    if (standardTraits != other.standardTraits) return false
    if (other.metadata != metadata) return false

    return true
  }

  override fun hashCode(): Int {
    // metadata is left out, which still agrees with equals because equal devices have equal
    // standardTraits. With identify null this gives 1 + 1 = 2.
    var result = standardTraits.hashCode()
    result += 1
    return result
  }

  /**
   * The standard traits.
   * @property identify The `Identify` trait.
   */
  class StandardTraits(
    traitProvider: TraitProvider
  ) {
    /**
     * Looked up on first read and then cached. equals, hashCode and toString all trigger that
     * lookup.
     */
    val identify: Identify? by lazy { traitProvider.trait(Identify) }
    override fun equals(other: Any?): Boolean {
      if(this === other) return true
      if(other !is StandardTraits) return false
      if (identify != other.identify) return false
      return true
    }

    override fun hashCode(): Int {
      // A missing Identify trait hashes as 0, so the result is 1.
      var result = identify?.hashCode() ?: 0
      result += 1
      return result
    }

    override fun toString():String {
      return """StandardTraits(identify=${identify},)"""
    }
  }

  /** Namespace for Device Specific fields */
  companion object : DeviceTypeFactory<HeatPumpDevice>(
    HeatPumpDeviceFactory) {
    /** The Device Type Interaction Model ID */
    const val TYPE_ID = "home.matter.0000.types.0309"

    override fun toString() = "matter.standard.type.HeatPumpDevice"

    /**
     * Indicate if the device is a utility type.
     */
    const val IS_UTILITY_TYPE: Boolean = false
  }
}
