package com.google.home.matter.standard

import com.google.home.BatchableCommand
import com.google.home.matter.standard.TlsClientManagementTrait.FindEndpointCommand
import com.google.home.matter.standard.TlsClientManagementTrait.ProvisionEndpointCommand

/** Commands of the TLS Client Management cluster. */
interface TlsClientManagementCommands {
  /** Sends the ProvisionEndpoint command. */
  suspend fun provisionEndpoint(
    hostname: ByteArray,
    port: UShort,
    caid: UShort,
    ccdid: UShort?,
    endpointId: UShort?,
  ): ProvisionEndpointCommand.Response

  /** Creates a batchable ProvisionEndpoint command. */
  fun provisionEndpointBatchable(
    hostname: ByteArray,
    port: UShort,
    caid: UShort,
    ccdid: UShort?,
    endpointId: UShort?,
  ): BatchableCommand<ProvisionEndpointCommand.Response>

  /** Sends the RemoveEndpoint command. */
  suspend fun removeEndpoint(endpointId: UShort)

  /** Creates a batchable RemoveEndpoint command. */
  fun removeEndpointBatchable(endpointId: UShort): BatchableCommand<Unit>

  /** Sends the FindEndpoint command. */
  suspend fun findEndpoint(endpointId: UShort): FindEndpointCommand.Response

  /** Creates a batchable FindEndpoint command. */
  fun findEndpointBatchable(endpointId: UShort): BatchableCommand<FindEndpointCommand.Response>
}
