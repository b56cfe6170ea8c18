/*
 * Declares the commands of the general commissioning cluster, each offered in two forms. The
 * suspend form runs the command and returns its typed Response. The Batchable form takes the same
 * arguments and returns a BatchableCommand parameterized by that same Response type instead of
 * suspending. Arguments use unsigned Kotlin types: UShort for expiry seconds, versions and
 * responses, and ULong for breadcrumb.
 */
package com.google.home.matter.standard

import com.google.home.BatchableCommand
import com.google.home.matter.standard.GeneralCommissioningTrait.ArmFailSafeCommand
import com.google.home.matter.standard.GeneralCommissioningTrait.CommissioningCompleteCommand
import com.google.home.matter.standard.GeneralCommissioningTrait.RegulatoryLocationTypeEnum
import com.google.home.matter.standard.GeneralCommissioningTrait.SetRegulatoryConfigCommand
import com.google.home.matter.standard.GeneralCommissioningTrait.SetTcAcknowledgementsCommand

interface GeneralCommissioningCommands {
  suspend fun armFailSafe(expiryLengthSeconds: UShort, breadcrumb: ULong): ArmFailSafeCommand.Response

  fun armFailSafeBatchable(
    expiryLengthSeconds: UShort,
    breadcrumb: ULong,
  ): BatchableCommand<ArmFailSafeCommand.Response>

  suspend fun commissioningComplete(): CommissioningCompleteCommand.Response

  fun commissioningCompleteBatchable(): BatchableCommand<CommissioningCompleteCommand.Response>

  /**
   * The country code is a plain String, and this interface enforces no length or format on it.
   */
  suspend fun setRegulatoryConfig(
    newRegulatoryConfig: RegulatoryLocationTypeEnum,
    countryCode: String,
    breadcrumb: ULong,
  ): SetRegulatoryConfigCommand.Response

  fun setRegulatoryConfigBatchable(
    newRegulatoryConfig: RegulatoryLocationTypeEnum,
    countryCode: String,
    breadcrumb: ULong,
  ): BatchableCommand<SetRegulatoryConfigCommand.Response>

  suspend fun setTcAcknowledgements(
    tcVersion: UShort,
    tcUserResponse: UShort,
  ): SetTcAcknowledgementsCommand.Response

  fun setTcAcknowledgementsBatchable(
    tcVersion: UShort,
    tcUserResponse: UShort,
  ): BatchableCommand<SetTcAcknowledgementsCommand.Response>
}
