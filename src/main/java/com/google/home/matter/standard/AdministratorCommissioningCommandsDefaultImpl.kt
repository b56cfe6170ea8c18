package com.google.home.matter.standard

import com.google.home.BatchableCommand

/** Default commands that are not implemented and throw [NotImplementedError]. */
interface AdministratorCommissioningCommandsDefaultImpl : AdministratorCommissioningCommands {

  override suspend fun openBasicCommissioningWindow(commissioningTimeout: UShort) {
    TODO("Not Implemented")
  }

  override fun openBasicCommissioningWindowBatchable(
    commissioningTimeout: UShort
  ): BatchableCommand<Unit> {
    TODO("Not Implemented")
  }

  override suspend fun openCommissioningWindow(
    commissioningTimeout: UShort,
    pakePasscodeVerifier: ByteArray,
    discriminator: UShort,
    iterations: UInt,
    salt: ByteArray,
  ) {
    // Throws before any argument, including the byte arrays, is read.
    TODO("Not Implemented")
  }

  override fun openCommissioningWindowBatchable(
    commissioningTimeout: UShort,
    pakePasscodeVerifier: ByteArray,
    discriminator: UShort,
    iterations: UInt,
    salt: ByteArray,
  ): BatchableCommand<Unit> {
    TODO("Not Implemented")
  }

  override suspend fun revokeCommissioning() {
    TODO("Not Implemented")
  }

  override fun revokeCommissioningBatchable(): BatchableCommand<Unit> {
    TODO("Not Implemented")
  }
}
