package com.google.android.gms.home.internal

import kotlinx.coroutines.CoroutineScope

/** Coroutine block that calls [AuthorizationClient.clearToken] with [token]. */
internal fun authorizationClientBlock(
  authorizationClient: AuthorizationClient,
  token: String
): suspend CoroutineScope.() -> Unit = { authorizationClient.clearToken(token) }
