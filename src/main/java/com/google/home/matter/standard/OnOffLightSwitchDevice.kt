/*
 * Models a switch device type on top of DeviceType that exposes one standard trait group holding
 * Identify. The group fetches Identify from its TraitProvider when it is first read and caches the
 * nullable result. Equality compares the base state, the group and the metadata, while the hash
 * uses the group alone.
 */
package com.google.home.matter.standard

import com.google.home.DeviceType
import com.google.home.DeviceTypeFactory
import com.google.home.HasEvents
import com.google.home.HasParts
import com.google.home.TraitProvider

public class OnOffLightSwitchDevice(
  metadata: Metadata,
  traitProvider: TraitProvider,
  eventProvider: HasEvents,
  partsProvider: HasParts,
  public val standardTraits: OnOffLightSwitchDevice.StandardTraits,
) : DeviceType(traitProvider, eventProvider, partsProvider) {
  override val factory: DeviceTypeFactory<OnOffLightSwitchDevice> = Companion

  override val metadata: Metadata = metadata

  public class StandardTraits(traitProvider: TraitProvider) {
    /**
     * Resolved once on first access. A null answer is cached as well, so the lookup is not
     * retried.
     */
    public val identify: Identify? by lazy { traitProvider.trait(Identify) }

    override fun equals(other: Any?): Boolean = when {
      this === other -> true
      other !is StandardTraits -> false
      identify != other.identify -> false
      else -> true
    }

    override fun hashCode(): Int {
      var hashCode = 1
      hashCode += (identify?.hashCode() ?: 0)
      return hashCode
    }

    override fun toString(): String = buildString {
      append("StandardTraits(")
      append("identify=")
      append("$identify,")
      append(")")
    }
  }

  override fun equals(other: Any?): Boolean = when {
    // Runs ahead of the identity check, so DeviceType.equals decides first even for the same
    // instance.
    !super.equals(other) -> false
    this === other -> true
    other !is OnOffLightSwitchDevice -> false
    standardTraits != other.standardTraits -> false
    other.metadata != metadata -> false
    else -> true
  }

  override fun hashCode(): Int {
    var hashCode = 1
    // With Identify absent the group hashes to 1, so the device hashes to 1 + 1 = 2. Metadata
    // plays no part.
    hashCode += standardTraits.hashCode()
    return hashCode
  }

  /**
   * Writes the group inline, keeping its trailing comma, which also resolves Identify if it was
   * not read yet.
   */
  override fun toString(): String = buildString {
    append("OnOffLightSwitchDevice(")
    append("metadata=")
    append("$metadata,")
    append("standardTraits=")
    append("StandardTraits(")
    append("identify=")
    append("${standardTraits.identify},")
    append("),")
    append(")")
  }

  /**
   * Passes OnOffLightSwitchDeviceFactory to its DeviceTypeFactory base and is what the factory
   * property returns.
   */
  public companion object : DeviceTypeFactory<OnOffLightSwitchDevice>(OnOffLightSwitchDeviceFactory) {
    public const val TYPE_ID: String = "home.matter.0000.types.0103"

    public const val IS_UTILITY_TYPE: Boolean = false

    override fun toString(): String = "matter.standard.type.OnOffLightSwitchDevice"
  }
}
