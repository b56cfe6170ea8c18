/*
 * Rebuilds a ChimeTrait.AttributesImpl from a map keyed by Chime attribute fields, with fields
 * describing every Chime.Attribute entry.
 */
package com.google.home.google

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalApi
import com.google.home.toDescriptorMap

/** A [StructDescriptor] for the chime trait. */
@OptIn(HomeExperimentalApi::class)
public class ChimeStructDescriptor : StructDescriptor {
  override val fields = Chime.Attribute.entries.toDescriptorMap()

  /**
   * Values are cast without conversion. The first five may be missing or null and then become
   * null, while the last five must be present and non-null or the cast throws. List casts do not
   * check element types.
   */
  @HomeExperimentalApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
    ChimeTrait.AttributesImpl(
      installedChimeSounds = fields[Chime.Attribute.installedChimeSounds] as List<UInt>?,
      selectedChime = fields[Chime.Attribute.selectedChime] as UByte?,
      enabled = fields[Chime.Attribute.enabled] as Boolean?,
      externalChime = fields[Chime.Attribute.externalChime] as ChimeTrait.ExternalChimeType?,
      externalChimeDurationSeconds = fields[Chime.Attribute.externalChimeDurationSeconds] as UShort?,
      generatedCommandList = fields[Chime.Attribute.generatedCommandList] as List<UInt>,
      acceptedCommandList = fields[Chime.Attribute.acceptedCommandList] as List<UInt>,
      attributeList = fields[Chime.Attribute.attributeList] as List<UInt>,
      featureMap = fields[Chime.Attribute.featureMap] as ChimeTrait.Feature,
      clusterRevision = fields[Chime.Attribute.clusterRevision] as UShort,
    )
}
