/*
 * Rebuilds a SimplifiedThermostatTrait.AttributesImpl from a map of Field to value, casting each
 * entry to its declared type in constructor order, and exposes the attribute fields as a map built
 * by toDescriptorMap.
 */
package com.google.home.google

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalApi
import com.google.home.toDescriptorMap

public class SimplifiedThermostatAttributeStructDescriptor : StructDescriptor {
  /**
   * systemMode and supportedSystemModes are cast to nullable types, so a missing key gives null.
   * The other five casts are to non-null types, so a missing or null entry makes the cast throw.
   */
  @HomeExperimentalApi
  override public fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
      SimplifiedThermostatTrait.AttributesImpl(
        fields[SimplifiedThermostat.Attribute.systemMode] as SimplifiedThermostatTrait.SystemModeEnum?,
        fields[SimplifiedThermostat.Attribute.supportedSystemModes]
            as List<SimplifiedThermostatTrait.SystemModeEnum>?,
        fields[SimplifiedThermostat.Attribute.generatedCommandList] as List<UInt>,
        fields[SimplifiedThermostat.Attribute.acceptedCommandList] as List<UInt>,
        fields[SimplifiedThermostat.Attribute.attributeList] as List<UInt>,
        fields[SimplifiedThermostat.Attribute.featureMap] as SimplifiedThermostatTrait.Feature,
        fields[SimplifiedThermostat.Attribute.clusterRevision] as UShort,
      )
  override public val fields: Map<UInt, Field> =
      SimplifiedThermostat.Attribute.entries.toDescriptorMap()
}
