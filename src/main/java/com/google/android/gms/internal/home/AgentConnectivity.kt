package com.google.android.gms.internal.home

import com.google.home.HomeDevice
import com.google.home.Id

/** The agent of a device: the first hub that backs its source, null for a device that no hub backs. */
internal class AgentConnectivity(private val device: HomeDevice) : () -> Id? {
  override fun invoke(): Id? = device.sourceConnectivity.backingHubs.firstOrNull()
}
