package com.google.android.gms.internal.home

import com.google.home.HomeException
import com.google.home.HomeObjectsFlow
import kotlinx.coroutines.flow.flow

/** The components of the home's devices. */
internal class zztq(private val manager: HomeManagerImpl) {
  private val components: HomeObjectsFlow<zzum> =
    HomeObjectsFlow(
      flow { throw HomeException.unimplemented("Reading components needs the component model (ComponentImpl), not built yet") }
    )

  fun zzb(): HomeObjectsFlow<zzum> = components
}
