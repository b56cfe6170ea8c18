package com.google.home.matter.standard

/**
 * Empty body: a login command given this block carries no optional arguments.
 */
internal object AccountLoginCommandOptionalArgsBlock :
  (AccountLoginTrait.LoginCommand.OptionalArgs) -> Unit {
  override fun invoke(optionalArgs: AccountLoginTrait.LoginCommand.OptionalArgs) {}
}
