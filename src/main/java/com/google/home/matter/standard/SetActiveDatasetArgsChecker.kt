/*
 * Takes SetActiveDatasetRequest optional arguments and returns without reading or changing them,
 * so every input passes unchanged.
 */
package com.google.home.matter.standard

internal object SetActiveDatasetArgsChecker :
  Function1<ThreadBorderRouterManagementTrait.SetActiveDatasetRequestCommand.OptionalArgs, Unit> {

  override fun invoke(
    data: ThreadBorderRouterManagementTrait.SetActiveDatasetRequestCommand.OptionalArgs
  ) {
    // no-op
  }
}
