/*
 * Gives every GeneralCommissioningCommands method a default body, so an implementer can override
 * only the commands it needs. Each command comes as a pair: a suspend form that returns the
 * command's Response directly, and a Batchable form that returns a BatchableCommand of that same
 * Response. Both forms take the same parameters, so a change to one signature must be copied to
 * its partner.
 */
package com.google.home.matter.standard

import com.google.home.BatchableCommand
import com.google.home.matter.standard.GeneralCommissioningTrait.ArmFailSafeCommand
import com.google.home.matter.standard.GeneralCommissioningTrait.CommissioningCompleteCommand
import com.google.home.matter.standard.GeneralCommissioningTrait.RegulatoryLocationTypeEnum
import com.google.home.matter.standard.GeneralCommissioningTrait.SetRegulatoryConfigCommand
import com.google.home.matter.standard.GeneralCommissioningTrait.SetTcAcknowledgementsCommand

public interface GeneralCommissioningCommandsDefaultImpl : GeneralCommissioningCommands {

  /**
   * Because expiryLengthSeconds is a UShort, it can only hold 0 to 65535.
   */
  public override suspend fun armFailSafe(
    expiryLengthSeconds: UShort,
    breadcrumb: ULong,
  ): ArmFailSafeCommand.Response = TODO("Not Implemented")

  /**
   * Returns a BatchableCommand without suspending, unlike armFailSafe.
   */
  public override fun armFailSafeBatchable(
    expiryLengthSeconds: UShort,
    breadcrumb: ULong,
  ): BatchableCommand<ArmFailSafeCommand.Response> = TODO("Not Implemented")

  /**
   * Nothing here checks the length or format of countryCode.
   */
  public override suspend fun setRegulatoryConfig(
    newRegulatoryConfig: RegulatoryLocationTypeEnum,
    countryCode: String,
    breadcrumb: ULong,
  ): SetRegulatoryConfigCommand.Response = TODO("Not Implemented")

  public override fun setRegulatoryConfigBatchable(
    newRegulatoryConfig: RegulatoryLocationTypeEnum,
    countryCode: String,
    breadcrumb: ULong,
  ): BatchableCommand<SetRegulatoryConfigCommand.Response> = TODO("Not Implemented")

  /**
   * Takes no arguments.
   */
  public override suspend fun commissioningComplete(): CommissioningCompleteCommand.Response =
      TODO("Not Implemented")

  public override fun commissioningCompleteBatchable():
      BatchableCommand<CommissioningCompleteCommand.Response> = TODO("Not Implemented")

  /**
   * Both values are UShort, so each is limited to 0 to 65535.
   */
  public override suspend fun setTcAcknowledgements(
    tcVersion: UShort,
    tcUserResponse: UShort,
  ): SetTcAcknowledgementsCommand.Response = TODO("Not Implemented")

  public override fun setTcAcknowledgementsBatchable(
    tcVersion: UShort,
    tcUserResponse: UShort,
  ): BatchableCommand<SetTcAcknowledgementsCommand.Response> = TODO("Not Implemented")
}
