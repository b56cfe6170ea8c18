/*
 * Represents a Matter water leak detector as a DeviceType whose optional standard traits are
 * fetched from the trait provider on demand. The device holds its metadata and a StandardTraits
 * instance, and equality is built from both, layered on top of the DeviceType base check. The
 * companion object acts as the factory: it hands WaterLeakDetectorDeviceTypeFactory to the
 * DeviceTypeFactory base and carries the type's string id.
 */
package com.google.home.matter.standard

import com.google.home.DeviceType
import com.google.home.DeviceTypeFactory
import com.google.home.HasEvents
import com.google.home.HasParts
import com.google.home.TraitProvider

class WaterLeakDetectorDevice(
  public override val metadata: Metadata,
  traitProvider: TraitProvider,
  eventProvider: HasEvents,
  partsProvider: HasParts,
  public val standardTraits: StandardTraits,
) : DeviceType(traitProvider, eventProvider, partsProvider) {

  override fun toString(): String {
    return "WaterLeakDetectorDevice(metadata=$metadata,standardTraits=StandardTraits(identify=${standardTraits.identify},booleanState=${standardTraits.booleanState},booleanStateConfiguration=${standardTraits.booleanStateConfiguration},),)"
  }

  override val factory: DeviceTypeFactory<WaterLeakDetectorDevice>
    get() = WaterLeakDetectorDevice

  public class StandardTraits(
    traitProvider: TraitProvider
  ) {
    // Traits
    val identify: Identify? by lazy { traitProvider.trait(Identify) }

    val booleanState: BooleanState? by lazy { traitProvider.trait(BooleanState) }

    val booleanStateConfiguration: BooleanStateConfiguration? by lazy { traitProvider.trait(BooleanStateConfiguration) }

    override fun toString(): String =
        "StandardTraits(identify=$identify," +
        "booleanState=$booleanState," +
        "booleanStateConfiguration=$booleanStateConfiguration" +
        ",)"

    // Trait boilerplate
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is StandardTraits) return false
      if (identify != other.identify) return false
      if (booleanState != other.booleanState) return false
      if (booleanStateConfiguration != other.booleanStateConfiguration) return false
      return true
    }

    /**
     * A null trait hashes as 0, so a StandardTraits with all three traits absent hashes to 1.
     */
    override fun hashCode(): Int =
        identify.hashCode() +
        1 +
        booleanState.hashCode() +
        booleanStateConfiguration.hashCode()
  }

  public companion object : DeviceTypeFactory<WaterLeakDetectorDevice>(
      WaterLeakDetectorDeviceTypeFactory
  ) {
    public const val TYPE_ID: String = "home.matter.0000.types.0043"

    public const val IS_UTILITY_TYPE: Boolean = false


    override fun toString(): String = "matter.standard.type.WaterLeakDetectorDevice"
  }

  // Type boilerplate
  override fun equals(other: Any?): Boolean {
    // The DeviceType base check must pass first; after that, both the traits and the metadata must
    // match.
    if (!super.equals(other)) return false
    if (this === other) return true
    if (other !is WaterLeakDetectorDevice) return false
    if (standardTraits != other.standardTraits) return false
    if (other.metadata != metadata) return false
    return true
  }

  /**
   * Metadata is left out of the hash, which still agrees with equals, because equal devices always
   * have equal standardTraits.
   */
  override fun hashCode(): Int =
      standardTraits.hashCode() + 1
}
