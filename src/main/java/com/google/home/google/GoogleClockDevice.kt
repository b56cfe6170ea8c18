/*
 * Describes one device type as a DeviceType subclass that keeps its metadata and a GoogleTraits
 * holder exposing one trait, Timer, fetched on first use. The companion object is returned by the
 * factory property and wraps GoogleClockDeviceFactory. Two devices are equal only when the
 * superclass agrees and both the traits holders and metadata match.
 */
package com.google.home.google

import com.google.home.DeviceType
import com.google.home.DeviceTypeFactory
import com.google.home.HasEvents
import com.google.home.HasParts
import com.google.home.TraitProvider

@Suppress("RedundantConstructorKeyword")
class GoogleClockDevice
constructor(
  override val metadata: DeviceType.Metadata,
  traitProvider: TraitProvider,
  eventProvider: HasEvents,
  partsProvider: HasParts,
  val googleTraits: GoogleTraits,
) : DeviceType(traitProvider, eventProvider, partsProvider) {

  override val factory: DeviceTypeFactory<GoogleClockDevice> = Companion

  class GoogleTraits
  constructor(
    traitProvider: TraitProvider,
  ) {

    // The Timer lookup is deferred until timer is first read, and Kotlin's default lazy
    // synchronizes that first read across threads.
    private val timerLazy = lazy { traitProvider.trait(Timer) }
    val timer by timerLazy

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is GoogleTraits) return false

      if (timer != other.timer) return false

      return true
    }

    override fun hashCode(): Int {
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
    // super.equals runs before the identity shortcut, so even the same instance must pass the
    // superclass check.
    if (!super.equals(other)) return false
    if (this === other) return true
    if (other !is GoogleClockDevice) return false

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
    append("GoogleClockDevice(")
    append("metadata=${metadata},")
    append("googleTraits=GoogleTraits(timer=${googleTraits.timer},),")
    append(")")
  }

  companion object : DeviceTypeFactory<GoogleClockDevice>(GoogleClockDeviceFactory) {
    override fun toString() = "matter.google.type.GoogleClockDevice"

    const val TYPE_ID = "home.matter.6006.types.0109"

    const val IS_UTILITY_TYPE = false
  }
}
