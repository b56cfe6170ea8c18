/*
 * Models a blender device type grouping Cook, Timer and ExtendedOperationalState as Google traits,
 * and OnOff and OperationalState as standard traits. Each trait is read from the trait provider
 * only when first accessed, then cached by the lazy delegate. Device equality requires the
 * base-class check, both trait groups and the metadata to match, while the hash adds up only the
 * two group hashes. The companion object is the factory that the instance reports, and it carries
 * the type id and the utility-type flag.
 */
package com.google.home.google

import com.google.home.DeviceType
import com.google.home.DeviceTypeFactory
import com.google.home.HasEvents
import com.google.home.HasParts
import com.google.home.TraitProvider
import com.google.home.matter.standard.OnOff
import com.google.home.matter.standard.OperationalState

class GoogleBlenderDevice(
  override val metadata: DeviceType.Metadata,
  traitProvider: TraitProvider,
  eventProvider: HasEvents,
  partsProvider: HasParts,
  val googleTraits: GoogleTraits,
  val standardTraits: StandardTraits,
) :
  DeviceType(
    traitProvider,
    eventProvider,
    partsProvider,
  ) {

  override val factory: DeviceTypeFactory<GoogleBlenderDevice> get() = GoogleBlenderDevice

  override fun equals(other: Any?): Boolean {
    // Because super.equals runs before the identity test, a device compared with itself is still
    // refused when the base class says unequal; after that the groups and then the metadata are
    // compared.
    if (!super.equals(other)) return false
    if (this === other) return true
    if (other !is GoogleBlenderDevice) return false

    if (this.googleTraits != other.googleTraits) return false
    if (this.standardTraits != other.standardTraits) return false
    if (other.metadata != this.metadata) return false
    return true
  }

  override fun hashCode(): Int {
    var hashCode = 1
    // Starts at 1 and adds each group hash, and the Int sum wraps on overflow. For example, a
    // Google hash of 20 and a standard hash of 9 give 30. Metadata is skipped, which is still
    // consistent since equals demands equal groups.
    hashCode = hashCode + googleTraits.hashCode()
    hashCode = hashCode + standardTraits.hashCode()
    return hashCode
  }

  override fun toString(): String =
    "GoogleBlenderDevice(metadata=${metadata},googleTraits=GoogleTraits(cook=${googleTraits.cook},timer=${googleTraits.timer},extendedOperationalState=${googleTraits.extendedOperationalState},),standardTraits=StandardTraits(onOff=${standardTraits.onOff},operationalState=${standardTraits.operationalState},),)"

  class GoogleTraits(traitProvider: TraitProvider) {
    val cook by lazy { traitProvider.trait(Cook) }
    val timer by lazy { traitProvider.trait(Timer) }
    /**
     * This trait is resolved through the same lazy pattern as cook and timer, so no provider call
     * happens until something reads it.
     */
    val extendedOperationalState by lazy {
      traitProvider.trait(ExtendedOperationalState)
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is GoogleTraits) return false

      if (this.cook != other.cook) return false
      if (this.timer != other.timer) return false
      if (this.extendedOperationalState != other.extendedOperationalState) return false
      return true
    }

    override fun hashCode(): Int {
      var hashCode = 1
      // Every trait is forced here, so hashing a group triggers any trait lookups that have not
      // yet happened.
      hashCode = hashCode + cook.hashCode()
      hashCode = hashCode + timer.hashCode()
      hashCode = hashCode + extendedOperationalState.hashCode()
      return hashCode
    }

    override fun toString(): String =
      "GoogleTraits(cook=${cook},timer=${timer},extendedOperationalState=${extendedOperationalState},)"
  }

  class StandardTraits(traitProvider: TraitProvider) {
    val onOff by lazy { traitProvider.trait(OnOff) }
    /**
     * The standard group resolves OnOff and OperationalState independently, and each lookup is
     * cached after the first read.
     */
    val operationalState by lazy { traitProvider.trait(OperationalState) }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is StandardTraits) return false

      if (this.onOff != other.onOff) return false
      if (this.operationalState != other.operationalState) return false
      return true
    }

    override fun hashCode(): Int {
      var hashCode = 1
      hashCode = hashCode + onOff.hashCode()
      hashCode = hashCode + operationalState.hashCode()
      return hashCode
    }

    override fun toString(): String =
      "StandardTraits(onOff=${onOff},operationalState=${operationalState},)"
  }

  /**
   * The factory is built from GoogleBlenderDeviceFactory, and the object's toString returns the
   * type name string rather than TYPE_ID.
   */
  companion object : DeviceTypeFactory<GoogleBlenderDevice>(GoogleBlenderDeviceFactory) {
    override fun toString(): String = "matter.google.type.GoogleBlenderDevice"

    const val TYPE_ID = "home.matter.6006.types.0108"

    const val IS_UTILITY_TYPE = false
  }
}
