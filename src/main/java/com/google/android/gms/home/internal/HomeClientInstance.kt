package com.google.android.gms.home.internal

import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.home.Home
import com.google.home.InternalConfig

/**
 * Container for a Home client together with its account and internal config.
 */
internal data class HomeClientInstance(
    val homeClient: Home,
    val account: GoogleSignInAccount?,
    val internalConfig: InternalConfig
)
