/*
 * Exposes the LeafWetnessMeasurementImpl constructor as a callable reference in a singleton.
 */
package com.google.home.google

internal object LeafWetnessMeasurementImplFactory {
  val instance = ::LeafWetnessMeasurementImpl
}
