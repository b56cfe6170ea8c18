/*
 * Supplies a lock-door option setter that leaves the arguments unchanged.
 */
package com.google.home.matter.standard

internal object LockDoorArgsNoOp : (DoorLockTrait.LockDoorCommand.OptionalArgs) -> Unit {
  override fun invoke(args: DoorLockTrait.LockDoorCommand.OptionalArgs) {}
}
