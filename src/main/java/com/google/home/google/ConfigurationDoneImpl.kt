/*
 * Backs ConfigurationDone with metadata, a client and an attribute set. update builds a new
 * instance from a MutableAttributes made from the current attributes and edited by init. It
 * reports that instance optimistically, then writes the edited attributes through the client.
 */
package com.google.home.google

import com.google.home.StructDescriptor
import com.google.home.Trait.TraitMetadata
import com.google.home.Updatable
import com.google.home.annotation.HomeExperimentalGenericApi
import com.google.home.google.ConfigurationDone.Attribute
import com.google.home.google.ConfigurationDoneTrait.Attributes
import com.google.home.google.ConfigurationDoneTrait.MutableAttributes
import com.google.home.matter.MatterTraitClient
import com.google.home.matter.MatterTraitImpl

/** Implementation of [ConfigurationDone] that delegates attribute reads to [attributes]. */
@OptIn(HomeExperimentalGenericApi::class)
internal class ConfigurationDoneImpl(
  override val metadata: TraitMetadata,
  client: MatterTraitClient,
  internal val attributes: Attributes,
) :
  ConfigurationDone,
  Attributes by attributes,
  Updatable<ConfigurationDone, MutableAttributes>,
  MatterTraitImpl(metadata, client) {

  public override suspend fun update(
    optimisticReturn: (ConfigurationDone) -> Unit,
    init: MutableAttributes.() -> Unit
  ): ConfigurationDone {
    val newAttributes = MutableAttributes(attributes).apply { init() }
    // The new instance keeps this metadata and client, and only its attributes differ.
    val newTrait = ConfigurationDoneImpl(metadata = metadata, client = client, attributes = newAttributes)
    // The callback gets the new state before the write is issued, so callers have already seen it
    // by the time a failing write throws out of update.
    optimisticReturn(newTrait)
    write(MutableAttributes.Adapter, newAttributes, false)
    return newTrait
  }

  public override fun toString(): String = attributes.toString()

  /**
   * The client is not compared, so two instances with equal metadata and attributes are equal,
   * which matches hashCode.
   */
  public override fun equals(other: Any?): Boolean = when {
    this === other -> true
    other !is ConfigurationDoneImpl -> false
    metadata != other.metadata -> false
    attributes != other.attributes -> false
    else -> true
  }

  public override fun hashCode(): Int = 31 * metadata.hashCode() + attributes.hashCode()

  public override val descriptor: StructDescriptor
    get() = attributes.descriptor

  public override fun getFieldValueById(tagId: UInt): Any? =
    attributes.getFieldValueById(tagId)

  /**
   * Checks the tag against the attributeList delegated from attributes. An empty list makes every
   * attribute unsupported.
   */
  public override fun supports(attribute: Attribute): Boolean = attributeList.contains(attribute.tag)
}
