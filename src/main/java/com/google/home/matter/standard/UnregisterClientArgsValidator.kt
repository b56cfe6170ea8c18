/*
 * Accepts UnregisterClient optional arguments; its empty body leaves them untouched and returns
 * Unit at once.
 */
package com.google.home.matter.standard

/** Cluster: IcdManagement, Command: UnregisterClient */
private object UnregisterClientArgsValidator :
    (IcdManagementTrait.UnregisterClientCommand.OptionalArgs) -> Unit {
  override fun invoke(optionalArgs: IcdManagementTrait.UnregisterClientCommand.OptionalArgs): Unit {}
}
