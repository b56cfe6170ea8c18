/*
 * Models a device type that offers an optional OnOff trait, resolved through a TraitProvider by a
 * StandardTraits holder. The device's equality and hash lean on that holder. The companion object
 * is both the factory shared by every instance and the owner of the type constants.
 */
package com.google.home.google

import com.google.home.DeviceType
import com.google.home.DeviceTypeFactory
import com.google.home.HasEvents
import com.google.home.HasParts
import com.google.home.TraitProvider
import com.google.home.matter.standard.OnOff

class GooglePowerControlDevice(
  override val metadata: DeviceType.Metadata,
  traitProvider: TraitProvider,
  eventProvider: HasEvents,
  partsProvider: HasParts,
  val standardTraits: StandardTraits,
) : DeviceType(traitProvider, eventProvider, partsProvider) {

  companion object
    : DeviceTypeFactory<GooglePowerControlDevice>(PowerControlDeviceTypeFactory) {
    const val TYPE_ID = "home.matter.6006.types.0167"
    const val IS_UTILITY_TYPE = false

    override fun toString(): String = "matter.google.type.GooglePowerControlDevice"
  }

  /**
   * Points at the companion, so one factory instance serves every device of this class.
   */
  override val factory: DeviceTypeFactory<GooglePowerControlDevice> = GooglePowerControlDevice

  override fun equals(other: Any?): Boolean {
    // Base-class equality must hold first, then class, trait holder and metadata must all match;
    // metadata is left out of hashCode, which equals still permits.
    if (!super.equals(other)) return false
    if (this === other) return true
    if (other !is GooglePowerControlDevice) return false
    if (standardTraits != other.standardTraits) return false
    if (other.metadata != metadata) return false

    return true
  }

  override fun hashCode(): Int {
    // If onOff is absent the holder hashes to 1, so this returns 2.
    return standardTraits.hashCode() + 1
  }

  override fun toString(): String {
    // Initial buffer size covers the text fragments plus the printed values
    val capacity =
      metadata.toString().length + 50 + standardTraits.toString().length + 7 + standardTraits.toString().length
    // The capacity estimate adds 10 and only sets the StringBuilder's starting size; the text
    // comes from MetadataFormatter and the given fragments.
    return MetadataFormatter.format(
      standardTraits,
      StringBuilder(capacity + 10),
      metadata,
      "GooglePowerControlDevice(metadata=",
      ",standardTraits=",
      "(onOff=",
      ".onOff,),)",
    )
  }

  class StandardTraits(traitProvider: TraitProvider) {
    /**
     * OnOff is requested from the provider only when first read, and that answer is kept for later
     * reads.
     */
    val onOff: OnOff? by lazy { traitProvider.trait(OnOff) }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is StandardTraits) return false
      // Reading onOff here triggers the lazy lookup on both holders.
      if (onOff != other.onOff) return false
      return true
    }

    override fun hashCode(): Int {
      // Kotlin hashes a null onOff as 0, giving 1.
      return onOff.hashCode() + 1
    }

    override fun toString(): String {
      val onOff = onOff
      return "StandardTraits(onOff=$onOff,)"
    }
  }
}
