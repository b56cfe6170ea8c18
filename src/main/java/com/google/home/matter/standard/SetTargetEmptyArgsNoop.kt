package com.google.home.matter.standard

/**
 * An empty implementation of [(ClosureDimensionTrait.SetTargetCommand.OptionalArgs) -> Unit]
 * that sets no optional arguments.
 */
private object SetTargetEmptyArgsNoop :
  (ClosureDimensionTrait.SetTargetCommand.OptionalArgs) -> Unit {
  /**
   * Returns Unit without touching args, so no optional argument is set.
   */
  override fun invoke(args: ClosureDimensionTrait.SetTargetCommand.OptionalArgs) = Unit
}
