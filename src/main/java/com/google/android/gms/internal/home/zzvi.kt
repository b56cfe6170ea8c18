package com.google.android.gms.internal.home

import com.google.home.DefaultSpaces
import com.google.home.HomeException
import com.google.home.HomeObjectsFlow
import kotlinx.coroutines.flow.flow

/** The home's default spaces. */
internal class zzvi(private val manager: HomeManagerImpl) {
  private val spaces: HomeObjectsFlow<DefaultSpaces> =
    HomeObjectsFlow(flow { throw HomeException.unimplemented("Reading default spaces needs DefaultSpacesProvider, not built yet") })

  fun defaultSpaces(): HomeObjectsFlow<DefaultSpaces> = spaces
}
