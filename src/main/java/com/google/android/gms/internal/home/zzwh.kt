package com.google.android.gms.internal.home

import com.google.home.HomeDevice
import com.google.home.HomeException
import com.google.home.HomeObjectsFlow
import kotlinx.coroutines.flow.flow

/** The devices of the home. */
internal class zzwh(private val manager: HomeManagerImpl) {
  fun devices(allowCached: Boolean): HomeObjectsFlow<HomeDevice> =
    HomeObjectsFlow(
      flow { throw HomeException.unimplemented("Reading devices needs the device model (HomeDeviceImpl), not built yet") }
    )
}
