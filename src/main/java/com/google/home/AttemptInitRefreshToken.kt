/*
 * Hands the account name to refreshTokenForAccount and returns the token it produces.
 */
package com.google.home

internal suspend fun Home.attemptInitRefreshToken(accountName: String): String {
    return refreshTokenForAccount(accountName)
}
