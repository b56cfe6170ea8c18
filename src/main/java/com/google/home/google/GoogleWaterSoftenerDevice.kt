/*
 * Models a water softener device as a DeviceType whose optional traits are split into a Google
 * group and a standard group, each built over the same kind of TraitProvider. Construction is
 * internal, and the companion object is the factory that every instance reports through factory.
 * Each trait is fetched from the provider on first read and then cached. Equality and hashing are
 * derived from the two trait groups, with equality also checking the base type and metadata.
 */
package com.google.home.google

import com.google.home.DeviceType
import com.google.home.DeviceTypeFactory
import com.google.home.HasEvents
import com.google.home.HasParts
import com.google.home.TraitProvider
import com.google.home.matter.standard.OnOff

class GoogleWaterSoftenerDevice
internal constructor(
    override val metadata: DeviceType.Metadata,
    traitProvider: TraitProvider,
    eventProvider: HasEvents,
    partsProvider: HasParts,
    public val googleTraits: GoogleTraits,
    public val standardTraits: StandardTraits,
) : DeviceType(traitProvider, eventProvider, partsProvider) {

  // The companion passes WaterSoftenerDeviceTypeFactory to the DeviceTypeFactory base, so callers
  // can use the class name itself wherever a factory for this device is expected.
  companion object : DeviceTypeFactory<GoogleWaterSoftenerDevice>(WaterSoftenerDeviceTypeFactory) {
    public const val TYPE_ID: String = "home.matter.6006.types.014c"

    public const val IS_UTILITY_TYPE: Boolean = false

    override fun toString(): String = "matter.google.type.GoogleWaterSoftenerDevice"
  }

  override val factory: DeviceTypeFactory<GoogleWaterSoftenerDevice> = Companion

  public class GoogleTraits
  internal constructor(traitProvider: TraitProvider) {
    // Each trait is looked up only on its first read, and that result is cached for later reads,
    // including null when the provider returns none.
    public val preFilterMonitoring: PreFilterMonitoring? by lazy {
      traitProvider.trait(PreFilterMonitoring)
    }
    public val filterMonitoring: FilterMonitoring? by lazy {
      traitProvider.trait(FilterMonitoring)
    }

    // Comparing the properties forces the lazy lookups on both objects.
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is GoogleTraits) return false
      if (this.preFilterMonitoring != other.preFilterMonitoring) return false
      if (this.filterMonitoring != other.filterMonitoring) return false
      return true
    }

    override fun hashCode(): Int {
      // A null trait hashes to 0, so a group with no traits present hashes to 1.
      return 0 + preFilterMonitoring.hashCode() + filterMonitoring.hashCode() + 1
    }

    override fun toString(): String {
      return "GoogleTraits(preFilterMonitoring=$preFilterMonitoring,filterMonitoring=$filterMonitoring,)"
    }
  }

  public class StandardTraits
  internal constructor(traitProvider: TraitProvider) {
    public val onOff: OnOff? by lazy { traitProvider.trait(OnOff) }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is StandardTraits) return false
      if (this.onOff != other.onOff) return false
      return true
    }

    override fun hashCode(): Int {
      return 0 + onOff.hashCode() + 1
    }

    override fun toString(): String {
      return "StandardTraits(onOff=$onOff,)"
    }
  }

  override fun equals(other: Any?): Boolean {
    // The base DeviceType comparison runs before the identity shortcut, so a false result there
    // ends the check even for the same instance.
    if (!super.equals(other)) return false
    if (this === other) return true
    if (other !is GoogleWaterSoftenerDevice) return false

    if (this.googleTraits != other.googleTraits) return false
    if (this.standardTraits != other.standardTraits) return false

    if (other.metadata != this.metadata) return false

    return true
  }

  // Metadata is left out of the hash, but equal devices still have equal trait groups, so they
  // hash alike.
  override fun hashCode(): Int {
    var result = 0
    result += googleTraits.hashCode()
    result += standardTraits.hashCode()

    return result + 1
  }

  override fun toString(): String {
    return "GoogleWaterSoftenerDevice(metadata=${metadata},googleTraits=${googleTraits}" +
        "(preFilterMonitoring=${googleTraits.preFilterMonitoring},filterMonitoring=${googleTraits}" +
        ".filterMonitoring,),standardTraits=StandardTraits(onOff=${standardTraits.onOff},),)"
  }
}
