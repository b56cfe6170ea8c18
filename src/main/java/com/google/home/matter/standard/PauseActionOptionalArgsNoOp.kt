package com.google.home.matter.standard

/** No-op builder for optional arguments of PauseAction command. */
internal object PauseActionOptionalArgsNoOp : (ActionsTrait.PauseActionCommand.OptionalArgs) -> Unit {
  /**
   * Sets no optional field, so the request keeps only its required fields.
   */
  override fun invoke(args: ActionsTrait.PauseActionCommand.OptionalArgs) {}
}
