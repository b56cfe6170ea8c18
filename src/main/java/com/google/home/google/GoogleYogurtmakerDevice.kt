/*
 * Models a yogurt maker device that reads its traits on demand through a TraitProvider. Three
 * extended traits sit in GoogleTraits, and the on/off and operational state traits sit in
 * StandardTraits. Each trait is looked up lazily on first read and cached, possibly as null. The
 * companion object acts as the factory that the factory property returns, and it holds the type id
 * and the utility flag. Equality, hashing and toString read every trait, so any of them triggers
 * all pending lookups on both holders.
 */
package com.google.home.google

import com.google.home.DeviceType
import com.google.home.DeviceTypeFactory
import com.google.home.HasEvents
import com.google.home.HasParts
import com.google.home.TraitProvider
import com.google.home.matter.standard.OnOff
import com.google.home.matter.standard.OperationalState

/**
 * Extends [DeviceType] to represent the yogurt maker device type, with optional accessors for its
 * traits.
 */
public class GoogleYogurtmakerDevice
internal constructor(
  override val metadata: DeviceType.Metadata,
  traitProvider: TraitProvider,
  eventProvider: HasEvents,
  partsProvider: HasParts,
  public val googleTraits: GoogleTraits,
  public val standardTraits: StandardTraits,
) : DeviceType(traitProvider, eventProvider, partsProvider) {

  // All instances share the companion object as their factory.
  override val factory: DeviceTypeFactory<GoogleYogurtmakerDevice> = Companion

  public companion object :
    DeviceTypeFactory<GoogleYogurtmakerDevice>(YogurtmakerDeviceTypeFactory) {

    public const val IS_UTILITY_TYPE: Boolean = false

    public const val TYPE_ID: String = "home.matter.6006.types.0150"

    override fun toString(): String {
      return "matter.google.type.GoogleYogurtmakerDevice"
    }
  }

  public class GoogleTraits
  internal constructor(
    traitProvider: TraitProvider,
  ) {
    // The lookup happens only on first access. The cached value, null included, is reused on every
    // later read.
    public val cook: Cook? by
      lazy { traitProvider.trait(Cook) }

    public val timer: Timer? by
      lazy { traitProvider.trait(Timer) }

    public val extendedOperationalState: ExtendedOperationalState? by
      lazy { traitProvider.trait(ExtendedOperationalState) }

    override fun toString(): String {
      return "GoogleTraits(cook=$cook,timer=$timer,extendedOperationalState=$extendedOperationalState,)"
    }
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is GoogleTraits) {
        return false
      }
      // Compares trait by trait and returns false at the first mismatch. Reading other's
      // properties also forces its own lazy lookups.
      if (cook != other.cook) {
        return false
      }
      if (timer != other.timer) {
        return false
      }
      if (extendedOperationalState != other.extendedOperationalState) {
        return false
      }
      return true
    }
    override fun hashCode(): Int {
      var result = 1
      result = result + (cook?.hashCode() ?: 0)
      result = result + (timer?.hashCode() ?: 0)
      // With all three traits absent, the result is 1 + 0 + 0 + 0 = 1.
      result = result + (extendedOperationalState?.hashCode() ?: 0)
      return result
    }
  }

  override fun toString(): String {
    // The holder formats are spelled out inline rather than delegated to their toString, so a
    // change to either holder's output must be mirrored here.
    return "GoogleYogurtmakerDevice(metadata=$metadata,googleTraits=GoogleTraits(cook=${googleTraits.cook},timer=${googleTraits.timer},extendedOperationalState=${googleTraits.extendedOperationalState},),standardTraits=StandardTraits(onOff=${standardTraits.onOff},operationalState=${standardTraits.operationalState},),)"
  }

  override fun equals(other: Any?): Boolean {
    // The base DeviceType check must pass before the identity shortcut and the per-holder
    // comparisons are reached.
    if (!super.equals(other)) return false
    if (this === other) return true
    if (other !is GoogleYogurtmakerDevice) {
      return false
    }
    if (googleTraits != other.googleTraits) {
      return false
    }
    if (standardTraits != other.standardTraits) {
      return false
    }
    if (other.metadata != metadata) return false
    return true
  }

  override fun hashCode(): Int {
    // Metadata is excluded even though equals compares it, which is still consistent because equal
    // devices have equal holders. For example, if only onOff is present with hash h,
    // StandardTraits gives 1 + h and the device gives 1 + 1 + (1 + h).
    var result = 1
    result = result + googleTraits.hashCode()
    result = result + standardTraits.hashCode()
    return result
  }

  public class StandardTraits
  internal constructor(
    traitProvider: TraitProvider,
  ) {
    public val onOff: OnOff? by
      lazy { traitProvider.trait(OnOff) }

    public val operationalState: OperationalState? by
      lazy { traitProvider.trait(OperationalState) }

    override fun toString(): String {
      return "StandardTraits(onOff=$onOff,operationalState=$operationalState,)"
    }
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is StandardTraits) {
        return false
      }
      if (onOff != other.onOff) {
        return false
      }
      if (operationalState != other.operationalState) {
        return false
      }
      return true
    }
    override fun hashCode(): Int {
      var result = 1
      result = result + (onOff?.hashCode() ?: 0)
      // Absent traits add 0, so the order of these additions never changes the sum.
      result = result + (operationalState?.hashCode() ?: 0)
      return result
    }
  }
}
