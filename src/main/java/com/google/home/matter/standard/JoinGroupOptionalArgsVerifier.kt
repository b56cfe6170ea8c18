/*
 * Accepts the JoinGroup command's optional args and returns without inspecting or altering them.
 */
package com.google.home.matter.standard

private object JoinGroupOptionalArgsVerifier :
  (@JvmSuppressWildcards GroupcastTrait.JoinGroupCommand.OptionalArgs) -> Unit {
  override fun invoke(optionalArgs: @JvmSuppressWildcards GroupcastTrait.JoinGroupCommand.OptionalArgs) {}
}
