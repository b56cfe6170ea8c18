/*
 * Turns a map of Thread Network Directory attribute values, keyed by Field, into a typed
 * attributes struct. The field map is built once from the attribute entries and served through
 * fields, and toStruct reads each attribute by its Field key, casts it, and hands the results to
 * AttributesImpl.
 */
package com.google.home.matter.standard

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalApi
import com.google.home.toDescriptorMap

/**
 * Thread Network Directory - Attributes
 */
public class ThreadNetworkDirectoryAttributeStructDescriptor : StructDescriptor {
  private val fieldDescriptors: Map<UInt, Field> =
    ThreadNetworkDirectory.Attribute.entries.toDescriptorMap()

  override val fields: Map<UInt, Field>
      get() = fieldDescriptors

  @HomeExperimentalApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct {
    // The first three attributes use nullable casts, so a missing key gives null instead of
    // failing.
    val preferredExtendedPanId = fields[ThreadNetworkDirectory.Attribute.preferredExtendedPanId] as ByteArray?
    val threadNetworks = fields[ThreadNetworkDirectory.Attribute.threadNetworks] as List<ThreadNetworkDirectoryTrait.ThreadNetworkStruct>?
    val threadNetworkTableSize = fields[ThreadNetworkDirectory.Attribute.threadNetworkTableSize] as UByte?
    val generatedCommandList = fields[ThreadNetworkDirectory.Attribute.generatedCommandList] as List<UInt>
    // From here on the casts are non-nullable, so a missing or null entry throws. The list casts
    // do not check element types.
    val acceptedCommandList = fields[ThreadNetworkDirectory.Attribute.acceptedCommandList] as List<UInt>
    val attributeList = fields[ThreadNetworkDirectory.Attribute.attributeList] as List<UInt>
    // The value must already be a Feature object, not a raw bitmap number.
    val featureMap = fields[ThreadNetworkDirectory.Attribute.featureMap] as ThreadNetworkDirectoryTrait.Feature
    val clusterRevision = fields[ThreadNetworkDirectory.Attribute.clusterRevision] as UShort
    return ThreadNetworkDirectoryTrait.AttributesImpl(
        preferredExtendedPanId = preferredExtendedPanId,
        threadNetworks = threadNetworks,
        threadNetworkTableSize = threadNetworkTableSize,
        generatedCommandList = generatedCommandList,
        acceptedCommandList = acceptedCommandList,
        attributeList = attributeList,
        featureMap = featureMap,
        clusterRevision = clusterRevision
    )
  }

}
