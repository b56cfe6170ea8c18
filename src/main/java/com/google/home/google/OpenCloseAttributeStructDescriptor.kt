/*
 * Turns a generic map from descriptor fields to values into an OpenCloseTrait.AttributesImpl.
 * fields exposes the OpenClose.Attribute entries keyed by tag, and callers look values up with
 * those Field objects. The first four attributes may be missing and become null, while the rest
 * must be present.
 */
package com.google.home.google

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalApi
import com.google.home.toDescriptorMap

/**
 * A [StructDescriptor] for the attributes of the [com.google.home.google.OpenCloseTrait] trait.
 *
 * The [toStruct] method builds an `OpenCloseTrait.AttributesImpl` instance from the given fields.
 */
class OpenCloseAttributeStructDescriptor : StructDescriptor {
  override val fields: Map<UInt, Field> = OpenClose.Attribute.entries.toDescriptorMap()

  @HomeExperimentalApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct {
      // With a nullable cast, a missing key becomes null. Type erasure means only the List type is
      // checked here, not its Byte elements.
      val supportedDirections = fields[OpenClose.Attribute.supportedDirections] as List<Byte>?
      val openPercent = fields[OpenClose.Attribute.openPercent] as Double?
      val targetOpenPercent = fields[OpenClose.Attribute.targetOpenPercent] as Double?
      val openState = fields[OpenClose.Attribute.openState] as List<Byte>?
      val generatedCommandList = fields[OpenClose.Attribute.generatedCommandList] as List<UInt>
      // These casts are to non-null types, so a missing key or a null value throws here instead of
      // reaching the constructor.
      val acceptedCommandList = fields[OpenClose.Attribute.acceptedCommandList] as List<UInt>
      val attributeList = fields[OpenClose.Attribute.attributeList] as List<UInt>
      val featureMap = fields[OpenClose.Attribute.featureMap] as OpenCloseTrait.OpenCloseFeature
      val clusterRevision = fields[OpenClose.Attribute.clusterRevision] as UShort

      // The arguments are passed by position, so their order must match the AttributesImpl
      // constructor parameters.
      return OpenCloseTrait.AttributesImpl(
          supportedDirections, openPercent, targetOpenPercent, openState, generatedCommandList,
          acceptedCommandList, attributeList, featureMap, clusterRevision
      )
  }
}
