/*
 * Describes an extractor hood device as two trait groups, one holding a Google fan control trait
 * and one holding four standard traits, each read from the same kind of trait provider. The device
 * passes its providers to DeviceType and reports the companion as its factory. Equality and
 * hashing work down this nesting: the device compares its two groups, and each group compares its
 * trait values, which forces every lazy lookup in that group.
 */
package com.google.home.matter.standard

import com.google.home.DeviceType
import com.google.home.DeviceTypeFactory
import com.google.home.HasEvents
import com.google.home.HasParts
import com.google.home.TraitProvider
import com.google.home.google.ExtendedFanControl

/** The Matter device type ExtractorHood (007a): its standard traits and the Google traits it holds. */
public class ExtractorHoodDevice(
  metadata: Metadata,
  traitProvider: TraitProvider,
  eventProvider: HasEvents,
  partsProvider: HasParts,
  public val googleTraits: ExtractorHoodDevice.GoogleTraits,
  public val standardTraits: ExtractorHoodDevice.StandardTraits,
) : DeviceType(traitProvider, eventProvider, partsProvider) {
  /**
   * Every instance shares the companion, which is built from ExtractorHoodDeviceFactory.
   */
  override val factory: DeviceTypeFactory<ExtractorHoodDevice> = Companion

  override val metadata: Metadata = metadata

  public class GoogleTraits(traitProvider: TraitProvider) {
    /** Each trait is looked up on first read and then cached, a missing one as null. */
    public val extendedFanControl: ExtendedFanControl? by lazy { traitProvider.trait(ExtendedFanControl) }

    /**
     * Reading extendedFanControl on both sides runs its lookup if it has not yet run, and two
     * groups that both lack the trait compare equal.
     */
    override fun equals(other: Any?): Boolean = when {
      this === other -> true
      other !is GoogleTraits -> false
      extendedFanControl != other.extendedFanControl -> false
      else -> true
    }

    /**
     * A missing trait adds 0, so a group without it hashes to 1.
     */
    override fun hashCode(): Int = 1 + (extendedFanControl?.hashCode() ?: 0)

    override fun toString(): String = "GoogleTraits(extendedFanControl=$extendedFanControl,)"
  }

  public class StandardTraits(traitProvider: TraitProvider) {
    /** Looked up and cached like the Google traits. */
    public val fanControl: FanControl? by lazy { traitProvider.trait(FanControl) }

    public val identify: Identify? by lazy { traitProvider.trait(Identify) }

    public val hepaFilterMonitoring: HepaFilterMonitoring? by lazy { traitProvider.trait(HepaFilterMonitoring) }

    public val activatedCarbonFilterMonitoring: ActivatedCarbonFilterMonitoring? by lazy { traitProvider.trait(ActivatedCarbonFilterMonitoring) }

    override fun equals(other: Any?): Boolean = when {
      this === other -> true
      other !is StandardTraits -> false
      fanControl != other.fanControl -> false
      identify != other.identify -> false
      hepaFilterMonitoring != other.hepaFilterMonitoring -> false
      activatedCarbonFilterMonitoring != other.activatedCarbonFilterMonitoring -> false
      else -> true
    }

    override fun hashCode(): Int = 1 + (fanControl?.hashCode() ?: 0) + (identify?.hashCode() ?: 0) + (hepaFilterMonitoring?.hashCode() ?: 0) + (activatedCarbonFilterMonitoring?.hashCode() ?: 0)

    override fun toString(): String = "StandardTraits(fanControl=$fanControl,identify=$identify,hepaFilterMonitoring=$hepaFilterMonitoring,activatedCarbonFilterMonitoring=$activatedCarbonFilterMonitoring,)"
  }

  /**
   * The base DeviceType check runs first, so a false there ends the comparison even for the same
   * instance; only then are the two groups compared.
   */
  override fun equals(other: Any?): Boolean = when {
    !super.equals(other) -> false
    this === other -> true
    other !is ExtractorHoodDevice -> false
    googleTraits != other.googleTraits -> false
    standardTraits != other.standardTraits -> false
    else -> true
  }

  /**
   * Covers only the two trait groups, not metadata or anything checked by the base class.
   */
  override fun hashCode(): Int = 1 + googleTraits.hashCode() + standardTraits.hashCode()

  override fun toString(): String =
    "ExtractorHoodDevice(metadata=$metadata,googleTraits=$googleTraits,standardTraits=$standardTraits)"

  public companion object : DeviceTypeFactory<ExtractorHoodDevice>(ExtractorHoodDeviceFactory) {
    public const val TYPE_ID: String = "home.matter.0000.types.007a"

    public const val IS_UTILITY_TYPE: Boolean = false

    override fun toString(): String = "matter.standard.type.ExtractorHoodDevice"
  }
}
