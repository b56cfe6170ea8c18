/*
 * Defines one device type whose GoogleTraits holder offers a single lazily resolved Timer trait
 * alongside the metadata kept by this DeviceType subclass. Its companion object, built on
 * GoogleClockradioDeviceFactory, is what the factory property returns, and it carries the type id
 * and a flag marking the type as not a utility type. Hashing uses only the traits holder.
 */
package com.google.home.google

import com.google.home.DeviceType
import com.google.home.DeviceTypeFactory
import com.google.home.HasEvents
import com.google.home.HasParts
import com.google.home.TraitProvider

@Suppress("RedundantConstructorKeyword")
class GoogleClockradioDevice
constructor(
  override val metadata: DeviceType.Metadata,
  traitProvider: TraitProvider,
  eventProvider: HasEvents,
  partsProvider: HasParts,
  val googleTraits: GoogleTraits,
) : DeviceType(traitProvider, eventProvider, partsProvider) {

  override val factory: DeviceTypeFactory<GoogleClockradioDevice> = Companion

  class GoogleTraits
  constructor(
    traitProvider: TraitProvider,
  ) {

    private val timerLazy = lazy { traitProvider.trait(Timer) }
    val timer by timerLazy

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is GoogleTraits) return false

      if (timer != other.timer) return false

      return true
    }

    override fun hashCode(): Int {
      // With no Timer the holder hashes to 0 + 1 = 1, and the device then hashes to 1 + 1 = 2.
      var result = timer?.hashCode() ?: 0
      result += 1
      return result
    }

    override fun toString(): String = buildString {
      append("GoogleTraits(")
      append("timer=${timer},")
      append(")")
    }
  }

  override fun equals(other: Any?): Boolean {
    if (!super.equals(other)) return false
    if (this === other) return true
    if (other !is GoogleClockradioDevice) return false

    if (googleTraits != other.googleTraits) return false
    if (other.metadata != metadata) return false

    return true
  }

  override fun hashCode(): Int {
    var result = googleTraits.hashCode()
    result += 1
    return result
  }

  override fun toString(): String = buildString {
    append("GoogleClockradioDevice(")
    append("metadata=${metadata},")
    // The traits part is written inline rather than through googleTraits.toString, yet yields the
    // same text, trailing commas included.
    append("googleTraits=GoogleTraits(timer=${googleTraits.timer},),")
    append(")")
  }

  companion object : DeviceTypeFactory<GoogleClockradioDevice>(GoogleClockradioDeviceFactory) {
    override fun toString() = "matter.google.type.GoogleClockradioDevice"

    const val TYPE_ID = "home.matter.6006.types.010a"

    const val IS_UTILITY_TYPE = false
  }
}
