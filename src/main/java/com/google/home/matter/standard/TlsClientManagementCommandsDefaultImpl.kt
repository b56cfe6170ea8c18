package com.google.home.matter.standard

import com.google.home.BatchableCommand
import com.google.home.matter.standard.TlsClientManagementTrait.FindEndpointCommand
import com.google.home.matter.standard.TlsClientManagementTrait.ProvisionEndpointCommand

/** Default (stub) implementations for commands in [TlsClientManagementCommands]. */
interface TlsClientManagementCommandsDefaultImpl : TlsClientManagementCommands {
  override suspend fun provisionEndpoint(
    hostname: ByteArray,
    port: UShort,
    caid: UShort,
    ccdid: UShort?,
    endpointId: UShort?,
  ): ProvisionEndpointCommand.Response {
    // Being a suspend function, this throws when invoked rather than sending anything or returning
    // a Response.
    TODO("Not Implemented")
  }

  override fun provisionEndpointBatchable(
    hostname: ByteArray,
    port: UShort,
    caid: UShort,
    ccdid: UShort?,
    endpointId: UShort?,
  ): BatchableCommand<ProvisionEndpointCommand.Response> {
    // The batchable variants throw while building the command, so no BatchableCommand is ever
    // returned to add to a batch.
    TODO("Not Implemented")
  }

  override suspend fun removeEndpoint(endpointId: UShort) {
    TODO("Not Implemented")
  }

  override fun removeEndpointBatchable(endpointId: UShort): BatchableCommand<Unit> {
    TODO("Not Implemented")
  }

  /**
   * Same behaviour as provisionEndpoint: callers get NotImplementedError until this is overridden.
   */
  override suspend fun findEndpoint(endpointId: UShort): FindEndpointCommand.Response {
    TODO("Not Implemented")
  }

  override fun findEndpointBatchable(
    endpointId: UShort
  ): BatchableCommand<FindEndpointCommand.Response> {
    TODO("Not Implemented")
  }
}
