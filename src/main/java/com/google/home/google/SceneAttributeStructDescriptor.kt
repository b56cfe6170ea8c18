/*
 * Maps the Scene attribute entries to numeric field ids and rebuilds a SceneTrait.AttributesImpl
 * from a map of field values. The id map is built once per instance and returned by fields, while
 * toStruct looks each attribute up and casts it to its declared type.
 */
package com.google.home.google

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalApi
import com.google.home.toDescriptorMap

/**
 * The structDescriptor for the Scene trait attributes.
 *
 * @suppress
 */
internal class SceneAttributeStructDescriptor : StructDescriptor {
  private val descriptorMap: Map<UInt, Field> = Scene.Attribute.entries.toDescriptorMap()

  override val fields: Map<UInt, Field>
    get() = descriptorMap

  @HomeExperimentalApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct {
    // Only sceneReversible and sceneDynamic accept a missing key as null; the other five casts are
    // non-null, so an absent or null value throws instead.
    return SceneTrait.AttributesImpl(
        sceneReversible = fields[Scene.Attribute.sceneReversible] as Boolean?,
        sceneDynamic = fields[Scene.Attribute.sceneDynamic] as Boolean?,
        generatedCommandList = fields[Scene.Attribute.generatedCommandList] as List<UInt>,
        acceptedCommandList = fields[Scene.Attribute.acceptedCommandList] as List<UInt>,
        attributeList = fields[Scene.Attribute.attributeList] as List<UInt>,
        featureMap = fields[Scene.Attribute.featureMap] as SceneTrait.Feature,
        clusterRevision = fields[Scene.Attribute.clusterRevision] as UShort,
    )
  }
}
