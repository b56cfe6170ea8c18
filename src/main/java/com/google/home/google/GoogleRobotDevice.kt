/*
 * Builds a typed robot device over its metadata and providers, with traits split into a Google
 * group and a standard group. Each group resolves a trait from the TraitProvider on first read.
 * The companion object is the factory that every instance returns and holds the id constants.
 * Comparing, hashing or printing a device reads through both groups and may trigger lookups.
 */
package com.google.home.google

import com.google.home.DeviceType
import com.google.home.DeviceTypeFactory
import com.google.home.HasEvents
import com.google.home.HasParts
import com.google.home.TraitProvider
import com.google.home.matter.standard.OperationalState

/** Device type for GoogleRobot, built by [RobotDeviceTypeFactory]. */
class GoogleRobotDevice internal constructor(
  override val metadata: DeviceType.Metadata,
  traitProvider: TraitProvider,
  eventProvider: HasEvents,
  partsProvider: HasParts,
  val googleTraits: GoogleTraits,
  val standardTraits: StandardTraits,
) : DeviceType(traitProvider, eventProvider, partsProvider) {
  /**
   * This is the companion object, so all instances share one factory.
   */
  override val factory: DeviceTypeFactory<GoogleRobotDevice> = GoogleRobotDevice

  // Each trait is looked up on first read and cached; it is null when the device lacks it.
  class GoogleTraits internal constructor(traitProvider: TraitProvider) {
    val extendedOperationalState: ExtendedOperationalState? by lazy { traitProvider.trait(ExtendedOperationalState) }
    val dock: Dock? by lazy { traitProvider.trait(Dock) }

    /**
     * Because of &&, a mismatch on extendedOperationalState leaves dock unread, so its lookup
     * never runs.
     */
    override fun equals(other: Any?): Boolean =
      this === other || (other is GoogleTraits &&
        extendedOperationalState == other.extendedOperationalState &&
        dock == other.dock)

    override fun hashCode(): Int =
      1 + (extendedOperationalState?.hashCode() ?: 0) +
        (dock?.hashCode() ?: 0)

    override fun toString(): String =
      "GoogleTraits(" + "extendedOperationalState=" + extendedOperationalState + "," +
        "dock=" + dock + "," + ")"
  }

  class StandardTraits internal constructor(traitProvider: TraitProvider) {
    /**
     * Looked up separately from extendedOperationalState in GoogleTraits, so either one can be
     * null while the other is present.
     */
    val operationalState: OperationalState? by lazy { traitProvider.trait(OperationalState) }

    override fun equals(other: Any?): Boolean =
      this === other || (other is StandardTraits &&
        operationalState == other.operationalState)

    override fun hashCode(): Int =
      1 + (operationalState?.hashCode() ?: 0)

    override fun toString(): String =
      "StandardTraits(" + "operationalState=" + operationalState + "," + ")"
  }

  override fun equals(other: Any?): Boolean =
    super.equals(other) && other is GoogleRobotDevice &&
      metadata == other.metadata && googleTraits == other.googleTraits &&
      standardTraits == other.standardTraits

  // Metadata is left out of the hash; equal devices share their trait groups.
  override fun hashCode(): Int = 1 + googleTraits.hashCode() + standardTraits.hashCode()

  /**
   * String templates call each group's toString, so printing a device resolves all three traits.
   */
  override fun toString(): String =
    "GoogleRobotDevice(metadata=$metadata,googleTraits=$googleTraits,standardTraits=$standardTraits)"

  companion object : DeviceTypeFactory<GoogleRobotDevice>(RobotDeviceTypeFactory) {
    /**
     * A const, so its text is inlined into callers at compile time.
     */
    const val TYPE_ID: String = "home.matter.6006.types.0135"

    const val IS_UTILITY_TYPE: Boolean = false

    override fun toString(): String = "matter.google.type.GoogleRobotDevice"
  }
}
