/*
 * Models a sprinkler device whose traits come in two bundles: a Google one with a timer and
 * extended operational state, and a standard Matter one with operational state. Each trait is
 * fetched from the TraitProvider on first access and then cached, and it reads as null when the
 * provider has none. Equality needs DeviceType's check to pass and then matching bundles and
 * metadata. The hash is built from the bundles alone, and the companion object acts as factory and
 * carries the type constants.
 */
package com.google.home.google

import com.google.home.DeviceType
import com.google.home.DeviceTypeFactory
import com.google.home.HasEvents
import com.google.home.HasParts
import com.google.home.TraitProvider
import com.google.home.matter.standard.OperationalState

class GoogleSprinklerDevice
internal constructor(
  override val metadata: DeviceType.Metadata,
  traitProvider: TraitProvider,
  eventProvider: HasEvents,
  partsProvider: HasParts,
  val googleTraits: GoogleTraits,
  val standardTraits: StandardTraits,
) : DeviceType(traitProvider, eventProvider, partsProvider) {

  // Every instance reports the same companion object as its factory.
  override val factory: DeviceTypeFactory<GoogleSprinklerDevice> = Companion

  class GoogleTraits (
    traitProvider: TraitProvider,
  ) {

    /**
     * The lazy delegate caches the first lookup, including a null result.
     */
    val timer: Timer? by lazy { traitProvider.trait(Timer) }

    val extendedOperationalState: ExtendedOperationalState? by lazy { traitProvider.trait(ExtendedOperationalState) }

    override fun equals(other: Any?): Boolean {
      if (this === other) { return true }
      if (other !is GoogleSprinklerDevice.GoogleTraits) { return false }

      if (timer != other.timer) { return false }
      if (extendedOperationalState != other.extendedOperationalState) { return false }

      return true
    }

    override fun hashCode(): Int {
      // A null trait counts as 0, so with both traits absent the hash is 0 + 1 + 0 = 1.
      var result = timer.hashCode()
      result = result + 1 + extendedOperationalState.hashCode()
      return result
    }

    override fun toString(): String {
      return "GoogleTraits(" +
             "timer=$timer," +
             "extendedOperationalState=$extendedOperationalState,)"
    }
  }

  class StandardTraits (
    traitProvider: TraitProvider,
  ) {

    val operationalState: OperationalState? by lazy { traitProvider.trait(OperationalState) }

    override fun equals(other: Any?): Boolean {
      if (this === other) { return true }
      if (other !is GoogleSprinklerDevice.StandardTraits) { return false }

      if (operationalState != other.operationalState) { return false }

      return true
    }

    override fun hashCode(): Int {
      // With no operational state the bundle hashes to 0 + 1 = 1.
      val result = operationalState.hashCode() + 1
      return result
    }

    override fun toString(): String {
      return "StandardTraits(" +
             "operationalState=$operationalState,)"
    }
  }

  override fun equals(other: Any?): Boolean {
    // DeviceType's equality must hold first, and only then are the sprinkler-specific fields
    // compared.
    if (!super.equals(other)) {
      return false
    }

    if (this === other) { return true }
    if (other !is GoogleSprinklerDevice) { return false }

    if (googleTraits != other.googleTraits) { return false }
    if (standardTraits != other.standardTraits) { return false }
    // Metadata is checked only after both trait bundles match.
    if (other.metadata != metadata) { return false }

    return true
  }

  override fun hashCode(): Int {
    // Metadata is not hashed, yet equal devices still hash alike because equals needs both bundles
    // to match.
    var result = googleTraits.hashCode()
    result = result + 1 + standardTraits.hashCode()
    return result
  }

  override fun toString(): String {
    // Reading the trait properties here triggers their lazy lookups, as equals and hashCode do.
    return buildString {
        append("GoogleSprinklerDevice(")
            .append("metadata=")
            .append(metadata)
            .append(",")
            .append("googleTraits=")
            .append("GoogleTraits")
            .append("(timer=")
            .append(googleTraits.timer)
            .append(",")
            .append("extendedOperationalState=")
            .append(googleTraits.extendedOperationalState)
            .append(",),")
            .append("standardTraits=")
            .append("StandardTraits")
            .append("(operationalState=")
            .append(standardTraits.operationalState)
            .append(",),")
            .append(")")
    }
  }

  // GoogleSprinklerDeviceTypeFactory is passed to the DeviceTypeFactory base, and this object is
  // what the factory property returns.
  companion object: DeviceTypeFactory<GoogleSprinklerDevice>(GoogleSprinklerDeviceTypeFactory) {
    const val TYPE_ID: String = "home.matter.6006.types.0141"
    const val IS_UTILITY_TYPE: Boolean = false

    override fun toString(): String {
      return "matter.google.type.GoogleSprinklerDevice"
    }
  }
}
