/*
 * Takes CsrRequest optional arguments and returns at once, so no argument value can make it throw.
 */
package com.google.home.matter.standard

internal object CsrRequestOptionalArgsValidator :
  (OperationalCredentialsTrait.CsrRequestCommand.OptionalArgs) -> Unit {
  override operator fun invoke(args: OperationalCredentialsTrait.CsrRequestCommand.OptionalArgs) {}
}
