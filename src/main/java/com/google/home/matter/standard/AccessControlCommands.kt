package com.google.home.matter.standard

import com.google.home.BatchableCommand
import com.google.home.matter.standard.AccessControlTrait.CommissioningAccessRestrictionEntryStruct
import com.google.home.matter.standard.AccessControlTrait.ReviewFabricRestrictionsCommand

/** Describes all commands defined in this cluster */
public interface AccessControlCommands {
  /** Command for ReviewFabricRestrictions */
  public suspend fun reviewFabricRestrictions(arl: List<CommissioningAccessRestrictionEntryStruct>):
      ReviewFabricRestrictionsCommand.Response

  /** Command for ReviewFabricRestrictions */
  public fun reviewFabricRestrictionsBatchable(arl:
      List<CommissioningAccessRestrictionEntryStruct>): BatchableCommand<ReviewFabricRestrictionsCommand.Response>
}
