package com.google.home.matter.standard

import com.google.home.DeviceType
import com.google.home.DeviceTypeFactory
import com.google.home.HasEvents
import com.google.home.HasParts
import com.google.home.TraitProvider

/**
 * The Matter doorbell device type.
 *
 * @see DoorbellDeviceFactory
 */
class DoorbellDevice
public constructor(
  override val metadata: DeviceType.Metadata,
  traitProvider: TraitProvider,
  eventProvider: HasEvents,
  partsProvider: HasParts,
  val standardTraits: StandardTraits,
) : DeviceType(traitProvider, eventProvider, partsProvider) {

  /** [StandardTraits] provides access to individual standard traits. */
  public class StandardTraits(traitProvider: TraitProvider) {
    /** Returns a the [Identify] trait if available; otherwise [null]. */
    public val identify: Identify? by lazy { traitProvider.trait(Identify) }

    /** Returns a the [Switch] trait if available; otherwise [null]. */
    public val switch: Switch? by lazy { traitProvider.trait(Switch) }

    /**
     * Reading identify and switch here runs their lazy lookups if they have not run yet. Two
     * holders are equal when both resolve to equal traits or both resolve to null.
     */
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is StandardTraits) return false

      if (identify != other.identify) return false
      if (switch != other.switch) return false
      return true
    }

    /**
     * The hash is a sum with null counted as 0, plus 1. With neither trait available it is 1.
     */
    public override fun hashCode(): Int {
      var result = 0
      result += identify?.hashCode() ?: 0
      result += switch?.hashCode() ?: 0
      return result + 1
    }

    public override fun toString(): String {
      return "StandardTraits(" + "identify=$identify," + "switch=$switch," + ")"
    }
  }

  /** Companion object for metadata and identification of [DoorbellDevice]. */
  public companion object : DeviceTypeFactory<DoorbellDevice>(DoorbellDeviceFactory) {
    /** Namespace constants. */
    /** Unique identifier for this device type. */
    public const val TYPE_ID: String = "home.matter.0000.types.0148"

    /** Whether this is a utility device type. */
    public const val IS_UTILITY_TYPE: Boolean = false

    /** Returns the unique identifier for this namespace. */
    override fun toString(): String = "matter.standard.type.DoorbellDevice"
  }

  override val factory: DeviceTypeFactory<DoorbellDevice> = DoorbellDevice

  // Equality needs the base check, equal standardTraits and equal metadata. The hash below uses
  // only standardTraits, which is still consistent.
  override fun equals(other: Any?): Boolean {
    if (!super.equals(other)) return false

    if (this === other) return true
    if (other !is DoorbellDevice) return false

    if (standardTraits != other.standardTraits) return false
    if (other.metadata != metadata) return false
    return true
  }

  // This is 1 plus the traits' hash, so with neither trait available it is 1 + 1 = 2.
  override fun hashCode(): Int {
    var result = 1
    result += standardTraits.hashCode()
    return result
  }

  override fun toString(): String = "DoorbellDevice(metadata=${metadata}," +
      "standardTraits=StandardTraits(identify=${standardTraits.identify}," +
      "switch=${standardTraits.switch},),)"
}
