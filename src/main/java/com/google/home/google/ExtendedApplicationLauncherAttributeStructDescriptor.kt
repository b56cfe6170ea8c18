package com.google.home.google

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalApi
import com.google.home.toDescriptorMap

class ExtendedApplicationLauncherAttributeStructDescriptor : StructDescriptor {
  @OptIn(kotlin.ExperimentalStdlibApi::class)
  override val fields: Map<UInt, Field> =
      ExtendedApplicationLauncher.Attribute.entries.toDescriptorMap()

  @HomeExperimentalApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct {
    // availableApplications and globalApplicationCatalog are cast to List<String>?, which checks only
    // that each is a list or null. The last five fields are non-null casts and throw when absent.
    // Arguments are positional and must match AttributesImpl.
    return ExtendedApplicationLauncherTrait.AttributesImpl(
      fields[ExtendedApplicationLauncher.Attribute.availableApplications] as List<String>?,
      fields[ExtendedApplicationLauncher.Attribute.currentApplicationKey] as String?,
      fields[ExtendedApplicationLauncher.Attribute.useGlobalApplicationCatalog] as Boolean?,
      fields[ExtendedApplicationLauncher.Attribute.type] as ExtendedApplicationLauncherTrait.ApplicationType?,
      fields[ExtendedApplicationLauncher.Attribute.globalApplicationCatalog] as List<String>?,
      fields[ExtendedApplicationLauncher.Attribute.generatedCommandList] as List<UInt>,
      fields[ExtendedApplicationLauncher.Attribute.acceptedCommandList] as List<UInt>,
      fields[ExtendedApplicationLauncher.Attribute.attributeList] as List<UInt>,
      fields[ExtendedApplicationLauncher.Attribute.featureMap] as ExtendedApplicationLauncherTrait.Feature,
      fields[ExtendedApplicationLauncher.Attribute.clusterRevision] as UShort,
    )
  }
}
