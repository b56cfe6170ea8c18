/*
 * Maps Dock attribute fields to their descriptors and turns a map of field values back into a
 * DockTrait.AttributesImpl. Only isDocked may be missing or null. The other five values are cast
 * to non-null types, so a missing one makes toStruct throw.
 */
package com.google.home.google

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalApi
import com.google.home.toDescriptorMap

public object DockAttributeStructDescriptor : StructDescriptor {
  /**
   * Created once, so fields always returns this instance.
   */
  private val descriptorMap = Dock.Attribute.entries.toDescriptorMap()

  override val fields: Map<UInt, Field>
    get() = descriptorMap

  @HomeExperimentalApi
  override fun toStruct(
    fields: Map<Field, Any?>,
  ): ClusterStruct = DockTrait.AttributesImpl(
    isDocked = (fields[Dock.Attribute.isDocked]) as Boolean?,
    generatedCommandList = (fields[Dock.Attribute.generatedCommandList]) as List<UInt>,
    acceptedCommandList = (fields[Dock.Attribute.acceptedCommandList]) as List<UInt>,
    attributeList = (fields[Dock.Attribute.attributeList]) as List<UInt>,
    featureMap = (fields[Dock.Attribute.featureMap]) as DockTrait.Feature,
    clusterRevision = (fields[Dock.Attribute.clusterRevision]) as UShort,
  )
}
