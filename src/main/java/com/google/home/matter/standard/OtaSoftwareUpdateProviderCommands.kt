/*
 * Declares the three OTA provider commands. Each has a suspending form that returns its response
 * and a batchable form that wraps the same response type so it can be sent as part of a batch.
 */
package com.google.home.matter.standard

import com.google.home.BatchableCommand

public interface OtaSoftwareUpdateProviderCommands
{
  // optionalArgs sets the command's optional fields; the default empty lambda sets none of them.
  public suspend fun queryImage(vendorId: UShort,
    productId: UShort,
    softwareVersion: UInt,
    protocolsSupported:
    List<OtaSoftwareUpdateProviderTrait.DownloadProtocolEnum>,
    optionalArgs: Function1<OtaSoftwareUpdateProviderTrait.QueryImageCommand.OptionalArgs, Unit> =
    {}):
      OtaSoftwareUpdateProviderTrait.QueryImageCommand.Response
  public fun queryImageBatchable(vendorId: UShort,
    productId: UShort,
    softwareVersion: UInt,
    protocolsSupported:
    List<OtaSoftwareUpdateProviderTrait.DownloadProtocolEnum>,
    optionalArgs: Function1<OtaSoftwareUpdateProviderTrait.QueryImageCommand.OptionalArgs, Unit> =
    {}):
      BatchableCommand<OtaSoftwareUpdateProviderTrait.QueryImageCommand.Response>
  public suspend fun applyUpdateRequest(updateToken: ByteArray,
    newVersion: UInt):
      OtaSoftwareUpdateProviderTrait.ApplyUpdateRequestCommand.Response
  public fun applyUpdateRequestBatchable(updateToken: ByteArray,
    newVersion: UInt):
      BatchableCommand<OtaSoftwareUpdateProviderTrait.ApplyUpdateRequestCommand.Response>
  // Returns Unit, so the caller gets no response data, only completion or an exception.
  public suspend fun notifyUpdateApplied(updateToken: ByteArray, softwareVersion: UInt): kotlin.Unit
  public fun notifyUpdateAppliedBatchable(updateToken: ByteArray,
    softwareVersion: UInt): BatchableCommand<kotlin.Unit>
}
