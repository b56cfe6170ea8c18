/*
 * Builds the CameraAudioPlayer attribute struct from a map of Field keys to decoded values, and
 * exposes the attribute fields keyed by numeric id. The id map is built once, on first use of the
 * object, and toStruct reads the five attributes by their keys.
 */
package com.google.home.google

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalApi
import com.google.home.toDescriptorMap
import kotlin.UInt
import kotlin.UShort

public object CameraAudioPlayerAttributeStructDescriptor : StructDescriptor {
  private val descriptorMap: Map<UInt, Field> = CameraAudioPlayer.Attribute.entries.toDescriptorMap()

  override public val fields: Map<UInt, Field>
    get() = descriptorMap

  @HomeExperimentalApi
  override public fun toStruct(fields: Map<Field, Any?>): ClusterStruct {
    // List element types go unchecked at runtime, and a missing or null entry makes a non-null
    // cast throw.
    @Suppress("UNCHECKED_CAST")
    return CameraAudioPlayerTrait.AttributesImpl(
        generatedCommandList =
            fields[CameraAudioPlayer.Attribute.generatedCommandList] as List<UInt>,
        acceptedCommandList = fields[CameraAudioPlayer.Attribute.acceptedCommandList] as List<UInt>,
        attributeList = fields[CameraAudioPlayer.Attribute.attributeList] as List<UInt>,
        featureMap = fields[CameraAudioPlayer.Attribute.featureMap] as CameraAudioPlayerTrait.Feature,
        clusterRevision = fields[CameraAudioPlayer.Attribute.clusterRevision] as UShort,
    )
  }
}
