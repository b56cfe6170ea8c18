/*
 * Receives the GroupcastTesting command's optional args and returns without inspecting or altering
 * any of them.
 */
package com.google.home.matter.standard

private object GroupcastTestingOptionalArgsVerifier :
  (@JvmSuppressWildcards GroupcastTrait.GroupcastTestingCommand.OptionalArgs) -> Unit {
  override fun invoke(optionalArgs: @JvmSuppressWildcards GroupcastTrait.GroupcastTestingCommand.OptionalArgs) {}
}
