/*
 * Receives RegisterClient optional arguments and returns without reading or changing them; it is
 * private to this file.
 */
package com.google.home.matter.standard

/** Cluster: IcdManagement, Command: RegisterClient */
private object RegisterClientArgsConsumer :
    (IcdManagementTrait.RegisterClientCommand.OptionalArgs) -> Unit {
  override fun invoke(optionalArgs: IcdManagementTrait.RegisterClientCommand.OptionalArgs): Unit {}
}
