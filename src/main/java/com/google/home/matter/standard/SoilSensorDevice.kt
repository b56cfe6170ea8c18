/*
 * Models a soil sensor device type whose standard traits are resolved lazily from a trait
 * provider, each one null when the provider has none. The companion object is the factory for this
 * type and carries its type identifier and a flag marking it as not a utility type. Device
 * equality first requires the base DeviceType to agree, then compares the resolved traits and the
 * metadata, while hashing draws on the traits alone.
 */
package com.google.home.matter.standard

import androidx.annotation.NonNull
import com.google.home.DeviceType
import com.google.home.DeviceTypeFactory
import com.google.home.HasEvents
import com.google.home.HasParts
import com.google.home.TraitProvider

public class SoilSensorDevice(
  @NonNull override val metadata: DeviceType.Metadata,
  @NonNull traitProvider: TraitProvider,
  @NonNull eventProvider: HasEvents,
  @NonNull partsProvider: HasParts,
  @NonNull public val standardTraits: StandardTraits,
) : DeviceType(traitProvider, eventProvider, partsProvider) {

  public class StandardTraits(@NonNull traitProvider: TraitProvider) {
    /**
     * Each trait is looked up on its first read, and the result is cached for later reads,
     * including a null result.
     */
    public val identify: Identify? by lazy { traitProvider.trait(Identify) }
    public val soilMeasurement: SoilMeasurement? by lazy { traitProvider.trait(SoilMeasurement) }
    public val temperatureMeasurement: TemperatureMeasurement? by
      lazy { traitProvider.trait(TemperatureMeasurement) }

    /**
     * Reading the properties here, or in equals and hashCode, triggers any trait lookups not yet
     * done.
     */
    override fun toString(): String = "StandardTraits(identify=$identify,soilMeasurement=$soilMeasurement,temperatureMeasurement=$temperatureMeasurement,)"

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is StandardTraits) return false

      if (identify != other.identify) return false
      if (soilMeasurement != other.soilMeasurement) return false
      if (temperatureMeasurement != other.temperatureMeasurement) return false

      return true
    }

    /**
     * Summing the three hashes gives the same result whichever order the traits are added in, and
     * a missing trait adds zero.
     */
    override fun hashCode(): Int = 1 + (identify?.hashCode() ?: 0) + (soilMeasurement?.hashCode() ?: 0) + (temperatureMeasurement?.hashCode() ?: 0)
  }

  override val factory: DeviceTypeFactory<SoilSensorDevice> = Companion

  public companion object :
    DeviceTypeFactory<SoilSensorDevice>(SoilSensorDeviceFactory) {
    public const val TYPE_ID: String = "home.matter.0000.types.0045"

    public const val IS_UTILITY_TYPE: Boolean = false

    override fun toString(): String = "matter.standard.type.SoilSensorDevice"
  }

  override fun toString(): String = "SoilSensorDevice(metadata=$metadata,standardTraits=StandardTraits(identify=${standardTraits.identify},soilMeasurement=${standardTraits.soilMeasurement},temperatureMeasurement=${standardTraits.temperatureMeasurement},),)"

  override fun equals(other: Any?): Boolean {
    if (!super.equals(other)) return false
    if (this === other) return true
    if (other !is SoilSensorDevice) return false

    if (standardTraits != other.standardTraits) return false
    if (other.metadata != metadata) return false

    return true
  }

  /**
   * Metadata is left out of the hash, which keeps it consistent with equals, since equal devices
   * have equal standardTraits.
   */
  override fun hashCode(): Int = standardTraits.hashCode() + 1
}
