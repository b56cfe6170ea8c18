package com.google.home.matter.standard

import com.google.home.BatchableCommand

/**
 * Each suspending command has a Batchable twin taking the same parameters in the same order. A
 * change to one signature must be made to both. The unsigned types fix the ranges, so
 * commissioningTimeout and discriminator are 0..65535 and iterations is 0..4294967295.
 */
interface AdministratorCommissioningCommands {

  /**
   * Opens the commissioning window on a node using the basic commissioning method.
   *
   * @param commissioningTimeout How long the commissioning window stays open.
   */
  suspend fun openBasicCommissioningWindow(commissioningTimeout: UShort)

  /**
   * Batchable form of [openBasicCommissioningWindow].
   *
   * @param commissioningTimeout How long the commissioning window stays open.
   */
  fun openBasicCommissioningWindowBatchable(
    commissioningTimeout: UShort
  ): BatchableCommand<Unit>

  /**
   * Opens the commissioning window on a node.
   *
   * @param commissioningTimeout How long the commissioning window stays open.
   * @param pakePasscodeVerifier PAKE passcode verifier
   * @param discriminator Discriminator of the node
   * @param iterations Key generation iterations
   * @param salt Salt for the passcode verifier
   */
  suspend fun openCommissioningWindow(
    commissioningTimeout: UShort,
    pakePasscodeVerifier: ByteArray,
    discriminator: UShort,
    iterations: UInt,
    salt: ByteArray,
  )

  /**
   * Batchable form of [openCommissioningWindow].
   *
   * @param commissioningTimeout How long the commissioning window stays open.
   * @param pakePasscodeVerifier PAKE passcode verifier
   * @param discriminator Discriminator of the node
   * @param iterations Key generation iterations
   * @param salt Salt for the passcode verifier
   */
  fun openCommissioningWindowBatchable(
    commissioningTimeout: UShort,
    pakePasscodeVerifier: ByteArray,
    discriminator: UShort,
    iterations: UInt,
    salt: ByteArray,
  ): BatchableCommand<Unit>

  /** Revokes the open commissioning window. */
  suspend fun revokeCommissioning()

  /** Batchable form of [revokeCommissioning]. */
  fun revokeCommissioningBatchable(): BatchableCommand<Unit>
}
