/*
 * Models a display device whose only typed trait is OnOff, held in a StandardTraits object that
 * looks the trait up lazily from a TraitProvider. The companion object is the DeviceTypeFactory
 * for this class, built on DisplayDeviceFactory, and the instance's factory property points back
 * to it. Equality first defers to DeviceType.equals, then compares the traits holder and the
 * metadata. Hashing uses only the traits holder.
 */
package com.google.home.google

import com.google.home.DeviceType
import com.google.home.DeviceTypeFactory
import com.google.home.HasEvents
import com.google.home.HasParts
import com.google.home.TraitProvider
import com.google.home.matter.standard.OnOff

/** A Google defined generic DeviceType for display devices. */
public class GoogleDisplayDevice
internal constructor(
  override val metadata: DeviceType.Metadata,
  traitProvider: TraitProvider,
  eventProvider: HasEvents,
  partsProvider: HasParts,
  public val standardTraits: StandardTraits,
) : DeviceType(traitProvider, eventProvider, partsProvider) {

  override val factory: DeviceTypeFactory<GoogleDisplayDevice> = GoogleDisplayDevice

  override fun equals(other: Any?): Boolean {
    // The base-class comparison gates everything and runs ahead of the identity shortcut below.
    if (!super.equals(other)) {
      return false
    }
    if (this === other) {
      return true
    }
    if (other !is GoogleDisplayDevice) {
      return false
    }
    if (this.standardTraits != other.standardTraits) {
      return false
    }
    if (other.metadata != this.metadata) {
      return false
    }
    return true
  }

  override fun hashCode(): Int {
    var __result = 0
    __result = 31 * __result + standardTraits.hashCode()
    // Metadata is left out of the hash. Equal objects still hash alike, because equals requires
    // matching standardTraits. For example, a traits hash of 7 gives 31*0+7+1 = 8.
    return __result + 1
  }

  override fun toString(): String =
    buildString(
      capacity = 45 + metadata.toString().length + 7 + standardTraits.toString().length +
          standardTraits.toString().length + 10
    ) {
      append("GoogleDisplayDevice(")
      append("metadata=")
      append(metadata)
      append(",")
      append("standardTraits=")
      append("StandardTraits")
      append("(onOff=")
      // Prints the OnOff trait directly instead of calling StandardTraits.toString, so the nested
      // text is built here.
      append("${standardTraits.onOff},")
      append("),")
      append(")")
    }

  public companion object : DeviceTypeFactory<GoogleDisplayDevice>(DisplayDeviceFactory) {
    /** The ID of this DeviceType as defined in the Google Home APIs type catalog. */
    public const val TYPE_ID: String = "home.matter.6006.types.015b"

    /** Whether this DeviceType is a utility type. */
    public const val IS_UTILITY_TYPE: Boolean = false

    override fun toString(): String = "matter.google.type.GoogleDisplayDevice"
  }

  /** Traits for [GoogleDisplayDevice] */
  public class StandardTraits(traitProvider: TraitProvider) {
    /**
     * Resolved on the first read of onOff and then cached, including a null result, so later reads
     * do not query the provider again.
     */
    private val onOffLazy = lazy<OnOff?> { traitProvider.trait(OnOff) }

    public val onOff: OnOff?
      get() = onOffLazy.value

    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is StandardTraits) {
        return false
      }
      if (this.onOff != other.onOff) {
        return false
      }
      return true
    }

    override fun hashCode(): Int {
      var __result: Int = 0
      // An absent trait counts as 0, so a holder without OnOff hashes to 1.
      __result = 31 * __result + (onOff?.hashCode() ?: 0)
      return __result + 1
    }

    override fun toString(): String = buildString(capacity = 23 + onOff.toString().length) {
      append("StandardTraits(")
      append("onOff=")
      append(onOff)
      append(",")
      append(")")
    }
  }
}
