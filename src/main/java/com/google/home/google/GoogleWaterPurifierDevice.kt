package com.google.home.google

import com.google.home.DeviceType
import com.google.home.DeviceTypeFactory
import com.google.home.HasEvents
import com.google.home.HasParts
import com.google.home.TraitProvider
import com.google.home.matter.standard.OnOff

/** Water Purifier device type.
  *
  * @property googleTraits google specific traits for [GoogleWaterPurifierDevice] device type, see
  *   [GoogleWaterPurifierDevice.GoogleTraits] for details.
  * @property standardTraits standard traits for [GoogleWaterPurifierDevice] device type, see
  *   [GoogleWaterPurifierDevice.StandardTraits] for details.
  */
class GoogleWaterPurifierDevice(
  /** Device metadata */
  override val metadata: DeviceType.Metadata,
  traitProvider: TraitProvider,
  eventProvider: HasEvents,
  partsProvider: HasParts,
  val googleTraits: GoogleTraits,
  val standardTraits: StandardTraits,
) : DeviceType(traitProvider, eventProvider, partsProvider) {

  /** Google specific traits for [GoogleWaterPurifierDevice] device type.
    *
    * @property preFilterMonitoring Pre-filter monitoring trait for representing information about
    *   the pre-filter
    * @property filterMonitoring Filter monitoring trait for representing information about the
    *   filter
    */
  class GoogleTraits(traitProvider: TraitProvider) {
    /** Pre-filter monitoring trait */
    public val preFilterMonitoring: PreFilterMonitoring? by
      lazy { traitProvider.trait(PreFilterMonitoring) }

    /** Filter monitoring trait */
    public val filterMonitoring: FilterMonitoring? by lazy { traitProvider.trait(FilterMonitoring) }

    /**
     * Interpolating both properties forces their lazy suppliers, so printing may look up traits
     * not yet read.
     */
    override fun toString(): String {
      return "GoogleTraits(preFilterMonitoring=$preFilterMonitoring," +
        "filterMonitoring=$filterMonitoring," +
        ")"
    }

    /**
     * The two hashes are summed, so swapping values between the fields leaves the hash unchanged.
     * Equals still compares each field with its counterpart. Absent traits count as 0, so an empty
     * set hashes to 1.
     */
    override fun hashCode(): Int {
      return 1 + preFilterMonitoring.hashCode() + filterMonitoring.hashCode()
    }

    /**
     * Each field is compared only with the same field of the other set, using null-safe equality.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is GoogleTraits) return false
      if (preFilterMonitoring != other.preFilterMonitoring) return false
      if (filterMonitoring != other.filterMonitoring) return false
      return true
    }
  }

  /** Standard traits for [GoogleWaterPurifierDevice] device type.
    *
    * @property onOff On/Off trait for representing toggling features.
    */
  class StandardTraits(traitProvider: TraitProvider) {
    /** On/Off trait */
    public val onOff: OnOff? by lazy { traitProvider.trait(OnOff) }

    override fun toString(): String {
      return "StandardTraits(onOff=$onOff," + ")"
    }

    /**
     * An absent on/off trait hashes to 0, so the result is then 1.
     */
    override fun hashCode(): Int {
      return 1 + onOff.hashCode()
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is StandardTraits) return false
      if (onOff != other.onOff) return false
      return true
    }
  }

  /**
   * Returns the shared companion, which is built with the purifier creator.
   */
  override val factory: DeviceTypeFactory<GoogleWaterPurifierDevice>
    get() = Companion

  /** [GoogleWaterPurifierDevice] static fields. */
  companion object :
    DeviceTypeFactory<GoogleWaterPurifierDevice>(WaterPurifierDeviceTypeFactory) {
    /** Id associated with water purifier device type. */
    public const val TYPE_ID: String = "home.matter.6006.types.014b"

    /** Whether water purifier is utility type. */
    public const val IS_UTILITY_TYPE: Boolean = false

    override fun toString(): String {
      return "matter.google.type.GoogleWaterPurifierDevice"
    }

  }

  override fun toString(): String {
    return "GoogleWaterPurifierDevice(metadata=$metadata," +
      "googleTraits=GoogleTraits(preFilterMonitoring=${googleTraits.preFilterMonitoring}," +
      "filterMonitoring=${googleTraits.filterMonitoring},)," +
      "standardTraits=StandardTraits(onOff=${standardTraits.onOff},),)"
  }

  /**
   * Metadata is not hashed, but both trait groups are. Equals checks every field, so equal devices
   * hash alike.
   */
  override fun hashCode(): Int {
    return 1 + googleTraits.hashCode() + standardTraits.hashCode()
  }

  /**
   * The base-class check comes before the identity shortcut and must pass first. Then metadata,
   * Google traits and standard traits must all match.
   */
  override fun equals(other: Any?): Boolean {
    if (!super.equals(other)) return false
    if (this === other) return true
    if (other !is GoogleWaterPurifierDevice) return false
    if (metadata != other.metadata) return false
    if (googleTraits != other.googleTraits) return false
    if (standardTraits != other.standardTraits) return false
    return true
  }
}
