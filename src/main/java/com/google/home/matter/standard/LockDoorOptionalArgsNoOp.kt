/*
 * Supplies a lock-door option setter that sets nothing on its arguments.
 */
package com.google.home.matter.standard

internal object LockDoorOptionalArgsNoOp :
  (DoorLockTrait.LockDoorCommand.OptionalArgs) -> kotlin.Unit {
  override fun invoke(p1: DoorLockTrait.LockDoorCommand.OptionalArgs) {}
}
