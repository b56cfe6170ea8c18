package com.google.android.gms.internal.home

import com.google.home.ConnectivityState
import com.google.home.google.CloudAccountLinking
import kotlinx.coroutines.flow.first

/** Waits for the first cloud account linking whose source is online. */
internal class AwaitFirstLambda(private val homeManager: HomeManagerImpl) {

  /**
   * Suspends until a match arrives. A missing connectivity never matches, and a flow that
   * completes first throws NoSuchElementException.
   */
  suspend operator fun invoke(): CloudAccountLinking =
      homeManager.zzt().zza().first {
        it.metadata.sourceConnectivity?.connectivityState == ConnectivityState.ONLINE
      }
}
