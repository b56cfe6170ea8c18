/*
 * Refreshes the named account's token through refreshTokenForAccount and returns the new string.
 */
package com.google.home

internal suspend fun Home.handlePermissionsRefreshToken(accountName: String): String {
    return refreshTokenForAccount(accountName)
}
