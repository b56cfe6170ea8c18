/*
 * Indexes ScenesManagement attribute fields by numeric id and rebuilds an attributes struct from a
 * map of field to decoded value. Each entry is cast to its attribute's type, and only the
 * cluster-specific attributes may be null.
 */
package com.google.home.matter.standard

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalApi
import com.google.home.toDescriptorMap

class ScenesManagementAttributeStructDescriptor : StructDescriptor {
  override val fields: Map<UInt, Field> = ScenesManagement.Attribute.entries.toDescriptorMap()

  @HomeExperimentalApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct {
    // sceneTableSize and fabricSceneInfo accept null. The list casts check only that the value is
    // a List, because generic element types are erased, so a wrongly typed element fails only when
    // it is read.
    return ScenesManagementTrait.AttributesImpl(
      sceneTableSize = fields[ScenesManagement.Attribute.sceneTableSize] as UShort?,
      fabricSceneInfo = fields[ScenesManagement.Attribute.fabricSceneInfo] as List<ScenesManagementTrait.SceneInfoStruct>?,
      generatedCommandList = fields[ScenesManagement.Attribute.generatedCommandList] as List<UInt>,
      acceptedCommandList = fields[ScenesManagement.Attribute.acceptedCommandList] as List<UInt>,
      attributeList = fields[ScenesManagement.Attribute.attributeList] as List<UInt>,
      featureMap = fields[ScenesManagement.Attribute.featureMap] as ScenesManagementTrait.Feature,
      clusterRevision = fields[ScenesManagement.Attribute.clusterRevision] as UShort,
    )
  }
}
