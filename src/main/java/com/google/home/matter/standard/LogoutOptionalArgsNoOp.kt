/*
 * Function that accepts logout optional arguments and sets nothing on them.
 */
package com.google.home.matter.standard

internal object LogoutOptionalArgsNoOp : (AccountLoginTrait.LogoutCommand.OptionalArgs) -> Unit {
  override fun invoke(optionalArgs: AccountLoginTrait.LogoutCommand.OptionalArgs) {}
}
