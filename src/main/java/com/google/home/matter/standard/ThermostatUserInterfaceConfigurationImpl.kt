/*
 * Implements the trait on top of a held Attributes value: every attribute property is delegated to
 * it, and changes go out through the client inherited from MatterTraitImpl. update derives an
 * optimistic copy and writes only the fields assigned in it, while supports, equality and toString
 * all read the held value.
 */
package com.google.home.matter.standard

import com.google.home.BatchableCommand
import com.google.home.Trait
import com.google.home.TraitFactory
import com.google.home.annotation.HomeExperimentalGenericApi
import com.google.home.matter.MatterTraitClient
import com.google.home.matter.MatterTraitImpl
import com.google.home.matter.serialization.OptionalValue

/** ThermostatUserInterfaceConfiguration over its client: each command builds its Request and sends it through the client. */
@OptIn(HomeExperimentalGenericApi::class)
class ThermostatUserInterfaceConfigurationImpl(
  override val metadata: Trait.TraitMetadata,
  client: MatterTraitClient,
  internal val attributes: ThermostatUserInterfaceConfigurationTrait.Attributes,
) : MatterTraitImpl(metadata, client), ThermostatUserInterfaceConfiguration, ThermostatUserInterfaceConfigurationTrait.Attributes by attributes {

  /**
   * The steps run in a fixed order. The copy is made from the current attributes, init mutates it,
   * optimisticReturn receives the new instance before write is called, and that same instance is
   * returned. If write throws, optimisticReturn has already run.
   */
  override suspend fun update(
    optimisticReturn: (ThermostatUserInterfaceConfiguration) -> Unit,
    init: ThermostatUserInterfaceConfigurationTrait.MutableAttributes.() -> Unit,
  ): ThermostatUserInterfaceConfiguration {
    val mutableAttributes = ThermostatUserInterfaceConfigurationTrait.MutableAttributes(attributes)
    mutableAttributes.init()
    val optimisticState = ThermostatUserInterfaceConfigurationImpl(metadata, client, mutableAttributes)
    optimisticReturn(optimisticState)
    write(ThermostatUserInterfaceConfigurationTrait.MutableAttributes.Adapter, mutableAttributes, false)
    return optimisticState
  }

  /**
   * After Attributes.Adapter.read, an attribute whose value was absent or null is missing from
   * attributeList, so it is reported as unsupported.
   */
  override fun supports(attribute: ThermostatUserInterfaceConfiguration.Attribute): Boolean = attributes.attributeList.contains(attribute.tag)

  /**
   * Equal only when both metadata and attributes match; hashCode combines the same two values.
   */
  override fun equals(other: Any?): Boolean =
    other is ThermostatUserInterfaceConfigurationImpl && metadata == other.metadata && attributes == other.attributes

  override fun hashCode(): Int = 31 * metadata.hashCode() + attributes.hashCode()

  override fun toString(): String = attributes.toString()
}
