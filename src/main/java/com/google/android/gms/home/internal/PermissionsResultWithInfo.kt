package com.google.android.gms.home.internal

import com.google.home.PermissionsResult

/**
 * Internal class that wraps [PermissionsResult]
 */
internal data class PermissionsResultWithInfo(
    val permissionsResult: PermissionsResult,
    val oauthInfo: AccountPermissionsInfo?
)
