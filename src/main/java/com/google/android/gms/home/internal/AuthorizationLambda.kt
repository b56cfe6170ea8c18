package com.google.android.gms.home.internal

import com.google.android.gms.auth.api.identity.AuthorizationRequest
import com.google.android.gms.auth.api.identity.AuthorizationResult
import kotlinx.coroutines.tasks.await

/**
 * Sends the authorization request and wraps the awaited result.
 */
private suspend fun PermissionsUiManager.authorizationLambda(request: AuthorizationRequest?): Result<AuthorizationResult> {
    // A null request throws NullPointerException here, and await rethrows any task failure instead
    // of returning a failed Result.
    return Result.success(authorizationClient.authorize2(request!!).await())
}
