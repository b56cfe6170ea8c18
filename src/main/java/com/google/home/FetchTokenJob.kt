package com.google.home

import android.accounts.Account

/**
 * Fetches and updates the authorization token for an account.
 *
 * @param account The account to fetch the token for.
 * @param hasNoCachedToken True if no token is cached for the account.
 */
internal suspend fun Home.fetchTokenJob(
    account: Account,
    hasNoCachedToken: Boolean,
): String = fetchAndUpdateTokenForAccount(account, !hasNoCachedToken)
