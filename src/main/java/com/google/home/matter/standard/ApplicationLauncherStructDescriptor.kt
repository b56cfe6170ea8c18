/*
 * Builds the ApplicationLauncher attributes struct from a map of decoded values keyed by Field,
 * using a field map derived from the cluster's attribute entries.
 */
package com.google.home.matter.standard

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalApi
import com.google.home.toDescriptorMap

public class ApplicationLauncherStructDescriptor : StructDescriptor {

  override val fields: Map<UInt, Field> = ApplicationLauncher.Attribute.entries.toDescriptorMap()

  @Suppress("UNCHECKED_CAST")
  @HomeExperimentalApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct {
    // catalogList and currentApp may be absent and become null. The global lists, featureMap and
    // clusterRevision are cast to non-null types, so a missing entry throws instead of defaulting.
    return ApplicationLauncherTrait.AttributesImpl(
      catalogList = fields[ApplicationLauncher.Attribute.catalogList] as List<UShort>?,
      currentApp =
        fields[ApplicationLauncher.Attribute.currentApp]
          as ApplicationLauncherTrait.ApplicationEpStruct?,
      generatedCommandList =
        fields[ApplicationLauncher.Attribute.generatedCommandList] as List<UInt>,
      acceptedCommandList =
        fields[ApplicationLauncher.Attribute.acceptedCommandList] as List<UInt>,
      attributeList = fields[ApplicationLauncher.Attribute.attributeList] as List<UInt>,
      featureMap =
        fields[ApplicationLauncher.Attribute.featureMap] as ApplicationLauncherTrait.Feature,
      clusterRevision =
        fields[ApplicationLauncher.Attribute.clusterRevision] as UShort,
    )
  }
}
