/*
 * Models a Matter water heater as a DeviceType whose identity is its metadata plus a
 * StandardTraits bundle. StandardTraits resolves the WaterHeaterManagement, WaterHeaterMode,
 * Thermostat and Identify traits lazily from its TraitProvider. The device's equals, hashCode and
 * toString read every trait through that bundle, so each call forces all four lookups. The
 * companion object is both the factory returned by the factory property and the holder of TYPE_ID
 * and IS_UTILITY_TYPE.
 */
package com.google.home.matter.standard

import com.google.home.DeviceType
import com.google.home.DeviceTypeFactory
import com.google.home.HasEvents
import com.google.home.HasParts
import com.google.home.TraitProvider

/** Represents Water Heater Matter Device Type. */
class WaterHeaterDevice(
  override val metadata: Metadata,
  traitProvider: TraitProvider,
  eventProvider: HasEvents,
  partsProvider: HasParts,
  val standardTraits: StandardTraits,
) : DeviceType(traitProvider, eventProvider, partsProvider) {

  /**
   * Points at the companion, so an instance and the class name lead to the same factory object.
   */
  override val factory: DeviceTypeFactory<WaterHeaterDevice> = Companion

  class StandardTraits(traitProvider: TraitProvider) {

    /**
     * Like the three properties below it, this is fetched once on first access and cached, and may
     * be null when the provider has no such trait.
     */
    val waterHeaterManagement: WaterHeaterManagement? by lazy { traitProvider.trait(WaterHeaterManagement) }
    val waterHeaterMode: WaterHeaterMode? by lazy { traitProvider.trait(WaterHeaterMode) }
    val thermostat: Thermostat? by lazy { traitProvider.trait(Thermostat) }
    val identify: Identify? by lazy { traitProvider.trait(Identify) }

    /**
     * Compares all four traits in turn; reading them on either side triggers any lookup that has
     * not run yet.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is StandardTraits) return false
      if (waterHeaterManagement != other.waterHeaterManagement) return false
      if (waterHeaterMode != other.waterHeaterMode) return false
      if (thermostat != other.thermostat) return false
      if (identify != other.identify) return false

      return true
    }

    override fun hashCode(): Int {
      // Sums the trait hashes, counting null as 0, with 1 added after the first; if only
      // thermostat is present with hash 7, the result is 0 + 1 + 0 + 7 + 0 = 8.
      var result = waterHeaterManagement?.hashCode() ?: 0
      result += 1
      result += waterHeaterMode?.hashCode() ?: 0
      result += thermostat?.hashCode() ?: 0
      result += identify?.hashCode() ?: 0
      return result
    }

    override fun toString(): String =
      "StandardTraits(" +
        "waterHeaterManagement=$waterHeaterManagement," +
        "waterHeaterMode=$waterHeaterMode," +
        "thermostat=$thermostat," +
        "identify=$identify," +
        ")"
  }

  override fun equals(other: Any?): Boolean {
    // Requires base DeviceType equality before comparing the traits bundle and metadata.
    if (!super.equals(other)) return false
    if (this === other) return true
    if (other !is WaterHeaterDevice) return false
    if (standardTraits != other.standardTraits) return false
    if (other.metadata != metadata) return false
    return true
  }

  override fun hashCode(): Int {
    // Leaves metadata out of the hash; equal devices still match because equals also requires
    // equal standardTraits.
    var result = standardTraits.hashCode()
    result += 1
    return result
  }

  override fun toString(): String =
    "WaterHeaterDevice(" +
      "metadata=$metadata," +
      "standardTraits=StandardTraits" +
      "(waterHeaterManagement=${standardTraits.waterHeaterManagement}," +
      "waterHeaterMode=${standardTraits.waterHeaterMode}," +
      "thermostat=${standardTraits.thermostat}," +
      "identify=${standardTraits.identify}," +
      ")," +
      ")"

  /**
   * The companion is built on WaterHeaterDeviceTypeFactory, which the DeviceTypeFactory base
   * receives.
   */
  companion object : DeviceTypeFactory<WaterHeaterDevice>(WaterHeaterDeviceTypeFactory) {

    /** The unique id of this device type. */
    const val TYPE_ID = "home.matter.0000.types.050f"

    /**
     * True if this device type's specification has the classification element flagged as Utility.
     */
    const val IS_UTILITY_TYPE: Boolean = false

    override fun toString(): String = "matter.standard.type.WaterHeaterDevice"
  }
}
