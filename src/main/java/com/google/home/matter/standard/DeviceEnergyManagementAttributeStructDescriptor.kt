/*
 * Rebuilds the DeviceEnergyManagement cluster's attribute set as a
 * DeviceEnergyManagementTrait.AttributesImpl from a field-to-value map. The fields property
 * exposes the id-keyed map derived from the DeviceEnergyManagement.Attribute entries, and toStruct
 * reads each attribute back by its Field key.
 */
package com.google.home.matter.standard

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalApi
import com.google.home.toDescriptorMap

internal class DeviceEnergyManagementAttributeStructDescriptor : StructDescriptor {
  /**
   * Computed once per descriptor instance, so repeated reads of fields do not rebuild it.
   */
  private val descriptorMap = DeviceEnergyManagement.Attribute.entries.toDescriptorMap()

  @HomeExperimentalApi
  override val fields: Map<UInt, Field>
    get() = descriptorMap

  @HomeExperimentalApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct {
    // The eight cluster-specific attributes are cast to nullable types and tolerate a missing key.
    // The five from generatedCommandList to clusterRevision are cast to non-null types and throw
    // if absent. A value stored as Int where absMinPower expects Long fails with
    // ClassCastException, while list element types go unchecked because of erasure.
    return DeviceEnergyManagementTrait.AttributesImpl(
      esaType =
        fields[DeviceEnergyManagement.Attribute.esaType] as DeviceEnergyManagementTrait.EsaTypeEnum?,
      esaCanGenerate =
        fields[DeviceEnergyManagement.Attribute.esaCanGenerate] as Boolean?,
      esaState =
        fields[DeviceEnergyManagement.Attribute.esaState] as DeviceEnergyManagementTrait.EsaStateEnum?,
      absMinPower =
        fields[DeviceEnergyManagement.Attribute.absMinPower] as Long?,
      absMaxPower =
        fields[DeviceEnergyManagement.Attribute.absMaxPower] as Long?,
      powerAdjustmentCapability =
        fields[DeviceEnergyManagement.Attribute.powerAdjustmentCapability] as DeviceEnergyManagementTrait.PowerAdjustCapabilityStruct?,
      forecast =
        fields[DeviceEnergyManagement.Attribute.forecast] as DeviceEnergyManagementTrait.ForecastStruct?,
      optOutState =
        fields[DeviceEnergyManagement.Attribute.optOutState] as DeviceEnergyManagementTrait.OptOutStateEnum?,
      generatedCommandList = fields[DeviceEnergyManagement.Attribute.generatedCommandList] as List<UInt>,
      acceptedCommandList = fields[DeviceEnergyManagement.Attribute.acceptedCommandList] as List<UInt>,
      attributeList = fields[DeviceEnergyManagement.Attribute.attributeList] as List<UInt>,
      featureMap = fields[DeviceEnergyManagement.Attribute.featureMap] as DeviceEnergyManagementTrait.Feature,
      clusterRevision = fields[DeviceEnergyManagement.Attribute.clusterRevision] as UShort,
    )
  }
}
