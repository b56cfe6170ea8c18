/*
 * Turns a map of decoded field values into an ExtendedContentLauncherTrait.AttributesImpl. It also
 * exposes the Attribute entries as a map keyed by numeric id, so callers can resolve fields before
 * building the struct.
 */
package com.google.home.google

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalApi
import com.google.home.toDescriptorMap

class ExtendedContentLauncherAttributeStructDescriptor : StructDescriptor {
  /**
   * Built once per descriptor instance from the Attribute entries, and the fields getter returns
   * this same map on every read.
   */
  private val descriptorMap = ExtendedContentLauncher.Attribute.entries.toDescriptorMap()

  override val fields: Map<UInt, Field>
    get() = descriptorMap

  @HomeExperimentalApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct {
    // Only the supported media types and available providers lists may be absent or null. A
    // missing value for any other key makes its non-null cast throw.
    return ExtendedContentLauncherTrait.AttributesImpl(
      fields[ExtendedContentLauncher.Attribute.supportedMediaTypes] as List<String>?,
      fields[ExtendedContentLauncher.Attribute.availableProviders] as List<String>?,
      fields[ExtendedContentLauncher.Attribute.generatedCommandList] as List<UInt>,
      fields[ExtendedContentLauncher.Attribute.acceptedCommandList] as List<UInt>,
      fields[ExtendedContentLauncher.Attribute.attributeList] as List<UInt>,
      fields[ExtendedContentLauncher.Attribute.featureMap] as ExtendedContentLauncherTrait.Feature,
      (fields[ExtendedContentLauncher.Attribute.clusterRevision] as UShort),
    )
  }
}
