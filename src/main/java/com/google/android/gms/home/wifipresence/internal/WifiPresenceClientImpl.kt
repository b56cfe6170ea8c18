/*
 * Tells the GMS client framework how to bind to the wifi presence service: the descriptor and
 * start action used to reach it, the features it reports, the minimum APK version, and how to turn
 * the returned binder into an IWifiPresenceService. The call classes then reach that interface
 * through the client's service property.
 */
package com.google.android.gms.home.wifipresence.internal

import android.content.Context
import android.os.IBinder
import android.os.Looper
import com.google.android.gms.common.Feature
import com.google.android.gms.common.api.internal.ConnectionCallbacks
import com.google.android.gms.common.api.internal.OnConnectionFailedListener
import com.google.android.gms.common.internal.ClientSettings
import com.google.android.gms.common.internal.GmsClient
import com.google.android.gms.home.wifipresence.IWifiPresenceService

/**
 * A [GmsClient] that connects to the Home SDK Wifi Presence service.
 */
class WifiPresenceClientImpl(
  context: Context,
  looper: Looper,
  clientSettings: ClientSettings,
  connectionCallbacks: ConnectionCallbacks,
  connectionFailedListener: OnConnectionFailedListener
) :
  GmsClient<IWifiPresenceService?>(
    context,
    looper,
    336,
    clientSettings,
    connectionCallbacks,
    connectionFailedListener
  ) {
  override fun getServiceDescriptor(): String {
    return SERVICE_DESCRIPTOR
  }

  override fun getStartServiceAction(): String {
    return "com.google.android.gms.home.wifipresence.service.START"
  }

  /**
   * Features reported for this API; the task calls in InternalWifiPresenceClient declare zzg.zzs
   * from the same class.
   */
  override fun getApiFeatures(): Array<Feature> {
    return com.google.android.gms.internal.home.zzg.zzC
  }

  override fun getUseDynamicLookup(): Boolean {
    return true
  }

  override fun getMinApkVersion(): Int {
    return 17895000
  }

  /**
   * asInterface gives a local object or a proxy for the binder; the nullable type matches the
   * GmsClient type argument.
   */
  override fun createServiceInterface(iBinder: IBinder): IWifiPresenceService? {
    return IWifiPresenceService.Stub.asInterface(iBinder)
  }

  /**
   * Returned by getServiceDescriptor, so it has to match the descriptor that the service's binder
   * declares.
   */
  companion object {
    /**
     * Interface descriptor for IWifiPresenceService.aidl.
     */
    const val SERVICE_DESCRIPTOR = "com.google.android.gms.home.wifipresence.IWifiPresenceService"
  }
}
