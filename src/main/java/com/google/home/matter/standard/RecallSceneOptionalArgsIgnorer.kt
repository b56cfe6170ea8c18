/*
 * Takes RecallSceneCommand optional arguments and returns at once without reading or changing any
 * of them.
 */
package com.google.home.matter.standard

internal object RecallSceneOptionalArgsIgnorer : (ScenesManagementTrait.RecallSceneCommand.OptionalArgs) -> Unit {
  override operator fun invoke(scenesManagementTrait: ScenesManagementTrait.RecallSceneCommand.OptionalArgs): Unit {}
}
