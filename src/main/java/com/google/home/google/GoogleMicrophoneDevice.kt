/*
 * Wraps a microphone device type around shared trait, event and parts providers and exposes its
 * Matter on/off trait through a lazily resolved StandardTraits group. The companion object is the
 * factory that the factory property hands back. Equality compares the parent result, the trait
 * group and metadata.
 */
package com.google.home.google

import com.google.home.DeviceType
import com.google.home.DeviceTypeFactory
import com.google.home.HasEvents
import com.google.home.HasParts
import com.google.home.TraitProvider
import com.google.home.matter.standard.OnOff

class GoogleMicrophoneDevice(
  override val metadata: DeviceType.Metadata,
  traitProvider: TraitProvider,
  eventProvider: HasEvents,
  partsProvider: HasParts,
  val standardTraits: StandardTraits,
) : DeviceType(traitProvider, eventProvider, partsProvider) {
  override val factory: DeviceTypeFactory<GoogleMicrophoneDevice>
    get() = GoogleMicrophoneDevice

  class StandardTraits(traitProvider: TraitProvider) {
    /**
     * Looked up on first read and cached for this instance; null when the provider has no OnOff
     * trait.
     */
    val onOff: OnOff? by lazy { traitProvider.trait(OnOff) }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is StandardTraits) return false
      return onOff == other.onOff
    }

    override fun hashCode(): Int {
      var result = 1
      // An absent trait adds 0, so with no OnOff the group hashes to 1 + 0 = 1.
      result += (onOff?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String = "StandardTraits(onOff=$onOff,)"
  }

  override fun equals(other: Any?): Boolean {
    // The parent check runs before the identity check, so its result decides even when a device is
    // compared with itself.
    if (!super.equals(other)) return false
    if (this === other) return true
    if (other !is GoogleMicrophoneDevice) return false
    if (standardTraits != other.standardTraits) return false
    if (metadata != other.metadata) return false
    return true
  }

  /**
   * metadata is left out, yet devices equal under equals still share a hash; with no OnOff this
   * gives 1 + 1 = 2.
   */
  override fun hashCode(): Int {
    var result = 1
    result += standardTraits.hashCode()
    return result
  }

  override fun toString(): String =
    "GoogleMicrophoneDevice(metadata=$metadata,standardTraits=StandardTraits(onOff=${standardTraits.onOff},),)"

  /**
   * Hands MicrophoneDeviceTypeFactory to the DeviceTypeFactory base; toString returns a qualified
   * type name rather than instance text.
   */
  companion object : DeviceTypeFactory<GoogleMicrophoneDevice>(MicrophoneDeviceTypeFactory) {
    const val IS_UTILITY_TYPE: Boolean = false

    const val TYPE_ID: String = "home.matter.6006.types.0129"

    override fun toString(): String = "matter.google.type.GoogleMicrophoneDevice"
  }
}
