/*
 * Takes the UpdateGroupKey command's optional args and returns without reading or changing them.
 */
package com.google.home.matter.standard

internal object UpdateGroupKeyOptionalArgsChecker :
  (@JvmSuppressWildcards GroupcastTrait.UpdateGroupKeyCommand.OptionalArgs) -> Unit {
  override fun invoke(optionalArgs: @JvmSuppressWildcards GroupcastTrait.UpdateGroupKeyCommand.OptionalArgs) {}
}
