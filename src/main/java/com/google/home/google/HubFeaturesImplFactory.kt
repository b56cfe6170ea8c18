/*
 * Exposes the HubFeaturesImpl constructor as a callable reference in a singleton.
 */
package com.google.home.google

internal object HubFeaturesImplFactory {
  val instance = ::HubFeaturesImpl
}
