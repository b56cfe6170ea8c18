/*
 * Models a sensor device type on top of DeviceType that exposes one standard trait group holding
 * Identify. The group looks the trait up through its TraitProvider on first read and caches the
 * nullable result. Equality covers the base, the group and the metadata, while the hash is built
 * from the group alone.
 */
package com.google.home.matter.standard

import com.google.home.DeviceType
import com.google.home.DeviceTypeFactory
import com.google.home.HasEvents
import com.google.home.HasParts
import com.google.home.TraitProvider

public class OnOffSensorDevice(
  metadata: Metadata,
  traitProvider: TraitProvider,
  eventProvider: HasEvents,
  partsProvider: HasParts,
  public val standardTraits: OnOffSensorDevice.StandardTraits,
) : DeviceType(traitProvider, eventProvider, partsProvider) {
  override val factory: DeviceTypeFactory<OnOffSensorDevice> = Companion

  override val metadata: Metadata = metadata

  public class StandardTraits(traitProvider: TraitProvider) {
    /**
     * Fetched on first access and cached, null included, so later reads never call the provider
     * again.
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
    // Placed before the identity test, so DeviceType.equals can reject even the same instance.
    !super.equals(other) -> false
    this === other -> true
    other !is OnOffSensorDevice -> false
    standardTraits != other.standardTraits -> false
    other.metadata != metadata -> false
    else -> true
  }

  override fun hashCode(): Int {
    var hashCode = 1
    // Without Identify this yields 1 + 1 = 2, whatever the metadata holds.
    hashCode += standardTraits.hashCode()
    return hashCode
  }

  /**
   * Inlines the group with trailing commas, e.g. "StandardTraits(identify=null,),", reading
   * Identify if it was not read yet.
   */
  override fun toString(): String = buildString {
    append("OnOffSensorDevice(")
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
   * Built on OnOffSensorDeviceFactory and returned by the factory property.
   */
  public companion object : DeviceTypeFactory<OnOffSensorDevice>(OnOffSensorDeviceFactory) {
    public const val TYPE_ID: String = "home.matter.0000.types.0850"

    public const val IS_UTILITY_TYPE: Boolean = false

    override fun toString(): String = "matter.standard.type.OnOffSensorDevice"
  }
}
