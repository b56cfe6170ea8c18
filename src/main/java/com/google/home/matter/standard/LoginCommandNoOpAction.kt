/*
 * Supplies a handler for login optional arguments that ignores them.
 */
package com.google.home.matter.standard

internal object LoginCommandNoOpAction :
  (AccountLoginTrait.LoginCommand.OptionalArgs) -> Unit by {
    _: AccountLoginTrait.LoginCommand.OptionalArgs ->
  }
