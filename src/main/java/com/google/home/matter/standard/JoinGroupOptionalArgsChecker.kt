/*
 * Takes the JoinGroup command's optional args and returns without reading or changing them.
 */
package com.google.home.matter.standard

internal object JoinGroupOptionalArgsChecker :
  (@JvmSuppressWildcards GroupcastTrait.JoinGroupCommand.OptionalArgs) -> Unit {
  override fun invoke(optionalArgs: @JvmSuppressWildcards GroupcastTrait.JoinGroupCommand.OptionalArgs) {}
}
