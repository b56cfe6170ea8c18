/*
 * Callback that accepts the logout command's optional arguments and changes nothing.
 */
package com.google.home.matter.standard

internal object LogoutOptionalArgsNoOp : (AccountLoginTrait.LogoutCommand.OptionalArgs) -> Unit {
  override fun invoke(p1: AccountLoginTrait.LogoutCommand.OptionalArgs) {}
}
