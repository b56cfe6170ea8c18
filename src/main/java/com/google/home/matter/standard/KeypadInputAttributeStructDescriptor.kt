/*
 * Describes the KeypadInput attribute struct: its field map is built from the
 * KeypadInput.Attribute entries, and toStruct rebuilds a KeypadInputTrait.AttributesImpl from
 * values keyed by those same fields.
 */
package com.google.home.matter.standard

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalApi
import com.google.home.toDescriptorMap

class KeypadInputAttributeStructDescriptor() : StructDescriptor {
  private val descriptorFields: Map<UInt, Field> = KeypadInput.Attribute.entries.toDescriptorMap()

  override val fields: Map<UInt, Field>
    get() = descriptorFields

  /**
   * Each value is cast to its declared non-null type, so a missing key gives null and the cast
   * throws; a value of another class also throws.
   */
  @HomeExperimentalApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
      KeypadInputTrait.AttributesImpl(
      generatedCommandList = fields[KeypadInput.Attribute.generatedCommandList] as List<UInt>,
      acceptedCommandList = fields[KeypadInput.Attribute.acceptedCommandList] as List<UInt>,
      attributeList = fields[KeypadInput.Attribute.attributeList] as List<UInt>,
      featureMap = fields[KeypadInput.Attribute.featureMap] as KeypadInputTrait.Feature,
      clusterRevision = fields[KeypadInput.Attribute.clusterRevision] as UShort,
    )
}
