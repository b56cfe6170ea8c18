/*
 * Represents a Control Bridge device type. The base DeviceType receives the trait, event and parts
 * providers, while standardTraits gives typed access to its single standard trait, Identify. The
 * companion object is both the factory this device reports and the holder of its type identifier.
 * Equality first defers to the base class, then compares standard traits and metadata. Hashing
 * uses only standardTraits, so equal devices still hash alike.
 */
package com.google.home.matter.standard

import com.google.home.DeviceType
import com.google.home.DeviceTypeFactory
import com.google.home.HasEvents
import com.google.home.HasParts
import com.google.home.TraitProvider

/**
 * Control Bridge
 */
public class ControlBridgeDevice(
  override val metadata: DeviceType.Metadata,
  traitProvider: TraitProvider,
  eventProvider: HasEvents,
  partsProvider: HasParts,
  public val standardTraits: StandardTraits,
) : DeviceType(traitProvider, eventProvider, partsProvider) {
  /** Standard Traits */
  public class StandardTraits(traitProvider: TraitProvider) {
    /**
     * Looked up through traitProvider only on first read; the result may be null.
     */
    public val identify: Identify? by lazy { traitProvider.trait(Identify) }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is StandardTraits) return false
      if (identify != other.identify) return false

      return true
    }

    override fun hashCode(): Int = identify.hashCode() + 1

    override fun toString(): String = "StandardTraits(identify=$identify,)"
  }

  override val factory: DeviceTypeFactory<ControlBridgeDevice> = ControlBridgeDevice

  override fun equals(other: Any?): Boolean {
    // The base check runs before the identity shortcut, so the DeviceType comparison decides even
    // for the same instance.
    if (!super.equals(other)) return false
    if (this === other) return true
    if (other !is ControlBridgeDevice) return false
    if (standardTraits != other.standardTraits) return false
    if (other.metadata != metadata) return false

    return true
  }

  override fun hashCode(): Int = standardTraits.hashCode() + 1

  override fun toString(): String =
    "ControlBridgeDevice(metadata=$metadata, standardTraitsStandardTraits(identify=${standardTraits.identify},),)"

  public companion object : DeviceTypeFactory<ControlBridgeDevice>(ControlBridgeDeviceFactory) {
    override fun toString(): String = "matter.standard.type.ControlBridgeDevice"

    /** The unique identifier for the Control Bridge Device Type. */
    public const val TYPE_ID: String = "home.matter.0000.types.0840"

    public const val IS_UTILITY_TYPE: Boolean = false
  }
}
