/*
 * Models a stand-mixer device as a DeviceType whose capabilities are split between two holders,
 * GoogleTraits and StandardTraits, each of which looks up its traits from the TraitProvider only
 * on first access. The device's equals, hashCode and toString read both holders, and the holders
 * read all their traits, so any of these calls forces every lazy lookup. The companion object is
 * both the factory that the factory property returns and the home of the type's constants.
 */
package com.google.home.google

import com.google.home.DeviceType
import com.google.home.DeviceTypeFactory
import com.google.home.HasEvents
import com.google.home.HasParts
import com.google.home.TraitProvider
import com.google.home.matter.standard.OnOff
import com.google.home.matter.standard.OperationalState

public class GoogleStandmixerDevice(
  public override val metadata: DeviceType.Metadata,
  traitProvider: TraitProvider,
  eventProvider: HasEvents,
  partsProvider: HasParts,
  public val googleTraits: GoogleTraits,
  public val standardTraits: StandardTraits,
) : DeviceType(traitProvider, eventProvider, partsProvider) {
  /**
   * Points back at the companion object, so every instance reports the same factory that the
   * companion passed its own type factory to.
   */
  public override val factory: DeviceTypeFactory<GoogleStandmixerDevice> =
      GoogleStandmixerDevice
  /**
   * The base-class comparison runs first and can reject before the identity shortcut is reached;
   * after that both trait holders and then metadata must match.
   */
  public override fun equals(other: Any?): Boolean {
    if (!super.equals(other)) return false
    if (this === other) return true
    if (other !is GoogleStandmixerDevice) return false
    if (this.googleTraits != other.googleTraits) {
      return false
    }
    if (this.standardTraits != other.standardTraits) {
      return false
    }
    if (other.metadata != this.metadata) return false
    return true
  }

  /**
   * Starts at 1 and adds the two holder hashes, leaving metadata out; equal devices still hash
   * alike because equals also requires equal holders. With no traits present each holder hashes to
   * 1, giving 1 + 1 + 1 = 3.
   */
  public override fun hashCode(): Int {
    var acc: Int = 1
    acc += googleTraits.hashCode()
    acc += standardTraits.hashCode()
    return acc
  }

  /**
   * Prints each holder through its own toString and then lists the same trait values again in
   * parentheses, so every trait appears twice in the result.
   */
  override fun toString(): String {
    var result = ""
    result += "GoogleStandmixerDevice(metadata=$metadata"
    result += ",googleTraits=$googleTraits"
    result += "(cook=${googleTraits.cook}"
    result += ",extendedOperationalState=${googleTraits.extendedOperationalState}"
    result += ",)"
    result += ",standardTraits=$standardTraits"
    result += "(onOff=${standardTraits.onOff}"
    result += ",operationalState=${standardTraits.operationalState}"
    result += ",)"
    result += ",)"
    return result;
  }

  public class GoogleTraits(
    traitProvider: TraitProvider,
  ) {
    /**
     * Resolved through the provider on first read and kept by lazy, so a null result is also kept
     * and the provider is not asked again.
     */
    public val cook: Cook? by lazy { traitProvider.trait(Cook) }

    public val extendedOperationalState: ExtendedOperationalState? by
        lazy { traitProvider.trait(ExtendedOperationalState) }

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is GoogleTraits) return false
      if (this.cook != other.cook) {
        return false
      }
      if (this.extendedOperationalState != other.extendedOperationalState) {
        return false
      }
      return true
    }

    /**
     * An absent trait adds 0, so a holder with neither trait hashes to 1.
     */
    public override fun hashCode(): Int {
      var acc: Int = 1
      acc += cook?.hashCode() ?: 0
      acc += extendedOperationalState?.hashCode() ?: 0
      return acc
    }

    override fun toString(): String {
      var result = ""
      result += "GoogleTraits(cook=$cook"
      result += ",extendedOperationalState=$extendedOperationalState"
      result += ",)"
      return result;
    }
  }

  public class StandardTraits(
    traitProvider: TraitProvider,
  ) {
    public val onOff: OnOff? by lazy { traitProvider.trait(OnOff) }

    public val operationalState: OperationalState? by
        lazy { traitProvider.trait(OperationalState) }

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is StandardTraits) return false
      if (this.onOff != other.onOff) {
        return false
      }
      if (this.operationalState != other.operationalState) {
        return false
      }
      return true
    }

    public override fun hashCode(): Int {
      var acc: Int = 1
      acc += onOff?.hashCode() ?: 0
      acc += operationalState?.hashCode() ?: 0
      return acc
    }

    override fun toString(): String {
      var result = ""
      result += "StandardTraits(onOff=$onOff"
      result += ",operationalState=$operationalState"
      result += ",)"
      return result;
    }
  }

  public companion object :
      DeviceTypeFactory<GoogleStandmixerDevice>(GoogleStandMixerDeviceTypeFactory) {
    public const val IS_UTILITY_TYPE: Boolean = false

    public const val TYPE_ID: String = "home.matter.6006.types.0142"

    public override fun toString(): String = "matter.google.type.GoogleStandmixerDevice"
  }
}
