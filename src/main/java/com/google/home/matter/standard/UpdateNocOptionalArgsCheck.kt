/*
 * Takes UpdateNoc optional arguments and returns immediately, and no input makes it throw.
 */
package com.google.home.matter.standard

internal object UpdateNocOptionalArgsCheck :
  (OperationalCredentialsTrait.UpdateNocCommand.OptionalArgs) -> Unit {
  override operator fun invoke(args: OperationalCredentialsTrait.UpdateNocCommand.OptionalArgs) {}
}
