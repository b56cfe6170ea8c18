/*
 * Has the shape of a flow catch handler: it receives the downstream collector and the thrown
 * error. It turns any non-cancellation failure into a logged warning plus one null emission.
 */
package com.google.android.gms.internal.home

import com.google.home.google.UserApplicationSettings
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.FlowCollector

/**
 * Node that rethrows a [CancellationException], logs any other error and emits null in its place.
 */
internal class SettingsFlowErrorHandler(private val owner: UserLocaleSynchronizer) :
  suspend (FlowCollector<UserApplicationSettings?>, Throwable) -> Unit {

  @Suppress("RethrowCaughtException")
  override suspend operator fun invoke(
    flowCollector: FlowCollector<UserApplicationSettings?>,
    error: Throwable,
  ) {
    // Cancellation is rethrown so the enclosing coroutine still stops.
    when (error) {
      is CancellationException -> throw error

      else -> {
        HomeLogger.getLogger().warning().log("[%s] Error collecting userApplicationSettings flow: %s",
                     owner.instanceTag, error)
        // Downstream sees a failed settings stream as having no settings, instead of getting the
        // error.
        flowCollector.emit(null)
      }
    }
  }
}
