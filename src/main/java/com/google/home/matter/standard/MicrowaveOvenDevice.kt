/*
 * Models a microwave oven device. The device type carries metadata plus two groups of traits, and
 * each group resolves its traits from the TraitProvider only when first read. Equality and hashing
 * combine both groups, so comparing or hashing a device looks up every trait in both groups. The
 * companion is the factory, built on MicrowaveOvenDeviceFactory, and holds the type id and the
 * utility-type flag.
 */
package com.google.home.matter.standard

import com.google.home.DeviceType
import com.google.home.DeviceTypeFactory
import com.google.home.HasEvents
import com.google.home.HasParts
import com.google.home.TraitProvider
import com.google.home.google.Cook
import com.google.home.google.ExtendedModeSelect
import com.google.home.google.Timer

/** The Matter device type MicrowaveOven (0079): its standard traits and the Google traits it holds. */
public class MicrowaveOvenDevice(
  metadata: Metadata,
  traitProvider: TraitProvider,
  eventProvider: HasEvents,
  partsProvider: HasParts,
  public val googleTraits: MicrowaveOvenDevice.GoogleTraits,
  public val standardTraits: MicrowaveOvenDevice.StandardTraits,
) : DeviceType(traitProvider, eventProvider, partsProvider) {
  /**
   * Every instance returns the companion, so all devices of this type share one factory.
   */
  override val factory: DeviceTypeFactory<MicrowaveOvenDevice> = Companion

  override val metadata: Metadata = metadata

  public class GoogleTraits(traitProvider: TraitProvider) {
    /** Each trait is looked up on first read and then cached, a missing one as null. */
    public val cook: Cook? by lazy { traitProvider.trait(Cook) }

    public val timer: Timer? by lazy { traitProvider.trait(Timer) }

    public val extendedModeSelect: ExtendedModeSelect? by lazy { traitProvider.trait(ExtendedModeSelect) }

    /**
     * Compares trait by trait. Reading the properties here resolves any lazy lookups not yet done,
     * and a trait that is null on both sides counts as equal.
     */
    override fun equals(other: Any?): Boolean = when {
      this === other -> true
      other !is GoogleTraits -> false
      cook != other.cook -> false
      timer != other.timer -> false
      extendedModeSelect != other.extendedModeSelect -> false
      else -> true
    }

    /**
     * Adds the trait hashes, with null counted as 0; groups that are equal under equals give the
     * same sum.
     */
    override fun hashCode(): Int = 1 + (cook?.hashCode() ?: 0) + (timer?.hashCode() ?: 0) + (extendedModeSelect?.hashCode() ?: 0)

    override fun toString(): String = "GoogleTraits(cook=$cook,timer=$timer,extendedModeSelect=$extendedModeSelect,)"
  }

  public class StandardTraits(traitProvider: TraitProvider) {
    /** Looked up and cached like the Google traits. */
    public val microwaveOvenMode: MicrowaveOvenMode? by lazy { traitProvider.trait(MicrowaveOvenMode) }

    public val microwaveOvenControl: MicrowaveOvenControl? by lazy { traitProvider.trait(MicrowaveOvenControl) }

    public val operationalState: OperationalState? by lazy { traitProvider.trait(OperationalState) }

    public val identify: Identify? by lazy { traitProvider.trait(Identify) }

    public val fanControl: FanControl? by lazy { traitProvider.trait(FanControl) }

    /**
     * Same rules as GoogleTraits.equals, applied to the five standard traits; each comparison may
     * trigger that trait's first lookup.
     */
    override fun equals(other: Any?): Boolean = when {
      this === other -> true
      other !is StandardTraits -> false
      microwaveOvenMode != other.microwaveOvenMode -> false
      microwaveOvenControl != other.microwaveOvenControl -> false
      operationalState != other.operationalState -> false
      identify != other.identify -> false
      fanControl != other.fanControl -> false
      else -> true
    }

    override fun hashCode(): Int = 1 + (microwaveOvenMode?.hashCode() ?: 0) + (microwaveOvenControl?.hashCode() ?: 0) + (operationalState?.hashCode() ?: 0) + (identify?.hashCode() ?: 0) + (fanControl?.hashCode() ?: 0)

    override fun toString(): String = "StandardTraits(microwaveOvenMode=$microwaveOvenMode,microwaveOvenControl=$microwaveOvenControl,operationalState=$operationalState,identify=$identify,fanControl=$fanControl,)"
  }

  /**
   * super.equals runs first, so devices with matching traits still differ when the DeviceType
   * comparison fails; the identity test comes only after it.
   */
  override fun equals(other: Any?): Boolean = when {
    !super.equals(other) -> false
    this === other -> true
    other !is MicrowaveOvenDevice -> false
    googleTraits != other.googleTraits -> false
    standardTraits != other.standardTraits -> false
    else -> true
  }

  /**
   * Metadata is not hashed, which stays consistent with equals because equals only adds conditions
   * beyond the two trait groups.
   */
  override fun hashCode(): Int = 1 + googleTraits.hashCode() + standardTraits.hashCode()

  override fun toString(): String =
    "MicrowaveOvenDevice(metadata=$metadata,googleTraits=$googleTraits,standardTraits=$standardTraits)"

  public companion object : DeviceTypeFactory<MicrowaveOvenDevice>(MicrowaveOvenDeviceFactory) {
    /**
     * A compile-time constant, so its value is inlined wherever it is used.
     */
    public const val TYPE_ID: String = "home.matter.0000.types.0079"

    public const val IS_UTILITY_TYPE: Boolean = false

    override fun toString(): String = "matter.standard.type.MicrowaveOvenDevice"
  }
}
