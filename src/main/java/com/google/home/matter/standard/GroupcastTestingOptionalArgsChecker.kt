/*
 * Accepts the GroupcastTesting command's optional args and returns without reading or changing
 * them.
 */
package com.google.home.matter.standard

internal object GroupcastTestingOptionalArgsChecker :
  (@JvmSuppressWildcards GroupcastTrait.GroupcastTestingCommand.OptionalArgs) -> Unit {
  override fun invoke(optionalArgs: @JvmSuppressWildcards GroupcastTrait.GroupcastTestingCommand.OptionalArgs) {}
}
