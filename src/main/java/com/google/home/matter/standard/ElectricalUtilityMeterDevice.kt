/*
 * Wraps a Matter electrical utility meter device type and exposes its one standard trait through a
 * StandardTraits holder. That holder is built from its own trait provider, separate from the one
 * passed to the DeviceType base. The companion object is the factory for this type and holds its
 * type identifier. Equality first defers to the base class, then compares the traits and the
 * metadata.
 */
package com.google.home.matter.standard

import com.google.home.DeviceType
import com.google.home.DeviceTypeFactory
import com.google.home.HasEvents
import com.google.home.HasParts
import com.google.home.TraitProvider

public class ElectricalUtilityMeterDevice internal constructor(
  override val metadata: DeviceType.Metadata,
  traitProvider: TraitProvider,
  eventProvider: HasEvents,
  partsProvider: HasParts,
  public val standardTraits: StandardTraits,
) : DeviceType(traitProvider, eventProvider, partsProvider) {


  public companion object : DeviceTypeFactory<ElectricalUtilityMeterDevice>(
    ElectricalUtilityMeterDeviceFactory
  ) {
    override fun toString(): String = "matter.standard.type.ElectricalUtilityMeterDevice"

    public const val TYPE_ID: String = "home.matter.0000.types.0511"

    public const val IS_UTILITY_TYPE: Boolean = false
  }

  override val factory: DeviceTypeFactory<ElectricalUtilityMeterDevice> =
      ElectricalUtilityMeterDevice

  /**
   * Returns true only when the base check passes, other is this class, and both the traits and the
   * metadata match.
   */
  override fun equals(other: Any?): Boolean {
    if (!super.equals(other)) {
      return false
    }

    if (this === other) {
      return true
    }

    if (other !is ElectricalUtilityMeterDevice) {
      return false
    }

    if(this.standardTraits != other.standardTraits) {
      return false
    }

    if(other.metadata != this.metadata) {
       return false
    }

    return true
  }

  /**
   * Only the traits feed the hash; metadata is left out. With no meterIdentification,
   * StandardTraits hashes to 1 + 0 = 1, so this returns 1 + 1 = 2.
   */
  override fun hashCode(): Int {
    var result = 1
    result = result + standardTraits.hashCode()
    return result
  }

  /**
   * Nests the trait inside parentheses with trailing commas, for example
   * ElectricalUtilityMeterDevice(metadata=M(meterIdentification=T,),).
   */
  override fun toString(): String =  buildString {
    append("ElectricalUtilityMeterDevice(")
    append("metadata=")
    append(metadata)
    append("(")
    append("meterIdentification=")
    append(standardTraits.meterIdentification)
    append(",")
    append(")")
    append(",")
    append(")")
  }

  public class StandardTraits internal constructor(
    traitProvider: TraitProvider
  ) {

    /**
     * The provider lookup runs only on first access, and later reads reuse the cached result. That
     * includes a null when the provider has no such trait.
     */
    private val meterIdentificationLazy: Lazy<MeterIdentification?> =
      lazy { traitProvider.trait(MeterIdentification) }

    public val meterIdentification: MeterIdentification?
      get() = meterIdentificationLazy.value

    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }

      if (other !is StandardTraits) {
        return false
      }

      if (meterIdentification != other.meterIdentification) {
        return false
      }

      return true
    }

    override fun hashCode(): Int {
      var result = 1
      result = result + (meterIdentification?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String = "StandardTraits(meterIdentification=$meterIdentification,)"
  }
}
