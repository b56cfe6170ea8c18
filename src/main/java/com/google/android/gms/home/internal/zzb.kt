/*
 * Connects a GmsClient to the Matter service: the base class binds with the start action and
 * descriptor given here, then createServiceInterface wraps the bound binder as the zzk that
 * callers use. The feature list, dynamic lookup flag and minimum APK version are handed to the
 * base class, which uses them for its own connection checks. The nested Builder is how an Api
 * creates the client; it ignores the API's options, so every API built on it gets the same kind of
 * client.
 */
package com.google.android.gms.home.internal

import android.content.Context
import android.os.IBinder
import android.os.Looper
import com.google.android.gms.common.Feature
import com.google.android.gms.common.api.Api
import com.google.android.gms.common.api.internal.ConnectionCallbacks
import com.google.android.gms.common.api.internal.OnConnectionFailedListener
import com.google.android.gms.common.internal.ClientSettings
import com.google.android.gms.common.internal.GmsClient
import com.google.android.gms.internal.home.HomeFeatures
import com.google.android.gms.internal.home.zzbj

/** The GmsClient of the Matter service, shared by the commissioning, discovery and settings APIs. */
class zzb(
  context: Context,
  looper: Looper,
  clientSettings: ClientSettings,
  connectionCallbacks: ConnectionCallbacks,
  connectionFailedListener: OnConnectionFailedListener,
) : GmsClient<zzk>(context, looper, 336, clientSettings, connectionCallbacks, connectionFailedListener) {
  /**
   * Taken from zzbj, so this client and the proxy built by zzbj.zza use the same descriptor
   * string.
   */
  override fun getServiceDescriptor(): String = zzbj.DESCRIPTOR

  override fun getStartServiceAction(): String = "com.google.android.gms.home.matter.service.START"

  /**
   * The zzbj proxy returned here is the object that every later zzk call goes through.
   */
  override fun createServiceInterface(iBinder: IBinder): zzk = zzbj.zza(iBinder)

  override fun getApiFeatures(): Array<Feature> = arrayOf(HomeFeatures.MATTER)

  override fun getUseDynamicLookup(): Boolean = true

  override fun getMinApkVersion(): Int = 17895000

  /** Builds the client for any of the three APIs; their options do not reach the service. */
  class Builder<O : Api.ApiOptions> : Api.AbstractClientBuilder<zzb, O>() {
    /**
     * The options argument is dropped, so a null options value and a real one produce the same
     * client.
     */
    override fun buildClient(
      context: Context,
      looper: Looper,
      settings: ClientSettings,
      options: O?,
      callbacks: ConnectionCallbacks,
      listener: OnConnectionFailedListener,
    ): zzb = zzb(context, looper, settings, callbacks, listener)
  }
}
