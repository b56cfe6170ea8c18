/*
 * Client for wifi presence fencing that turns each WifiPresenceClient operation into a TaskApiCall
 * run through GoogleApi. Reading fence states goes through doRead with GetWifiFenceStatesCall.
 * Setting and removing fences go through executeCall, which wraps a function in FunctionRemoteCall
 * and submits it with doWrite. All three operations declare the same feature set, each with its
 * own method key. The public constructors share the Api built in the companion from
 * WifiPresenceClientBuilder.
 */
package com.google.android.gms.home.wifipresence.internal

import android.app.Activity
import android.app.PendingIntent
import android.content.Context
import androidx.annotation.VisibleForTesting
import com.google.android.gms.common.api.Api
import com.google.android.gms.common.api.GoogleApi
import com.google.android.gms.common.api.internal.IStatusCallback
import com.google.android.gms.common.api.internal.TaskApiCall
import com.google.android.gms.home.wifipresence.WifiFencingRequest
import com.google.android.gms.home.wifipresence.WifiFencingState
import com.google.android.gms.home.wifipresence.WifiPresenceClient
import com.google.android.gms.tasks.Task

class InternalWifiPresenceClient : GoogleApi<Api.ApiOptions.NoOptions>, WifiPresenceClient {
  constructor(activity: Activity) : super(
    activity, api, Api.ApiOptions.NO_OPTIONS,
    GoogleApi.Settings.DEFAULT_SETTINGS
  ) {}

  constructor(context: Context) : super(
    context, api, Api.ApiOptions.NO_OPTIONS,
    GoogleApi.Settings.DEFAULT_SETTINGS
  ) {}

  /**
   * Lets tests supply their own client builder; a new Api is built around it but keeps the shared
   * client key, so the resulting clients are looked up the same way.
   */
  @VisibleForTesting
  constructor(
    context: Context,
    clientBuilder: Api.AbstractClientBuilder<WifiPresenceClientImpl, Api.ApiOptions.NoOptions>
  ) : super(
    context,
    Api("WifiPresenceClient.API", clientBuilder, clientKey),
    Api.ApiOptions.NO_OPTIONS,
    GoogleApi.Settings.DEFAULT_SETTINGS
  ) {
  }

  /**
   * Runs as a read; the task completes with whatever list GetWifiFenceStatesCall's callback
   * delivers.
   */
  override fun getWifiFenceStates(
    pendingIntent: PendingIntent
  ): Task<List<WifiFencingState>> = doRead(
    TaskApiCall.builder<WifiPresenceClientImpl, List<WifiFencingState>>()
      .setFeatures(com.google.android.gms.internal.home.zzg.zzs)
      .run(GetWifiFenceStatesCall(pendingIntent)).setMethodKey(31731).build()
  )

  /**
   * Remove and set differ only in the method key and the function passed to executeCall; both
   * tasks carry no value.
   */
  override fun removeWifiFences(pendingIntent: PendingIntent): Task<Void> = executeCall(
    31730,
    RemoveWifiFencesCall(pendingIntent)
  )

  override fun setWifiFences(
    wifiFencingRequest: WifiFencingRequest,
    pendingIntent: PendingIntent
  ): Task<Void> = executeCall(31729, SetWifiFencesAction(wifiFencingRequest, pendingIntent))

  /** Runs a write call whose result is reported through a status callback. */
  private fun executeCall(
    methodKey: Int,
    action: (WifiPresenceClientImpl, IStatusCallback.Stub) -> Unit
  ): Task<Void> {
    // Submits as a write. FunctionRemoteCall supplies the status callback, so the action only has
    // to forward it to the service.
    return doWrite(
      TaskApiCall.builder<WifiPresenceClientImpl, Void>()
        .setFeatures(com.google.android.gms.internal.home.zzg.zzs).run(FunctionRemoteCall(action))
        .setMethodKey(methodKey).build()
    )
  }

  /**
   * Initialised once with the class, so every instance built from an Activity or Context shares
   * this one Api, builder and key.
   */
  companion object {
    private val clientKey = Api.ClientKey<WifiPresenceClientImpl>()
    private val clientBuilder = WifiPresenceClientBuilder()
    private val api = Api("WifiPresenceClient.API", clientBuilder, clientKey)
  }
}
