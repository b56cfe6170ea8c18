/*
 * Rebuilds the Interconnect trait's attribute set from a map keyed by Field. fields exposes every
 * Interconnect.Attribute entry keyed by its id. toStruct reads each attribute by its Field key,
 * casts it to its type, and passes the results positionally to InterconnectTrait.AttributesImpl.
 */
package com.google.home.google

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalApi
import com.google.home.toDescriptorMap

class InterconnectAttributeStructDescriptor : StructDescriptor {
  override val fields: Map<UInt, Field> = Interconnect.Attribute.entries.toDescriptorMap()

  @HomeExperimentalApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct {
    // The first three casts are nullable, so a missing key yields null. The remaining five are
    // non-null casts and throw if the key is absent or maps to null.
    val credentialStatus =
      fields.get(Interconnect.Attribute.credentialStatus) as InterconnectTrait.CredentialStatus?
    val threadUuid = fields.get(Interconnect.Attribute.threadUuid) as kotlin.String?
    val lurkerCredsNeeded = fields.get(Interconnect.Attribute.lurkerCredsNeeded) as kotlin.Boolean?
    val generatedCommandList =
      fields.get(Interconnect.Attribute.generatedCommandList) as kotlin.collections.List<UInt>
    val acceptedCommandList =
      fields.get(Interconnect.Attribute.acceptedCommandList) as kotlin.collections.List<UInt>
    val attributeList =
      fields.get(Interconnect.Attribute.attributeList) as kotlin.collections.List<UInt>
    val featureMap = fields.get(Interconnect.Attribute.featureMap) as InterconnectTrait.Feature
    val clusterRevision = fields.get(Interconnect.Attribute.clusterRevision) as kotlin.UShort
    // Arguments are positional, so reordering them here would swap the three same-typed lists
    // without a compile error.
    return InterconnectTrait.AttributesImpl(
      credentialStatus,
      threadUuid,
      lurkerCredsNeeded,
      generatedCommandList,
      acceptedCommandList,
      attributeList,
      featureMap,
      clusterRevision,
    )
  }
}
