/*
 * Tells GmsClient how to reach the capabilities service: the start action and descriptor it binds
 * with, the minimum APK version, dynamic lookup, telemetry and the required features. It also
 * supplies how the bound IBinder becomes the interface given to callers. The base class calls
 * these overrides while connecting. This class holds no state and passes the constructor's
 * callbacks straight through with a fixed service id of 336.
 */
package com.google.android.gms.home.internal

import android.content.Context
import android.os.IBinder
import android.os.IInterface
import android.os.Looper
import com.google.android.gms.common.Feature
import com.google.android.gms.common.annotation.KeepForSdk
import com.google.android.gms.common.api.internal.ConnectionCallbacks
import com.google.android.gms.common.api.internal.OnConnectionFailedListener
import com.google.android.gms.common.internal.ClientSettings
import com.google.android.gms.common.internal.GmsClient
import com.google.android.gms.common.internal.ShowFirstParty
import com.google.android.gms.internal.home.zzg
import com.google.android.gms.internal.home.zzj

@KeepForSdk
@ShowFirstParty
class CapabilitiesClientImpl(
    context: Context,
    looper: Looper,
    clientSettings: ClientSettings,
    connectionCallbacks: ConnectionCallbacks,
    connectionFailedListener: OnConnectionFailedListener,
) :
    GmsClient<IInterface>(
        context,
        looper,
        336,
        clientSettings,
        connectionCallbacks,
        connectionFailedListener
    ) {
  override fun usesClientTelemetry(): Boolean {
    return true
  }

  public override fun getUseDynamicLookup(): Boolean {
    return true
  }

  public override fun getMinApkVersion(): Int {
    return 17895000
  }

  public override fun getServiceDescriptor(): String {
    return "com.google.android.gms.home.capabilities.internal.ICapabilitiesService"
  }

  public override fun getStartServiceAction(): String {
    return "com.google.android.gms.home.capabilities.START"
  }

  /**
   * The binder is wrapped by zzj.zza and returned as a plain IInterface, so callers must cast it
   * to use service methods.
   */
  public override fun createServiceInterface(iBinder: IBinder): IInterface {
    return zzj.zza(iBinder)
  }

  /**
   * Exactly one feature, zzg.zzg, is declared for the base class to compare against the service.
   */
  override fun getApiFeatures(): Array<Feature> {
    return arrayOf(zzg.zzg)
  }
}
