package com.google.home.matter.standard

/** No-op builder for [ClosureDimensionTrait.SetTargetCommand.OptionalArgs]. */
private object SetTargetDefaultArgsNoop :
  (ClosureDimensionTrait.SetTargetCommand.OptionalArgs) -> Unit {
  /**
   * The args value is never read, so every optional argument stays unset.
   */
  override fun invoke(args: ClosureDimensionTrait.SetTargetCommand.OptionalArgs) {
    // No-op: no optional arguments are set.
  }
}
