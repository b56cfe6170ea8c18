/*
 * Wraps a Matter window covering device as a DeviceType that exposes two groups of traits: the
 * Google OpenClose trait, and the standard Identify and WindowCovering traits. Each group resolves
 * its traits lazily through the TraitProvider it was given. A device's equality and hash come from
 * both groups, and equality also depends on the DeviceType base check.
 */
package com.google.home.matter.standard

import com.google.home.DeviceType
import com.google.home.DeviceTypeFactory
import com.google.home.HasEvents
import com.google.home.HasParts
import com.google.home.TraitProvider
import com.google.home.google.OpenClose

/** The Matter device type WindowCovering (0202): its standard traits and the Google traits it holds. */
public class WindowCoveringDevice(
  metadata: Metadata,
  traitProvider: TraitProvider,
  eventProvider: HasEvents,
  partsProvider: HasParts,
  public val googleTraits: WindowCoveringDevice.GoogleTraits,
  public val standardTraits: WindowCoveringDevice.StandardTraits,
) : DeviceType(traitProvider, eventProvider, partsProvider) {
  override val factory: DeviceTypeFactory<WindowCoveringDevice> = Companion

  override val metadata: Metadata = metadata

  public class GoogleTraits(traitProvider: TraitProvider) {
    /** Each trait is looked up on first read and then cached, a missing one as null. */
    public val openClose: OpenClose? by lazy { traitProvider.trait(OpenClose) }

    /**
     * Comparing reads openClose on both sides, which runs the lazy lookup if it has not happened
     * yet.
     */
    override fun equals(other: Any?): Boolean = when {
      this === other -> true
      other !is GoogleTraits -> false
      openClose != other.openClose -> false
      else -> true
    }

    /**
     * A missing trait counts as 0, so a group whose trait is absent hashes to 1.
     */
    override fun hashCode(): Int = 1 + (openClose?.hashCode() ?: 0)

    override fun toString(): String = "GoogleTraits(openClose=$openClose,)"
  }

  public class StandardTraits(traitProvider: TraitProvider) {
    /** Looked up and cached like the Google traits. */
    public val identify: Identify? by lazy { traitProvider.trait(Identify) }

    /**
     * Null when the provider has no WindowCovering trait for this device; callers must check
     * before sending commands.
     */
    public val windowCovering: WindowCovering? by lazy { traitProvider.trait(WindowCovering) }

    override fun equals(other: Any?): Boolean = when {
      this === other -> true
      other !is StandardTraits -> false
      // Both traits are read here, so comparing two groups triggers up to four provider lookups
      // the first time.
      identify != other.identify -> false
      windowCovering != other.windowCovering -> false
      else -> true
    }

    override fun hashCode(): Int = 1 + (identify?.hashCode() ?: 0) + (windowCovering?.hashCode() ?: 0)

    override fun toString(): String = "StandardTraits(identify=$identify,windowCovering=$windowCovering,)"
  }

  /**
   * DeviceType's own equals runs first, so two devices with equal trait groups still differ if the
   * base check fails.
   */
  override fun equals(other: Any?): Boolean = when {
    !super.equals(other) -> false
    this === other -> true
    other !is WindowCoveringDevice -> false
    googleTraits != other.googleTraits -> false
    standardTraits != other.standardTraits -> false
    else -> true
  }

  /**
   * Uses only the two trait groups and not metadata; devices that pass equals therefore always
   * share a hash.
   */
  override fun hashCode(): Int = 1 + googleTraits.hashCode() + standardTraits.hashCode()

  override fun toString(): String =
    "WindowCoveringDevice(metadata=$metadata,googleTraits=$googleTraits,standardTraits=$standardTraits)"

  public companion object : DeviceTypeFactory<WindowCoveringDevice>(WindowCoveringDeviceFactory) {
    /**
     * Fixed id string; the trailing 0202 is the same device type number given in the class
     * comment.
     */
    public const val TYPE_ID: String = "home.matter.0000.types.0202"

    public const val IS_UTILITY_TYPE: Boolean = false

    override fun toString(): String = "matter.standard.type.WindowCoveringDevice"
  }
}
