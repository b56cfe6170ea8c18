/*
 * Logs subscription milestones for a named flow: a start or restart, then the first successful
 * receive and the first successful online check of each run. A mutex guards the flags, so
 * concurrent callbacks log each milestone at most once per run. Calling start again resets both
 * flags.
 */
package com.google.android.gms.internal.home

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Small helper class for tracking update subscription milestones.
 */
internal class SubscriptionTracker(
    private val flowName: String,
    private val metricsLogger: zzbnx,
) {
  private val mutex = Mutex()
  private var needsReceive = true
  private var needsOnline = true
  private var started = false

  suspend fun start() {
    mutex.withLock {
      if (!started) {
        metricsLogger.zzb("Subscriptions.${flowName}.Start")
        started = true
      } else {
        metricsLogger.zzb("Subscriptions.${flowName}.Restart")
        needsReceive = true
        needsOnline = true
      }
    }
  }

  suspend fun onReceived(action: () -> Boolean) {
    mutex.withLock {
      // The action runs only while this milestone is pending; a false result leaves it pending for
      // the next call.
      if (needsReceive && action()) {
        metricsLogger.zzb("Subscriptions.${flowName}.Received")
        needsReceive = false
      }
    }
  }

  suspend fun onOnline(action: () -> Boolean) {
    mutex.withLock {
      if (needsOnline && action()) {
        metricsLogger.zzb("Subscriptions.${flowName}.Online")
        needsOnline = false
      }
    }
  }
}
