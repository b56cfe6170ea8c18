/*
 * Binds the app to the platform's permissions service through GmsClient, which drives the
 * connection and calls these overrides for the descriptor, start action, binder factory and
 * required features. It uses the same service id, version minimum and dynamic lookup as
 * InteractionClientImpl, but keeps no state of its own.
 */
package com.google.android.gms.home.internal

import android.content.Context
import android.os.IBinder
import android.os.Looper
import com.google.android.gms.common.Feature
import com.google.android.gms.common.api.internal.ConnectionCallbacks
import com.google.android.gms.common.api.internal.OnConnectionFailedListener
import com.google.android.gms.common.internal.ClientSettings
import com.google.android.gms.common.internal.GmsClient
import com.google.android.gms.internal.home.zzbo
import com.google.android.gms.internal.home.zzbp
import com.google.android.gms.internal.home.zzg

/** Connection to the platform's permissions service. */
class PermissionsClientImpl(
  context: Context,
  looper: Looper,
  clientSettings: ClientSettings,
  connectionCallbacks: ConnectionCallbacks,
  connectionFailedListener: OnConnectionFailedListener,
) : GmsClient<zzbp>(context, looper, 336, clientSettings, connectionCallbacks, connectionFailedListener) {
  override fun usesClientTelemetry(): Boolean = true

  public override fun getUseDynamicLookup(): Boolean = true

  /**
   * GmsClient checks the installed Play services version against this value before it connects.
   */
  public override fun getMinApkVersion(): Int = 17895000

  public override fun getServiceDescriptor(): String =
    "com.google.android.gms.home.permissions.internal.IPermissionsService"

  public override fun getStartServiceAction(): String =
    "com.google.android.gms.home.permissions.service.START"

  /**
   * Called by GmsClient once the service binds; the zzbp it returns carries the later permission
   * calls.
   */
  public override fun createServiceInterface(iBinder: IBinder): zzbp = zzbo.zza(iBinder)

  /**
   * The features this client asks of the service: five here, against the interaction client's one.
   */
  override fun getApiFeatures(): Array<Feature> = arrayOf(zzg.zzp, zzg.zzq, zzg.zzr, zzg.zzy, zzg.zzz)
}
