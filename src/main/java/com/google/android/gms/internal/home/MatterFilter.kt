/*
 * Predicate that keeps only device type factories whose wrapped factory is a
 * MatterDeviceTypeFactory.
 */
package com.google.android.gms.internal.home

import com.google.home.DeviceTypeFactory
import com.google.home.matter.MatterDeviceTypeFactory

internal object MatterFilter : (DeviceTypeFactory<*>) -> Boolean {
  override fun invoke(factory: DeviceTypeFactory<*>): Boolean {
    return factory.factory is MatterDeviceTypeFactory
  }
}
