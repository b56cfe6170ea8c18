/*
 * Models a sous vide cooker as a DeviceType in the same way as the other device classes: injected
 * Google and standard trait groups, metadata, and a companion factory. The Google group offers
 * cook, timer and extended operational-state traits, and the standard group offers on/off and
 * operational state. Every trait is fetched from its provider when first read and then cached, and
 * is null when the provider has none.
 */
package com.google.home.google

import com.google.home.DeviceType
import com.google.home.DeviceTypeFactory
import com.google.home.HasEvents
import com.google.home.HasParts
import com.google.home.TraitProvider
import com.google.home.matter.standard.OnOff
import com.google.home.matter.standard.OperationalState

public class GoogleSousVideDevice(
  override val metadata: DeviceType.Metadata,
  traitProvider: TraitProvider,
  eventProvider: HasEvents,
  partsProvider: HasParts,
  public val googleTraits: GoogleTraits,
  public val standardTraits: StandardTraits,
) : DeviceType(traitProvider, eventProvider, partsProvider) {
  /**
   * Returns the companion object, which is the factory for this type.
   */
  override val factory: DeviceTypeFactory<GoogleSousVideDevice> = GoogleSousVideDevice

  /**
   * Builds the text by reading each trait, so any lookups not yet done happen here.
   */
  override fun toString(): String =
    "GoogleSousVideDevice(metadata=$metadata," +
      "googleTraits=GoogleTraits(" +
      "cook=${googleTraits.cook}," +
      "timer=${googleTraits.timer}," +
      "extendedOperationalState=${googleTraits.extendedOperationalState}," +
      ")," +
      "standardTraits=StandardTraits(" +
      "onOff=${standardTraits.onOff}," +
      "operationalState=${standardTraits.operationalState}," +
      ")," +
      ")"

  override fun equals(other: Any?): Boolean {
    // Delegates to DeviceType.equals before anything else, so a false result there decides the
    // outcome even when both references are the same object.
    if (!super.equals(other)) return false
    if (this === other) return true
    if (other !is GoogleSousVideDevice) return false
    if (googleTraits != other.googleTraits) return false
    if (standardTraits != other.standardTraits) return false
    if (other.metadata != metadata) return false
    return true
  }

  /**
   * Adds the two group hashes plus 1 and skips metadata. This stays consistent with equals, which
   * also requires equal groups.
   */
  override fun hashCode(): Int = googleTraits.hashCode() + 1 + standardTraits.hashCode()

  /**
   * Its constructor is internal, so instances come only from code within this module.
   */
  public class GoogleTraits internal constructor(traitProvider: TraitProvider) {
    public val cook: Cook? by lazy { traitProvider.trait(Cook) }

    public val timer: Timer? by lazy { traitProvider.trait(Timer) }

    // The lookup happens once per group instance, and a null result is cached as well.
    public val extendedOperationalState: ExtendedOperationalState? by
      lazy { traitProvider.trait(ExtendedOperationalState) }

    override fun toString(): String =
      "GoogleTraits(" +
        "cook=$cook," +
        "timer=$timer," +
        "extendedOperationalState=$extendedOperationalState," +
        ")"

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is GoogleTraits) return false
      if (cook != other.cook) return false
      if (timer != other.timer) return false
      if (extendedOperationalState != other.extendedOperationalState) return false
      return true
    }

    // A null trait contributes 0, and the hash is a plain sum, so it reads and resolves all three
    // traits.
    override fun hashCode(): Int {
      var result = cook.hashCode() + 1
      result += timer.hashCode()
      result += extendedOperationalState.hashCode()
      return result
    }
  }

  public class StandardTraits internal constructor(traitProvider: TraitProvider) {
    public val onOff: OnOff? by lazy { traitProvider.trait(OnOff) }

    public val operationalState: OperationalState? by lazy { traitProvider.trait(OperationalState) }

    override fun toString(): String =
      "StandardTraits(" +
        "onOff=$onOff," +
        "operationalState=$operationalState," +
        ")"

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is StandardTraits) return false
      if (onOff != other.onOff) return false
      if (operationalState != other.operationalState) return false
      return true
    }

    /**
     * Uses the same 1-plus-sum scheme as the other trait groups.
     */
    override fun hashCode(): Int {
      var result = onOff.hashCode() + 1
      result += operationalState.hashCode()
      return result
    }
  }

  /**
   * SousVideDeviceType is the descriptor this factory is built on.
   */
  public companion object : DeviceTypeFactory<GoogleSousVideDevice>(SousVideDeviceType) {
    public const val IS_UTILITY_TYPE: Boolean = false

    /**
     * Opaque type identifier for this device class.
     */
    public const val TYPE_ID: String = "home.matter.6006.types.013e"

    /**
     * Returns a fixed type name instead of the default object description.
     */
    override fun toString(): String = "matter.google.type.GoogleSousVideDevice"
  }
}
