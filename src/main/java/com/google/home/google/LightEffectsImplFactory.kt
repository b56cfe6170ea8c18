/*
 * Exposes the LightEffectsImpl constructor as a callable reference in a singleton.
 */
package com.google.home.google

internal object LightEffectsImplFactory {
  val instance = ::LightEffectsImpl
}
