package com.google.home.google

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalApi
import com.google.home.google.ExtendedKeypadInputTrait.AttributesImpl
import com.google.home.google.ExtendedKeypadInputTrait.Feature
import com.google.home.google.ExtendedKeypadInputTrait.KeypadKey
import com.google.home.toDescriptorMap

/**
 * This class is a struct descriptor for the extended keypad input trait's attributes.
 *
 */
internal class ExtendedKeypadInputAttributeStructDescriptor : StructDescriptor {
  private val descriptorMap =
    ExtendedKeypadInput.Attribute.entries.toDescriptorMap()

  override val fields: Map<UInt, Field> = descriptorMap

  /**
   * Converts a map of extended keypad input attributes to a struct representation.
   *
   * @param fields a map of extended keypad input attributes.
   * @return a struct representing extended keypad input attributes.
   */
  @HomeExperimentalApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct {
    // supportedKeys is optional, so a missing entry gives null.
    val supportedKeys =
      fields.get(ExtendedKeypadInput.Attribute.supportedKeys) as List<KeypadKey>?
    val generatedCommandList =
      fields.get(ExtendedKeypadInput.Attribute.generatedCommandList) as List<UInt>
    // These global attributes use non-null casts, so a map missing any of them, including
    // generatedCommandList above, throws here instead of producing a struct.
    val acceptedCommandList =
      fields.get(ExtendedKeypadInput.Attribute.acceptedCommandList) as List<UInt>
    val attributeList = fields.get(ExtendedKeypadInput.Attribute.attributeList) as List<UInt>
    val featureMap = fields.get(ExtendedKeypadInput.Attribute.featureMap) as Feature
    val clusterRevision = fields.get(ExtendedKeypadInput.Attribute.clusterRevision) as UShort

    // Three arguments are List<UInt>, and the order must match the AttributesImpl constructor. A
    // swap would not be caught by the compiler.
    return AttributesImpl(
      supportedKeys,
      generatedCommandList,
      acceptedCommandList,
      attributeList,
      featureMap,
      clusterRevision,
    )
  }
}
