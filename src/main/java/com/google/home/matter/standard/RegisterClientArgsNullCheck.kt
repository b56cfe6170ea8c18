/*
 * Takes RegisterClient optional arguments; its body is empty, so it returns at once and inspects
 * nothing.
 */
package com.google.home.matter.standard

/** Cluster: IcdManagement, Command: RegisterClient */
private object RegisterClientArgsNullCheck :
    (IcdManagementTrait.RegisterClientCommand.OptionalArgs) -> Unit {
  override fun invoke(optionalArgs: IcdManagementTrait.RegisterClientCommand.OptionalArgs): Unit {}
}
