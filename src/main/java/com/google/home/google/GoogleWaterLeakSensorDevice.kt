package com.google.home.google

import com.google.home.DeviceType
import com.google.home.DeviceTypeFactory
import com.google.home.HasEvents
import com.google.home.HasParts
import com.google.home.TraitProvider
import com.google.home.matter.standard.BooleanState

/** Water Leak Sensor device type.
  *
  * @property standardTraits standard traits for [GoogleWaterLeakSensorDevice] device type, see
  *   [GoogleWaterLeakSensorDevice.StandardTraits] for details.
  */
class GoogleWaterLeakSensorDevice(
  /** Device metadata */
  override val metadata: DeviceType.Metadata,
  traitProvider: TraitProvider,
  eventProvider: HasEvents,
  partsProvider: HasParts,
  val standardTraits: StandardTraits,
) : DeviceType(traitProvider, eventProvider, partsProvider) {

  /** Standard traits for [GoogleWaterLeakSensorDevice] device type.
    *
    * @property booleanState Boolean state trait for representing states that can be true or false.
    */
  class StandardTraits(traitProvider: TraitProvider) {
    /** Boolean state trait */
    public val booleanState: BooleanState? by
      lazy { traitProvider.trait(BooleanState) }

    override fun toString(): String {
      return "StandardTraits(booleanState=$booleanState," + ")"
    }

    /**
     * Reading the trait here triggers its lazy supplier. An absent boolean state trait hashes as
     * 0, giving 1.
     */
    override fun hashCode(): Int {
      return 1 + booleanState.hashCode()
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is StandardTraits) return false
      if (booleanState != other.booleanState) return false
      return true
    }
  }

  override val factory: DeviceTypeFactory<GoogleWaterLeakSensorDevice>
    get() = Companion

  /** [GoogleWaterLeakSensorDevice] static fields. */
  companion object :
    DeviceTypeFactory<GoogleWaterLeakSensorDevice>(GoogleWaterLeakSensorDeviceFactory) {
    /** Id associated with water leak sensor device type. */
    public const val TYPE_ID: String = "home.matter.6006.types.015e"

    /** Whether water leak sensor is utility type. */
    public const val IS_UTILITY_TYPE: Boolean = false

    /**
     * This is the device class name, not TYPE_ID.
     */
    override fun toString(): String {
      return "matter.google.type.GoogleWaterLeakSensorDevice"
    }

  }

  /**
   * Interpolating standardTraits resolves its lazy trait.
   */
  override fun toString(): String {
    return "GoogleWaterLeakSensorDevice(metadata=$metadata," +
      "standardTraits=StandardTraits(booleanState=${standardTraits.booleanState},),)"
  }

  /**
   * Only the traits feed the hash. Metadata differences still make devices unequal without
   * breaking the hash contract.
   */
  override fun hashCode(): Int {
    return 1 + standardTraits.hashCode()
  }

  /**
   * super.equals is checked first, so identity alone never makes two references equal.
   */
  override fun equals(other: Any?): Boolean {
    if (!super.equals(other)) return false
    if (this === other) return true
    if (other !is GoogleWaterLeakSensorDevice) return false
    if (metadata != other.metadata) return false
    if (standardTraits != other.standardTraits) return false
    return true
  }
}
