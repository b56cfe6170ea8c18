/*
 * Accepts the LeaveGroup command's optional args and returns without inspecting or altering them.
 */
package com.google.home.matter.standard

private object LeaveGroupOptionalArgsVerifier :
  (@JvmSuppressWildcards GroupcastTrait.LeaveGroupCommand.OptionalArgs) -> Unit {
  override fun invoke(optionalArgs: @JvmSuppressWildcards GroupcastTrait.LeaveGroupCommand.OptionalArgs) {}
}
