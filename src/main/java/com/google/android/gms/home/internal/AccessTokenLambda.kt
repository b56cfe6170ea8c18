/*
 * Passes the access token from an authorization result to authorizationClient.clearToken, then
 * requests permissions for the selected account and returns the permissions result, or null when
 * that request fails.
 */
package com.google.android.gms.home.internal

import android.accounts.Account
import com.google.android.gms.auth.api.identity.AuthorizationResult
import com.google.android.gms.home.permissions.ConsentScreenOptions
import com.google.home.ForcePermissionFlow
import com.google.home.PermissionsResult
import kotlin.jvm.internal.Ref

/**
 * Hands the authorized access token to the client, then requests permissions for the account.
 */
private suspend fun PermissionsUiManager.accessTokenLambda(
    authorizationResultRef: Ref.ObjectRef<AuthorizationResult>,
    selectedAccount: Account,
    forcePermissionFlow: ForcePermissionFlow?,
    consentScreenOptions: ConsentScreenOptions?
): PermissionsResult? {
    // The cast needs a non-null access token; a null token throws here, before any permissions
    // request.
    authorizationClient.clearToken(authorizationResultRef.element.accessToken as String)
    // The flag is true only for FORCE_LAUNCH_OFFLINE_ACCESS, so a null or other
    // forcePermissionFlow gives false; getOrNull turns a failed Result into null.
    val result =
        requestPermissions(
            selectedAccount,
            forcePermissionFlow == ForcePermissionFlow.FORCE_LAUNCH_OFFLINE_ACCESS,
            consentScreenOptions
        )
            .getOrNull()
    return result
}
