/*
 * Maps between the camera event stream's attribute enum and a struct, turning a map of field
 * values into an attributes object.
 */
package com.google.home.google

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalApi
import com.google.home.toDescriptorMap
import kotlin.UInt

internal class CameraEventStreamAttributeStructDescriptor : StructDescriptor {
  private val descriptorMap: Map<UInt, Field> = CameraEventStream.Attribute.entries.toDescriptorMap()
  override val fields: Map<UInt, Field>
    get() = descriptorMap

  @HomeExperimentalApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct {
    // Every cast here is non-nullable, so a missing field, read as null, makes the cast throw
    // instead of yielding null; the list casts are unchecked, so element types are not verified at
    // this point.
    return CameraEventStreamTrait.AttributesImpl(
        generatedCommandList = fields[CameraEventStream.Attribute.generatedCommandList] as List<UInt>,
        acceptedCommandList = fields[CameraEventStream.Attribute.acceptedCommandList] as List<UInt>,
        attributeList = fields[CameraEventStream.Attribute.attributeList] as List<UInt>,
        featureMap = fields[CameraEventStream.Attribute.featureMap] as CameraEventStreamTrait.Feature,
        clusterRevision = fields[CameraEventStream.Attribute.clusterRevision] as UShort,
      )
  }
}
