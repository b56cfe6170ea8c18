/*
 * Models a screen device type whose optional on/off and level-control traits come from a
 * TraitProvider on first read and are then cached. The constructor hands the providers to
 * DeviceType and keeps metadata plus a StandardTraits holder, and the companion object is the
 * DeviceTypeFactory returned by factory. Equality, hashing and toString read through the holder,
 * so calling them can trigger trait lookups not yet made.
 */
package com.google.home.google

import com.google.home.DeviceType
import com.google.home.DeviceTypeFactory
import com.google.home.HasEvents
import com.google.home.HasParts
import com.google.home.TraitProvider
import com.google.home.matter.standard.LevelControl
import com.google.home.matter.standard.OnOff

public class GoogleScreenDevice public constructor(
  override val metadata: Metadata,
  traitProvider: TraitProvider,
  eventProvider: HasEvents,
  partsProvider: HasParts,
  public val standardTraits: StandardTraits,
) : DeviceType(traitProvider, eventProvider, partsProvider) {
  override val factory: DeviceTypeFactory<GoogleScreenDevice> = GoogleScreenDevice

  public class StandardTraits internal constructor(traitProvider: TraitProvider) {
    /**
     * Lazy delegation queries the provider once, on first access, and caches the result even when
     * it is null.
     */
    public val onOff: OnOff? by lazy { traitProvider.trait(OnOff) }

    public val levelControl: LevelControl? by lazy { traitProvider.trait(LevelControl) }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      return when (other) {
        is StandardTraits -> {
          if (this.onOff != other.onOff) return false
          if (this.levelControl != other.levelControl) return false
          true
        }
        else -> false
      }
    }

    override fun hashCode(): Int {
      var result = 1
      // Nullable hashes are summed with null counted as 0, so with both traits absent the result
      // is 1 + 0 + 0 = 1.
      result = result + (onOff?.hashCode() ?: 0)
      result = result + (levelControl?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String = buildString {
      append("StandardTraits(")
      append("onOff=$onOff").append(",")
      append("levelControl=$levelControl").append(",")
      append(")")
    }
  }

  override fun equals(other: Any?): Boolean {
    if (!super.equals(other)) return false
    if (this === other) return true
    return when (other) {
      is GoogleScreenDevice -> {
        if (this.standardTraits != other.standardTraits) return false
        if (other.metadata != this.metadata) return false
        true
      }
      else -> false
    }
  }

  override fun hashCode(): Int {
    var result = 1
    // Metadata is left out of the hash, which stays consistent with equals because equal devices
    // have equal trait holders.
    result = result + standardTraits.hashCode()
    return result
  }

  override fun toString(): String =
    "GoogleScreenDevice(metadata=$metadata,standardTraits=StandardTraits(onOff=${standardTraits.onOff},levelControl=${standardTraits.levelControl},),)"

  public companion object : DeviceTypeFactory<GoogleScreenDevice>(ScreenDeviceTypeFactory) {
    public const val TYPE_ID: String = "home.matter.6006.types.013a"

    public const val IS_UTILITY_TYPE: Boolean = false

    override fun toString(): String = "matter.google.type.GoogleScreenDevice"
  }
}
