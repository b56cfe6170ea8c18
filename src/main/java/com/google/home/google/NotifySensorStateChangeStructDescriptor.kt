/*
 * Rebuilds a NotifySensorStateChangeCommand.Request from a generic field map. fields lists the
 * request's CommandFields keyed by UInt id, and toStruct reads the sensorType and alarmType values
 * back by Field.
 */
package com.google.home.google

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalGenericApi
import com.google.home.toDescriptorMap

internal class NotifySensorStateChangeStructDescriptor : StructDescriptor {
  override val fields: Map<UInt, Field> =
    ExtendedThermostatTrait.NotifySensorStateChangeCommand.Request.CommandFields.entries
      .toDescriptorMap()

  @HomeExperimentalGenericApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct {
    // Both casts are to non-null types, so a missing key or a null value throws
    // NullPointerException, and a value of another type throws ClassCastException.
    return ExtendedThermostatTrait.NotifySensorStateChangeCommand.Request(
      sensorType =
        fields[
            ExtendedThermostatTrait.NotifySensorStateChangeCommand.Request.CommandFields.sensorType,
          ] as ExtendedThermostatTrait.SensorType,
      alarmType =
        fields[
            ExtendedThermostatTrait.NotifySensorStateChangeCommand.Request.CommandFields.alarmType,
          ] as ExtendedThermostatTrait.AlarmType,
    )
  }
}
