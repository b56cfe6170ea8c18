package com.google.android.gms.internal.home

import com.google.home.Id

/**
 * Looks up by the id's raw value through the home manager's devices provider.
 */
private suspend fun HomeDeviceImpl.lookupDevice(id: Id): Device<*>? =
  homeManager.devicesProvider.getDeviceOrNull(id.value)
