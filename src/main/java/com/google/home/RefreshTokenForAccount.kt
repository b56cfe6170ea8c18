package com.google.home

import android.accounts.Account
import com.google.home.Home.Companion.TokenRefreshState
import com.google.home.Home.RefreshResult
import kotlinx.coroutines.sync.withLock

/**
 * Refreshes the OAuth Token for a specific Android Account.
 *
 * The refresh uses the 1p or the 3p auth flow, depending on the internal config.
 * If a new valid token is obtained, it's cached and returned.
 * Otherwise the cached token is cleared.
 *
 * @param previousToken The token to use for the refresh attempt. If null, the currently cached token will be used.
 * @param account The Android [Account] to get a token for.
 * @return The refreshed OAuth token string, or an empty string if the token could not be refreshed.
 */
internal suspend fun Home.refreshTokenForAccount(
  previousToken: String?,
  account: Account,
): String? {
  // An explicit previousToken takes precedence; the cache is read under cachedTokenLock only when
  // previousToken is null.
  val tokenToUseForAttempt = previousToken
    ?: cachedTokenLock.withLock {
      cachedOAuthToken
    }
  var refreshOAuthTokenResult: RefreshResult

  if (!homeConfig.internalConfig.use1pAuthFlow) {
    refreshOAuthTokenResult = refresh3pToken(
      account,
      tokenToUseForAttempt,
    )
  } else {
    refreshOAuthTokenResult = refresh1pToken(
      account,
      tokenToUseForAttempt,
    )
  }

  // A transient error reports failure but, unlike the consent path below, leaves the cached token
  // in place.
  if (refreshOAuthTokenResult.isTransientError) {
    logger.zze()
      .zza(
        "[%s] OAuth token was not fetched successfully due to authorization failure and HasPermissions will now return NOT_GRANTED.",
        instanceTag
      )
    tokenRefreshStateFlow.value = TokenRefreshState.TOKEN_FETCH_UNSUCCESSFUL
    return ""
  }

  // A returned token equal to the one just attempted counts as a failed refresh, the same as a
  // blank one.
  val needsUserConsent = when {
    // Scenario: The refresh attempt failed.
    refreshOAuthTokenResult.token.isNullOrBlank() -> true

    // Scenario: The token did not change.
    refreshOAuthTokenResult.token == tokenToUseForAttempt -> true

    // Scenario: A PendingIntent (consent screen) is offered while a token is still cached.
    refreshOAuthTokenResult.hasPendingIntent &&
            cachedTokenLock.withLock { cachedOAuthToken != null } -> true

    else -> false
  }
  if (needsUserConsent) {
    logger.zze()
      .zza(
        "[%s] OAuth token was not fetched successfully and HasPermissions will now return NOT_GRANTED.",
        instanceTag
      )
    tokenRefreshStateFlow.value = TokenRefreshState.TOKEN_FETCH_UNSUCCESSFUL
    cachedTokenLock.withLock {
      cachedOAuthToken = null
    }
    return ""
  }

  logger.zzd()
    .zza("[%s] Refresh OAuth token successfully fetched.", instanceTag)
  // The cache is written before the state flow reports success, so collectors reacting to it find
  // the new token.
  cachedTokenLock.withLock {
    cachedOAuthToken = refreshOAuthTokenResult.token
  }
  tokenRefreshStateFlow.value = TokenRefreshState.TOKEN_FETCH_SUCCESSFUL
  return refreshOAuthTokenResult.token
}
