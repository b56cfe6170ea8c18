/*
 * Accepts any SetVidVerificationStatement optional arguments and returns without inspecting them
 * or throwing.
 */
package com.google.home.matter.standard

internal object SetVidVerificationStatementArgsCheck :
  (OperationalCredentialsTrait.SetVidVerificationStatementCommand.OptionalArgs) -> Unit {
  override operator fun invoke(args: OperationalCredentialsTrait.SetVidVerificationStatementCommand.OptionalArgs) {}
}
