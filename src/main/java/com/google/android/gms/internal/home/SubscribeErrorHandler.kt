/*
 * Sorts subscription failures: a HomeException is logged as an error and swallowed, so the call
 * returns normally.
 */
package com.google.android.gms.internal.home

import com.google.home.HomeException

internal object SubscribeErrorHandler {

  suspend operator fun invoke(failure: Throwable) {
    when (failure) {
      is HomeException -> {
        HomeLogger.getLogger().error()
          .log("Failed to connect to Google Play Services. %s", failure.message)
      }
      else -> {
        HomeLogger.getLogger().warn().log(
          "Exception while subscribing to GHPCoreMetadata. %s",
          failure.message
        )
        // Any other throwable is logged as a warning and rethrown to the caller.
        throw (failure)
      }
    }
  }
}
