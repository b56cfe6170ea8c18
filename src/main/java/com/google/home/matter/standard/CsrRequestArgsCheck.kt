/*
 * Accepts any CsrRequest optional arguments and returns without inspecting or altering them.
 */
package com.google.home.matter.standard

internal object CsrRequestArgsCheck : (OperationalCredentialsTrait.CsrRequestCommand.OptionalArgs) -> Unit {
  override operator fun invoke(args: OperationalCredentialsTrait.CsrRequestCommand.OptionalArgs) {}
}
