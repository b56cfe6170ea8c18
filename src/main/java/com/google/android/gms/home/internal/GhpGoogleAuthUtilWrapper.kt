/*
 * Exposes token retrieval as one method returning an untyped Task, whose result callers must cast.
 */
package com.google.android.gms.home.internal

import android.accounts.Account
import android.os.Bundle
import com.google.android.gms.tasks.Task

/**
 * Interface for wrapping GoogleAuthUtil.getToken().
 */
interface GhpGoogleAuthUtilWrapper {

  fun getToken(account: Account, scope: String, extras: Bundle?): Task<*>

}
