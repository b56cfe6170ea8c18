/*
 * Models a speaker group device whose capabilities are reached through two trait bundles: a Google
 * one with extended level control, and a standard Matter one with level control and on/off. Each
 * bundle looks up its traits lazily from the TraitProvider it was given and caches them, so a
 * trait the provider lacks reads as null. Device equality first defers to DeviceType, then
 * compares both bundles and the metadata. The companion object is returned as the factory and
 * holds the type constants.
 */
package com.google.home.google

import com.google.home.DeviceType
import com.google.home.DeviceTypeFactory
import com.google.home.HasEvents
import com.google.home.HasParts
import com.google.home.TraitProvider
import com.google.home.matter.standard.LevelControl
import com.google.home.matter.standard.OnOff

class GoogleSpeakerGroupDevice
internal constructor(
  override val metadata: DeviceType.Metadata,
  traitProvider: TraitProvider,
  eventProvider: HasEvents,
  partsProvider: HasParts,
  val googleTraits: GoogleTraits,
  val standardTraits: StandardTraits,
) : DeviceType(traitProvider, eventProvider, partsProvider) {

  // Every instance returns the one companion object, so all speaker group devices share a factory.
  override val factory: DeviceTypeFactory<GoogleSpeakerGroupDevice> = Companion

  class GoogleTraits(
    traitProvider: TraitProvider,
  ) {

    /**
     * The lookup runs on first read and the result is cached by lazy, so later reads never query
     * the provider again.
     */
    val extendedLevelControl: ExtendedLevelControl? by lazy { traitProvider.trait(ExtendedLevelControl) }

    override fun equals(other: Any?): Boolean {
      if (this === other) { return true }
      if (other !is GoogleSpeakerGroupDevice.GoogleTraits) { return false }

      if (extendedLevelControl != other.extendedLevelControl) { return false }

      return true
    }

    override fun hashCode(): Int {
      // Kotlin's Any?.hashCode gives 0 for null, so a bundle without this trait hashes to 0 + 1 =
      // 1.
      var result = extendedLevelControl.hashCode() + 1
      return result
    }

    override fun toString(): String {
      return "GoogleTraits(" +
             "extendedLevelControl=$extendedLevelControl,)"
    }
  }

  class StandardTraits(
    traitProvider: TraitProvider,
  ) {

    val levelControl: LevelControl? by lazy { traitProvider.trait(LevelControl) }

    val onOff: OnOff? by lazy { traitProvider.trait(OnOff) }

    override fun equals(other: Any?): Boolean {
      if (this === other) { return true }
      if (other !is GoogleSpeakerGroupDevice.StandardTraits) { return false }

      if (levelControl != other.levelControl) { return false }
      if (onOff != other.onOff) { return false }

      return true
    }

    override fun hashCode(): Int {
      // Example: with both traits null the hash is 0 + 1 + 0 = 1, and with only onOff present it
      // is 1 plus onOff's hash.
      var result = levelControl.hashCode()
      result = result + 1 + onOff.hashCode()
      return result
    }

    override fun toString(): String {
      return "StandardTraits(" +
             "levelControl=$levelControl," +
             "onOff=$onOff,)"
    }
  }

  override fun equals(other: Any?): Boolean {
    // The base-class comparison runs before the identity shortcut, so even the same object must
    // pass DeviceType's check.
    if (!super.equals(other)) {
      return false
    }

    if (this === other) { return true }
    if (other !is GoogleSpeakerGroupDevice) { return false }

    if (googleTraits != other.googleTraits) { return false }
    if (standardTraits != other.standardTraits) { return false }
    // Metadata is compared last, after both trait bundles have already matched.
    if (other.metadata != metadata) { return false }

    return true
  }

  override fun hashCode(): Int {
    // Metadata is left out of the hash, which stays consistent with equals because equal devices
    // also have equal trait bundles.
    var result = googleTraits.hashCode()
    result = result + 1 + standardTraits.hashCode()
    return result
  }

  override fun toString(): String {
    // Reading the trait properties here triggers their lazy lookups, as equals and hashCode do.
    return buildString {
        append("GoogleSpeakerGroupDevice(")
            .append("metadata=")
            .append(metadata)
            .append(",")
            .append("googleTraits=")
            .append("GoogleTraits")
            .append("(extendedLevelControl=")
            .append(googleTraits.extendedLevelControl)
            .append(",),")
            .append("standardTraits=")
            .append("StandardTraits")
            .append("(levelControl=")
            .append(standardTraits.levelControl)
            .append(",")
            .append("onOff=")
            .append(standardTraits.onOff)
            .append(",),")
            .append(")")
    }
  }

  // SpeakerGroupDeviceType is handed to the DeviceTypeFactory base, and this object then serves as
  // the factory property of each instance.
  companion object: DeviceTypeFactory<GoogleSpeakerGroupDevice>(SpeakerGroupDeviceType) {
    const val TYPE_ID: String = "home.matter.6006.types.013f"
    const val IS_UTILITY_TYPE: Boolean = false

    override fun toString(): String {
      return "matter.google.type.GoogleSpeakerGroupDevice"
    }
  }
}
