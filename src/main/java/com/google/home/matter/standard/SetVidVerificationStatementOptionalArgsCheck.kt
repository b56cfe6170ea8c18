/*
 * Takes SetVidVerificationStatement optional arguments and returns immediately, and no input makes
 * it throw.
 */
package com.google.home.matter.standard

internal object SetVidVerificationStatementOptionalArgsCheck :
  (OperationalCredentialsTrait.SetVidVerificationStatementCommand.OptionalArgs) -> Unit {
  override operator fun invoke(args: OperationalCredentialsTrait.SetVidVerificationStatementCommand.OptionalArgs) {}
}
