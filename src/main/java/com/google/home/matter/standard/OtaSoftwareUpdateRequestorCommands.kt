package com.google.home.matter.standard

import com.google.home.BatchableCommand

/**
 * Defines the set of commands and command batchers for the Ota Software Update Requestor cluster.
 */
interface OtaSoftwareUpdateRequestorCommands {
  /** Announce the presence of an OTA Provider */
  suspend fun announceOtaProvider(
    providerNodeId: Long,
    vendorId: UShort,
    announcementReason: OtaSoftwareUpdateRequestorTrait.AnnouncementReasonEnum,
    endpoint: UShort,
    optionalArgs: OtaSoftwareUpdateRequestorTrait.AnnounceOtaProviderCommand.OptionalArgs.() ->
      Unit =
      {},
  )

  /** Announce the presence of an OTA Provider */
  fun announceOtaProviderBatchable(
    providerNodeId: Long,
    vendorId: UShort,
    announcementReason: OtaSoftwareUpdateRequestorTrait.AnnouncementReasonEnum,
    endpoint: UShort,
    optionalArgs: OtaSoftwareUpdateRequestorTrait.AnnounceOtaProviderCommand.OptionalArgs.() ->
      Unit =
      {},
  ): BatchableCommand<Unit>
}
