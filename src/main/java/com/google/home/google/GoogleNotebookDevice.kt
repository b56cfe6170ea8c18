/*
 * Models one device type on top of the DeviceType base, which receives the trait, event and parts
 * providers. The nested GoogleTraits fetches the Locator trait on demand. The companion object is
 * the factory for this type, built on NotebookDeviceTypeFactory, and holds the type id. Two
 * devices are equal only if the base check passes and their traits and metadata match, while the
 * hash uses the traits alone.
 */
package com.google.home.google

import com.google.home.DeviceType
import com.google.home.DeviceTypeFactory
import com.google.home.HasEvents
import com.google.home.HasParts
import com.google.home.TraitProvider

/** Universal device shape representing the Google Notebook device type. */
class GoogleNotebookDevice internal constructor(
  override val metadata: DeviceType.Metadata,
  traitProvider: TraitProvider,
  eventProvider: HasEvents,
  partsProvider: HasParts,
  val googleTraits: GoogleTraits,
) : DeviceType(traitProvider, eventProvider, partsProvider) {

  class GoogleTraits internal constructor(traitProvider: TraitProvider) {

    /**
     * The provider is asked on first access only, and the result is cached after that.
     */
    val locator by lazy { traitProvider.trait(Locator) }
    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }

      if (other !is GoogleTraits) {
        return false
      }

      if (locator != other.locator) return false
      return true
    }

    override fun hashCode(): Int {
      // A null locator gives 0 here, so the final hash is 1.
      var result = locator?.hashCode() ?: 0

      result = result + 1
      return result
    }

    override fun toString(): String {
      return buildString {
        append("GoogleTraits(")
        append("locator=")
        append(locator)
        append(",")
        append(")")
      }
    }
  }

  override fun equals(other: Any?): Boolean {
    // The base check runs before the identity shortcut, so its result applies even when other is
    // this same object.
    if (!super.equals(other)) {
      return false
    }
    if (this === other) {
      return true
    }

    if (other !is GoogleNotebookDevice) {
      return false
    }

    if (googleTraits != other.googleTraits) return false
    if (other.metadata != metadata) return false

    return true
  }

  override fun hashCode(): Int {
    // Metadata is left out of the hash, which still fits equals because equal devices always have
    // equal traits.
    var result = googleTraits.hashCode()

    result = result + 1
    return result
  }

  override fun toString(): String {
    return buildString {
      append("GoogleNotebookDevice(")
      append("metadata=")
      append(metadata)
      append(",")
      append("googleTraits=")
      // This writes the traits inline in the same form as GoogleTraits.toString, for example
      // "GoogleTraits(locator=x,)".
      append("GoogleTraits")
      append("(locator=")
      append(googleTraits.locator)
      append(",),")
      append(")")
    }
  }

  override val factory: DeviceTypeFactory<GoogleNotebookDevice> = GoogleNotebookDevice
  companion object : DeviceTypeFactory<GoogleNotebookDevice>(NotebookDeviceTypeFactory) {
    const val TYPE_ID = "home.matter.6006.types.012d"
    const val IS_UTILITY_TYPE = false

    override fun toString(): String = "matter.google.type.GoogleNotebookDevice"

  }
}
