/*
 * Passes each device set on to the wrapped collector, without the devices whose isRootOnlyDevice()
 * is true.
 */
package com.google.android.gms.internal.home

import com.google.home.HomeDevice
import kotlinx.coroutines.flow.FlowCollector

internal class DeviceExcludeCollector(
  private val collector: FlowCollector<Set<HomeDevice>>
) : FlowCollector<Set<HomeDevice>> {
  override suspend fun emit(value: Set<HomeDevice>) {
    collector.emit(value.filterNot { (it as HomeDeviceImpl).isRootOnlyDevice() }.toSet())
  }
}
