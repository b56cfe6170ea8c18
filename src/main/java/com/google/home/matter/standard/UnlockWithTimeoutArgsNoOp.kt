/*
 * Supplies an unlock-with-timeout option setter that leaves every optional argument unset.
 */
package com.google.home.matter.standard

internal object UnlockWithTimeoutArgsNoOp :
  (DoorLockTrait.UnlockWithTimeoutCommand.OptionalArgs) -> kotlin.Unit {
  override fun invoke(p1: DoorLockTrait.UnlockWithTimeoutCommand.OptionalArgs) {}
}
