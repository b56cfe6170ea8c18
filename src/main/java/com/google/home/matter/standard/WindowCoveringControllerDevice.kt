/*
 * Wraps a Window Covering Controller device around trait, event and parts providers. Its only
 * standard trait is Identify, fetched lazily from the trait provider. The companion object doubles
 * as the factory and holds the type ID. Equality needs the base class, metadata and traits to
 * agree, while the hash uses only the traits.
 */
package com.google.home.matter.standard

import com.google.home.DeviceType
import com.google.home.DeviceTypeFactory
import com.google.home.HasEvents
import com.google.home.HasParts
import com.google.home.TraitProvider

/**
 * Home API device type for Window Covering Controller.
 */
class WindowCoveringControllerDevice(
  override val metadata: DeviceType.Metadata,
  traitProvider: TraitProvider,
  eventProvider: HasEvents,
  partsProvider: HasParts,
  val standardTraits: StandardTraits,
) : DeviceType(traitProvider, eventProvider, partsProvider) {
  /**
   * Every instance points to the same companion factory.
   */
  override val factory: DeviceTypeFactory<WindowCoveringControllerDevice> = Companion

  class StandardTraits(traitProvider: TraitProvider) {
    /**
     * The provider is queried on first access only, and the result is cached. It stays null if the
     * device lacks Identify.
     */
    val identify: Identify? by lazy { traitProvider.trait(Identify) }

    override fun toString(): String {
      return buildString {
        append("StandardTraits(")
        append("identify=")
        append(identify)
        append(",")
        append(")")
      }
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is StandardTraits) return false
      if (identify != other.identify) return false
      return true
    }

    override fun hashCode(): Int {
      var result = 1
      // The multiplier of 1 leaves the sum unchanged. A missing Identify gives 1 + 0 = 1, and one
      // with hash h gives 1 + h.
      result = 1 * result + (identify?.hashCode() ?: 0)
      return result
    }
  }

  override fun toString(): String {
    // Only a size hint for the builder. A wrong estimate only affects buffer growth, never the
    // output.
    val capacity = "WindowCoveringControllerDevice(metadata=".length + metadata.toString().length +
      ",standardTraits=".length + standardTraits.toString().length + "(identify=".length +
      standardTraits.toString().length + ".identify,),)".length
    // Produces text such as
    // WindowCoveringControllerDevice(metadata=M,standardTraits=StandardTraits(identify=I,),),
    // where the trailing commas come from the separators.
    return buildString(capacity) {
      append("WindowCoveringControllerDevice(")
      append("metadata=")
      append(metadata)
      append(",")
      append("standardTraits=StandardTraits")
      append("(identify=")
      append(standardTraits.identify)
      append(",")
      append(")")
      append(",")
      append(")")
    }
  }

  override fun equals(other: Any?): Boolean {
    // The base check runs first, so a false from DeviceType.equals wins even when both references
    // are the same object.
    if (!super.equals(other)) return false
    if (this === other) return true
    if (other !is WindowCoveringControllerDevice) return false
    if (standardTraits != other.standardTraits) return false
    if (other.metadata != metadata) return false
    return true
  }

  /**
   * Metadata is left out. Equal objects must have equal standardTraits, so they still share a
   * hash: 1 * 1 + traits hash.
   */
  override fun hashCode(): Int {
    var result = 1
    result = 1 * result + (standardTraits.hashCode())
    return result
  }

  /**
   * The base factory is given WindowCoveringControllerDeviceFactory, and toString returns a fixed
   * type name.
   */
  companion object Companion : DeviceTypeFactory<WindowCoveringControllerDevice>(WindowCoveringControllerDeviceFactory) {
    override fun toString(): String = "matter.standard.type.WindowCoveringControllerDevice"

    /** Device type ID; home.matter.0000.types.0203 */
    const val TYPE_ID: String = "home.matter.0000.types.0203"

    /** True if type is a "utility type"; False otherwise. */
    const val IS_UTILITY_TYPE: Boolean = false
  }
}
