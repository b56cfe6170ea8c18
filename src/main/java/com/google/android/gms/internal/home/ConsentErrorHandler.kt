package com.google.android.gms.internal.home

import com.google.home.HomeException
import kotlinx.coroutines.flow.FlowCollector

private suspend fun FlowCollector<*>.consentErrorHandler(th: Throwable) {
  // A HomeException is logged and swallowed, so the flow ends without error. Anything else
  // propagates.
  if (th is HomeException) {
    HomeLogger.logger
      .error()
      .log("Failed to connect to Google Play Services. %s", th.message)
  } else {
    HomeLogger.logger.warn().log("Exception while subscribing to data. %s", th.message)
    throw th
  }
}
