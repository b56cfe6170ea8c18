/*
 * Models a grill as a device type whose capabilities are read through two trait groups: one for
 * newly defined clusters (cook, timer, extended operational state) and one for standard clusters
 * (on/off, operational state). Each group pulls its traits lazily from a TraitProvider, so a trait
 * is looked up only when first read, and a trait the provider does not return shows up as null.
 * The device's equality, hash and text forms build on these groups. The companion object serves as
 * the factory and carries the type identifier.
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
 * Class representing the grill device type.
 * @constructor Creates a new [GoogleGrillDevice].
 * @property metadata - Device metadata shared between all device types.
 * @property googleTraits - Traits from newly defined clusters.
 * @property standardTraits - Traits from standard clusters.
 */
public class GoogleGrillDevice(
  override val metadata: DeviceType.Metadata,
  traitProvider: TraitProvider,
  eventProvider: HasEvents,
  partsProvider: HasParts,
  public val googleTraits: GoogleTraits,
  public val standardTraits: StandardTraits,
) : DeviceType(traitProvider, eventProvider, partsProvider) {

  /**
   * Traits from newly defined clusters.
   * @constructor Creates a new [GoogleTraits].
   * @property cook - The [Cook] trait.
   * @property timer - The [Timer] trait.
   * @property extendedOperationalState - The [ExtendedOperationalState] trait.
   */
  public class GoogleTraits(
    traitProvider: TraitProvider
  ) {
    /**
     * Resolved on first read and then cached by lazy; null when the provider returns no Cook trait
     * for this device.
     */
    public open val cook: Cook? by lazy { traitProvider.trait(Cook) }

    public open val timer: Timer? by lazy { traitProvider.trait(Timer) }

    public open val extendedOperationalState: ExtendedOperationalState? by lazy { traitProvider.trait(ExtendedOperationalState) }

    /**
     * Compares the three traits by value, which forces each lazy lookup on both instances.
     */
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is GoogleTraits) return false
      if (cook != other.cook) return false
      if (timer != other.timer) return false
      if (extendedOperationalState != other.extendedOperationalState) return false

      return true
    }

    /**
     * Adds the trait hashes to 1, and a null trait adds 0, so with only a timer hashing to 5 the
     * result is 6. Addition ignores order, as the equality check does.
     */
    public override fun hashCode(): Int {
      var result = 1
      result += cook.hashCode()
      result += timer.hashCode()
      result += extendedOperationalState.hashCode()
      return result
    }

    public override fun toString(): String {
      return "GoogleTraits(cook=${cook},timer=${timer},extendedOperationalState=${extendedOperationalState},)"
    }
  }

  /**
   * Traits from standard clusters.
   * @constructor Creates a new [StandardTraits].
   * @property onOff - The [OnOff] trait.
   * @property operationalState - The [OperationalState] trait.
   */
  public class StandardTraits(
    traitProvider: TraitProvider
  ) {
    public open val onOff: OnOff? by lazy { traitProvider.trait(OnOff) }

    public open val operationalState: OperationalState? by lazy { traitProvider.trait(OperationalState) }

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is StandardTraits) return false
      if (onOff != other.onOff) return false
      if (operationalState != other.operationalState) return false

      return true
    }

    public override fun hashCode(): Int {
      var result = 1
      result += onOff.hashCode()
      result += operationalState.hashCode()
      return result
    }

    public override fun toString(): String {
      return "StandardTraits(onOff=${onOff},operationalState=${operationalState},)"
    }
  }

  /**
   * Every instance reports the shared companion as its factory.
   */
  public override val factory: DeviceTypeFactory<GoogleGrillDevice> = Companion

  /**
   * The base class check runs before the identity shortcut, so it must pass even for the same
   * instance; metadata is compared last.
   */
  public override fun equals(other: Any?): Boolean {
    if (!super.equals(other)) return false
    if (this === other) return true
    if (other !is GoogleGrillDevice) return false
    if (googleTraits != other.googleTraits) return false
    if (standardTraits != other.standardTraits) return false
    if (metadata != other.metadata) return false

    return true
  }

  /**
   * Leaves metadata out even though equals compares it. Equal devices still hash alike, because
   * the hash uses only fields that equals also checks.
   */
  public override fun hashCode(): Int {
    var result = 1
    result += googleTraits.hashCode()
    result += standardTraits.hashCode()
    return result
  }

  /**
   * Reads every trait directly rather than calling the groups' toString, which resolves all five
   * lazy traits.
   */
  public override fun toString(): String {
    return "GoogleGrillDevice(metadata=${metadata},googleTraits=GoogleTraits(cook=${googleTraits.cook},timer=${googleTraits.timer},extendedOperationalState=${googleTraits.extendedOperationalState},),standardTraits=StandardTraits(onOff=${standardTraits.onOff},operationalState=${standardTraits.operationalState},),)"
  }

  /**
   * The companion is the factory, built on GrillDeviceFactory, and holds the type identifier and
   * utility flag as constants.
   */
  public companion object : DeviceTypeFactory<GoogleGrillDevice>(GrillDeviceFactory) {
    public const val TYPE_ID: String = "home.matter.6006.types.0120"
    public const val IS_UTILITY_TYPE: Boolean = false

    public override fun toString(): String = "matter.google.type.GoogleGrillDevice"
  }
}
