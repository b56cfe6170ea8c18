package com.google.android.gms.internal.home

import com.google.home.HomeException
import com.google.home.HomeObjectsFlow
import com.google.home.MatterCertificates
import kotlinx.coroutines.flow.flow

/** The Matter certificates of the home. */
internal class zzabr(private val manager: HomeManagerImpl) {
  private val certificates: HomeObjectsFlow<MatterCertificates> =
    HomeObjectsFlow(
      flow { throw HomeException.unimplemented("Reading Matter certificates needs MatterCertificatesHandler, not built yet") }
    )

  fun matterCertificates(): HomeObjectsFlow<MatterCertificates> = certificates
}
