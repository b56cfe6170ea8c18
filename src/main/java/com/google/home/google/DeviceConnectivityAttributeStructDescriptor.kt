/*
 * Rebuilds a DeviceConnectivityTrait attribute set from a map keyed by Field: fields exposes
 * descriptors built once from the DeviceConnectivity.Attribute entries, and toStruct reads each
 * attribute's value by its Field key and casts it into AttributesImpl.
 */
package com.google.home.google

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalApi
import com.google.home.toDescriptorMap
import kotlin.UInt
import kotlin.UShort

/** Descriptor for [DeviceConnectivity.Attribute]. */
internal class DeviceConnectivityAttributeStructDescriptor : StructDescriptor {

  private val descriptorMap: Map<UInt, Field> =
    DeviceConnectivity.Attribute.entries.toDescriptorMap()

  override val fields: Map<UInt, Field>
    get() = descriptorMap

  @HomeExperimentalApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct {
    // Only lastCheckInTimeSeconds is cast to a nullable type, so only it may be missing; a missing
    // or null value for any other key fails its cast, and the list casts check only the List type,
    // not the element type.
    val lastCheckInTimeSeconds =
      fields[DeviceConnectivity.Attribute.lastCheckInTimeSeconds] as Long?
    val generatedCommandList =
      fields[DeviceConnectivity.Attribute.generatedCommandList] as List<UInt>
    val acceptedCommandList =
      fields[DeviceConnectivity.Attribute.acceptedCommandList] as List<UInt>
    val attributeList = fields[DeviceConnectivity.Attribute.attributeList] as List<UInt>
    val featureMap =
      fields[DeviceConnectivity.Attribute.featureMap] as DeviceConnectivityTrait.Feature
    val clusterRevision = fields[DeviceConnectivity.Attribute.clusterRevision] as UShort

    return DeviceConnectivityTrait.AttributesImpl(
      lastCheckInTimeSeconds = lastCheckInTimeSeconds,
      generatedCommandList = generatedCommandList,
      acceptedCommandList = acceptedCommandList,
      attributeList = attributeList,
      featureMap = featureMap,
      clusterRevision = clusterRevision,
    )
  }
}
