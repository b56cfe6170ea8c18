/*
 * Models an air purifier as a DeviceType that holds two trait groups: Google traits and standard
 * Matter traits. Each group resolves its traits from the TraitProvider it was built with. The
 * groups are built outside this class and passed in, and the device compares, hashes and prints
 * itself through them. The companion object is the device's factory. It delegates to
 * AirPurifierDeviceTypeFactory and carries the type id string and the utility-type flag.
 */
package com.google.home.matter.standard

import com.google.home.DeviceType
import com.google.home.DeviceTypeFactory
import com.google.home.HasEvents
import com.google.home.HasParts
import com.google.home.TraitProvider
import com.google.home.google.ExtendedAirQuality
import com.google.home.google.ExtendedFanControl
import com.google.home.google.FilterMonitoring

/** The Matter device type AirPurifier (002d): its standard traits and the Google traits it holds. */
public class AirPurifierDevice(
  metadata: Metadata,
  traitProvider: TraitProvider,
  eventProvider: HasEvents,
  partsProvider: HasParts,
  public val googleTraits: AirPurifierDevice.GoogleTraits,
  public val standardTraits: AirPurifierDevice.StandardTraits,
) : DeviceType(traitProvider, eventProvider, partsProvider) {
  /**
   * Returns the companion, so every AirPurifierDevice shares one factory object.
   */
  override val factory: DeviceTypeFactory<AirPurifierDevice> = Companion

  override val metadata: Metadata = metadata

  public class GoogleTraits(traitProvider: TraitProvider) {
    /** Each trait is looked up on first read and then cached, a missing one as null. */
    public val extendedFanControl: ExtendedFanControl? by lazy { traitProvider.trait(ExtendedFanControl) }

    public val extendedAirQuality: ExtendedAirQuality? by lazy { traitProvider.trait(ExtendedAirQuality) }

    public val filterMonitoring: FilterMonitoring? by lazy { traitProvider.trait(FilterMonitoring) }

    /**
     * Reading each property here runs its lazy lookup, so comparing two groups resolves all three
     * traits on both sides. The first mismatch returns false.
     */
    override fun equals(other: Any?): Boolean = when {
      this === other -> true
      other !is GoogleTraits -> false
      extendedFanControl != other.extendedFanControl -> false
      extendedAirQuality != other.extendedAirQuality -> false
      filterMonitoring != other.filterMonitoring -> false
      else -> true
    }

    /**
     * One plus the sum of the trait hashes, with absent traits counting as 0. With all three
     * traits null the hash is 1.
     */
    override fun hashCode(): Int = 1 + (extendedFanControl?.hashCode() ?: 0) + (extendedAirQuality?.hashCode() ?: 0) + (filterMonitoring?.hashCode() ?: 0)

    override fun toString(): String = "GoogleTraits(extendedFanControl=$extendedFanControl,extendedAirQuality=$extendedAirQuality,filterMonitoring=$filterMonitoring,)"
  }

  public class StandardTraits(traitProvider: TraitProvider) {
    /** Looked up and cached like the Google traits. */
    public val identify: Identify? by lazy { traitProvider.trait(Identify) }

    public val fanControl: FanControl? by lazy { traitProvider.trait(FanControl) }

    public val onOff: OnOff? by lazy { traitProvider.trait(OnOff) }

    public val hepaFilterMonitoring: HepaFilterMonitoring? by lazy { traitProvider.trait(HepaFilterMonitoring) }

    public val activatedCarbonFilterMonitoring: ActivatedCarbonFilterMonitoring? by lazy { traitProvider.trait(ActivatedCarbonFilterMonitoring) }

    /**
     * Compares the five traits in declaration order, resolving each lazily and stopping at the
     * first difference.
     */
    override fun equals(other: Any?): Boolean = when {
      this === other -> true
      other !is StandardTraits -> false
      identify != other.identify -> false
      fanControl != other.fanControl -> false
      onOff != other.onOff -> false
      hepaFilterMonitoring != other.hepaFilterMonitoring -> false
      activatedCarbonFilterMonitoring != other.activatedCarbonFilterMonitoring -> false
      else -> true
    }

    /**
     * Same scheme as the Google group: 1 plus five summed hashes, so a group with no traits found
     * hashes to 1.
     */
    override fun hashCode(): Int = 1 + (identify?.hashCode() ?: 0) + (fanControl?.hashCode() ?: 0) + (onOff?.hashCode() ?: 0) + (hepaFilterMonitoring?.hashCode() ?: 0) + (activatedCarbonFilterMonitoring?.hashCode() ?: 0)

    override fun toString(): String = "StandardTraits(identify=$identify,fanControl=$fanControl,onOff=$onOff,hepaFilterMonitoring=$hepaFilterMonitoring,activatedCarbonFilterMonitoring=$activatedCarbonFilterMonitoring,)"
  }

  /**
   * DeviceType's own equals is asked first, and a false there decides before the identity
   * shortcut. Only after that are the two trait groups compared.
   */
  override fun equals(other: Any?): Boolean = when {
    !super.equals(other) -> false
    this === other -> true
    other !is AirPurifierDevice -> false
    googleTraits != other.googleTraits -> false
    standardTraits != other.standardTraits -> false
    else -> true
  }

  /**
   * Built only from the two groups and leaves metadata out. Equal devices still hash alike,
   * because equals requires equal groups.
   */
  override fun hashCode(): Int = 1 + googleTraits.hashCode() + standardTraits.hashCode()

  override fun toString(): String =
    "AirPurifierDevice(metadata=$metadata,googleTraits=$googleTraits,standardTraits=$standardTraits)"

  public companion object : DeviceTypeFactory<AirPurifierDevice>(AirPurifierDeviceTypeFactory) {
    public const val TYPE_ID: String = "home.matter.0000.types.002d"

    public const val IS_UTILITY_TYPE: Boolean = false

    override fun toString(): String = "matter.standard.type.AirPurifierDevice"
  }
}
