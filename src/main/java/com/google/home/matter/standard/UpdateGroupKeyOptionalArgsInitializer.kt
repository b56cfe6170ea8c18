/*
 * Receives the UpdateGroupKey command's optional args and returns at once, leaving them as given.
 */
package com.google.home.matter.standard

private object UpdateGroupKeyOptionalArgsInitializer :
  (@JvmSuppressWildcards GroupcastTrait.UpdateGroupKeyCommand.OptionalArgs) -> Unit {
  override fun invoke(optionalArgs: @JvmSuppressWildcards GroupcastTrait.UpdateGroupKeyCommand.OptionalArgs) {}
}
