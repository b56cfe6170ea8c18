/*
 * Turns a generic field-to-value map into the Assistant trait's attribute struct. Field
 * descriptors are built once from the Assistant.Attribute entries and exposed through fields,
 * keyed by UInt. toStruct looks up each attribute by its Attribute entry and builds an
 * AttributesImpl from the results.
 */
package com.google.home.google

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.toDescriptorMap
import com.google.home.annotation.HomeExperimentalApi

class AssistantAttributeCompanionStructDescriptor1 : StructDescriptor {

  private val fieldDescriptors = Assistant.Attribute.entries.toDescriptorMap()

  override val fields: Map<UInt, Field> get() = fieldDescriptors

  /**
   * The three Assistant-specific attributes are cast as nullable and may be absent; the command
   * lists, attributeList, featureMap and clusterRevision are cast as non-null, so a missing one
   * throws.
   */
  @HomeExperimentalApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
      AssistantTrait.AttributesImpl(
          truncatedLocalNetworkId = fields[Assistant.Attribute.truncatedLocalNetworkId] as String?,
          onDemandAssistantDiscoverability = fields[Assistant.Attribute.onDemandAssistantDiscoverability] as Boolean?,
          needsAssistantUnlink = fields[Assistant.Attribute.needsAssistantUnlink] as Boolean?,
          generatedCommandList = fields[Assistant.Attribute.generatedCommandList] as List<UInt>,
          acceptedCommandList = fields[Assistant.Attribute.acceptedCommandList] as List<UInt>,
          attributeList = fields[Assistant.Attribute.attributeList] as List<UInt>,
          featureMap = fields[Assistant.Attribute.featureMap] as AssistantTrait.Feature,
          clusterRevision = fields[Assistant.Attribute.clusterRevision] as UShort,
      )
}
