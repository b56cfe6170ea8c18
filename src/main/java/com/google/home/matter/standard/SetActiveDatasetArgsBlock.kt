/*
 * Takes SetActiveDatasetRequest optional arguments without reading or changing them; its only
 * effect is touching the ThreadBorderRouterManagement companion object.
 */
package com.google.home.matter.standard

internal object SetActiveDatasetArgsBlock :
  Function1<ThreadBorderRouterManagementTrait.SetActiveDatasetRequestCommand.OptionalArgs, Unit> {

  override fun invoke(
    command: ThreadBorderRouterManagementTrait.SetActiveDatasetRequestCommand.OptionalArgs
  ) {
    // Accesses the companion object, which initializes it.
    with(ThreadBorderRouterManagement.Companion) {}
  }
}
