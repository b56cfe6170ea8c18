/*
 * Receives SetVidVerificationStatement optional arguments and does nothing with them, so every
 * value passes.
 */
package com.google.home.matter.standard

internal object SetVidVerificationStatementOptionalArgsValidator :
  (OperationalCredentialsTrait.SetVidVerificationStatementCommand.OptionalArgs) -> Unit {
  override operator fun invoke(args: OperationalCredentialsTrait.SetVidVerificationStatementCommand.OptionalArgs) {}
}
