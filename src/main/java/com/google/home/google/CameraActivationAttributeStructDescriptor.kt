/*
 * Builds the CameraActivation attribute struct from a map of Field keys to decoded values, and
 * exposes the attribute fields keyed by numeric id. The id map is built once, on first use of the
 * object.
 */
package com.google.home.google

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalApi
import com.google.home.toDescriptorMap
import kotlin.UInt
import kotlin.UShort

public object CameraActivationAttributeStructDescriptor : StructDescriptor {
  private val descriptorMap: Map<UInt, Field> = CameraActivation.Attribute.entries.toDescriptorMap()

  override public val fields: Map<UInt, Field>
    get() = descriptorMap

  @HomeExperimentalApi
  override public fun toStruct(fields: Map<Field, Any?>): ClusterStruct {
    // List element types are not checked at runtime, and a missing or null entry makes each
    // non-null cast throw.
    @Suppress("UNCHECKED_CAST")
    return CameraActivationTrait.AttributesImpl(
        generatedCommandList =
            fields[CameraActivation.Attribute.generatedCommandList] as List<UInt>,
        acceptedCommandList = fields[CameraActivation.Attribute.acceptedCommandList] as List<UInt>,
        attributeList = fields[CameraActivation.Attribute.attributeList] as List<UInt>,
        featureMap = fields[CameraActivation.Attribute.featureMap] as CameraActivationTrait.Feature,
        clusterRevision = fields[CameraActivation.Attribute.clusterRevision] as UShort,
    )
  }
}
