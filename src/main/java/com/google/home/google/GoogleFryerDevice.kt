/*
 * Models a fryer-style device type as metadata plus two groups of optional traits, googleTraits
 * and standardTraits, each of which draws its traits from a TraitProvider. Every trait is fetched
 * lazily on first read and then cached, so creating the device does no lookups until a trait,
 * equals, hashCode or toString touches it. Equality combines the base DeviceType check with both
 * groups and the metadata, while hashing uses only the two groups. The companion object is the
 * factory every instance hands back and holds the type's fixed constants.
 */
package com.google.home.google

import com.google.home.DeviceType
import com.google.home.DeviceTypeFactory
import com.google.home.HasEvents
import com.google.home.HasParts
import com.google.home.TraitProvider
import com.google.home.matter.standard.OnOff
import com.google.home.matter.standard.OperationalState

public class GoogleFryerDevice(
  override val metadata: DeviceType.Metadata,
  traitProvider: TraitProvider,
  eventProvider: HasEvents,
  partsProvider: HasParts,
  public val googleTraits: GoogleTraits,
  public val standardTraits: StandardTraits
) : DeviceType(traitProvider, eventProvider, partsProvider) {
  /**
   * Points at the companion object, so all instances share one factory.
   */
  override val factory: DeviceTypeFactory<GoogleFryerDevice> = GoogleFryerDevice
  /**
   * The base DeviceType check runs before the identity shortcut and can reject first. After that
   * the other object must be this class, and the groups are compared before metadata, which may
   * force lazy trait lookups on both sides.
   */
  override fun equals(other: Any?): Boolean {
    if (!super.equals(other)) {
      return false
    }
    if (this === other) {
      return true
    }
    if (other !is GoogleFryerDevice) {
      return false
    }
    if (googleTraits != other.googleTraits) {
      return false
    }
    if (standardTraits != other.standardTraits) {
      return false
    }
    if (other.metadata != metadata) {
      return false
    }
    return true
  }
  /**
   * Adds the two group hashes to a start of 1 with wrapping Int arithmetic. Metadata is left out,
   * and equal devices still hash alike because equals also compares both groups.
   */
  override fun hashCode(): Int {
    var __result = 1
    __result = __result + googleTraits.hashCode()
    __result = __result + standardTraits.hashCode()
    return __result
  }
  /**
   * Reads every trait through its group, so printing triggers any lookups not yet made. Each
   * group's list ends with a comma before its closing parenthesis.
   */
  override fun toString(): String = StringBuilder()
    .append("GoogleFryerDevice(metadata=").append(metadata)
    .append(",googleTraits=").append("GoogleTraits")
    .append("(cook=").append(googleTraits.cook)
    .append(",timer=").append(googleTraits.timer)
    .append(",extendedOperationalState=").append(googleTraits.extendedOperationalState)
    .append(",),standardTraits=").append("StandardTraits")
    .append("(onOff=").append(standardTraits.onOff)
    .append(",operationalState=").append(standardTraits.operationalState)
    .append(",),)")
    .toString()
  /**
   * Each property calls traitProvider.trait once, on first access, and keeps that result, null
   * included, for every later read.
   */
  public class GoogleTraits(traitProvider: TraitProvider) {
    public val cook: Cook?
      by lazy { traitProvider.trait(Cook) }
    public val timer: Timer?
      by lazy { traitProvider.trait(Timer) }
    public val extendedOperationalState: ExtendedOperationalState?
      by lazy { traitProvider.trait(ExtendedOperationalState) }
    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is GoogleTraits) {
        return false
      }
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
      var __result = 1
      // A missing trait adds 0, so a group with none of its traits present hashes to 1.
      __result = __result + (cook?.hashCode() ?: 0)
      __result = __result + (timer?.hashCode() ?: 0)
      __result = __result + (extendedOperationalState?.hashCode() ?: 0)
      return __result
    }
    // With no traits present this gives
    // GoogleTraits(cook=null,timer=null,extendedOperationalState=null,).
    override fun toString(): String = StringBuilder()
      .append("GoogleTraits(")
      .append("cook=").append(cook).append(",")
      .append("timer=").append(timer).append(",")
      .append("extendedOperationalState=").append(extendedOperationalState).append(",")
      .append(")")
      .toString()
  }
  public class StandardTraits(traitProvider: TraitProvider) {
    public val onOff: OnOff?
      by lazy { traitProvider.trait(OnOff) }
    public val operationalState: OperationalState?
      by lazy { traitProvider.trait(OperationalState) }
    /**
     * Compares the lazily fetched traits pairwise with their own equals, so both groups look up
     * any trait they have not yet read.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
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
      var __result = 1
      __result = __result + (onOff?.hashCode() ?: 0)
      __result = __result + (operationalState?.hashCode() ?: 0)
      return __result
    }
    override fun toString(): String = StringBuilder()
      .append("StandardTraits(")
      .append("onOff=").append(onOff).append(",")
      .append("operationalState=").append(operationalState).append(",")
      .append(")")
      .toString()
  }
  /**
   * Hands GoogleFryerDeviceFactory to the DeviceTypeFactory base and is the value each instance
   * returns from factory.
   */
  public companion object : DeviceTypeFactory<GoogleFryerDevice>(GoogleFryerDeviceFactory) {
    public const val TYPE_ID: String = "home.matter.6006.types.011b"
    public const val IS_UTILITY_TYPE: Boolean = false
    override fun toString(): String = "matter.google.type.GoogleFryerDevice"
  }
}
