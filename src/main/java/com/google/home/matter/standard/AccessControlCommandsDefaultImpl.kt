package com.google.home.matter.standard

import com.google.home.BatchableCommand
import com.google.home.matter.standard.AccessControlTrait.CommissioningAccessRestrictionEntryStruct
import com.google.home.matter.standard.AccessControlTrait.ReviewFabricRestrictionsCommand

/** Default implementation of [AccessControlCommands] in which every command is not implemented */
public interface AccessControlCommandsDefaultImpl : AccessControlCommands {
  /** Command for ReviewFabricRestrictions */
  override suspend fun
      reviewFabricRestrictions(arl: List<CommissioningAccessRestrictionEntryStruct>):
      ReviewFabricRestrictionsCommand.Response {
    TODO("Not Implemented")
  }

  /** Command for ReviewFabricRestrictions */
  override fun reviewFabricRestrictionsBatchable(arl:
      List<CommissioningAccessRestrictionEntryStruct>):
      BatchableCommand<ReviewFabricRestrictionsCommand.Response> {
    // Throws as soon as the command is requested, before any BatchableCommand exists.
    TODO("Not Implemented")
  }
}
