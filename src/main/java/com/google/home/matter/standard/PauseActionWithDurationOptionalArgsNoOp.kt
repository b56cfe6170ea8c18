package com.google.home.matter.standard

/** No-op lambda for the optional arguments of the PauseActionWithDuration command. */
internal object PauseActionWithDurationOptionalArgsNoOp :
  (ActionsTrait.PauseActionWithDurationCommand.OptionalArgs) -> Unit {
  /**
   * Sets no optional field, so the request keeps only its required fields.
   */
  override fun invoke(args: ActionsTrait.PauseActionWithDurationCommand.OptionalArgs) {}
}
