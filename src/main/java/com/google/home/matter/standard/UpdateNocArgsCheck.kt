/*
 * Accepts any UpdateNoc optional arguments and returns without reading or changing them.
 */
package com.google.home.matter.standard

internal object UpdateNocArgsCheck :
  (OperationalCredentialsTrait.UpdateNocCommand.OptionalArgs) -> Unit {
  override operator fun invoke(args: OperationalCredentialsTrait.UpdateNocCommand.OptionalArgs) {}
}
