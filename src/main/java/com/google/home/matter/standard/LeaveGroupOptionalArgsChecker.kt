/*
 * Takes the LeaveGroup command's optional args and returns without reading or changing them.
 */
package com.google.home.matter.standard

internal object LeaveGroupOptionalArgsChecker :
  (@JvmSuppressWildcards GroupcastTrait.LeaveGroupCommand.OptionalArgs) -> Unit {
  override fun invoke(optionalArgs: @JvmSuppressWildcards GroupcastTrait.LeaveGroupCommand.OptionalArgs) {}
}
