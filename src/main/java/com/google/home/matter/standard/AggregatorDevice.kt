/*
 * Describes a Matter aggregator device type whose three standard traits (Identify, Actions,
 * CommissionerControl) are each optional and fetched from the trait provider. Equality first
 * defers to the base class, then compares the trait set and the metadata, while hashing uses the
 * traits alone. The companion object serves as the factory returned by `factory` and holds the
 * type's id constants.
 */
package com.google.home.matter.standard

import com.google.home.DeviceType
import com.google.home.DeviceTypeFactory
import com.google.home.HasEvents
import com.google.home.HasParts
import com.google.home.TraitProvider

public class AggregatorDevice(
  override val metadata: DeviceType.Metadata,
  traitProvider: TraitProvider,
  eventProvider: HasEvents,
  partsProvider: HasParts,
  public val standardTraits: StandardTraits,
) : DeviceType(traitProvider, eventProvider, partsProvider) {
  /** Standard collection of traits for an Device Type. */
  public class StandardTraits(traitProvider: TraitProvider) {
    /** Returns the `Identify` trait; `null` if absent. */
    public val identify: Identify? by lazy { traitProvider.trait(Identify) }

    /** Returns the `Actions` trait; `null` if absent. */
    public val actions: Actions? by lazy { traitProvider.trait(Actions) }

    /** Returns the `CommissionerControl` trait; `null` if absent. */
    public val commissionerControl: CommissionerControl? by lazy {
      traitProvider.trait(CommissionerControl)
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true

      if (other !is StandardTraits) return false

      if (identify != other.identify) return false

      if (actions != other.actions) return false

      if (commissionerControl != other.commissionerControl) return false

      return true
    }

    /**
     * Adds each trait's hash, with 0 for an absent one, plus 1; with all three absent the result
     * is 1. Equal trait sets give equal sums, so this agrees with `equals`.
     */
    override fun hashCode(): Int =
      (identify?.hashCode() ?: 0) +
        1 +
        (actions?.hashCode() ?: 0) +
        (commissionerControl?.hashCode() ?: 0)

    override fun toString(): String =
      "StandardTraits(identify=$identify,actions=$actions,commissionerControl=$commissionerControl,)"
  }

  /**
   * Reading each trait here triggers its lazy lookup if it has not run yet.
   */
  override fun toString(): String =
    "AggregatorDevice(metadata=$metadata,standardTraits=StandardTraits(identify=${standardTraits.identify},actions=${standardTraits.actions},commissionerControl=${standardTraits.commissionerControl},),)"

  override fun equals(other: Any?): Boolean {
    // The base check runs before the identity shortcut, so a false from the base class wins even
    // when `other` is this same instance.
    if (!super.equals(other)) return false

    if (this === other) return true

    if (other !is AggregatorDevice) return false

    if (standardTraits != other.standardTraits) return false

    if (other.metadata != metadata) return false

    return true
  }

  /**
   * Only the traits feed the hash; two devices that differ in metadata alone may share a hash,
   * which still agrees with `equals`.
   */
  override fun hashCode(): Int {
    var result = 1
    result = result + standardTraits.hashCode()
    return result
  }

  override val factory: DeviceTypeFactory<AggregatorDevice>
    get() = AggregatorDevice

  public companion object :
    DeviceTypeFactory<AggregatorDevice>(AggregatorDeviceTypeFactory) {
    /** Unique identifier of the Device Type */
    public const val TYPE_ID: String = "home.matter.0000.types.000e"

    /** Indicates whether the DeviceType is a utility type */
    public const val IS_UTILITY_TYPE: Boolean = false

    override fun toString(): String = "matter.standard.type.AggregatorDevice"
  }
}
