/*
 * Builds the connection client that the Play services API framework uses, returning a
 * PermissionsClientImpl from the supplied context, looper, settings and listeners.
 */
package com.google.android.gms.home.internal

import android.content.Context
import android.os.Looper
import com.google.android.gms.common.api.Api.AbstractClientBuilder
import com.google.android.gms.common.api.Api.ApiOptions.NoOptions
import com.google.android.gms.common.api.Api.Client
import com.google.android.gms.common.api.internal.ConnectionCallbacks
import com.google.android.gms.common.api.internal.OnConnectionFailedListener
import com.google.android.gms.common.internal.ClientSettings

/** Builder for creating [PermissionsClientImpl]. */
class PermissionsClientBuilder() : AbstractClientBuilder<Client, NoOptions>() {
  /**
   * apiOptions is unused because the API takes NoOptions. The declared return type is the generic
   * Client, while HomePermissionsClient's calls are typed to PermissionsClientImpl.
   */
  override fun buildClient(
    context: Context,
    looper: Looper,
    commonSettings: ClientSettings,
    apiOptions: NoOptions,
    connectedListener: ConnectionCallbacks,
    connectionFailedListener: OnConnectionFailedListener,
  ): Client {
    // Both listeners are passed straight through to the client unchanged.
    return PermissionsClientImpl(
      context,
      looper,
      commonSettings,
      connectedListener,
      connectionFailedListener,
    )
  }
}
