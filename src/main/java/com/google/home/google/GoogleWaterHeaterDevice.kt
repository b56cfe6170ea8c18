package com.google.home.google

import com.google.home.DeviceType
import com.google.home.DeviceTypeFactory
import com.google.home.HasEvents
import com.google.home.HasParts
import com.google.home.TraitProvider
import com.google.home.matter.standard.OnOff
import com.google.home.matter.standard.TemperatureControl

/** Water Heater device type.
  *
  * @property standardTraits standard traits for [GoogleWaterHeaterDevice] device type, see
  *   [GoogleWaterHeaterDevice.StandardTraits] for details.
  */
class GoogleWaterHeaterDevice(
  /** Device metadata */
  override val metadata: DeviceType.Metadata,
  traitProvider: TraitProvider,
  eventProvider: HasEvents,
  partsProvider: HasParts,
  val standardTraits: StandardTraits,
) : DeviceType(traitProvider, eventProvider, partsProvider) {

  /** Standard traits for [GoogleWaterHeaterDevice] device type.
    *
    * @property onOff On/Off trait for representing toggling features.
    * @property temperatureControl Temperature control trait for representing temperature-setting
    *   functionality.
    */
  class StandardTraits(traitProvider: TraitProvider) {
    /** On/Off trait */
    public val onOff: OnOff? by lazy { traitProvider.trait(OnOff) }

    /** Temperature control trait */
    public val temperatureControl: TemperatureControl? by
      lazy { traitProvider.trait(TemperatureControl) }

    override fun toString(): String {
      return "StandardTraits(onOff=$onOff," + "temperatureControl=$temperatureControl,)"
    }

    /**
     * Reading each trait runs its lazy supplier on first use. A missing (null) trait adds 0, so a
     * set with neither trait hashes to 1.
     */
    override fun hashCode(): Int {
      return 1 +
        onOff.hashCode() +
        temperatureControl.hashCode()
    }

    /**
     * Traits compare with null-safe equality, so two sets that both lack a trait still match on
     * it.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is StandardTraits) return false
      if (onOff != other.onOff) return false
      if (temperatureControl != other.temperatureControl) return false
      return true
    }
  }

  /**
   * Every instance hands back the shared companion as its factory.
   */
  override val factory: DeviceTypeFactory<GoogleWaterHeaterDevice>
    get() = Companion

  /** [GoogleWaterHeaterDevice] static fields. */
  companion object : DeviceTypeFactory<GoogleWaterHeaterDevice>(GoogleWaterHeaterDeviceFactory) {
    /** Id associated with water heater device type. */
    public const val TYPE_ID: String = "home.matter.6006.types.0166"

    /** Whether water heater is utility type. */
    public const val IS_UTILITY_TYPE: Boolean = false

    override fun toString(): String {
      return "matter.google.type.GoogleWaterHeaterDevice"
    }

  }

  override fun toString(): String {
    return "GoogleWaterHeaterDevice(metadata=$metadata," +
      "standardTraits=StandardTraits(onOff=${standardTraits.onOff}," +
      "temperatureControl=${standardTraits.temperatureControl},),)"
  }

  /**
   * Metadata is left out of the hash. Equals also checks it, so equal devices still get equal
   * hashes.
   */
  override fun hashCode(): Int {
    return 1 +
      standardTraits.hashCode()
  }

  /**
   * The base-class check runs before the identity shortcut, so it must pass even when an instance
   * is compared with itself.
   */
  override fun equals(other: Any?): Boolean {
    if (!super.equals(other)) return false
    if (this === other) return true
    if (other !is GoogleWaterHeaterDevice) return false
    if (metadata != other.metadata) return false
    if (standardTraits != other.standardTraits) return false
    return true
  }
}
