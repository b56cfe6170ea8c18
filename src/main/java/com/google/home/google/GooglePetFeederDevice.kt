/*
 * Models a Matter custom pet-feeder device with two trait containers built from the same kind of
 * TraitProvider. GoogleTraits covers Dispense and ExtendedOperationalState, and StandardTraits
 * covers the standard OnOff and OperationalState. Each container reads its provider only when a
 * trait is first accessed. The companion object serves as the factory and holds the type
 * constants, and each instance returns it from factory. Equality requires the base DeviceType
 * check plus matching containers and metadata, while the hash combines both containers but not the
 * metadata.
 */
package com.google.home.google

import com.google.home.DeviceType
import com.google.home.DeviceTypeFactory
import com.google.home.HasEvents
import com.google.home.HasParts
import com.google.home.TraitProvider
import com.google.home.matter.standard.OnOff
import com.google.home.matter.standard.OperationalState

/**
 * A Matter custom device that has pet-feeder device type.
 */
public class GooglePetFeederDevice(
  override val metadata: Metadata,
  traitProvider: TraitProvider,
  eventProvider: HasEvents,
  partsProvider: HasParts,
  public val googleTraits: GoogleTraits,
  public val standardTraits: StandardTraits,
) : DeviceType(traitProvider, eventProvider, partsProvider) {
  override val factory: DeviceTypeFactory<GooglePetFeederDevice> = Companion

  override fun equals(other: Any?): Boolean {
    // The base comparison comes first; if it fails, the rest is skipped.
    if (!super.equals(other)) return false
    if (this === other) return true
    if (other !is GooglePetFeederDevice) return false
    if (googleTraits != other.googleTraits) return false
    if (standardTraits != other.standardTraits) return false
    if (other.metadata != metadata) return false
    return true
  }

  override fun hashCode(): Int {
    // Sums the two container hashes with a constant 1. With every trait absent, each container
    // hashes to 1, giving 1 + 1 + 1 = 3. Int addition wraps on overflow without error.
    var result = googleTraits.hashCode()
    result = result + 1
    result = result + standardTraits.hashCode()
    return result
  }

  override fun toString(): String {
    // Hands both containers, a new StringBuilder, the metadata and the literal fragments to
    // ExtendedOperationalStateFormatter, and returns its result.
    return ExtendedOperationalStateFormatter.format(
      standardTraits,
      googleTraits,
      StringBuilder(),
      metadata,
      "(dispense=",
      ".dispense,extendedOperationalState=",
      "GooglePetFeederDevice(metadata=",
    )
  }

  /**
   * Type-safe traits container for [GooglePetFeederDevice].
   *
   * Wraps a [TraitProvider] to provide ergonomic, compile-time access to the
   * Matter traits associated with this device type.
   */
  public class GoogleTraits(traitProvider: TraitProvider) {
    public val dispense: Dispense? by lazy { traitProvider.trait(Dispense) }

    /**
     * Like dispense, this is looked up once, on first read.
     */
    public val extendedOperationalState: ExtendedOperationalState? by
      lazy {
        traitProvider.trait(ExtendedOperationalState)
      }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is GoogleTraits) return false
      if (dispense != other.dispense) return false
      // Comparing reads both lazy properties on each side, so checking equality can set off trait
      // lookups.
      if (extendedOperationalState != other.extendedOperationalState) return false
      return true
    }

    override fun hashCode(): Int {
      var result = dispense?.hashCode() ?: 0
      // An absent trait counts as 0, so a feeder with only dispense present hashes to the dispense
      // hash plus 1.
      result = result + (extendedOperationalState?.hashCode() ?: 0)
      result = result + 1
      return result
    }

    override fun toString(): String {
      return "GoogleTraits(dispense=$dispense,extendedOperationalState=$extendedOperationalState,)"
    }
  }

  /**
   * Type-safe traits container for [GooglePetFeederDevice].
   *
   * Wraps a [TraitProvider] to provide ergonomic, compile-time access to the
   * Matter traits associated with this device type.
   */
  public class StandardTraits(traitProvider: TraitProvider) {
    public val onOff: OnOff? by lazy { traitProvider.trait(OnOff) }

    public val operationalState: OperationalState? by lazy { traitProvider.trait(OperationalState) }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is StandardTraits) return false
      if (onOff != other.onOff) return false
      if (operationalState != other.operationalState) return false
      return true
    }

    override fun hashCode(): Int {
      // Uses the same scheme as GoogleTraits: absent traits count as 0 and a 1 is added, so an
      // empty container hashes to 1.
      var result = onOff?.hashCode() ?: 0
      result = result + (operationalState?.hashCode() ?: 0)
      result = result + 1
      return result
    }

    override fun toString(): String {
      return "StandardTraits(onOff=$onOff,operationalState=$operationalState,)"
    }
  }

  public companion object : DeviceTypeFactory<GooglePetFeederDevice>(
    PetFeederDeviceTypeFactory,
  ) {
    public const val TYPE_ID: String = "home.matter.6006.types.0130"

    public const val IS_UTILITY_TYPE: Boolean = false

    override fun toString(): String = "matter.google.type.GooglePetFeederDevice"
  }
}
