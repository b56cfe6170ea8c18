/*
 * Binds the Matter dimmable-light device type to a trait provider. The device holds two trait
 * groups, one for Google traits and one for standard Matter traits, and each group resolves its
 * traits lazily from the provider passed in at construction. The companion object is this type's
 * factory and carries its type id, and the device reports it through factory. Equality, hashing
 * and the text form are all built from the two groups, so calling any of them forces every trait
 * lookup that has not yet run.
 */
package com.google.home.matter.standard

import com.google.home.DeviceType
import com.google.home.DeviceTypeFactory
import com.google.home.HasEvents
import com.google.home.HasParts
import com.google.home.TraitProvider
import com.google.home.google.LightEffects

/** The Matter device type DimmableLight (0101): its standard traits and the Google traits it holds. */
public class DimmableLightDevice(
  metadata: Metadata,
  traitProvider: TraitProvider,
  eventProvider: HasEvents,
  partsProvider: HasParts,
  public val googleTraits: DimmableLightDevice.GoogleTraits,
  public val standardTraits: DimmableLightDevice.StandardTraits,
) : DeviceType(traitProvider, eventProvider, partsProvider) {
  /**
   * Points at the companion, so every instance reports the same factory object.
   */
  override val factory: DeviceTypeFactory<DimmableLightDevice> = Companion

  override val metadata: Metadata = metadata

  public class GoogleTraits(traitProvider: TraitProvider) {
    /** Each trait is looked up on first read and then cached, a missing one as null. */
    public val lightEffects: LightEffects? by lazy { traitProvider.trait(LightEffects) }

    /**
     * Comparing reads lightEffects on both sides, which runs the lazy lookup if it has not already
     * run; two groups that both lack the trait compare equal.
     */
    override fun equals(other: Any?): Boolean = when {
      this === other -> true
      other !is GoogleTraits -> false
      lightEffects != other.lightEffects -> false
      else -> true
    }

    override fun hashCode(): Int = 1 + (lightEffects?.hashCode() ?: 0)

    override fun toString(): String = "GoogleTraits(lightEffects=$lightEffects,)"
  }

  public class StandardTraits(traitProvider: TraitProvider) {
    /** Looked up and cached like the Google traits. */
    public val identify: Identify? by lazy { traitProvider.trait(Identify) }

    public val onOff: OnOff? by lazy { traitProvider.trait(OnOff) }

    public val levelControl: LevelControl? by lazy { traitProvider.trait(LevelControl) }

    override fun equals(other: Any?): Boolean = when {
      this === other -> true
      other !is StandardTraits -> false
      identify != other.identify -> false
      onOff != other.onOff -> false
      levelControl != other.levelControl -> false
      else -> true
    }

    /**
     * Adds each trait's hash to 1, and a missing trait adds 0; for example, with all three traits
     * missing the result is 1.
     */
    override fun hashCode(): Int = 1 + (identify?.hashCode() ?: 0) + (onOff?.hashCode() ?: 0) + (levelControl?.hashCode() ?: 0)

    override fun toString(): String = "StandardTraits(identify=$identify,onOff=$onOff,levelControl=$levelControl,)"
  }

  /**
   * The superclass check runs first, so two devices that DeviceType considers different are
   * unequal even when their trait groups match.
   */
  override fun equals(other: Any?): Boolean = when {
    !super.equals(other) -> false
    this === other -> true
    other !is DimmableLightDevice -> false
    googleTraits != other.googleTraits -> false
    standardTraits != other.standardTraits -> false
    else -> true
  }

  override fun hashCode(): Int = 1 + googleTraits.hashCode() + standardTraits.hashCode()

  override fun toString(): String =
    "DimmableLightDevice(metadata=$metadata,googleTraits=$googleTraits,standardTraits=$standardTraits)"

  public companion object : DeviceTypeFactory<DimmableLightDevice>(DimmableLightDeviceFactory) {
    public const val TYPE_ID: String = "home.matter.0000.types.0101"

    public const val IS_UTILITY_TYPE: Boolean = false

    override fun toString(): String = "matter.standard.type.DimmableLightDevice"
  }
}
