package com.google.home

import com.google.android.gms.common.internal.ShowFirstParty
import java.time.Duration

/** Configures internal-only work in process features. These are not meant for public consumption. */
@ShowFirstParty
public data class InternalConfig(
  val use1pAuthFlow: Boolean = false,
  val parallelizeInitialization: Boolean = false,
  val oAuthTimeout: Duration = DEFAULT_OAUTH_TIMEOUT,
  val tokenFetchRetryCount: Int = 0,
  val enableFastCachedFlows: Boolean = false,
) {
  companion object {
    /**
     * Used when oAuthTimeout is not given; every other setting defaults to false or zero.
     */
    val DEFAULT_OAUTH_TIMEOUT: Duration = Duration.ofSeconds(10)
  }
}
