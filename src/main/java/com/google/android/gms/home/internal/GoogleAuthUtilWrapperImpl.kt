package com.google.android.gms.home.internal

import android.accounts.Account
import android.content.Context
import android.os.Bundle
import com.google.android.gms.auth.GoogleAuthException
import com.google.android.gms.auth.GoogleAuthUtil
import com.google.android.gms.auth.UserRecoverableAuthException
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.io.IOException

/**
 * Default implementation of [GhpGoogleAuthUtilWrapper].
 *
 * @param context context for getting tokens
 */
internal class GoogleAuthUtilWrapperImpl(private val context: Context) : GhpGoogleAuthUtilWrapper {
    /**
     * Call [GoogleAuthUtil.getToken] and wrap the result in Tasks.
     *
     * @param account account to call [GoogleAuthUtil.getToken] with
     * @param scope requested scope; the Home OAuth scopes are always used
     * @param bundle bundle to call [GoogleAuthUtil.getToken] with
     * @return a wrapped Task with result if successful, else return a wrapped Task with error
     */
    override fun getToken(account: Account, scope: String, bundle: Bundle?): Task<String> {
        // GoogleAuthUtil.getToken blocks, so the returned Task is already complete; exceptions
        // other than the three caught propagate directly.
        return try {
            Tasks.forResult(
                GoogleAuthUtil.getToken(
                    context,
                    account,
                    "oauth2:https://www.googleapis.com/auth/homegraph https://www.googleapis.com/auth/home.platform.selected.devices",
                    bundle
                )
            )
        } catch (e: IOException) {
            Tasks.forException(e)
        } catch (e: UserRecoverableAuthException) {
            // UserRecoverableAuthException is a GoogleAuthException subclass; like the others, it
            // becomes a failed Task carrying the original exception.
            Tasks.forException(e)
        } catch (e: GoogleAuthException) {
            Tasks.forException(e)
        }
    }
}
