package com.google.android.gms.home.internal

import kotlinx.coroutines.CoroutineScope

/** Coroutine block that calls [AuthorizationClient.zzc] with [token]. */
internal fun authorizationClientBlock(
  authorizationClient: AuthorizationClient,
  token: String
): suspend CoroutineScope.() -> Unit = { authorizationClient.zzc(token) }
