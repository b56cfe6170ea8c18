/*
 * Takes UnregisterClient optional arguments; its body is empty, so it returns at once and inspects
 * nothing.
 */
package com.google.home.matter.standard

/** Cluster: IcdManagement, Command: UnregisterClient */
private object UnregisterClientArgsNullCheck :
    (IcdManagementTrait.UnregisterClientCommand.OptionalArgs) -> Unit {
  override fun invoke(optionalArgs: IcdManagementTrait.UnregisterClientCommand.OptionalArgs): Unit {}
}
