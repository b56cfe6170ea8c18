/*
 * Implements the Cook trait on top of a MatterTraitClient, delegating every attribute getter to a
 * CookTrait.Attributes snapshot. Each Cook call goes through cookRequest, and the resulting
 * Request is encoded with the Request adapter. cook sends the request right away. cookBatchable
 * only wraps it so it can run later, and the Response adapter decodes the reply. The supports
 * checks read the tag lists held in that snapshot.
 */
package com.google.home.google

import com.google.home.BatchableCommand
import com.google.home.Trait
import com.google.home.TraitFactory
import com.google.home.annotation.HomeExperimentalGenericApi
import com.google.home.matter.MatterTraitClient
import com.google.home.matter.MatterTraitImpl
import com.google.home.matter.serialization.OptionalValue

/** Cook over its client: each command builds its Request and sends it through the client. */
@OptIn(HomeExperimentalGenericApi::class)
class CookImpl(
  override val metadata: Trait.TraitMetadata,
  client: MatterTraitClient,
  internal val attributes: CookTrait.Attributes,
) : MatterTraitImpl(metadata, client), Cook, CookTrait.Attributes by attributes {

  /**
   * Builds the Request for both command paths, so cook and cookBatchable always encode identical
   * fields in the same order.
   */
  private fun cookRequest(start: Boolean, cookingMode: CookTrait.CookingMode, foodPreset: String, quantity: Float, unit: CookTrait.Unit): CookTrait.CookCommand.Request {
    return CookTrait.CookCommand.Request(start, cookingMode, foodPreset, quantity, unit)
  }

  /**
   * Suspends until the device answers, then decodes the reply with Response.Adapter. The Response
   * carries no fields.
   */
  override suspend fun cook(start: Boolean, cookingMode: CookTrait.CookingMode, foodPreset: String, quantity: Float, unit: CookTrait.Unit): CookTrait.CookCommand.Response =
    sendCommand(CookTrait.CookCommand.requestId, cookRequest(start, cookingMode, foodPreset, quantity, unit), CookTrait.CookCommand.Request.Adapter, CookTrait.CookCommand.Response.Adapter, false)

  /**
   * Only builds the command here and sends nothing. The Response adapter travels with it so the
   * reply can be decoded when the batch runs.
   */
  override fun cookBatchable(start: Boolean, cookingMode: CookTrait.CookingMode, foodPreset: String, quantity: Float, unit: CookTrait.Unit): BatchableCommand<CookTrait.CookCommand.Response> =
    BatchableCommand(
      createObjectCommand(CookTrait.CookCommand.requestId, cookRequest(start, cookingMode, foodPreset, quantity, unit), CookTrait.CookCommand.Request.Adapter, false), CookTrait.CookCommand.Response.Adapter
    )

  /**
   * When the attributes came from Attributes.Adapter.read, the list holds only attributes present
   * with a non-null value, so an attribute reported as null counts as unsupported.
   */
  override fun supports(attribute: Cook.Attribute): Boolean = attributes.attributeList.contains(attribute.tag)

  override fun supports(command: Cook.Command): Boolean = attributes.acceptedCommandList.contains(command.tag)

  /**
   * Two instances are equal only if both metadata and attribute values match. The client is not
   * compared.
   */
  override fun equals(other: Any?): Boolean =
    other is CookImpl && metadata == other.metadata && attributes == other.attributes

  /**
   * Combines the same two values equals compares, so equal instances hash equally.
   */
  override fun hashCode(): Int = 31 * metadata.hashCode() + attributes.hashCode()

  override fun toString(): String = attributes.toString()
}
