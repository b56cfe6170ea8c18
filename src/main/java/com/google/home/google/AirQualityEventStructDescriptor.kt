/*
 * Builds an ExtendedAirQualityTrait.AirQualityImpl from a map of decoded field values. The field
 * table comes from the air-quality event's EventFields entries, and toStruct reads those same
 * entries, so the two must stay in step.
 */
package com.google.home.google

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalApi
import com.google.home.toDescriptorMap

/**
 * Struct descriptor for [ExtendedAirQualityTrait.AirQualityImpl].
 */
class AirQualityEventStructDescriptor : StructDescriptor {
  @OptIn(kotlin.ExperimentalStdlibApi::class)
  override val fields: Map<UInt, Field> =
      ExtendedAirQuality.AirQualityEvent.EventFields.entries.toDescriptorMap()

  @HomeExperimentalApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct {
    // Every cast is nullable, so an absent field becomes null, but a value of the wrong type still
    // throws ClassCastException. Arguments are positional and must follow AirQualityImpl's
    // constructor order.
    return ExtendedAirQualityTrait.AirQualityImpl(
      fields[ExtendedAirQuality.AirQualityEvent.EventFields.priority] as Int?,
      fields[ExtendedAirQuality.AirQualityEvent.EventFields.triggeredDeviceId] as String?,
      fields[ExtendedAirQuality.AirQualityEvent.EventFields.levelValue] as ExtendedAirQualityTrait.AirQualityLevel?,
      fields[ExtendedAirQuality.AirQualityEvent.EventFields.location] as ExtendedAirQualityTrait.MeasurementLocation?,
    )
  }
}
