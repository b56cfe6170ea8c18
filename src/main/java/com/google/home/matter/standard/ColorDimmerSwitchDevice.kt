/*
 * Wraps a device-type endpoint whose only exposed standard trait is Identify, looked up lazily
 * through StandardTraits; the companion object serves both as the factory returned by factory and
 * as the holder of the type constants.
 */
package com.google.home.matter.standard

import com.google.home.DeviceType
import com.google.home.DeviceTypeFactory
import com.google.home.HasEvents
import com.google.home.HasParts
import com.google.home.TraitProvider

/** Represents a Matter Color Dimmer Switch endpoint. */
class ColorDimmerSwitchDevice(
  override val metadata: DeviceType.Metadata,
  traitProvider: TraitProvider,
  eventProvider: HasEvents,
  partsProvider: HasParts,
  val standardTraits: StandardTraits,
) :
  DeviceType(
    traitProvider = traitProvider,
    eventProvider = eventProvider,
    partsProvider = partsProvider,
  ) {

  override val factory: DeviceTypeFactory<ColorDimmerSwitchDevice> = Companion

  override fun equals(other: Any?): Boolean {
    // super.equals is consulted first, so a false base comparison decides the result even when
    // other is this same instance.
    if (!super.equals(other)) return false
    if (this === other) return true
    if (other !is ColorDimmerSwitchDevice) return false
    if (standardTraits != other.standardTraits) return false
    if (other.metadata != metadata) return false
    return true
  }

  /**
   * Only standardTraits feeds the hash, so devices equal under equals always hash alike, and
   * metadata does not contribute.
   */
  override fun hashCode(): Int = standardTraits.hashCode() + 1

  override fun toString(): String {
    // Reading standardTraits.identify here triggers its lazy trait lookup if it has not run yet.
    return "ColorDimmerSwitchDevice(metadata=$metadata,standardTraits=StandardTraits" +
      "(identify=${standardTraits.identify},),)"
  }

  /** The supported traits of [ColorDimmerSwitchDevice]. */
  class StandardTraits(traitProvider: TraitProvider) {
    /**
     * The trait is fetched from traitProvider on first read and then cached, and it may be null.
     */
    val identify: Identify? by lazy { traitProvider.trait(Identify) }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is StandardTraits) return false
      if (identify != other.identify) return false
      return true
    }

    /**
     * A null identify hashes as 0, which gives a hash of 1.
     */
    override fun hashCode(): Int = (identify?.hashCode() ?: 0) + 1

    override fun toString(): String = "StandardTraits(identify=$identify,)"
  }

  companion object : DeviceTypeFactory<ColorDimmerSwitchDevice>(ColorDimmerSwitchDeviceFactory) {
    const val TYPE_ID: String = "home.matter.0000.types.0105"

    const val IS_UTILITY_TYPE: Boolean = false

    override fun toString(): String = "matter.standard.type.ColorDimmerSwitchDevice"
  }
}
