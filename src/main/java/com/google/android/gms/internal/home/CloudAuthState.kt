package com.google.android.gms.internal.home

/** The authentication state of the home's cloud session, as the CloudSessionTrait tells it. */
enum class CloudAuthState {
  AUTH_STATE_UNSPECIFIED,
  AUTH_STATE_AUTHENTICATED,
  AUTH_STATE_UNAUTHENTICATED,
}
