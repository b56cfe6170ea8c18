/*
 * Supplies the Api framework with a factory for InteractionClientImpl. Every client built here
 * gets the eventFlow and connectionState given to this builder, so it shares them with their other
 * holders. When no connectionState is passed, each builder creates its own.
 */
package com.google.android.gms.home.internal

import android.content.Context
import android.os.Looper
import com.google.android.gms.common.api.Api
import com.google.android.gms.common.api.internal.ConnectionCallbacks
import com.google.android.gms.common.api.internal.OnConnectionFailedListener
import com.google.android.gms.common.internal.ClientSettings
import com.google.android.gms.home.interaction.InteractionOptions
import com.google.nest.platform.mesh.interaction.PrimingState
import kotlinx.coroutines.flow.MutableSharedFlow

/** Builds a [InteractionClientImpl]. */
class InteractionClientBuilder(
  private val eventFlow: MutableSharedFlow<PrimingState>,
  private val connectionState: InteractionConnectionState = InteractionConnectionState(),
) :
  Api.AbstractClientBuilder<InteractionClientImpl, InteractionOptions>() {
  override fun buildClient(
    context: Context,
    looper: Looper,
    clientSettings: ClientSettings,
    options: InteractionOptions,
    connectionCallbacks: ConnectionCallbacks,
    connectionFailedListener: OnConnectionFailedListener,
  ): InteractionClientImpl {
    // The framework's InteractionOptions are forwarded after the listener, following the
    // constructor's parameter order. The looper and ClientSettings pass through unchanged.
    return InteractionClientImpl(
      context,
      looper,
      clientSettings,
      connectionCallbacks,
      connectionFailedListener,
      options,
      eventFlow,
      connectionState,
    )
  }
}
