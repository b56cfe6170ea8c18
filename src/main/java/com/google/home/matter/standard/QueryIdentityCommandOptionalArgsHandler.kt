/*
 * Receives the query-identity command's optional arguments and returns without reading them or
 * changing any state.
 */
package com.google.home.matter.standard

internal object QueryIdentityCommandOptionalArgsHandler :
    (NetworkCommissioningTrait.QueryIdentityCommand.OptionalArgs) -> Unit {
  override fun invoke(optionalArgs: NetworkCommissioningTrait.QueryIdentityCommand.OptionalArgs) {}
}
