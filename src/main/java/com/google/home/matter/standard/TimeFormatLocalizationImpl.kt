/*
 * Backs a TimeFormatLocalization with a fixed attribute snapshot, which it delegates through the
 * Attributes interface. Writes are optimistic: a mutable copy of the snapshot is edited, handed to
 * the caller as a new instance, and then written through the client.
 */
package com.google.home.matter.standard

import com.google.home.BatchableCommand
import com.google.home.Trait
import com.google.home.TraitFactory
import com.google.home.annotation.HomeExperimentalGenericApi
import com.google.home.matter.MatterTraitClient
import com.google.home.matter.MatterTraitImpl
import com.google.home.matter.serialization.OptionalValue

/** TimeFormatLocalization over its client: each command builds its Request and sends it through the client. */
@OptIn(HomeExperimentalGenericApi::class)
class TimeFormatLocalizationImpl(
  override val metadata: Trait.TraitMetadata,
  client: MatterTraitClient,
  internal val attributes: TimeFormatLocalizationTrait.Attributes,
) : MatterTraitImpl(metadata, client), TimeFormatLocalization, TimeFormatLocalizationTrait.Attributes by attributes {

  override suspend fun update(
    optimisticReturn: (TimeFormatLocalization) -> Unit,
    init: TimeFormatLocalizationTrait.MutableAttributes.() -> Unit,
  ): TimeFormatLocalization {
    // Starts from the current snapshot, so fields that init leaves alone keep their values.
    val mutableAttributes = TimeFormatLocalizationTrait.MutableAttributes(attributes)
    mutableAttributes.init()
    val optimisticState = TimeFormatLocalizationImpl(metadata, client, mutableAttributes)
    // The caller sees the new state before the write runs, so if the write fails, that state has
    // already been reported.
    optimisticReturn(optimisticState)
    // MutableAttributes.Adapter sends only the fields that init set to a non-null value.
    write(TimeFormatLocalizationTrait.MutableAttributes.Adapter, mutableAttributes, false)
    // The returned value is the local copy, not a fresh read from the device.
    return optimisticState
  }

  /**
   * True only when the tag is in attributeList, which the read adapter fills from the attributes
   * that arrived with a value.
   */
  override fun supports(attribute: TimeFormatLocalization.Attribute): Boolean = attributes.attributeList.contains(attribute.tag)

  override fun equals(other: Any?): Boolean =
    other is TimeFormatLocalizationImpl && metadata == other.metadata && attributes == other.attributes

  override fun hashCode(): Int = 31 * metadata.hashCode() + attributes.hashCode()

  override fun toString(): String = attributes.toString()
}
