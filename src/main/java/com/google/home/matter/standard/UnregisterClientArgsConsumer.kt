/*
 * Receives UnregisterClient optional arguments and returns without reading or changing them; it is
 * private to this file.
 */
package com.google.home.matter.standard

/** Cluster: IcdManagement, Command: UnregisterClient */
private object UnregisterClientArgsConsumer :
    (IcdManagementTrait.UnregisterClientCommand.OptionalArgs) -> Unit {
  override fun invoke(optionalArgs: IcdManagementTrait.UnregisterClientCommand.OptionalArgs): Unit {}
}
