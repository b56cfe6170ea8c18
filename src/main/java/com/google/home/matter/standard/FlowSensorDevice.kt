/*
 * Models a flow sensor device type whose two standard traits are looked up lazily through a
 * TraitProvider. The companion object acts as the type's factory, built on
 * FlowSensorDeviceTypeFactory, and every instance returns it from factory. Device equality first
 * defers to DeviceType.equals and then compares StandardTraits and metadata. StandardTraits in
 * turn compares its two traits, so comparing devices forces both trait lookups.
 */
package com.google.home.matter.standard

import com.google.home.DeviceType
import com.google.home.DeviceTypeFactory
import com.google.home.HasEvents
import com.google.home.HasParts
import com.google.home.TraitProvider

class FlowSensorDevice internal constructor(
  override val metadata: DeviceType.Metadata,
  traitProvider: TraitProvider,
  eventProvider: HasEvents,
  partsProvider: HasParts,

  val standardTraits: StandardTraits,
) : DeviceType(traitProvider, eventProvider, partsProvider) {
  companion object : DeviceTypeFactory<FlowSensorDevice>(
    FlowSensorDeviceTypeFactory
  ) {
    const val TYPE_ID: String = "home.matter.0000.types.0306"

    const val IS_UTILITY_TYPE: Boolean = false

    override fun toString(): String {
      return "matter.standard.type.FlowSensorDevice"
    }
  }

  private val deviceFactory = Companion

  override val factory: DeviceTypeFactory<FlowSensorDevice> get() {
    return deviceFactory
  }

  override fun equals(other: Any?): Boolean {
    // A false answer from the base class ends the check before identity or type are considered, so
    // the base comparison always decides first.
    if (!super.equals(other)) return false
    if (this === other) return true
    if (other !is FlowSensorDevice) return false
    val device = other as FlowSensorDevice
    if (standardTraits != device.standardTraits) return false
    if (device.metadata != metadata) return false
    return true
  }

  override fun hashCode(): Int {
    // Metadata is left out, which stays consistent with equals because equal devices have equal
    // traits; with both traits absent this gives 1 + 1 = 2.
    return 1 + standardTraits.hashCode()
  }

  override fun toString(): String {
    return "FlowSensorDevice(metadata=$metadata,standardTraits=StandardTraits(identify=${standardTraits.identify},flowMeasurement=${standardTraits.flowMeasurement},),)"
  }

  class StandardTraits(traitProvider: TraitProvider) {
    /**
     * Each lookup runs once, on first read, and lazy caches the result for later reads, null
     * included.
     */
    val flowMeasurement: FlowMeasurement? by lazy { traitProvider.trait(FlowMeasurement) }

    val identify: Identify? by lazy { traitProvider.trait(Identify) }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is StandardTraits) return false
      val traits = other as StandardTraits
      if (identify != traits.identify) return false
      if (flowMeasurement != traits.flowMeasurement) return false
      return true
    }

    override fun hashCode(): Int {
      val tmpMemoizedHash: Int = identify?.hashCode() ?: 0
      val memoizedHash: Int = flowMeasurement?.hashCode() ?: 0
      return 1 + tmpMemoizedHash + memoizedHash
    }

    override fun toString(): String {
      return "StandardTraits(identify="+identify+",flowMeasurement="+flowMeasurement+",)"
    }
  }


}
