package com.google.android.gms.home.internal

import android.content.Intent
import com.google.android.gms.auth.api.identity.AuthorizationRequest
import com.google.android.gms.auth.api.identity.AuthorizationResult
import com.google.android.gms.tasks.Task

/** The authorization calls of the home client: ask for the scopes, read the screen's result, drop a token. */
interface AuthorizationClient {
  fun authorize2(request: AuthorizationRequest): Task<AuthorizationResult>

  fun getAuthorizationResult(intent: Intent?): AuthorizationResult

  fun clearToken(token: String)
}
