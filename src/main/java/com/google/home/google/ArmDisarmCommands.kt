/*
 * Declares the arm/disarm command both as a suspending call and as a BatchableCommand<Unit>, with
 * optional arguments set in a receiver lambda.
 */
package com.google.home.google

import com.google.home.BatchableCommand

interface ArmDisarmCommands {
  suspend fun armDisarm(
    arm: Boolean,
    optionalArgs: ArmDisarmTrait.ArmDisarmCommand.OptionalArgs.() -> Unit = {}
  )

  fun armDisarmBatchable(
    arm: Boolean,
    optionalArgs: ArmDisarmTrait.ArmDisarmCommand.OptionalArgs.() -> Unit = {}
  ): BatchableCommand<Unit>
}
