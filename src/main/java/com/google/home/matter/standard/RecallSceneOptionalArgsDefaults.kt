/*
 * Supplies a do-nothing configurer that leaves RecallSceneCommand optional arguments untouched.
 */
package com.google.home.matter.standard

internal object RecallSceneOptionalArgsDefaults :
  (ScenesManagementTrait.RecallSceneCommand.OptionalArgs) -> Unit {
  override fun invoke(p1: ScenesManagementTrait.RecallSceneCommand.OptionalArgs) {}
}
