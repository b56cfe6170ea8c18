/*
 * Models a device type whose one optional capability is a Locator trait, fetched through a
 * TraitProvider. A GoogleTraits holder built over that provider drives the device's equality and
 * hashing. The companion object is also the factory that every instance reports.
 */
package com.google.home.google

import com.google.home.DeviceType
import com.google.home.DeviceTypeFactory
import com.google.home.HasEvents
import com.google.home.HasParts
import com.google.home.TraitProvider

class GooglePictureDevice(
  override val metadata: DeviceType.Metadata,
  traitProvider: TraitProvider,
  eventProvider: HasEvents,
  partsProvider: HasParts,
  val googleTraits: GoogleTraits,
) : DeviceType(traitProvider, eventProvider, partsProvider) {

  companion object : DeviceTypeFactory<GooglePictureDevice>(PictureDeviceTypeFactory) {
    const val TYPE_ID = "home.matter.6006.types.0132"
    const val IS_UTILITY_TYPE = false

    override fun toString(): String = "matter.google.type.GooglePictureDevice"
  }

  /**
   * Returns the companion itself, so all instances share one factory object.
   */
  override val factory: DeviceTypeFactory<GooglePictureDevice> = GooglePictureDevice

  override fun equals(other: Any?): Boolean {
    // The base-class check runs before the reference shortcut, so a false from it ends the
    // comparison; afterwards the other object must be this class with equal traits and metadata.
    if (!super.equals(other)) return false
    if (this === other) return true
    if (other !is GooglePictureDevice) return false
    if (googleTraits != other.googleTraits) return false
    if (other.metadata != metadata) return false

    return true
  }

  override fun hashCode(): Int {
    // Equal devices have equal holders, so hashing only the holder stays consistent with equals;
    // with no locator the holder gives 1, making this 2.
    return googleTraits.hashCode() + 1
  }

  override fun toString(): String {
    // Initial buffer size covers the text fragments plus the printed values
    val capacity =
      metadata.toString().length + 43 + googleTraits.toString().length + 9 + googleTraits.toString().length
    // Counts the holder's text twice plus 12 more characters; the figure only presizes the
    // StringBuilder, which still grows if the output runs longer.
    return MetadataFormatter.format(
      googleTraits,
      StringBuilder(capacity + 12),
      metadata,
      "GooglePictureDevice(metadata=",
      ",googleTraits=",
      "(locator=",
      ".locator,),)",
    )
  }

  class GoogleTraits(traitProvider: TraitProvider) {
    /**
     * The lookup runs on first read and its result, null included, is cached for this holder.
     */
    val locator: Locator? by lazy { traitProvider.trait(Locator) }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is GoogleTraits) return false
      if (locator != other.locator) return false
      return true
    }

    override fun hashCode(): Int {
      return locator.hashCode() + 1
    }

    override fun toString(): String {
      // Reads the lazy property once into a local before building the string.
      val locator = locator
      return "GoogleTraits(locator=$locator,)"
    }
  }
}
