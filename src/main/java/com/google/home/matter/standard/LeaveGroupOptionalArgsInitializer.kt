/*
 * Receives the LeaveGroup command's optional args and returns at once, leaving them as given.
 */
package com.google.home.matter.standard

private object LeaveGroupOptionalArgsInitializer :
  (@JvmSuppressWildcards GroupcastTrait.LeaveGroupCommand.OptionalArgs) -> Unit {
  override fun invoke(optionalArgs: @JvmSuppressWildcards GroupcastTrait.LeaveGroupCommand.OptionalArgs) {}
}
