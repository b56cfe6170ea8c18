/*
 * Builds a suspend callback that passes each audience string to refreshTokenForAccount and returns
 * its result.
 */
package com.google.home

internal fun Home.googleTokenRefresh(): suspend (String) -> String = { audience ->
  refreshTokenForAccount(audience)
}
