/*
 * Passes each device set on to the wrapped collector, keeping only the devices whose
 * hasRootDeviceType is true.
 */
package com.google.android.gms.internal.home

import com.google.home.HomeDevice
import kotlinx.coroutines.flow.FlowCollector

internal class DeviceSelectCollector(
  private val collector: FlowCollector<Set<HomeDevice>>
) : FlowCollector<Set<HomeDevice>> {
  override suspend fun emit(value: Set<HomeDevice>) {
    collector.emit(value.filter { (it as HomeDeviceImpl).hasRootDeviceType }.toSet())
  }
}
