package com.google.android.gms.home.internal

import android.accounts.Account
import kotlinx.coroutines.withTimeout

/**
 * Fetches the 1P token, giving up after the manager's token timeout.
 */
private suspend fun PermissionsUiManager.timeoutTokenLambda(
    currentAccount: Account
): Result<String?> {
    val timeoutMillis = tokenTimeout.toMillis()
    // Exceeding the timeout throws TimeoutCancellationException rather than returning a failed
    // Result.
    return withTimeout(timeoutMillis) {
        firstPartyTokenLambda(currentAccount)
    }
}
