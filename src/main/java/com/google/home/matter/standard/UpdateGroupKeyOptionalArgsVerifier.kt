/*
 * Accepts the UpdateGroupKey command's optional args and returns without inspecting or altering
 * them.
 */
package com.google.home.matter.standard

private object UpdateGroupKeyOptionalArgsVerifier :
  (@JvmSuppressWildcards GroupcastTrait.UpdateGroupKeyCommand.OptionalArgs) -> Unit {
  override fun invoke(optionalArgs: @JvmSuppressWildcards GroupcastTrait.UpdateGroupKeyCommand.OptionalArgs) {}
}
