/*
 * Receives UpdateNoc optional arguments and does nothing with them, so every value passes.
 */
package com.google.home.matter.standard

internal object UpdateNocOptionalArgsValidator :
  (OperationalCredentialsTrait.UpdateNocCommand.OptionalArgs) -> Unit {
  override operator fun invoke(args: OperationalCredentialsTrait.UpdateNocCommand.OptionalArgs) {}
}
