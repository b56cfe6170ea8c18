/*
 * Supplies an unbolt-door option setter that leaves the arguments unchanged.
 */
package com.google.home.matter.standard

internal object UnboltDoorArgsNoOp : (DoorLockTrait.UnboltDoorCommand.OptionalArgs) -> Unit {
  override fun invoke(args: DoorLockTrait.UnboltDoorCommand.OptionalArgs) {}
}
