/*
 * Converts a field map for the general commissioning cluster into a
 * GeneralCommissioningTrait.AttributesImpl. The fields table is derived from every
 * GeneralCommissioning.Attribute entry. toStruct casts each entry of the incoming map, keyed by
 * those Field values, to the type its attribute declares. It then hands all eighteen values to the
 * constructor by name.
 */
package com.google.home.matter.standard

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalApi
import com.google.home.toDescriptorMap

import kotlin.UInt
import kotlin.ULong
import kotlin.UShort

internal class GeneralCommissioningStructDescriptor : StructDescriptor {
  /**
   * Built once, when the descriptor instance is constructed.
   */
  override val fields: Map<UInt, Field> = GeneralCommissioning.Attribute.entries.toDescriptorMap()

  @HomeExperimentalApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct {
    // These thirteen attributes are optional, so the nullable casts turn an absent key or a null
    // value into null. A value of a different runtime type, for example an Int where ULong is
    // expected, throws ClassCastException.
    val breadcrumb = fields[GeneralCommissioning.Attribute.breadcrumb] as ULong?
    val basicCommissioningInfo = fields[GeneralCommissioning.Attribute.basicCommissioningInfo] as GeneralCommissioningTrait.BasicCommissioningInfo?
    val regulatoryConfig = fields[GeneralCommissioning.Attribute.regulatoryConfig] as GeneralCommissioningTrait.RegulatoryLocationTypeEnum?
    val locationCapability = fields[GeneralCommissioning.Attribute.locationCapability] as GeneralCommissioningTrait.RegulatoryLocationTypeEnum?
    val supportsConcurrentConnection = fields[GeneralCommissioning.Attribute.supportsConcurrentConnection] as Boolean?
    val tcAcceptedVersion = fields[GeneralCommissioning.Attribute.tcAcceptedVersion] as UShort?
    val tcMinRequiredVersion = fields[GeneralCommissioning.Attribute.tcMinRequiredVersion] as UShort?
    val tcAcknowledgements = fields[GeneralCommissioning.Attribute.tcAcknowledgements] as UShort?
    val tcAcknowledgementsRequired = fields[GeneralCommissioning.Attribute.tcAcknowledgementsRequired] as Boolean?
    val tcUpdateDeadline = fields[GeneralCommissioning.Attribute.tcUpdateDeadline] as UInt?
    val recoveryIdentifier = fields[GeneralCommissioning.Attribute.recoveryIdentifier] as ByteArray?
    val networkRecoveryReason = fields[GeneralCommissioning.Attribute.networkRecoveryReason] as GeneralCommissioningTrait.NetworkRecoveryReasonEnum?
    val isCommissioningWithoutPower = fields[GeneralCommissioning.Attribute.isCommissioningWithoutPower] as Boolean?
    val generatedCommandList = fields[GeneralCommissioning.Attribute.generatedCommandList] as List<UInt>
    // The last five are required: a missing key or a null value makes the non-null cast throw, so
    // a map lacking any of them cannot become a struct. The List<UInt> casts are unchecked
    // generics, so a list of another element type passes here and may fail only later, when an
    // element is used.
    val acceptedCommandList = fields[GeneralCommissioning.Attribute.acceptedCommandList] as List<UInt>
    val attributeList = fields[GeneralCommissioning.Attribute.attributeList] as List<UInt>
    // Read into feature and handed back as featureMap, the parameter name AttributesImpl uses.
    val feature = fields[GeneralCommissioning.Attribute.featureMap] as GeneralCommissioningTrait.Feature
    val clusterRevision = fields[GeneralCommissioning.Attribute.clusterRevision] as UShort
    return GeneralCommissioningTrait.AttributesImpl(
      breadcrumb = breadcrumb,
      basicCommissioningInfo = basicCommissioningInfo,
      regulatoryConfig = regulatoryConfig,
      locationCapability = locationCapability,
      supportsConcurrentConnection = supportsConcurrentConnection,
      tcAcceptedVersion = tcAcceptedVersion,
      tcMinRequiredVersion = tcMinRequiredVersion,
      tcAcknowledgements = tcAcknowledgements,
      tcAcknowledgementsRequired = tcAcknowledgementsRequired,
      tcUpdateDeadline = tcUpdateDeadline,
      recoveryIdentifier = recoveryIdentifier,
      networkRecoveryReason = networkRecoveryReason,
      isCommissioningWithoutPower = isCommissioningWithoutPower,
      generatedCommandList = generatedCommandList,
      acceptedCommandList = acceptedCommandList,
      attributeList = attributeList,
      featureMap = feature,
      clusterRevision = clusterRevision,
    )
  }
}
