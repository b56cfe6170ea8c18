/*
 * Holds a private function value that takes ArmDisarm optional arguments and returns Unit.
 */
package com.google.home.google

private val ArmDisarmArgsIgnore: (ArmDisarmTrait.ArmDisarmCommand.OptionalArgs) -> Unit =
  { Unit }
