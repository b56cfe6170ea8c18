/*
 * Called with the query-identity optional arguments, it reads none of them and returns without
 * throwing.
 */
package com.google.home.matter.standard

internal object QueryIdentityOptionalArgsValidator :
    (NetworkCommissioningTrait.QueryIdentityCommand.OptionalArgs) -> Unit {
  override fun invoke(
    args: NetworkCommissioningTrait.QueryIdentityCommand.OptionalArgs,
  ) {
  }
}
