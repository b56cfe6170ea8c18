/*
 * Adapts the identity AuthorizationClient and GoogleAuthUtil to this package's AuthorizationClient
 * interface. Each method forwards a single call and adds no state, checks or error handling of its
 * own.
 */
package com.google.android.gms.home.internal

import android.content.Context
import android.content.Intent
import com.google.android.gms.auth.GoogleAuthUtil
import com.google.android.gms.auth.api.identity.AuthorizationRequest
import com.google.android.gms.auth.api.identity.AuthorizationResult
import com.google.android.gms.auth.api.identity.Identity
import com.google.android.gms.tasks.Task

/**
 * The delegate defaults to the client that Identity builds from the same context, so a caller
 * passes one only to substitute it.
 */
class AuthorizationClientWrapper(
    private val context: Context,
    private val authorizationClient: com.google.android.gms.auth.api.identity.AuthorizationClient =
        Identity.getAuthorizationClient(context)
) : AuthorizationClient {
    override fun authorize2(request: AuthorizationRequest): Task<AuthorizationResult> {
        return authorizationClient.authorize(request)
    }

    override fun getAuthorizationResult(intent: Intent?): AuthorizationResult {
        return authorizationClient.getAuthorizationResultFromIntent(intent)
    }

    /**
     * Clears through GoogleAuthUtil with the stored context, not through the delegate client.
     */
    override fun clearToken(token: String) {
        GoogleAuthUtil.clearToken(context, token)
    }
}
