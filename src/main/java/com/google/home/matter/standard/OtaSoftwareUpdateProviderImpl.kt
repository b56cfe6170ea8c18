/*
 * Implements OtaSoftwareUpdateProvider on MatterTraitImpl, answering attribute reads by delegating
 * to the attributes object and exposing each of the three commands in a suspend form and a
 * batchable form. Both forms build their request through the same private builder. The suspend
 * form passes it to sendCommand with the request and response adapters, while the batchable form
 * wraps createObjectCommand in a BatchableCommand that carries the response adapter. supports()
 * answers from the reported attributeList and acceptedCommandList, and equality rests on metadata
 * and attributes alone.
 */
package com.google.home.matter.standard

import com.google.home.BatchableCommand
import com.google.home.Trait
import com.google.home.TraitFactory
import com.google.home.annotation.HomeExperimentalGenericApi
import com.google.home.matter.MatterTraitClient
import com.google.home.matter.MatterTraitImpl
import com.google.home.matter.serialization.OptionalValue

/** OtaSoftwareUpdateProvider over its client: each command builds its Request and sends it through the client. */
@OptIn(HomeExperimentalGenericApi::class)
class OtaSoftwareUpdateProviderImpl(
  override val metadata: Trait.TraitMetadata,
  client: MatterTraitClient,
  internal val attributes: OtaSoftwareUpdateProviderTrait.Attributes,
) : MatterTraitImpl(metadata, client), OtaSoftwareUpdateProvider, OtaSoftwareUpdateProviderTrait.Attributes by attributes {

  /**
   * Runs the caller's lambda on a fresh QueryImageOptionalValues, then passes each of its four
   * values through the matching AsOptional helper into the OptionalValue slots of Request.
   */
  private fun queryImageRequest(vendorId: UShort, productId: UShort, softwareVersion: UInt, protocolsSupported: List<OtaSoftwareUpdateProviderTrait.DownloadProtocolEnum>, optionalArgs: OtaSoftwareUpdateProviderTrait.QueryImageCommand.OptionalArgs.() -> Unit): OtaSoftwareUpdateProviderTrait.QueryImageCommand.Request {
    val values = QueryImageOptionalValues().apply(optionalArgs)
    return OtaSoftwareUpdateProviderTrait.QueryImageCommand.Request(vendorId, productId, softwareVersion, protocolsSupported, values.hardwareVersionAsOptional(), values.locationAsOptional(), values.requestorCanConsentAsOptional(), values.metadataForProviderAsOptional())
  }

  /**
   * The request goes out with Request.Adapter, and the reply is decoded with Response.Adapter into
   * the returned Response.
   */
  override suspend fun queryImage(vendorId: UShort, productId: UShort, softwareVersion: UInt, protocolsSupported: List<OtaSoftwareUpdateProviderTrait.DownloadProtocolEnum>, optionalArgs: OtaSoftwareUpdateProviderTrait.QueryImageCommand.OptionalArgs.() -> Unit): OtaSoftwareUpdateProviderTrait.QueryImageCommand.Response =
    sendCommand(OtaSoftwareUpdateProviderTrait.QueryImageCommand.requestId, queryImageRequest(vendorId, productId, softwareVersion, protocolsSupported, optionalArgs), OtaSoftwareUpdateProviderTrait.QueryImageCommand.Request.Adapter, OtaSoftwareUpdateProviderTrait.QueryImageCommand.Response.Adapter, false)

  /**
   * Builds the same request through createObjectCommand instead of sendCommand; the
   * BatchableCommand keeps Response.Adapter for decoding its result.
   */
  override fun queryImageBatchable(vendorId: UShort, productId: UShort, softwareVersion: UInt, protocolsSupported: List<OtaSoftwareUpdateProviderTrait.DownloadProtocolEnum>, optionalArgs: OtaSoftwareUpdateProviderTrait.QueryImageCommand.OptionalArgs.() -> Unit): BatchableCommand<OtaSoftwareUpdateProviderTrait.QueryImageCommand.Response> =
    BatchableCommand(
      createObjectCommand(OtaSoftwareUpdateProviderTrait.QueryImageCommand.requestId, queryImageRequest(vendorId, productId, softwareVersion, protocolsSupported, optionalArgs), OtaSoftwareUpdateProviderTrait.QueryImageCommand.Request.Adapter, false), OtaSoftwareUpdateProviderTrait.QueryImageCommand.Response.Adapter
    )

  private fun applyUpdateRequestRequest(updateToken: ByteArray, newVersion: UInt): OtaSoftwareUpdateProviderTrait.ApplyUpdateRequestCommand.Request {
    return OtaSoftwareUpdateProviderTrait.ApplyUpdateRequestCommand.Request(updateToken, newVersion)
  }

  /**
   * Same path as queryImage, with both fields required and no optional arguments.
   */
  override suspend fun applyUpdateRequest(updateToken: ByteArray, newVersion: UInt): OtaSoftwareUpdateProviderTrait.ApplyUpdateRequestCommand.Response =
    sendCommand(OtaSoftwareUpdateProviderTrait.ApplyUpdateRequestCommand.requestId, applyUpdateRequestRequest(updateToken, newVersion), OtaSoftwareUpdateProviderTrait.ApplyUpdateRequestCommand.Request.Adapter, OtaSoftwareUpdateProviderTrait.ApplyUpdateRequestCommand.Response.Adapter, false)

  override fun applyUpdateRequestBatchable(updateToken: ByteArray, newVersion: UInt): BatchableCommand<OtaSoftwareUpdateProviderTrait.ApplyUpdateRequestCommand.Response> =
    BatchableCommand(
      createObjectCommand(OtaSoftwareUpdateProviderTrait.ApplyUpdateRequestCommand.requestId, applyUpdateRequestRequest(updateToken, newVersion), OtaSoftwareUpdateProviderTrait.ApplyUpdateRequestCommand.Request.Adapter, false), OtaSoftwareUpdateProviderTrait.ApplyUpdateRequestCommand.Response.Adapter
    )

  private fun notifyUpdateAppliedRequest(updateToken: ByteArray, softwareVersion: UInt): OtaSoftwareUpdateProviderTrait.NotifyUpdateAppliedCommand.Request {
    return OtaSoftwareUpdateProviderTrait.NotifyUpdateAppliedCommand.Request(updateToken, softwareVersion)
  }

  /**
   * No response adapter is passed: this command has no response type, and the call returns Unit.
   */
  override suspend fun notifyUpdateApplied(updateToken: ByteArray, softwareVersion: UInt): Unit =
    sendCommand(OtaSoftwareUpdateProviderTrait.NotifyUpdateAppliedCommand.requestId, notifyUpdateAppliedRequest(updateToken, softwareVersion), OtaSoftwareUpdateProviderTrait.NotifyUpdateAppliedCommand.Request.Adapter, false)

  /**
   * The BatchableCommand gets no response adapter, matching its Unit result.
   */
  override fun notifyUpdateAppliedBatchable(updateToken: ByteArray, softwareVersion: UInt): BatchableCommand<Unit> =
    BatchableCommand(
      createObjectCommand(OtaSoftwareUpdateProviderTrait.NotifyUpdateAppliedCommand.requestId, notifyUpdateAppliedRequest(updateToken, softwareVersion), OtaSoftwareUpdateProviderTrait.NotifyUpdateAppliedCommand.Request.Adapter, false)
    )

  /**
   * Looks up the attribute's tag in the reported attributeList; when attributes come from
   * Attributes.Adapter.read, all five global tags are always listed, so this is true for every
   * Attribute entry.
   */
  override fun supports(attribute: OtaSoftwareUpdateProvider.Attribute): Boolean = attributes.attributeList.contains(attribute.tag)

  /**
   * Checks the command's request tag against acceptedCommandList; for example, applyUpdateRequest
   * matches only if 0x2 was reported.
   */
  override fun supports(command: OtaSoftwareUpdateProvider.Command): Boolean = attributes.acceptedCommandList.contains(command.tag)

  /**
   * client plays no part in equality or hashing, so instances over different clients with equal
   * metadata and attributes are equal.
   */
  override fun equals(other: Any?): Boolean =
    other is OtaSoftwareUpdateProviderImpl && metadata == other.metadata && attributes == other.attributes

  override fun hashCode(): Int = 31 * metadata.hashCode() + attributes.hashCode()

  /**
   * Prints only the attribute values, not the metadata.
   */
  override fun toString(): String = attributes.toString()
}
