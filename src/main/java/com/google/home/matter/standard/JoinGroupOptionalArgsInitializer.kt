/*
 * Receives the JoinGroup command's optional args and returns at once, leaving them as given.
 */
package com.google.home.matter.standard

private object JoinGroupOptionalArgsInitializer :
  (@JvmSuppressWildcards GroupcastTrait.JoinGroupCommand.OptionalArgs) -> Unit {
  override fun invoke(optionalArgs: @JvmSuppressWildcards GroupcastTrait.JoinGroupCommand.OptionalArgs) {}
}
