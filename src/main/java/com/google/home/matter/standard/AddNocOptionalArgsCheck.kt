/*
 * Accepts any AddNoc optional arguments unchanged, and invoking it has no side effects.
 */
package com.google.home.matter.standard

internal object AddNocOptionalArgsCheck : (OperationalCredentialsTrait.AddNocCommand.OptionalArgs) -> Unit {
  override operator fun invoke(args: OperationalCredentialsTrait.AddNocCommand.OptionalArgs) {}
}
