/*
 * Rebuilds the OtaSoftwareUpdateRequestor attribute set from a generic field map keyed by
 * Attribute entries. descriptorMap is derived once from Attribute.entries and returned unchanged
 * by fields. toStruct casts each entry to its declared type and passes the values to
 * AttributesImpl positionally, so the argument order must follow the order of AttributesImpl's
 * constructor parameters.
 */
package com.google.home.matter.standard

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalApi
import com.google.home.matter.standard.OtaSoftwareUpdateRequestorTrait.AttributesImpl
import com.google.home.matter.standard.OtaSoftwareUpdateRequestorTrait.Feature
import com.google.home.matter.standard.OtaSoftwareUpdateRequestorTrait.UpdateStateEnum
import com.google.home.toDescriptorMap

/**
 * Struct descriptor for the attributes of OtaSoftwareUpdateRequestor.
 */
public object OtaSoftwareUpdateRequestorAttributeStructDescriptor : StructDescriptor {
  private val descriptorMap: Map<UInt, Field> =
      OtaSoftwareUpdateRequestor.Attribute.entries.toDescriptorMap()

  override val fields: Map<UInt, Field>
      get() = descriptorMap

  @HomeExperimentalApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct {
    // The first four attributes use nullable casts and become null when absent; the generic List
    // cast cannot check element types at runtime, so a wrong element type only fails when an
    // element is read.
    val defaultOtaProviders: List<OtaSoftwareUpdateRequestorTrait.ProviderLocation>? = fields
        .get(OtaSoftwareUpdateRequestor.Attribute.defaultOtaProviders) as List<OtaSoftwareUpdateRequestorTrait.ProviderLocation>?
    val updatePossible: Boolean? = fields
        .get(OtaSoftwareUpdateRequestor.Attribute.updatePossible) as Boolean?
    val updateState: UpdateStateEnum? = fields
        .get(OtaSoftwareUpdateRequestor.Attribute.updateState) as UpdateStateEnum?
    val updateStateProgress: UByte? = fields
        .get(OtaSoftwareUpdateRequestor.Attribute.updateStateProgress) as UByte?
    val generatedCommandList: List<UInt> = fields
        .get(OtaSoftwareUpdateRequestor.Attribute.generatedCommandList) as List<UInt>
    // These casts and the generatedCommandList cast above are non-null, so a missing
    // generatedCommandList, acceptedCommandList, attributeList, featureMap or clusterRevision
    // throws.
    val acceptedCommandList: List<UInt> = fields
        .get(OtaSoftwareUpdateRequestor.Attribute.acceptedCommandList) as List<UInt>
    val attributeList: List<UInt> = fields
        .get(OtaSoftwareUpdateRequestor.Attribute.attributeList) as List<UInt>
    val featureMap: Feature = fields
        .get(OtaSoftwareUpdateRequestor.Attribute.featureMap) as Feature
    val clusterRevision: UShort = fields
        .get(OtaSoftwareUpdateRequestor.Attribute.clusterRevision) as UShort
    return AttributesImpl(
        defaultOtaProviders,
        updatePossible,
        updateState,
        updateStateProgress,
        generatedCommandList,
        acceptedCommandList,
        attributeList,
        featureMap,
        clusterRevision,
    )
  }
}
