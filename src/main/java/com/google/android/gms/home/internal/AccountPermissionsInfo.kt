/*
 * Pairs an account with its access token and optional client session id.
 */
package com.google.android.gms.home.internal

import android.accounts.Account

data class AccountPermissionsInfo(
  val account: Account,
  val accessToken: String,
  val clientSessionId: String?,
)
