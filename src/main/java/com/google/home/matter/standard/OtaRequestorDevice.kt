/*
 * Represents a Matter device type whose one standard trait is the OTA software update requestor,
 * built from the providers handed to the DeviceType base. Its companion object is the factory that
 * the base reads through factory, and it also carries the type id and the utility flag.
 * StandardTraits looks the trait up lazily. Equality and hashing combine the base class check with
 * those traits.
 */
package com.google.home.matter.standard

import com.google.home.DeviceType
import com.google.home.DeviceTypeFactory
import com.google.home.HasEvents
import com.google.home.HasParts
import com.google.home.TraitProvider

/** A device that can request Over-The-Air software updates from a cluster that implements the OTA Provider cluster. */
public class OtaRequestorDevice
constructor(
  override val metadata: DeviceType.Metadata,
  traitProvider: TraitProvider,
  eventProvider: HasEvents,
  partsProvider: HasParts,
  public val standardTraits: StandardTraits,
) : DeviceType(
  traitProvider = traitProvider,
  eventProvider = eventProvider,
  partsProvider = partsProvider,
) {
  override val factory: DeviceTypeFactory<OtaRequestorDevice>
    get() = OtaRequestorDevice
  // Both checks must pass: the base class check first, then this one, which requires equal traits
  // and equal metadata.
  override fun equals(other: Any?): Boolean {
    if (!super.equals(other)) return false
    return other === this ||
      (other is OtaRequestorDevice &&
        standardTraits == other.standardTraits &&
        other.metadata == metadata)
  }

  public companion object
  : DeviceTypeFactory<OtaRequestorDevice>(OtaRequestorDeviceTypeFactory) {
    override fun toString(): String = "matter.standard.type.OtaRequestorDevice"

    public const val TYPE_ID: String = "home.matter.0000.types.0012"

    public const val IS_UTILITY_TYPE: Boolean = true
  }

  // Metadata is left out of the hash, so devices that are equal, and therefore have equal traits,
  // still hash alike.
  override fun hashCode(): Int = standardTraits.hashCode() + 1

  override fun toString(): String {
    return buildString {
      append("OtaRequestorDevice(")
      append("metadata=$metadata,")
      append(buildString {
            append("(" + "otaSoftwareUpdateRequestor=")
            append("${standardTraits.otaSoftwareUpdateRequestor},")
            append(")")
          })
      append(")")
    }
  }

  public class StandardTraits
  constructor(traitProvider: TraitProvider) {

    // The trait is resolved on first read and cached after that; it is null when the provider has
    // no such trait.
    public val otaSoftwareUpdateRequestor: OtaSoftwareUpdateRequestor? by lazy {
      traitProvider.trait(OtaSoftwareUpdateRequestor)
    }

    override fun equals(other: Any?): Boolean =
      other === this ||
        (other is StandardTraits &&
          otaSoftwareUpdateRequestor == other.otaSoftwareUpdateRequestor)

    // Starts at 1 and adds 0 for a missing trait, so a device without the trait hashes to 1.
    override fun hashCode(): Int {
      var result = 1
      result += (otaSoftwareUpdateRequestor?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String = buildString {
      append("StandardTraits(")
      append("otaSoftwareUpdateRequestor=${this@StandardTraits.otaSoftwareUpdateRequestor},")
      append(")")
    }
  }
}
