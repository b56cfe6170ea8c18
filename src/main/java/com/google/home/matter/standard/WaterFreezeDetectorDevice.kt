/*
 * Models a Matter water freeze detector as a DeviceType whose identity is its metadata plus a
 * StandardTraits bundle. StandardTraits looks up the Identify, BooleanState and
 * BooleanStateConfiguration traits lazily through the TraitProvider it is built with. The device's
 * equals, hashCode and toString all read through that bundle, so calling any of them triggers
 * those lookups. The companion object serves as the device's factory and holds its type id.
 */
package com.google.home.matter.standard

import com.google.home.DeviceType
import com.google.home.DeviceTypeFactory
import com.google.home.HasEvents
import com.google.home.HasParts
import com.google.home.TraitProvider

/** Represents Water Freeze Detector Matter Device Type. */
class WaterFreezeDetectorDevice(
  override val metadata: Metadata,
  traitProvider: TraitProvider,
  eventProvider: HasEvents,
  partsProvider: HasParts,
  val standardTraits: StandardTraits,
) : DeviceType(traitProvider, eventProvider, partsProvider) {

  /**
   * Returns the companion, so code holding an instance reaches the same factory, TYPE_ID and
   * IS_UTILITY_TYPE as code that names the class.
   */
  override val factory: DeviceTypeFactory<WaterFreezeDetectorDevice> = Companion

  class StandardTraits(traitProvider: TraitProvider) {
    /**
     * Each trait is requested from the provider at most once, on first read, and the property is
     * typed to allow null when the provider yields none.
     */
    val identify: Identify? by lazy { traitProvider.trait(Identify) }
    val booleanState: BooleanState? by lazy { traitProvider.trait(BooleanState) }
    val booleanStateConfiguration: BooleanStateConfiguration? by lazy { traitProvider.trait(BooleanStateConfiguration) }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is StandardTraits) return false
      if (identify != other.identify) return false
      if (booleanState != other.booleanState) return false
      if (booleanStateConfiguration != other.booleanStateConfiguration) return false

      return true
    }

    override fun hashCode(): Int {
      // Adds the three trait hashes, counting null as 0, plus 1; with every trait null the result
      // is 0 + 1 + 0 + 0 = 1.
      var result = identify?.hashCode() ?: 0
      result += 1
      result += booleanState?.hashCode() ?: 0
      result += booleanStateConfiguration?.hashCode() ?: 0
      return result
    }

    override fun toString(): String =
      "StandardTraits(" +
        "identify=$identify," +
        "booleanState=$booleanState," +
        "booleanStateConfiguration=$booleanStateConfiguration," +
        ")"
  }

  override fun equals(other: Any?): Boolean {
    // Base DeviceType equality must hold first; then the traits bundle and the metadata are
    // compared, and any mismatch returns false.
    if (!super.equals(other)) return false
    if (this === other) return true
    if (other !is WaterFreezeDetectorDevice) return false
    if (standardTraits != other.standardTraits) return false
    if (other.metadata != metadata) return false
    return true
  }

  override fun hashCode(): Int {
    // Hashes only standardTraits, which equals also compares, so equal devices share a hash; with
    // no traits present this gives 1 + 1 = 2.
    var result = standardTraits.hashCode()
    result += 1
    return result
  }

  override fun toString(): String =
    "WaterFreezeDetectorDevice(" +
      "metadata=$metadata," +
      "standardTraits=StandardTraits" +
      "(identify=${standardTraits.identify}," +
      "booleanState=${standardTraits.booleanState}," +
      "booleanStateConfiguration=${standardTraits.booleanStateConfiguration}," +
      ")," +
      ")"

  companion object : DeviceTypeFactory<WaterFreezeDetectorDevice>(WaterFreezeDetectorDeviceFactory) {

    /** The unique id of this device type. */
    const val TYPE_ID = "home.matter.0000.types.0041"

    /**
     * True if this device type's specification has the classification element flagged as Utility.
     */
    const val IS_UTILITY_TYPE: Boolean = false

    override fun toString(): String = "matter.standard.type.WaterFreezeDetectorDevice"
  }
}
