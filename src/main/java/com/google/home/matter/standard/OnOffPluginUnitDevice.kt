/*
 * Models a plug-in unit device type on top of DeviceType, with a standard trait group for
 * Identify, OnOff and LevelControl. Each trait is fetched from the group's TraitProvider on its
 * first read and then cached, so unused traits are never looked up. Device equality checks the
 * base, the group and the metadata, and the hash is derived from the group.
 */
package com.google.home.matter.standard

import com.google.home.DeviceType
import com.google.home.DeviceTypeFactory
import com.google.home.HasEvents
import com.google.home.HasParts
import com.google.home.TraitProvider

public class OnOffPluginUnitDevice(
  metadata: Metadata,
  traitProvider: TraitProvider,
  eventProvider: HasEvents,
  partsProvider: HasParts,
  public val standardTraits: OnOffPluginUnitDevice.StandardTraits,
) : DeviceType(traitProvider, eventProvider, partsProvider) {
  override val factory: DeviceTypeFactory<OnOffPluginUnitDevice> = Companion

  override val metadata: Metadata = metadata

  public class StandardTraits(traitProvider: TraitProvider) {
    /**
     * The lazy delegate caches the provider's nullable answer on first access. The two traits
     * below follow the same rule.
     */
    public val identify: Identify? by lazy { traitProvider.trait(Identify) }

    public val onOff: OnOff? by lazy { traitProvider.trait(OnOff) }

    public val levelControl: LevelControl? by lazy { traitProvider.trait(LevelControl) }

    override fun equals(other: Any?): Boolean = when {
      this === other -> true
      other !is StandardTraits -> false
      identify != other.identify -> false
      onOff != other.onOff -> false
      levelControl != other.levelControl -> false
      else -> true
    }

    override fun hashCode(): Int {
      var hashCode = 1
      // Each absent trait adds 0. With only OnOff present the total is 1 + onOff's hash.
      hashCode += (identify?.hashCode() ?: 0)
      hashCode += (onOff?.hashCode() ?: 0)
      hashCode += (levelControl?.hashCode() ?: 0)
      return hashCode
    }

    override fun toString(): String = buildString {
      append("StandardTraits(")
      append("identify=")
      append("$identify,")
      append("onOff=")
      append("$onOff,")
      append("levelControl=")
      append("$levelControl,")
      append(")")
    }
  }

  override fun equals(other: Any?): Boolean = when {
    // The base comparison comes before the identity shortcut. Comparing the groups then forces all
    // three lazy lookups on both objects.
    !super.equals(other) -> false
    this === other -> true
    other !is OnOffPluginUnitDevice -> false
    standardTraits != other.standardTraits -> false
    other.metadata != metadata -> false
    else -> true
  }

  override fun hashCode(): Int {
    var hashCode = 1
    // With all traits absent the result is 1 + 1 = 2. Metadata is excluded, so devices differing
    // only there share a hash.
    hashCode += standardTraits.hashCode()
    return hashCode
  }

  /**
   * Renders the group inline with a trailing comma per field instead of calling
   * StandardTraits.toString, resolving any unread trait along the way.
   */
  override fun toString(): String = buildString {
    append("OnOffPluginUnitDevice(")
    append("metadata=")
    append("$metadata,")
    append("standardTraits=")
    append("StandardTraits(")
    append("identify=")
    append("${standardTraits.identify},")
    append("onOff=")
    append("${standardTraits.onOff},")
    append("levelControl=")
    append("${standardTraits.levelControl},")
    append("),")
    append(")")
  }

  public companion object : DeviceTypeFactory<OnOffPluginUnitDevice>(OnOffPluginUnitDeviceFactory) {
    /**
     * Identifier string for this device type, kept as a compile-time constant.
     */
    public const val TYPE_ID: String = "home.matter.0000.types.010a"

    public const val IS_UTILITY_TYPE: Boolean = false

    override fun toString(): String = "matter.standard.type.OnOffPluginUnitDevice"
  }
}
