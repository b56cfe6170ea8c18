/*
 * Rebuilds the administrator commissioning cluster's attributes as an AttributesImpl struct from a
 * map of values keyed by Field. fields exposes a UInt-keyed descriptor map built once from every
 * Attribute entry, and toStruct casts each looked-up value to the type AttributesImpl takes.
 */
package com.google.home.matter.standard

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalApi
import com.google.home.toDescriptorMap

class AdministratorCommissioningAttributeStructDescriptor : StructDescriptor {
  private val descriptorMap: Map<UInt, Field> =
    AdministratorCommissioning.Attribute.entries.toDescriptorMap()

  override val fields: Map<UInt, Field>
    get() = descriptorMap

  @HomeExperimentalApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct {
    // windowStatus, adminFabricIndex and adminVendorId use nullable casts, so an absent key yields
    // null; the five global attributes below use non-null casts and throw if their entry is
    // missing or null.
    val windowStatus =
      fields[AdministratorCommissioning.Attribute.windowStatus]
        as AdministratorCommissioningTrait.CommissioningWindowStatusEnum?
    val adminFabricIndex =
      fields[AdministratorCommissioning.Attribute.adminFabricIndex] as UByte?
    val adminVendorId =
      fields[AdministratorCommissioning.Attribute.adminVendorId] as UShort?
    val generatedCommandList =
      fields[AdministratorCommissioning.Attribute.generatedCommandList] as List<UInt>
    val acceptedCommandList =
      fields[AdministratorCommissioning.Attribute.acceptedCommandList] as List<UInt>
    val attributeList =
      fields[AdministratorCommissioning.Attribute.attributeList] as List<UInt>
    // The local is named feature but reads the featureMap attribute and is passed as featureMap to
    // AttributesImpl.
    val feature = fields[AdministratorCommissioning.Attribute.featureMap]
        as AdministratorCommissioningTrait.Feature
    val clusterRevision =
      fields[AdministratorCommissioning.Attribute.clusterRevision] as UShort

    return AdministratorCommissioningTrait.AttributesImpl(
      windowStatus = windowStatus,
      adminFabricIndex = adminFabricIndex,
      adminVendorId = adminVendorId,
      generatedCommandList = generatedCommandList,
      acceptedCommandList = acceptedCommandList,
      attributeList = attributeList,
      featureMap = feature,
      clusterRevision = clusterRevision,
    )
  }
}
