/*
 * Implements the dishwasher-mode trait on the Matter trait client. Attribute reads are delegated
 * to the supplied Attributes object. ChangeToMode can be sent at once or wrapped for batching, and
 * both paths use the same request id and adapters. Equality and hash depend only on metadata and
 * attributes, so the client is not compared. The supports checks look up tags in the attributeList
 * and acceptedCommandList that the attributes expose.
 */
package com.google.home.matter.standard

import com.google.home.BatchableCommand
import com.google.home.Trait
import com.google.home.matter.MatterTraitClient
import com.google.home.matter.MatterTraitImpl
import com.google.home.matter.standard.DishwasherModeTrait.ChangeToModeCommand

internal class DishwasherModeImpl
internal constructor(
  override val metadata: Trait.TraitMetadata,
  client: MatterTraitClient,
  internal val attributes: DishwasherModeTrait.Attributes,
) : MatterTraitImpl(metadata, client), DishwasherMode, DishwasherModeTrait.Attributes by attributes {

  // Add trait equality impl.
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is DishwasherModeImpl) return false
    if (metadata != other.metadata) return false
    if (attributes != other.attributes) return false
    return true
  }

  override fun hashCode(): Int {
    var result = metadata.hashCode()
    result = 31 * result + attributes.hashCode()
    return result
  }

  // Prints only the attribute values, so instances with different metadata can print alike.
  override fun toString(): String = attributes.toString()

  override suspend fun changeToMode(
    newMode: UByte
  ): ChangeToModeCommand.Response {
    return sendCommand(
      ChangeToModeCommand.requestId,
      ChangeToModeCommand.Request(newMode),
      ChangeToModeCommand.Request.Adapter,
      ChangeToModeCommand.Response.Adapter,
      false,
    )
  }

  // Builds the request without sending it, keeping the response adapter so the batched result can
  // be decoded later.
  override fun changeToModeBatchable(
    newMode: UByte
  ): BatchableCommand<ChangeToModeCommand.Response> =
    BatchableCommand(
      createObjectCommand(
        ChangeToModeCommand.requestId,
        ChangeToModeCommand.Request(newMode),
        ChangeToModeCommand.Request.Adapter,
        false,
      ),
      ChangeToModeCommand.Response.Adapter,
    )

  override fun supports(attribute: DishwasherMode.Attribute): Boolean {
    return attributeList.contains(attribute.tag)
  }

  override fun supports(command: DishwasherMode.Command): Boolean {
    return acceptedCommandList.contains(command.tag)
  }
}
