/*
 * Accepts RegisterClient optional arguments; its empty body leaves them untouched and returns Unit
 * at once.
 */
package com.google.home.matter.standard

/** Cluster: IcdManagement, Command: RegisterClient */
private object RegisterClientArgsValidator :
    (IcdManagementTrait.RegisterClientCommand.OptionalArgs) -> Unit {
  override fun invoke(optionalArgs: IcdManagementTrait.RegisterClientCommand.OptionalArgs): Unit {}
}
