/*
 * Implements Dispense by delegating every attribute to the parsed DispenseTrait.Attributes and
 * turning each dispense call into a Request encoded with the command's adapters. Equality and
 * hashing rest on metadata and attributes together, so two instances for the same trait with equal
 * attribute values compare equal.
 */
package com.google.home.google

import com.google.home.BatchableCommand
import com.google.home.Trait
import com.google.home.TraitFactory
import com.google.home.annotation.HomeExperimentalGenericApi
import com.google.home.matter.MatterTraitClient
import com.google.home.matter.MatterTraitImpl
import com.google.home.matter.serialization.OptionalValue

/** Dispense over its client: each command builds its Request and sends it through the client. */
@OptIn(HomeExperimentalGenericApi::class)
class DispenseImpl(
  override val metadata: Trait.TraitMetadata,
  client: MatterTraitClient,
  internal val attributes: DispenseTrait.Attributes,
) : MatterTraitImpl(metadata, client), Dispense, DispenseTrait.Attributes by attributes {

  private fun dispenseRequest(item: String, amount: Float, unit: DispenseTrait.Unit, presetName: String): DispenseTrait.DispenseCommand.Request {
    return DispenseTrait.DispenseCommand.Request(item, amount, unit, presetName)
  }

  /**
   * Passes requestId, the Request and both adapters to sendCommand; the batchable form below
   * builds the same request but returns it as a BatchableCommand instead of sending it here.
   */
  override suspend fun dispense(item: String, amount: Float, unit: DispenseTrait.Unit, presetName: String): DispenseTrait.DispenseCommand.Response =
    sendCommand(DispenseTrait.DispenseCommand.requestId, dispenseRequest(item, amount, unit, presetName), DispenseTrait.DispenseCommand.Request.Adapter, DispenseTrait.DispenseCommand.Response.Adapter, false)

  override fun dispenseBatchable(item: String, amount: Float, unit: DispenseTrait.Unit, presetName: String): BatchableCommand<DispenseTrait.DispenseCommand.Response> =
    BatchableCommand(
      createObjectCommand(DispenseTrait.DispenseCommand.requestId, dispenseRequest(item, amount, unit, presetName), DispenseTrait.DispenseCommand.Request.Adapter, false), DispenseTrait.DispenseCommand.Response.Adapter
    )

  /**
   * Checks the tag in attributeList; when the attributes came from Attributes.Adapter.read, that
   * list holds only the nullable attributes that had a value plus the fixed tags, so a null list
   * attribute counts as unsupported.
   */
  override fun supports(attribute: Dispense.Attribute): Boolean = attributes.attributeList.contains(attribute.tag)

  override fun supports(command: Dispense.Command): Boolean = attributes.acceptedCommandList.contains(command.tag)

  override fun equals(other: Any?): Boolean =
    other is DispenseImpl && metadata == other.metadata && attributes == other.attributes

  override fun hashCode(): Int = 31 * metadata.hashCode() + attributes.hashCode()

  override fun toString(): String = attributes.toString()
}
