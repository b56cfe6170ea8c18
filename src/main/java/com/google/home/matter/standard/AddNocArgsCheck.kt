/*
 * Accepts any AddNoc optional arguments and returns without reading or changing them.
 */
package com.google.home.matter.standard

internal object AddNocArgsCheck : (OperationalCredentialsTrait.AddNocCommand.OptionalArgs) -> Unit {
  override operator fun invoke(args: OperationalCredentialsTrait.AddNocCommand.OptionalArgs) {}
}
