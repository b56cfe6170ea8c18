/*
 * Assembles the Chime attributes object from a decoded field map, using a field table built once
 * from the Chime.Attribute entries.
 */
package com.google.home.matter.standard

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalApi
import com.google.home.toDescriptorMap

internal class ChimeAttributeStructDescriptor : StructDescriptor {
  private val descriptorMap: Map<UInt, Field> = Chime.Attribute.entries.toDescriptorMap()

  override val fields: Map<UInt, Field>
    get() = descriptorMap

  @HomeExperimentalApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
    ChimeTrait.AttributesImpl(
      fields[Chime.Attribute.installedChimeSounds] as List<ChimeTrait.ChimeSoundStruct>?,
      fields[Chime.Attribute.selectedChime] as UByte?,
      fields[Chime.Attribute.enabled] as Boolean?,
      fields[Chime.Attribute.generatedCommandList] as List<@JvmSuppressWildcards UInt>,
      fields[Chime.Attribute.acceptedCommandList] as List<@JvmSuppressWildcards UInt>,
      fields[Chime.Attribute.attributeList] as List<@JvmSuppressWildcards UInt>,
      fields[Chime.Attribute.featureMap] as ChimeTrait.Feature,
      fields[Chime.Attribute.clusterRevision] as UShort,
    )
}
