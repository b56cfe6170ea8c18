package com.google.android.gms.home.internal

import android.os.IInterface
import android.os.RemoteException
import com.google.android.gms.home.matter.commissioning.CommissioningRequest
import com.google.android.gms.home.matter.commissioning.HeadlessCommissioningRequest
import com.google.android.gms.home.matter.commissioning.ShareDeviceRequest
import com.google.android.gms.home.matter.discovery.ResolveServiceRequest
import com.google.android.gms.home.matter.hubdiscovery.HubDiscoveryRequest
import com.google.android.gms.internal.home.zzbc

/**
 * IMatterService: each call answers through its callback with a status and the call's result.
 * Codes (zzbj): 1 zze, 2 zzf, 3 zzg, 4 zzh, 5 zzi, 6 zzj, 7 setFlag.
 */
interface zzk : IInterface {
  /** Headless commissioning; result HeadlessCommissioningResult. */
  @Throws(RemoteException::class)
  fun zze(request: HeadlessCommissioningRequest, callback: zzbc)

  /** Commissioning through the platform's UI; result the IntentSender that starts it. */
  @Throws(RemoteException::class)
  fun zzf(request: CommissioningRequest, callback: zzbc)

  /** Resolves one service; result the Hub found. */
  @Throws(RemoteException::class)
  fun zzg(request: ResolveServiceRequest, callback: zzbc)

  /** Device sharing through the platform's UI; result the IntentSender that starts it. */
  @Throws(RemoteException::class)
  fun zzh(request: ShareDeviceRequest, callback: zzbc)

  /** Suppresses the half sheet notification; no result. */
  @Throws(RemoteException::class)
  fun zzi(callback: zzbc)

  /** Lists the hubs; result HubDiscoveryResult. */
  @Throws(RemoteException::class)
  fun zzj(request: HubDiscoveryRequest, callback: zzbc)

  /** Turns the platform's Matter FastPair off (true) or on (false); one-way, no answer. */
  @Throws(RemoteException::class)
  fun setFlag(enabled: Boolean)
}
