/*
 * Builds an ExtendedAirQualityTrait.AirQualitySensorErrorImpl from a map of decoded field values,
 * using a field table taken from the sensor-error event's field enum.
 */
package com.google.home.google

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalApi
import com.google.home.toDescriptorMap

/**
 * Struct descriptor for [ExtendedAirQualityTrait.AirQualitySensorErrorImpl].
 */
class AirQualitySensorErrorEventStructDescriptor : StructDescriptor {
  @OptIn(kotlin.ExperimentalStdlibApi::class)
  override val fields: Map<UInt, Field> =
      ExtendedAirQuality.AirQualitySensorErrorEvent.EventFields.entries.toDescriptorMap()

  @HomeExperimentalApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct {
    // A missing priority or errorCode yields null, but a present value of another type throws
    // ClassCastException.
    return ExtendedAirQualityTrait.AirQualitySensorErrorImpl(
      fields[ExtendedAirQuality.AirQualitySensorErrorEvent.EventFields.priority] as Int?,
      fields[ExtendedAirQuality.AirQualitySensorErrorEvent.EventFields.errorCode] as String?,
    )
  }
}
