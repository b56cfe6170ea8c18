package com.google.home.google

/** Internal function that stores the given page token in the request parameters. */
internal class PageTokenSetter(val params: MutableMap<Any, Any?>) : (String) -> Unit {

  /**
   * The map is stored by reference, so the caller's own map receives the token.
   */
  override fun invoke(pageToken: String) {
    // Map keys are unique, so a later token replaces the earlier one.
    params[CameraTimelineTrait.ListTimelinePeriodsCommand.Request.CommandFields.pageToken] =
      pageToken
  }
}
