/*
 * Handles a failure while collecting a structure's user application settings by logging it and
 * emitting one null.
 */
package com.google.android.gms.internal.home

import com.google.home.Structure
import com.google.home.google.UserApplicationSettings
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.FlowCollector

internal class UserSettingsErrorHandler(val structure: Structure) :
  suspend (FlowCollector<UserApplicationSettings?>, Throwable) -> Unit {
  override suspend operator fun invoke(collector: FlowCollector<UserApplicationSettings?>, error: Throwable) {
    // Cancellation is rethrown instead of being logged.
    if (error is CancellationException) {
      // Rethrowing keeps coroutine cancellation propagating, so a cancelled collection still
      // stops.
      throw error
    }
    HomeLogger.getLogger()
      .atWarning()
      .log(
        "Failed to collect userApplicationSettings for structure %s: %s",
        structure.id,
        error,
      )
    // Downstream receives null, meaning the settings are unavailable, instead of an exception.
    collector.emit(null)
  }
}
