/*
 * Models one Matter device type whose traits are looked up lazily from a TraitProvider and grouped
 * into a Google-specific holder and a standard holder. The constructor hands the providers to
 * DeviceType and keeps the two holders. Each holder property calls traitProvider.trait on its
 * first read, caches the result and may be null. Equality, hashing and toString read every trait
 * in both holders, so calling any of them resolves all six lookups. The companion object is the
 * factory, built from GoogleSyncboxDeviceTypeFactory, and it carries the type's constants.
 */
package com.google.home.google

import com.google.home.DeviceType
import com.google.home.DeviceTypeFactory
import com.google.home.HasEvents
import com.google.home.HasParts
import com.google.home.TraitProvider
import com.google.home.matter.standard.LevelControl
import com.google.home.matter.standard.OnOff
import com.google.home.matter.standard.OperationalState

/** The device class for matter.google.type.GoogleSyncboxDevice. */
public class GoogleSyncboxDevice internal constructor(
  override val metadata: DeviceType.Metadata,
  traitProvider: TraitProvider,
  eventProvider: HasEvents,
  partsProvider: HasParts,
  public val googleTraits: GoogleTraits,
  public val standardTraits: StandardTraits
) : DeviceType(traitProvider, eventProvider, partsProvider) {
  /**
   * Every instance reports the shared companion object as its factory.
   */
  override val factory: DeviceTypeFactory<GoogleSyncboxDevice> = GoogleSyncboxDevice

  override fun equals(other: Any?): Boolean {
    // Base-class equality must pass before the identity shortcut or any trait comparison is
    // reached.
    if (!super.equals(other)) {
      return false
    }
    if (this === other) {
      return true
    }
    if (other !is GoogleSyncboxDevice) {
      return false
    }
    if (googleTraits != other.googleTraits) {
      return false
    }
    if (standardTraits != other.standardTraits) {
      return false
    }
    // Metadata is compared last, and hashCode leaves it out, so devices that differ only in
    // metadata share a hash but are not equal.
    if (other.metadata != metadata) {
      return false
    }
    return true
  }

  override fun hashCode(): Int {
    // The holders' hashes are summed, so a device with no traits present hashes to 1 + 1 + 1 = 3.
    return 1 + googleTraits.hashCode() + standardTraits.hashCode()
  }

  /**
   * Each trait is written out inline instead of calling the holders' toString, which still reads
   * all six lazy properties.
   */
  override fun toString(): String =
    "GoogleSyncboxDevice(metadata=$metadata,googleTraits=GoogleTraits(toggles=${googleTraits.toggles},extendedModeSelect=${googleTraits.extendedModeSelect},extendedOperationalState=${googleTraits.extendedOperationalState},),standardTraits=StandardTraits(operationalState=${standardTraits.operationalState},onOff=${standardTraits.onOff},levelControl=${standardTraits.levelControl},),)"

  public class GoogleTraits internal constructor(traitProvider: TraitProvider) {
    /**
     * Kotlin's default lazy is synchronized, so the provider is asked once per holder, even under
     * concurrent first reads.
     */
    public val toggles: Toggles? by lazy { traitProvider.trait(Toggles) }

    public val extendedModeSelect: ExtendedModeSelect? by
      lazy { traitProvider.trait(ExtendedModeSelect) }

    public val extendedOperationalState: ExtendedOperationalState? by
      lazy { traitProvider.trait(ExtendedOperationalState) }

    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is GoogleTraits) {
        return false
      }
      if (toggles != other.toggles) {
        return false
      }
      if (extendedModeSelect != other.extendedModeSelect) {
        return false
      }
      if (extendedOperationalState != other.extendedOperationalState) {
        return false
      }
      return true
    }

    override fun hashCode(): Int {
      // An absent trait adds 0, and the final + 1 makes a holder with no traits hash to 1.
      var hashCode = toggles?.hashCode() ?: 0
      hashCode += extendedModeSelect?.hashCode() ?: 0
      hashCode += extendedOperationalState?.hashCode() ?: 0
      return hashCode + 1
    }

    override fun toString(): String =
      "GoogleTraits(toggles=$toggles,extendedModeSelect=$extendedModeSelect,extendedOperationalState=$extendedOperationalState,)"
  }

  public class StandardTraits internal constructor(traitProvider: TraitProvider) {
    public val operationalState: OperationalState? by
      lazy { traitProvider.trait(OperationalState) }

    public val onOff: OnOff? by lazy { traitProvider.trait(OnOff) }

    public val levelControl: LevelControl? by
      lazy { traitProvider.trait(LevelControl) }

    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is StandardTraits) {
        return false
      }
      if (operationalState != other.operationalState) {
        return false
      }
      if (onOff != other.onOff) {
        return false
      }
      if (levelControl != other.levelControl) {
        return false
      }
      return true
    }

    override fun hashCode(): Int {
      // The same additive scheme as GoogleTraits applies, so the order in which traits are added
      // does not change the result.
      var hashCode = operationalState?.hashCode() ?: 0
      hashCode += onOff?.hashCode() ?: 0
      hashCode += levelControl?.hashCode() ?: 0
      return hashCode + 1
    }

    override fun toString(): String =
      "StandardTraits(operationalState=$operationalState,onOff=$onOff,levelControl=$levelControl,)"
  }

  public companion object :
    DeviceTypeFactory<GoogleSyncboxDevice>(GoogleSyncboxDeviceTypeFactory) {
    public const val TYPE_ID: String = "home.matter.6006.types.0144"

    public const val IS_UTILITY_TYPE: Boolean = false

    /**
     * This names the device type itself and differs from the instance toString, which lists
     * metadata and traits.
     */
    override fun toString(): String = "matter.google.type.GoogleSyncboxDevice"
  }
}
