/*
 * Another ListTimelinePeriodsCommand optional-args block whose invoke configures nothing and
 * leaves the arguments untouched.
 */
package com.google.home.google

internal object CameraTimelineNoOpArgsConsumerAlt :
  (CameraTimelineTrait.ListTimelinePeriodsCommand.OptionalArgs) -> Unit {
  override fun invoke(p0: CameraTimelineTrait.ListTimelinePeriodsCommand.OptionalArgs) {
    // no-op
  }
}
