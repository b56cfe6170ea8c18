/*
 * Returns true only when the app data's source connectivity state is ONLINE; missing connectivity
 * yields false.
 */
package com.google.android.gms.internal.home

import com.google.home.ConnectivityState
import com.google.home.google.CustomAppData

class AppDataConnectivityPredicate {

  suspend operator fun invoke(appData: CustomAppData): Boolean {
    return appData.metadata.sourceConnectivity?.connectivityState == ConnectivityState.ONLINE
  }
}
