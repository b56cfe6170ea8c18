package com.google.home.matter.standard

import com.google.home.BatchableCommand

internal interface OtaSoftwareUpdateProviderCommandsDefaultImpl: OtaSoftwareUpdateProviderCommands
{
  // There is no default for optionalArgs here because Kotlin forbids repeating a default in an
  // override; the interface's empty default still applies.
  override suspend fun queryImage(vendorId: UShort,
    productId: UShort,
    softwareVersion: UInt,
    protocolsSupported:
    List<OtaSoftwareUpdateProviderTrait.DownloadProtocolEnum>,
    optionalArgs: Function1<OtaSoftwareUpdateProviderTrait.QueryImageCommand.OptionalArgs, Unit>):
      OtaSoftwareUpdateProviderTrait.QueryImageCommand.Response
  {
    TODO("Not Implemented")
  }
  // Throws as soon as the batchable command is requested, before any batch is built or sent.
  override fun queryImageBatchable(vendorId: UShort,
    productId: UShort,
    softwareVersion: UInt,
    protocolsSupported:
    List<OtaSoftwareUpdateProviderTrait.DownloadProtocolEnum>,
    optionalArgs: Function1<OtaSoftwareUpdateProviderTrait.QueryImageCommand.OptionalArgs, Unit>):
      BatchableCommand<OtaSoftwareUpdateProviderTrait.QueryImageCommand.Response>
  {
    TODO("Not Implemented")
  }
  override suspend fun applyUpdateRequest(updateToken: ByteArray,
    newVersion: UInt):
      OtaSoftwareUpdateProviderTrait.ApplyUpdateRequestCommand.Response
  {
    TODO("Not Implemented")
  }
  override fun applyUpdateRequestBatchable(updateToken: ByteArray,
    newVersion: UInt):
      BatchableCommand<OtaSoftwareUpdateProviderTrait.ApplyUpdateRequestCommand.Response>
  {
    TODO("Not Implemented")
  }
  // The suspending versions throw as soon as they run, without suspending.
  override suspend fun notifyUpdateApplied(updateToken: ByteArray, softwareVersion: UInt): kotlin.Unit
  {
    TODO("Not Implemented")
  }
  override fun notifyUpdateAppliedBatchable(updateToken: ByteArray,
    softwareVersion: UInt): BatchableCommand<kotlin.Unit>
  {
    TODO("Not Implemented")
  }
}
