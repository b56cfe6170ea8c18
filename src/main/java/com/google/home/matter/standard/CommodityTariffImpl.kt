/*
 * Implements the CommodityTariff trait on top of a MatterTraitClient, and attribute reads are
 * delegated to the supplied Attributes object. Each command comes in two forms. The suspending
 * form calls sendCommand with a request adapter and a response adapter, then returns a nullable
 * response. The batchable form only builds the command with createObjectCommand and pairs it with
 * the response adapter, so the command is sent when the batch runs. Support checks look up tags in
 * the attribute and accepted-command lists, and equality depends only on metadata and attributes.
 */
package com.google.home.matter.standard

import com.google.home.BatchableCommand
import com.google.home.Trait.TraitMetadata
import com.google.home.matter.MatterTraitClient
import com.google.home.matter.MatterTraitImpl
import com.google.home.matter.standard.CommodityTariff.Attribute
import com.google.home.matter.standard.CommodityTariff.Command
import com.google.home.matter.standard.CommodityTariffTrait.Attributes
import com.google.home.matter.standard.CommodityTariffTrait.GetDayEntryCommand
import com.google.home.matter.standard.CommodityTariffTrait.GetTariffComponentCommand

internal class CommodityTariffImpl(
  override val metadata: TraitMetadata,
  client: MatterTraitClient,
  internal val attributes: Attributes,
) : CommodityTariff, MatterTraitImpl(metadata, client), Attributes by attributes {
  /**
   * The request ID, request object and adapters all come from the GetDayEntryCommand companion,
   * and timedRequest is false, so the command is not sent as a timed request.
   */
  override suspend fun getDayEntry(dayEntryId: UInt): GetDayEntryCommand.Response? =
    sendCommand(
      requestId = GetDayEntryCommand.requestId,
      request = GetDayEntryCommand.Request(dayEntryId),
      requestAdapter = GetDayEntryCommand.Request.Adapter,
      responseAdapter = GetDayEntryCommand.Response.Adapter,
      timedRequest = false
    )

  /**
   * Nothing is sent here; the returned BatchableCommand keeps the response adapter so the result
   * can be decoded later.
   */
  override fun getDayEntryBatchable(dayEntryId: UInt): BatchableCommand<GetDayEntryCommand.Response> {
    val command = createObjectCommand(
      requestId = GetDayEntryCommand.requestId,
      request = GetDayEntryCommand.Request(dayEntryId),
      requestAdapter = GetDayEntryCommand.Request.Adapter,
      timedRequest = false
    )
    return BatchableCommand(command, GetDayEntryCommand.Response.Adapter)
  }

  override suspend fun getTariffComponent(tariffComponentId: UInt): GetTariffComponentCommand.Response? =
    sendCommand(
      requestId = GetTariffComponentCommand.requestId,
      request = GetTariffComponentCommand.Request(tariffComponentId),
      requestAdapter = GetTariffComponentCommand.Request.Adapter,
      responseAdapter = GetTariffComponentCommand.Response.Adapter,
      timedRequest = false
    )

  override fun getTariffComponentBatchable(tariffComponentId: UInt): BatchableCommand<GetTariffComponentCommand.Response> {
    val command = createObjectCommand(
      requestId = GetTariffComponentCommand.requestId,
      request = GetTariffComponentCommand.Request(tariffComponentId),
      requestAdapter = GetTariffComponentCommand.Request.Adapter,
      timedRequest = false
    )
    return BatchableCommand(command, GetTariffComponentCommand.Response.Adapter)
  }

  /**
   * A tag that is absent from attributeList counts as unsupported, even if the trait defines that
   * attribute.
   */
  override fun supports(attribute: Attribute): Boolean = attribute.tag in attributeList

  override fun supports(command: Command): Boolean = command.tag in acceptedCommandList

  override fun toString() = attributes.toString()

  /**
   * The client is not compared, so two instances built over different clients are equal when their
   * metadata and attributes match.
   */
  override fun equals(other: Any?): Boolean =
    when {
      this === other -> true
      other !is CommodityTariffImpl -> false
      metadata != other.metadata -> false
      attributes != other.attributes -> false
      else -> true
    }

  override fun hashCode(): Int {
    var result = metadata.hashCode()
    // Multiplying by 31 mixes the metadata hash into the result before the attributes hash is
    // added; for example, hashes 2 and 3 give 31*2+3 = 65.
    result = 31 * result + attributes.hashCode()
    return result
  }
}
