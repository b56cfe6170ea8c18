package com.google.android.gms.internal.home

import com.google.home.google.CloudAccountLinking
import kotlinx.coroutines.flow.Flow

/** The home manager's cloud account linking controller. */
internal class zztk(private val manager: HomeManagerImpl) {
  private val controller by lazy { CloudAccountLinkingController(manager) }

  /** The home's cloud account linking objects' trait, each as it is read. */
  fun zza(): Flow<CloudAccountLinking> = controller.cloudAccountLinkings
}
