/*
 * Exposes the InterconnectImpl constructor as a callable reference in a singleton.
 */
package com.google.home.google

internal object InterconnectImplFactory {
  val instance = ::InterconnectImpl
}
