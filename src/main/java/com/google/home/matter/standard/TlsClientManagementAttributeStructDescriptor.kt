/*
 * Assembles the TLS Client Management cluster's attribute set from a generic field map. Its
 * descriptor map comes from the TlsClientManagement.Attribute entries rather than from a command's
 * fields, and toStruct reads each attribute by its Attribute key, casts it and builds an
 * AttributesImpl from the results.
 */
package com.google.home.matter.standard

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalApi
import com.google.home.toDescriptorMap

/**
 * A [StructDescriptor] implementation for
 * [TlsClientManagementTrait.AttributesImpl].
 */
internal class TlsClientManagementAttributeStructDescriptor() : StructDescriptor {
  /**
   * Keyed by the Attribute entries and built once, so the same map serves every read of fields.
   */
  private val fieldDescriptors = TlsClientManagement.Attribute.entries.toDescriptorMap()

  override val fields: Map<UInt, Field>
    get() = fieldDescriptors

  @HomeExperimentalApi
  @Suppress("UNCHECKED_CAST")
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct {
    // maxProvisioned and provisionedEndpoints are cast to nullable types, so an absent entry
    // becomes null in the result instead of failing.
    val maxProvisioned =
      fields.get(TlsClientManagement.Attribute.maxProvisioned) as UByte?
    val provisionedEndpoints =
      fields.get(TlsClientManagement.Attribute.provisionedEndpoints)
        as List<TlsClientManagementTrait.TlsClientManagementEndpointStruct>?
    val generatedCommandList =
      fields.get(TlsClientManagement.Attribute.generatedCommandList) as List<UInt>
    // These casts and generatedCommandList above are to non-null types, so every command list,
    // attributeList, featureMap and clusterRevision must be present with a non-null value or
    // toStruct throws.
    val acceptedCommandList =
      fields.get(TlsClientManagement.Attribute.acceptedCommandList) as List<UInt>
    val attributeList = fields.get(TlsClientManagement.Attribute.attributeList) as List<UInt>
    // The value must already be a TlsClientManagementTrait.Feature instance; a value of any other
    // type, such as a raw bitmap number, fails the cast.
    val featureMap =
      fields.get(TlsClientManagement.Attribute.featureMap) as
        TlsClientManagementTrait.Feature
    val clusterRevision =
      fields.get(TlsClientManagement.Attribute.clusterRevision) as UShort
    // List element types were not checked by the casts above, since generic casts only check List
    // itself, so a wrongly typed element surfaces only when it is read.
    return TlsClientManagementTrait.AttributesImpl(
      maxProvisioned = maxProvisioned,
      provisionedEndpoints = provisionedEndpoints,
      generatedCommandList = generatedCommandList,
      acceptedCommandList = acceptedCommandList,
      attributeList = attributeList,
      featureMap = featureMap,
      clusterRevision = clusterRevision,
    )
  }
}
