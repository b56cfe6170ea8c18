/*
 * Fetches a first-party OAuth token for the account through authUtilWrapper without user
 * interaction, and turns a null or empty token into a failed Result that carries an
 * unauthenticated HomeException.
 */
package com.google.android.gms.home.internal

import android.accounts.Account
import android.os.Bundle
import com.google.home.HomeError
import com.google.home.HomeException
import kotlinx.coroutines.tasks.await

/**
 * Use GoogleAuthUtil.getToken to get 1P OAuth token non-interactively.
 */
internal suspend fun PermissionsUiManager.firstPartyTokenLambda(
    currentAccount: Account
): Result<String> {
    // Awaiting a failed Task rethrows its exception, so wrapper errors leave this function as
    // exceptions rather than as a failed Result.
    val token =
        authUtilWrapper.getToken(
            currentAccount,
            "oauth2:https://www.googleapis.com/auth/homegraph https://www.googleapis.com/auth/home.platform.selected.devices",
            Bundle()
        ).await() as String?

    // A missing token is reported as an authentication failure.
    return if (token.isNullOrEmpty()) {
        Result.failure(
            HomeException.unauthenticated(
                "Fetching 1P access token using 1P flow failed with " + "null or empty token",
                null,
                HomeError(3, "")
            )
        )
    } else {
        Result.success(token)
    }
}
