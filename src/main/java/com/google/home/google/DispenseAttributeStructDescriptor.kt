/*
 * Maps Dispense attribute fields to their descriptors and rebuilds a DispenseTrait.AttributesImpl
 * from a map of field values. The three dispense-item lists may be missing and become null. The
 * other five values are cast to non-null types, so a missing one makes toStruct throw.
 */
package com.google.home.google

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalApi
import com.google.home.toDescriptorMap

public object DispenseAttributeStructDescriptor : StructDescriptor {
  /**
   * Built once when the object is first used, so every read of fields returns this same map.
   */
  private val descriptorMap = Dispense.Attribute.entries.toDescriptorMap()

  override val fields: Map<UInt, Field>
    get() = descriptorMap

  /**
   * The List casts check only that the value is a List, not the type of its elements.
   */
  @HomeExperimentalApi
  override fun toStruct(
    fields: Map<Field, Any?>,
  ): ClusterStruct = DispenseTrait.AttributesImpl(
    supportedDispenseItems = (fields[Dispense.Attribute.supportedDispenseItems]) as
        List<DispenseTrait.DispensableItem>?,
    supportedDispensePresets = (fields[Dispense.Attribute.supportedDispensePresets]) as
        List<DispenseTrait.Preset>?,
    dispenseItems = (fields[Dispense.Attribute.dispenseItems]) as List<DispenseTrait.DispenseItem>?,
    generatedCommandList = (fields[Dispense.Attribute.generatedCommandList]) as List<UInt>,
    acceptedCommandList = (fields[Dispense.Attribute.acceptedCommandList]) as List<UInt>,
    attributeList = (fields[Dispense.Attribute.attributeList]) as List<UInt>,
    featureMap = (fields[Dispense.Attribute.featureMap]) as DispenseTrait.Feature,
    clusterRevision = (fields[Dispense.Attribute.clusterRevision]) as UShort,
  )
}
