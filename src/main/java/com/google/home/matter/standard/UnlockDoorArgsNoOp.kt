/*
 * Supplies an unlock-door option setter that leaves the arguments unchanged.
 */
package com.google.home.matter.standard

internal object UnlockDoorArgsNoOp : (DoorLockTrait.UnlockDoorCommand.OptionalArgs) -> Unit {
  override fun invoke(args: DoorLockTrait.UnlockDoorCommand.OptionalArgs) {}
}
