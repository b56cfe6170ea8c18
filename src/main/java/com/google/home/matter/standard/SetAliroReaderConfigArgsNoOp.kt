/*
 * Supplies a setter for Aliro reader config command options that leaves the arguments as they are.
 */
package com.google.home.matter.standard

internal object SetAliroReaderConfigArgsNoOp :
  (DoorLockTrait.SetAliroReaderConfigCommand.OptionalArgs) -> kotlin.Unit {
  override fun invoke(p1: DoorLockTrait.SetAliroReaderConfigCommand.OptionalArgs) {}
}
