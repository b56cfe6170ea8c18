/*
 * Models one device type: a DeviceType subclass holding its metadata plus a GoogleTraits holder
 * whose only trait, Locator, is fetched lazily. The companion object serves as the factory,
 * wrapping GoogleCatDeviceFactory and exposing the type id. Equality requires superclass equality,
 * equal traits holders and equal metadata.
 */
package com.google.home.google

import com.google.home.DeviceType
import com.google.home.DeviceTypeFactory
import com.google.home.HasEvents
import com.google.home.HasParts
import com.google.home.TraitProvider

@Suppress("RedundantConstructorKeyword")
class GoogleCatDevice
constructor(
  override val metadata: DeviceType.Metadata,
  traitProvider: TraitProvider,
  eventProvider: HasEvents,
  partsProvider: HasParts,
  val googleTraits: GoogleTraits,
) : DeviceType(traitProvider, eventProvider, partsProvider) {

  override val factory: DeviceTypeFactory<GoogleCatDevice> = Companion

  class GoogleTraits
  constructor(
    traitProvider: TraitProvider,
  ) {

    // traitProvider is queried only on the first read of locator; equals, hashCode and toString
    // all read it, so any of them may trigger the lookup.
    private val locatorLazy = lazy { traitProvider.trait(Locator) }
    val locator by locatorLazy

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is GoogleTraits) return false

      if (locator != other.locator) return false

      return true
    }

    override fun hashCode(): Int {
      // A null Locator counts as 0, so such a holder hashes to 1.
      var result = locator?.hashCode() ?: 0
      result += 1
      return result
    }

    override fun toString(): String = buildString {
      append("GoogleTraits(")
      append("locator=${locator},")
      append(")")
    }
  }

  override fun equals(other: Any?): Boolean {
    if (!super.equals(other)) return false
    if (this === other) return true
    if (other !is GoogleCatDevice) return false

    if (googleTraits != other.googleTraits) return false
    if (other.metadata != metadata) return false

    return true
  }

  override fun hashCode(): Int {
    // Metadata stays out of the hash, which still agrees with equals, since equal devices have
    // equal traits holders; a null Locator gives 1 + 1 = 2.
    var result = googleTraits.hashCode()
    result += 1
    return result
  }

  override fun toString(): String = buildString {
    append("GoogleCatDevice(")
    append("metadata=${metadata},")
    append("googleTraits=GoogleTraits(locator=${googleTraits.locator},),")
    append(")")
  }

  companion object : DeviceTypeFactory<GoogleCatDevice>(GoogleCatDeviceFactory) {
    override fun toString() = "matter.google.type.GoogleCatDevice"

    const val TYPE_ID = "home.matter.6006.types.0157"

    const val IS_UTILITY_TYPE = false
  }
}
