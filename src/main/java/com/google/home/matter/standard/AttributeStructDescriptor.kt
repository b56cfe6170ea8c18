/*
 * Turns a map of decoded Actions cluster attribute values into an ActionsTrait.AttributesImpl. The
 * fields property exposes every Actions.Attribute entry keyed by its UInt ID, and toStruct reads
 * each value back through those same Field objects before casting it to its attribute type.
 */
package com.google.home.matter.standard

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalApi
import com.google.home.toDescriptorMap

class AttributeStructDescriptor : StructDescriptor {
  override val fields: Map<UInt, Field> = Actions.Attribute.entries.toDescriptorMap()

  @HomeExperimentalApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct {
    // The first three casts are to nullable types, so a missing key yields null; the generic list
    // casts do not check element types.
    val actions = fields[Actions.Attribute.actionList] as List<ActionsTrait.ActionStruct>?
    val endpoints = fields[Actions.Attribute.endpointLists] as List<ActionsTrait.EndpointListStruct>?
    val setupUrl = fields[Actions.Attribute.setupUrl] as String?
    val generatedCommandList = fields[Actions.Attribute.generatedCommandList] as List<UInt>
    // This cast and the ones around it from generatedCommandList on are to non-null types, so a
    // missing or null value throws instead of yielding null.
    val acceptedCommandList = fields[Actions.Attribute.acceptedCommandList] as List<UInt>
    val attributeList = fields[Actions.Attribute.attributeList] as List<UInt>
    val featureMap = fields[Actions.Attribute.featureMap] as ActionsTrait.Feature
    val clusterRevision = fields[Actions.Attribute.clusterRevision] as UShort
    // Arguments are positional, so their order must match the AttributesImpl constructor.
    return ActionsTrait.AttributesImpl(
      actions,
      endpoints,
      setupUrl,
      generatedCommandList,
      acceptedCommandList,
      attributeList,
      featureMap,
      clusterRevision,
    )
  }
}
