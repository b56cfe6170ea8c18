/*
 * Trait implementation backed by a client and an attribute snapshot: attribute getters delegate to
 * the snapshot, and update builds an edited copy, reports it optimistically and writes the changed
 * field.
 */
package com.google.home.matter.standard

import com.google.home.BatchableCommand
import com.google.home.Trait
import com.google.home.TraitFactory
import com.google.home.annotation.HomeExperimentalGenericApi
import com.google.home.matter.MatterTraitClient
import com.google.home.matter.MatterTraitImpl
import com.google.home.matter.serialization.OptionalValue

/** BooleanStateConfiguration over its client: each command builds its Request and sends it through the client. */
@OptIn(HomeExperimentalGenericApi::class)
class BooleanStateConfigurationImpl(
  override val metadata: Trait.TraitMetadata,
  client: MatterTraitClient,
  internal val attributes: BooleanStateConfigurationTrait.Attributes,
) : MatterTraitImpl(metadata, client), BooleanStateConfiguration, BooleanStateConfigurationTrait.Attributes by attributes {

  /**
   * Steps in order: copy the snapshot into MutableAttributes, apply init, pass a new instance over
   * the edited values to optimisticReturn, then write through MutableAttributes.Adapter, which
   * sends only currentSensitivityLevel if it was set. The result is that optimistic instance, not
   * state read back after the write.
   */
  override suspend fun update(
    optimisticReturn: (BooleanStateConfiguration) -> Unit,
    init: BooleanStateConfigurationTrait.MutableAttributes.() -> Unit,
  ): BooleanStateConfiguration {
    val mutableAttributes = BooleanStateConfigurationTrait.MutableAttributes(attributes)
    mutableAttributes.init()
    val optimisticState = BooleanStateConfigurationImpl(metadata, client, mutableAttributes)
    optimisticReturn(optimisticState)
    write(BooleanStateConfigurationTrait.MutableAttributes.Adapter, mutableAttributes, false)
    return optimisticState
  }

  /**
   * True only if the snapshot's attributeList holds the attribute's tag; after a read, that means
   * the attribute was present with a non-null value.
   */
  override fun supports(attribute: BooleanStateConfiguration.Attribute): Boolean = attributes.attributeList.contains(attribute.tag)

  override fun equals(other: Any?): Boolean =
    other is BooleanStateConfigurationImpl && metadata == other.metadata && attributes == other.attributes

  /**
   * Combines the same two values that equals compares.
   */
  override fun hashCode(): Int = 31 * metadata.hashCode() + attributes.hashCode()

  override fun toString(): String = attributes.toString()
}
