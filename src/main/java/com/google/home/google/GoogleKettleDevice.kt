/*
 * Defines a kettle device type that groups the traits it reads from a TraitProvider into two sets,
 * one of Google traits and one of standard traits. Each trait is looked up lazily the first time
 * it is read. The device hands its providers to DeviceType, and its companion object serves as the
 * factory for the type. equals first defers to the base class and then compares both trait groups
 * and the metadata, while hashCode adds up the hashes of the two groups.
 */
package com.google.home.google

import com.google.home.DeviceType
import com.google.home.DeviceTypeFactory
import com.google.home.HasEvents
import com.google.home.HasParts
import com.google.home.TraitProvider

class GoogleKettleDevice(
  override val metadata: DeviceType.Metadata,
  traitProvider: TraitProvider,
  eventProvider: HasEvents,
  partsProvider: HasParts,
  /** Google traits. */
  val googleTraits: GoogleTraits,
  /** Standard traits. */
  val standardTraits: StandardTraits,
) : DeviceType(traitProvider, eventProvider, partsProvider) {

  /**
   * Returns the companion object, so every instance shares one factory, which is built on
   * KettleDeviceTypeFactory.
   */
  override val factory: DeviceTypeFactory<GoogleKettleDevice> = Companion

  class GoogleTraits
  /**
   * The internal constructor means only code in the same module can build this group.
   */
  internal constructor(
    traitProvider: TraitProvider,
  ) {

    // Kotlin's default lazy is synchronized, so the trait is looked up once on first access and
    // then cached. equals, hashCode and toString all read it, so calling any of them also triggers
    // that lookup.
    val extendedTemperatureControl by lazy {
      traitProvider.trait(ExtendedTemperatureControl)
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is GoogleTraits) return false
      if (this.extendedTemperatureControl != other.extendedTemperatureControl) return false
      return true
    }

    override fun hashCode(): Int {
      // A null trait counts as 0, so a group whose trait is missing hashes to 1.
      var result = extendedTemperatureControl?.hashCode() ?: 0
      result += 1
      return result
    }

    override fun toString(): String {
      val s1 = extendedTemperatureControl.toString()
      // Presizes the builder to the exact output length. For a null trait this is 13 + 27 + 4 + 1
      // + 1 = 46, which matches "GoogleTraits(extendedTemperatureControl=null,)".
      val length =
        "GoogleTraits(".length + "extendedTemperatureControl=".length + s1.length + ",".length + ")".length
      val sb = StringBuilder(length)
      return sb.append("GoogleTraits(")
        .append("extendedTemperatureControl=")
        .append(s1)
        .append(",")
        .append(")")
        .toString()
    }

  }

  class StandardTraits
  internal constructor(
    traitProvider: TraitProvider,
  ) {

    val onOff by lazy { traitProvider.trait(com.google.home.matter.standard.OnOff) }

    val temperatureControl by lazy {
      traitProvider.trait(com.google.home.matter.standard.TemperatureControl)
    }

    val temperatureMeasurement by lazy {
      traitProvider.trait(com.google.home.matter.standard.TemperatureMeasurement)
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is StandardTraits) return false
      if (this.onOff != other.onOff) return false
      if (this.temperatureControl != other.temperatureControl) return false
      if (this.temperatureMeasurement != other.temperatureMeasurement) return false
      return true
    }

    override fun hashCode(): Int {
      // The group hash is a plain sum, so it does not depend on the order of the traits. With all
      // three traits null it comes to 1.
      var result = onOff?.hashCode() ?: 0
      result += 1
      result += (temperatureControl?.hashCode() ?: 0)
      result += (temperatureMeasurement?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String {
      val s1 = onOff.toString()
      val s2 = temperatureControl.toString()
      val s3 = temperatureMeasurement.toString()
      val length =
        "StandardTraits(".length +
          "onOff=".length +
          s1.length +
          ",".length +
          "temperatureControl=".length +
          s2.length +
          ",".length +
          "temperatureMeasurement=".length +
          s3.length +
          ",".length +
          ")".length
      val sb = StringBuilder(length)
      // The presized builder is passed to TraitListFormatter along with the three trait values and
      // the label fragments, in the order measurement, control, builder, onOff.
      return TraitListFormatter.format(
        temperatureMeasurement,
        temperatureControl,
        sb,
        onOff,
        "StandardTraits(onOff=",
        ",temperatureControl=",
        ",temperatureMeasurement=",
      )
    }

  }

  override fun equals(other: Any?): Boolean {
    // The base class check runs before the identity check, so a false result from DeviceType ends
    // the comparison. Metadata is compared last.
    if (!super.equals(other)) return false
    if (this === other) return true
    if (other !is GoogleKettleDevice) return false
    if (this.googleTraits != other.googleTraits) return false
    if (this.standardTraits != other.standardTraits) return false
    if (other.metadata != this.metadata) return false
    return true
  }

  override fun hashCode(): Int {
    // Metadata is left out of the hash. This stays consistent with equals, because equal devices
    // must also have equal trait groups.
    var result = 1
    result += googleTraits.hashCode()
    result += standardTraits.hashCode()
    return result
  }

  override fun toString(): String {
    val s1 = metadata.toString()
    val prefixLength: Int = "GoogleKettleDevice(".length
    val metadataPartLength: Int =
      "metadata=".length +
        s1.length +
        ",".length +
        "googleTraits=".length
    val s2 = googleTraits.toString()
    val length =
      prefixLength +
        metadataPartLength +
        s2.length +
        ",".length +
        "standardTraits=".length +
        s2.length +
        ",".length +
        "standardTraits=".length +
        s2.length +
        ".onOff,".length +
        "standardTraits=".length
    val s3 = standardTraits.toString()
    val length2 =
      length +
        s3.length +
        ".temperatureControl,".length +
        "standardTraits=".length +
        s3.length +
        ".temperatureMeasurement,".length +
        ")".length +
        ",".length +
        ")".length
    // length2 is built in two stages, one after each group's text is known, and is used only as
    // the builder's starting capacity.
    val sb = StringBuilder(length2)
    return sb.append("GoogleKettleDevice(")
      .append("metadata=")
      .append(s1)
      .append(",")
      .append("googleTraits=")
      .append(s2)
      .append("(")
      .append("extendedTemperatureControl=")
      .append(s2)
      .append(".extendedTemperatureControl,")
      .append(")")
      .append(",")
      .append("standardTraits=")
      .append(s3)
      .append("(")
      .append("onOff=")
      .append(s3)
      .append(".onOff,")
      .append("temperatureControl=")
      .append(s3)
      .append(".temperatureControl,")
      .append("temperatureMeasurement=")
      .append(s3)
      .append(".temperatureMeasurement,")
      .append(")")
      .append(",")
      .append(")")
      .toString()
  }

  companion object : DeviceTypeFactory<GoogleKettleDevice>(KettleDeviceTypeFactory) {

    /**
     * Marks the kettle as a type that is not a utility type.
     */
    const val IS_UTILITY_TYPE: Boolean = false

    /**
     * Type identifier for this device type, kept as a compile-time constant.
     */
    const val TYPE_ID: String = "home.matter.6006.types.0125"

    /**
     * The companion's name string is separate from TYPE_ID.
     */
    override fun toString(): String = "matter.google.type.GoogleKettleDevice"
  }
}
