/*
 * Models a dehydrator device with two trait groups. The Google group covers cooking, a timer and
 * extended operational state, and the Matter standard group covers on/off and operational state.
 * Each group resolves its members lazily from the same TraitProvider, so a trait is fetched only
 * when first read and may be null if absent. The companion object serves as the factory returned
 * by the factory property. The toString, equals and hashCode of each group read its traits and so
 * trigger those lookups, and device equality chains DeviceType's check, both groups and the
 * metadata.
 */
package com.google.home.google

import com.google.home.DeviceType
import com.google.home.DeviceTypeFactory
import com.google.home.HasEvents
import com.google.home.HasParts
import com.google.home.TraitProvider
import com.google.home.matter.standard.OnOff
import com.google.home.matter.standard.OperationalState

class GoogleDehydratorDevice
internal constructor(
  override val metadata: Metadata,
  traitProvider: TraitProvider,
  eventProvider: HasEvents,
  partsProvider: HasParts,
  val googleTraits: GoogleTraits,
  val standardTraits: StandardTraits,
) : DeviceType(traitProvider, eventProvider, partsProvider) {
  override val factory: DeviceTypeFactory<GoogleDehydratorDevice>
    get() = GoogleDehydratorDevice

  companion object Companion : DeviceTypeFactory<GoogleDehydratorDevice>(DehydratorDeviceFactory) {
    override fun toString() = "matter.google.type.GoogleDehydratorDevice"

    const val IS_UTILITY_TYPE = false

    const val TYPE_ID = "home.matter.6006.types.0110"
  }

  /** Traits for Google */
  class GoogleTraits internal constructor(traitProvider: TraitProvider) {
    /**
     * Each of these three delegates calls the provider once, on first access, and keeps what it
     * returns, including null.
     */
    val cook: Cook? by lazy { traitProvider.trait(Cook) }
    val timer: Timer? by lazy { traitProvider.trait(Timer) }
    val extendedOperationalState: ExtendedOperationalState? by lazy {
      traitProvider.trait(ExtendedOperationalState)
    }

    override fun toString(): String {
      val stringBuilder = StringBuilder()
      stringBuilder.append("GoogleTraits(")
      stringBuilder.append("cook=")
      stringBuilder.append(cook)
      stringBuilder.append(",")
      stringBuilder.append("timer=")
      stringBuilder.append(timer)
      stringBuilder.append(",")
      stringBuilder.append("extendedOperationalState=")
      stringBuilder.append(extendedOperationalState)
      stringBuilder.append(",")
      stringBuilder.append(")")
      return stringBuilder.toString()
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is GoogleTraits) return false

      // Reading the traits here forces the lazy lookup on both objects being compared.
      if (cook != other.cook) return false
      if (timer != other.timer) return false
      if (extendedOperationalState != other.extendedOperationalState) return false
      return true
    }

    override fun hashCode(): Int {
      // The hash is the sum of the member hashes, with absent traits counted as 0, plus 1, so a
      // group with no traits hashes to 1.
      var result = cook?.hashCode() ?: 0
      result += (timer?.hashCode() ?: 0)
      result += (extendedOperationalState?.hashCode() ?: 0)
      result += 1
      return result
    }
  }

  /** Standard traits */
  class StandardTraits internal constructor(traitProvider: TraitProvider) {
    /**
     * Uses the same lazy pattern as the Google group and draws from the same provider that the
     * device constructor received.
     */
    val onOff: OnOff? by lazy { traitProvider.trait(OnOff) }
    val operationalState: OperationalState? by lazy { traitProvider.trait(OperationalState) }

    override fun toString(): String {
      val stringBuilder = StringBuilder()
      stringBuilder.append("StandardTraits(")
      stringBuilder.append("onOff=")
      stringBuilder.append(onOff)
      stringBuilder.append(",")
      stringBuilder.append("operationalState=")
      stringBuilder.append(operationalState)
      stringBuilder.append(",")
      stringBuilder.append(")")
      return stringBuilder.toString()
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is StandardTraits) return false

      // Two groups are equal only when both traits match, and a trait that is null on both sides
      // counts as a match.
      if (onOff != other.onOff) return false
      if (operationalState != other.operationalState) return false
      return true
    }

    override fun hashCode(): Int {
      var result = onOff?.hashCode() ?: 0
      result += (operationalState?.hashCode() ?: 0)
      result += 1
      return result
    }
  }

  override fun toString(): String {
    // Inlines the formats of both groups rather than calling their toString, with a comma after
    // every entry, including the last one in each group.
    return "GoogleDehydratorDevice(metadata=$metadata,googleTraits=GoogleTraits(cook=${googleTraits.cook}," +
      "timer=${googleTraits.timer},extendedOperationalState=${googleTraits.extendedOperationalState},)," +
      "standardTraits=StandardTraits(onOff=${standardTraits.onOff}," +
      "operationalState=${standardTraits.operationalState},),)"
  }

  override fun equals(other: Any?): Boolean {
    // super.equals is consulted first and can reject even an identical reference before the
    // identity shortcut runs.
    if (!super.equals(other)) return false
    if (this === other) return true
    if (other !is GoogleDehydratorDevice) return false

    if (googleTraits != other.googleTraits) return false
    if (standardTraits != other.standardTraits) return false
    if (other.metadata != metadata) return false
    return true
  }

  override fun hashCode(): Int {
    // Metadata does not feed the hash, so with every trait absent this gives 1 + 1 + 1 = 3.
    var result = googleTraits.hashCode()
    result += 1
    result += standardTraits.hashCode()
    return result
  }
}
