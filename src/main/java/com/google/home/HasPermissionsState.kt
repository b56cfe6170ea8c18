/*
 * Combines a token refresh state and a permission flag into one PermissionsState.
 */
package com.google.home

internal fun permissionsStateFor(
    tokenRefreshState: Home.Companion.TokenRefreshState,
    permissionsGranted: Boolean,
): PermissionsState =
    if (
        (
            tokenRefreshState == Home.Companion.TokenRefreshState.TOKEN_FETCH_SUCCESSFUL ||
                tokenRefreshState == Home.Companion.TokenRefreshState.PARALLEL_INIT_FETCHING
        ) && permissionsGranted
    ) {
        // GRANTED needs both a TOKEN_FETCH_SUCCESSFUL or PARALLEL_INIT_FETCHING state and
        // permissionsGranted true.
        PermissionsState.GRANTED
    } else {
        // Any other refresh state, or permissionsGranted false, gives NOT_GRANTED.
        PermissionsState.NOT_GRANTED
    }
