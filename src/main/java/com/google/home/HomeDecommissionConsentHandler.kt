package com.google.home

import com.google.android.gms.internal.home.zzwi
import kotlinx.coroutines.sync.withLock

/**
 * Implementation of [zzwi] that delegates to the Home SDK's UI.
 */
internal class HomeDecommissionConsentHandler(private val home: Home) :
  zzwi {
  /**
   * Reads the current account under interactionClientLock. A null result from zzj is thrown as a
   * cancelled HomeException.
   */
  override suspend fun requestDeviceDecommissioningConsent(deviceId: String): String {
    // Get the current account
    val currentAccount = home.interactionClientLock.withLock { home.currentAccount }

    // Delegate to the existing PermissionsUiManager
    return home.permissionsUiManager.zzj(currentAccount, deviceId)
      ?: throw HomeException.cancelled("Decommissioning consent cancelled or failed.")
  }
}
