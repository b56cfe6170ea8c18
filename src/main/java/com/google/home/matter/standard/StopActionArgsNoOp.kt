package com.google.home.matter.standard

import com.google.home.matter.standard.ActionsTrait.StopActionCommand.OptionalArgs

/**
 * A no-op block for the optional arguments of the StopAction command which sets no arguments.
 */
internal object StopActionArgsNoOp : (OptionalArgs) -> Unit {
  /**
   * Leaves args untouched, so no optional argument gets a value.
   */
  override operator fun invoke(args: OptionalArgs) {}
}
