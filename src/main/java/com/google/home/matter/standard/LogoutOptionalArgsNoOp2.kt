/*
 * Supplies a logout option setter that sets no option on the arguments it gets.
 */
package com.google.home.matter.standard

internal object LogoutOptionalArgsNoOp2 :
  (AccountLoginTrait.LogoutCommand.OptionalArgs) -> kotlin.Unit {
  override fun invoke(p1: AccountLoginTrait.LogoutCommand.OptionalArgs) {
    val EMPTY_TYPE = AccountLogin.EMPTY_TYPE
  }
}
