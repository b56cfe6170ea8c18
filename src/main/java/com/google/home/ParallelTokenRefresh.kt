package com.google.home

/** An extension function to create a token refresh block for the parallelized initialization flow. */
internal fun Home.parallelTokenRefresh(): suspend (String) -> String = { audience ->
  refreshTokenForAccount(audience)
}
