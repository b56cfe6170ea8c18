/*
 * Rebuilds a ContentLauncher attribute snapshot from a field-keyed map. `fields` lists one
 * descriptor per ContentLauncher.Attribute entry by tag, and `toStruct` casts each looked-up value
 * into an AttributesImpl.
 */
package com.google.home.matter.standard

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalApi
import com.google.home.toDescriptorMap

/**
 * Internal implementation of the [StructDescriptor] interface for the [ContentLauncher.Attributes] composite. */
@Suppress("ClassName", "EnumEntryName", "RemoveRedundantQualifierName", "UNUSED_PARAMETER", "UNCHECKED_CAST")
internal class ContentLauncherAttributeStructDescriptor : StructDescriptor {
  /**
   * Built once per instance, and every read of `fields` returns this same map.
   */
  private val fieldMap = ContentLauncher.Attribute.entries.toDescriptorMap()

  override val fields: Map<UInt, Field>
      get() = fieldMap

  /**
   * `acceptHeader` and `supportedStreamingProtocols` may be missing and then become null. The
   * three lists, `featureMap` and `clusterRevision` are cast to non-null types, so a missing entry
   * for any of them fails the cast. These casts do not check list element types.
   */
  @HomeExperimentalApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
      ContentLauncherTrait.AttributesImpl(
acceptHeader = (fields[ContentLauncher.Attribute.acceptHeader]) as List<kotlin.String>?,
supportedStreamingProtocols =
      (fields[ContentLauncher.Attribute.supportedStreamingProtocols]) as ContentLauncherTrait.SupportedProtocolsBitmap?,
generatedCommandList = (fields[ContentLauncher.Attribute.generatedCommandList]) as List<kotlin.UInt>,
acceptedCommandList = (fields[ContentLauncher.Attribute.acceptedCommandList]) as List<kotlin.UInt>,
attributeList = (fields[ContentLauncher.Attribute.attributeList]) as List<kotlin.UInt>,
featureMap = (fields[ContentLauncher.Attribute.featureMap]) as ContentLauncherTrait.Feature,
clusterRevision = (fields[ContentLauncher.Attribute.clusterRevision]) as kotlin.UShort)
}
