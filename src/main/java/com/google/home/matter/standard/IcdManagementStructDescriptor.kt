/*
 * Rebuilds an IcdManagement attributes struct from values keyed by Field. The fields property maps
 * each attribute id to its Field, built from IcdManagement.Attribute entries. toStruct then looks
 * up each attribute by that Field and casts the value into AttributesImpl.
 */
package com.google.home.matter.standard

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalApi
import com.google.home.toDescriptorMap

/** StructDescriptor for the IcdManagement attributes. */
class IcdManagementStructDescriptor : StructDescriptor {

  /**
   * Computed once when the descriptor is constructed, so every read of fields returns this same
   * map instance.
   */
  private val descriptorMap: Map<UInt, Field> = IcdManagement.Attribute.entries.toDescriptorMap()

  override val fields: Map<UInt, Field>
    get() = descriptorMap

  @HomeExperimentalApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct {
    // The first ten attributes are cast to nullable types, so a missing key yields null. The last
    // five global attributes are cast to non-null types, so a missing or null entry for any of
    // them makes the cast throw. A value of another type throws ClassCastException, although the
    // cast does not check list element types.
    return IcdManagementTrait.AttributesImpl(
      idleModeDuration = fields[IcdManagement.Attribute.idleModeDuration] as UInt?,
      activeModeDuration = fields[IcdManagement.Attribute.activeModeDuration] as UInt?,
      activeModeThreshold = fields[IcdManagement.Attribute.activeModeThreshold] as UShort?,
      registeredClients =
        fields[IcdManagement.Attribute.registeredClients] as List<IcdManagementTrait.RegisteredClient>?,
      icdCounter = fields[IcdManagement.Attribute.icdCounter] as UInt?,
      clientsSupportedPerFabric = fields[IcdManagement.Attribute.clientsSupportedPerFabric] as UShort?,
      userActiveModeTriggerHint =
        fields[IcdManagement.Attribute.userActiveModeTriggerHint]
          as IcdManagementTrait.UserActiveModeTriggerBitmap?,
      userActiveModeTriggerInstruction =
        fields[IcdManagement.Attribute.userActiveModeTriggerInstruction] as String?,
      operatingMode =
        fields[IcdManagement.Attribute.operatingMode] as IcdManagementTrait.OperatingModeEnum?,
      maximumCheckInBackOff = fields[IcdManagement.Attribute.maximumCheckInBackOff] as UInt?,
      generatedCommandList = fields[IcdManagement.Attribute.generatedCommandList] as List<UInt>,
      acceptedCommandList = fields[IcdManagement.Attribute.acceptedCommandList] as List<UInt>,
      attributeList = fields[IcdManagement.Attribute.attributeList] as List<UInt>,
      featureMap = fields[IcdManagement.Attribute.featureMap] as IcdManagementTrait.Feature,
      clusterRevision = fields[IcdManagement.Attribute.clusterRevision] as UShort,
    )
  }
}
