/*
 * Implements Fill by delegating every attribute getter to the decoded attributes. Each fill call
 * becomes a FillTrait.FillCommand.Request, which is either sent at once or wrapped as a batchable
 * command.
 */
package com.google.home.google

import com.google.home.BatchableCommand
import com.google.home.Trait
import com.google.home.TraitFactory
import com.google.home.annotation.HomeExperimentalGenericApi
import com.google.home.matter.MatterTraitClient
import com.google.home.matter.MatterTraitImpl
import com.google.home.matter.serialization.OptionalValue

/** Fill over its client: each command builds its Request and sends it through the client. */
@OptIn(HomeExperimentalGenericApi::class)
class FillImpl(
  override val metadata: Trait.TraitMetadata,
  client: MatterTraitClient,
  internal val attributes: FillTrait.Attributes,
) : MatterTraitImpl(metadata, client), Fill, FillTrait.Attributes by attributes {

  private fun fillRequest(fill: Boolean, fillLevel: String, fillPercent: Float): FillTrait.FillCommand.Request {
    return FillTrait.FillCommand.Request(fill, fillLevel, fillPercent)
  }

  /**
   * Suspends until the client's sendCommand returns; the Request adapter encodes the request under
   * FillTrait.FillCommand.requestId.
   */
  override suspend fun fill(fill: Boolean, fillLevel: String, fillPercent: Float): Unit =
    sendCommand(FillTrait.FillCommand.requestId, fillRequest(fill, fillLevel, fillPercent), FillTrait.FillCommand.Request.Adapter, false)

  /**
   * Builds the same request as fill but only creates the command object; nothing is sent here.
   */
  override fun fillBatchable(fill: Boolean, fillLevel: String, fillPercent: Float): BatchableCommand<Unit> =
    BatchableCommand(
      createObjectCommand(FillTrait.FillCommand.requestId, fillRequest(fill, fillLevel, fillPercent), FillTrait.FillCommand.Request.Adapter, false)
    )

  /**
   * Looks for the tag in attributeList. After a read that lacked isFilled,
   * supports(Fill.Attribute.isFilled) is false.
   */
  override fun supports(attribute: Fill.Attribute): Boolean = attributes.attributeList.contains(attribute.tag)

  override fun supports(command: Fill.Command): Boolean = attributes.acceptedCommandList.contains(command.tag)

  /**
   * Compares metadata and attributes only and ignores the client; hashCode combines the same two
   * values.
   */
  override fun equals(other: Any?): Boolean =
    other is FillImpl && metadata == other.metadata && attributes == other.attributes

  override fun hashCode(): Int = 31 * metadata.hashCode() + attributes.hashCode()

  override fun toString(): String = attributes.toString()
}
