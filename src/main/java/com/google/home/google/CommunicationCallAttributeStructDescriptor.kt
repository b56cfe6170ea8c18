/*
 * Describes the CommunicationCall cluster's attributes as a field table and turns a map of field
 * values into a typed CommunicationCallTrait.AttributesImpl.
 */
package com.google.home.google

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalApi
import com.google.home.toDescriptorMap

public object CommunicationCallAttributeStructDescriptor : StructDescriptor {
  /**
   * Derived from all CommunicationCall.Attribute entries, so the table changes whenever that entry
   * list changes.
   */
  override val fields: Map<UInt, Field> =
      CommunicationCall.Attribute.entries.toDescriptorMap()

  /**
   * Arguments are positional and must follow the AttributesImpl constructor order. Only
   * communicationCallState may be absent. A null or missing command list, attribute list, feature
   * map or revision fails its non-null cast.
   */
  @HomeExperimentalApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
      CommunicationCallTrait.AttributesImpl(
    fields[CommunicationCall.Attribute.communicationCallState] as
        CommunicationCallTrait.CommunicationCallState?,
        fields[CommunicationCall.Attribute.generatedCommandList] as List<UInt>,
        fields[CommunicationCall.Attribute.acceptedCommandList] as List<UInt>,
        fields[CommunicationCall.Attribute.attributeList] as List<UInt>,
        fields[CommunicationCall.Attribute.featureMap] as
        CommunicationCallTrait.CommunicationCallFeature,
        fields[CommunicationCall.Attribute.clusterRevision] as UShort,
  )
}
