/*
 * Supplies the Api framework with a factory for CapabilitiesClientImpl. The framework calls
 * buildClient with its context, looper, settings and connection callbacks.
 */
package com.google.android.gms.home.internal

import android.content.Context
import android.os.Looper
import com.google.android.gms.common.api.Api
import com.google.android.gms.common.api.internal.ConnectionCallbacks
import com.google.android.gms.common.api.internal.OnConnectionFailedListener
import com.google.android.gms.common.internal.ClientSettings

class CapabilitiesClientBuilder :
  Api.AbstractClientBuilder<CapabilitiesClientImpl, Api.ApiOptions.NoOptions>() {
  override fun buildClient(
    context: Context,
    looper: Looper,
    settings: ClientSettings,
    options: Api.ApiOptions.NoOptions,
    callbacks: ConnectionCallbacks,
    listener: OnConnectionFailedListener,
  ): CapabilitiesClientImpl {
    // The NoOptions argument is not passed on: the client gets only the context, looper, settings
    // and both callbacks.
    return CapabilitiesClientImpl(context, looper, settings, callbacks, listener)
  }
}
