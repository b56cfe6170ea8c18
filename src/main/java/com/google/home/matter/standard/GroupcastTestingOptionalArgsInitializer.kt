/*
 * Takes the GroupcastTesting command's optional args and returns at once, leaving every field as
 * given.
 */
package com.google.home.matter.standard

private object GroupcastTestingOptionalArgsInitializer :
  (@JvmSuppressWildcards GroupcastTrait.GroupcastTestingCommand.OptionalArgs) -> Unit {
  override fun invoke(optionalArgs: @JvmSuppressWildcards GroupcastTrait.GroupcastTestingCommand.OptionalArgs) {}
}
