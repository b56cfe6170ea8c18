/*
 * Holds a private function value that ignores its ArmDisarm optional arguments and returns Unit.
 */
package com.google.home.google

private val ArmDisarmArgsNoOp: (ArmDisarmTrait.ArmDisarmCommand.OptionalArgs) -> Unit =
  { Unit }
