/*
 * Turns a map of decoded field values into a DeviceEnergyManagementModeTrait.AttributesImpl. The
 * descriptor map comes from the DeviceEnergyManagementMode.Attribute entries, and toStruct looks
 * values up by those same Attribute keys.
 */
package com.google.home.matter.standard

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalApi
import com.google.home.matter.standard.DeviceEnergyManagementModeTrait.ModeOptionStruct
import com.google.home.toDescriptorMap

internal class DeviceEnergyManagementModeStructDescriptor : StructDescriptor {
  /**
   * Built once per descriptor instance from the attribute entries and keyed by UInt, so the fields
   * getter returns the same map on each read.
   */
  private val descriptorMap: Map<UInt, Field> =
    DeviceEnergyManagementMode.Attribute.entries.toDescriptorMap()

  @HomeExperimentalApi
  override val fields: Map<UInt, Field>
    get() = descriptorMap

  @HomeExperimentalApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct {
    // Only supportedModes and currentMode are cast to nullable types, so they become null when
    // absent. A missing or null value for any of the other five fields makes its cast throw. The
    // List casts are unchecked, so a wrong element type only fails later, when an element is read.
    return DeviceEnergyManagementModeTrait.AttributesImpl(
      supportedModes =
      fields[DeviceEnergyManagementMode.Attribute.supportedModes] as List<ModeOptionStruct>?,
      currentMode =
      fields[DeviceEnergyManagementMode.Attribute.currentMode] as UByte?,
      generatedCommandList =
      fields[DeviceEnergyManagementMode.Attribute.generatedCommandList] as List<UInt>,
      acceptedCommandList =
      fields[DeviceEnergyManagementMode.Attribute.acceptedCommandList] as List<UInt>,
      attributeList =
      fields[DeviceEnergyManagementMode.Attribute.attributeList] as List<UInt>,
      featureMap =
      fields[DeviceEnergyManagementMode.Attribute.featureMap] as
        DeviceEnergyManagementModeTrait.Feature,
      clusterRevision =
      fields[DeviceEnergyManagementMode.Attribute.clusterRevision] as UShort,
    )
  }
}
