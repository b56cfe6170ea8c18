package com.google.android.gms.home.internal

import com.google.home.HomeConfig

/**
 * Returns the OAuth scope URL for [providedScope], falling back to the selected-devices scope.
 */
internal fun getScopeUrl(providedScope: HomeConfig.HomePlatformScope): String =
    PermissionsUiManager.scopeToScopeUrl.getOrDefault(
        providedScope,
        "https://www.googleapis.com/auth/home.platform.selected.devices"
    )
