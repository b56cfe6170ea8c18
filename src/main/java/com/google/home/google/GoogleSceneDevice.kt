/*
 * Models a scene device as a DeviceType whose one typed trait accessor is an optional scene trait
 * held in the nested GoogleTraits. The constructor gives the providers to DeviceType and keeps
 * metadata and googleTraits here for equals, hashCode and toString. The companion object is the
 * factory that the factory property returns, and it also holds the type constants.
 */
package com.google.home.google

import com.google.home.DeviceType
import com.google.home.DeviceTypeFactory
import com.google.home.HasEvents
import com.google.home.HasParts
import com.google.home.TraitProvider

public class GoogleSceneDevice(
  override val metadata: DeviceType.Metadata,
  traitProvider: TraitProvider,
  eventProvider: HasEvents,
  partsProvider: HasParts,
  val googleTraits: GoogleTraits,
) : DeviceType(traitProvider, eventProvider, partsProvider) {
  public override val factory: DeviceTypeFactory<GoogleSceneDevice> =
      com.google.home.google.GoogleSceneDevice

  public class GoogleTraits(traitProvider: TraitProvider) {
    /**
     * Fetched on first read and cached by lazy, including a null result.
     */
    public val scene: Scene? by lazy { traitProvider.trait(Scene) }

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is GoogleTraits) return false
      // Reading scene here triggers the lazy lookup on both holders if it has not run yet.
      if (this.scene != other.scene) return false
      return true
    }

    public override fun hashCode(): Int {
      // A missing scene counts as 0, so the empty case hashes to 1.
      var result = this.scene?.hashCode() ?: 0
      result = result + 1
      return result
    }

    public override fun toString(): String {
      return buildString{
          append("GoogleTraits(")
          append("scene=").append(this@GoogleTraits.scene).append(',')
          append(')')
        }
    }
  }

  public override fun equals(other: Any?): Boolean {
    // The base class check runs before the identity shortcut, so its result governs even a
    // comparison of a device with itself.
    if (!super.equals(other)) return false
    if (this === other) return true
    if (other !is GoogleSceneDevice) return false
    if (this.googleTraits != other.googleTraits) return false
    if (other.metadata != this.metadata) return false
    return true
  }

  public override fun hashCode(): Int {
    // Metadata stays out of the hash while equals compares it, which still keeps equal devices on
    // equal hashes.
    var result = 1
    result = result + this.googleTraits.hashCode()
    return result
  }

  public override fun toString(): String {
    return buildString{
        append("GoogleSceneDevice(")
        append("metadata=").append(this@GoogleSceneDevice.metadata).append(',')
        append("googleTraits=").append(this@GoogleSceneDevice.googleTraits).append('(')
        append("scene=").append(this@GoogleSceneDevice.googleTraits).append(".scene").append(',')
        append(')').append(',')
        append(')')
      }
  }

  public companion object :
      DeviceTypeFactory<GoogleSceneDevice>(SceneDeviceTypeFactory) {
    public const val TYPE_ID: String = "home.matter.6006.types.0139"

    public const val IS_UTILITY_TYPE: Boolean = false

    public override fun toString(): String {
      return "matter.google.type.GoogleSceneDevice"
    }
  }
}
