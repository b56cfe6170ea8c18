/*
 * Handles consent flow errors: a HomeException is logged and swallowed, so the flow ends quietly,
 * while any other error is logged and rethrown.
 */
package com.google.android.gms.internal.home

import com.google.home.HomeException
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<*>.consentErrorHandler(th: Throwable) {
  if (th is HomeException) {
    HomeLogger.getLogger()
      .error()
      .log("Failed to connect to Google Play Services. %s", th.message)
  } else {
    HomeLogger.getLogger().warn().log("Exception while subscribing to data. %s", th.message)
    throw th
  }
}
