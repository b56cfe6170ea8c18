package com.google.home.google

/**
 * Internal consumer for optional arguments for the CameraTimeline.ListTimelinePeriodsCommand that
 * sets no optional arguments.
 */
internal object CameraTimelineOptionalArgsConsumer :
  (CameraTimelineTrait.ListTimelinePeriodsCommand.OptionalArgs) -> Unit {

  /**
   * Leaves every optional argument as it already stands, so the command goes out with none of them
   * set here.
   */
  override fun invoke(args: CameraTimelineTrait.ListTimelinePeriodsCommand.OptionalArgs) {
    // no-op
  }
}
