/*
 * Builds a suspend callback that passes the captured federated account to
 * refreshJwtForFederatedUser.
 */
package com.google.home

internal fun Home.federatedJwtRefresh(
  userAccount: UserAccount.FederatedAccount,
): suspend () -> String = { refreshJwtForFederatedUser(userAccount) }
