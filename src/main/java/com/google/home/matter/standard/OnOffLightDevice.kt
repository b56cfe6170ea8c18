/*
 * Models a light device type on top of DeviceType, which receives the trait, event and parts
 * providers, and adds one Google trait group and one standard trait group. Each group asks its
 * TraitProvider for a trait the first time that trait is read and keeps the nullable result.
 * Device equality and hashing are built from the two groups, and the companion object doubles as
 * the factory that the factory property reports.
 */
package com.google.home.matter.standard

import com.google.home.DeviceType
import com.google.home.DeviceTypeFactory
import com.google.home.HasEvents
import com.google.home.HasParts
import com.google.home.TraitProvider
import com.google.home.google.LightEffects

public class OnOffLightDevice(
  metadata: Metadata,
  traitProvider: TraitProvider,
  eventProvider: HasEvents,
  partsProvider: HasParts,
  public val googleTraits: OnOffLightDevice.GoogleTraits,
  public val standardTraits: OnOffLightDevice.StandardTraits,
) : DeviceType(traitProvider, eventProvider, partsProvider) {
  /**
   * Points back at the companion, whose DeviceTypeFactory base is built from
   * OnOffLightDeviceFactory.
   */
  override val factory: DeviceTypeFactory<OnOffLightDevice> = Companion

  override val metadata: Metadata = metadata

  public class GoogleTraits(traitProvider: TraitProvider) {
    /**
     * Looked up on first read and then cached by lazy, so later reads reuse that first answer,
     * null included.
     */
    public val lightEffects: LightEffects? by lazy { traitProvider.trait(LightEffects) }

    override fun equals(other: Any?): Boolean = when {
      this === other -> true
      other !is GoogleTraits -> false
      lightEffects != other.lightEffects -> false
      else -> true
    }

    override fun hashCode(): Int {
      var hashCode = 1
      // An absent trait adds 0, so a group without light effects hashes to 1.
      hashCode += (lightEffects?.hashCode() ?: 0)
      return hashCode
    }

    override fun toString(): String = buildString {
      append("GoogleTraits(")
      append("lightEffects=")
      append("$lightEffects,")
      append(")")
    }
  }

  public class StandardTraits(traitProvider: TraitProvider) {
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
    // The base check runs before the identity shortcut, so even the same instance must pass
    // DeviceType.equals. Comparing the groups reads every lazy trait on both sides.
    !super.equals(other) -> false
    this === other -> true
    other !is OnOffLightDevice -> false
    googleTraits != other.googleTraits -> false
    standardTraits != other.standardTraits -> false
    other.metadata != metadata -> false
    else -> true
  }

  override fun hashCode(): Int {
    var hashCode = 1
    // Metadata is left out of the sum. With every trait null, each group hashes to 1, giving 1 + 1
    // + 1 = 3.
    hashCode += googleTraits.hashCode()
    hashCode += standardTraits.hashCode()
    return hashCode
  }

  /**
   * Writes out each group inline instead of calling its toString, with a trailing comma after
   * every field, e.g. "googleTraits=GoogleTraits(lightEffects=null,),". Reading the fields
   * resolves any trait not yet fetched.
   */
  override fun toString(): String = buildString {
    append("OnOffLightDevice(")
    append("metadata=")
    append("$metadata,")
    append("googleTraits=")
    append("GoogleTraits(")
    append("lightEffects=")
    append("${googleTraits.lightEffects},")
    append("),")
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

  public companion object : DeviceTypeFactory<OnOffLightDevice>(OnOffLightDeviceFactory) {
    /**
     * Identifier string for this device type, kept as a compile-time constant.
     */
    public const val TYPE_ID: String = "home.matter.0000.types.0100"

    public const val IS_UTILITY_TYPE: Boolean = false

    override fun toString(): String = "matter.standard.type.OnOffLightDevice"
  }
}
