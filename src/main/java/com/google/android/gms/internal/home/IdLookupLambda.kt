package com.google.android.gms.internal.home

import com.google.home.HomeDevice
import com.google.home.Id

/**
 * Looks up by the id through the home manager's devices provider.
 */
private suspend fun HomeDeviceImpl.lookupDevice(id: Id): HomeDevice? =
  homeManager.devicesProvider.getDeviceOrNull(id)
