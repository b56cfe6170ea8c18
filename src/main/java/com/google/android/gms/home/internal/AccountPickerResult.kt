/*
 * Holds the picked account and session id, either of which may be null.
 */
package com.google.android.gms.home.internal

import android.accounts.Account

data class AccountPickerResult(
  val account: Account?,
  val clientSessionId: String?,
)
