/*
 * Wraps one snapshot of pump cluster attributes. Every attribute getter is delegated to that
 * attributes object, and all writes go through update. update copies the snapshot into a
 * MutableAttributes and runs the caller's block on it. It then builds a new instance over the same
 * metadata and client, passes it to optimisticReturn before the write is sent, and returns it.
 * Equality and hashing use metadata and attributes, never the client.
 */
package com.google.home.matter.standard

import com.google.home.BatchableCommand
import com.google.home.Trait
import com.google.home.TraitFactory
import com.google.home.annotation.HomeExperimentalGenericApi
import com.google.home.matter.MatterTraitClient
import com.google.home.matter.MatterTraitImpl
import com.google.home.matter.serialization.OptionalValue

/** PumpConfigurationAndControl over its client: each command builds its Request and sends it through the client. */
@OptIn(HomeExperimentalGenericApi::class)
class PumpConfigurationAndControlImpl(
  override val metadata: Trait.TraitMetadata,
  client: MatterTraitClient,
  internal val attributes: PumpConfigurationAndControlTrait.Attributes,
) : MatterTraitImpl(metadata, client), PumpConfigurationAndControl, PumpConfigurationAndControlTrait.Attributes by attributes {

  override suspend fun update(
    optimisticReturn: (PumpConfigurationAndControl) -> Unit,
    init: PumpConfigurationAndControlTrait.MutableAttributes.() -> Unit,
  ): PumpConfigurationAndControl {
    val mutableAttributes = PumpConfigurationAndControlTrait.MutableAttributes(attributes)
    mutableAttributes.init()
    val optimisticState = PumpConfigurationAndControlImpl(metadata, client, mutableAttributes)
    optimisticReturn(optimisticState)
    // Only the attributes set inside init reach the payload, because MutableAttributes.Adapter
    // skips unset ones.
    write(PumpConfigurationAndControlTrait.MutableAttributes.Adapter, mutableAttributes, false)
    return optimisticState
  }

  override fun supports(attribute: PumpConfigurationAndControl.Attribute): Boolean = attributes.attributeList.contains(attribute.tag)

  override fun equals(other: Any?): Boolean =
    other is PumpConfigurationAndControlImpl && metadata == other.metadata && attributes == other.attributes

  override fun hashCode(): Int = 31 * metadata.hashCode() + attributes.hashCode()

  override fun toString(): String = attributes.toString()
}
