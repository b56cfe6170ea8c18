/*
 * Binds the app to the platform's interaction service through GmsClient, which takes the
 * descriptor, start action and binder factory from the overrides here. connect and disconnect also
 * update the shared InteractionConnectionState. On a disconnect from a live connection, they also
 * push a transport-loss event into the subscription flow. Both flows come in through the
 * constructor, so whoever owns them sees these updates.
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
import com.google.android.gms.home.interaction.InteractionOptions
import com.google.android.gms.internal.home.zzg
import com.google.android.gms.internal.home.zzs
import com.google.android.gms.internal.home.zzt
import com.google.nest.platform.mesh.interaction.ChangeType
import com.google.nest.platform.mesh.interaction.PrimingState
import com.google.nest.platform.mesh.interaction.SubscriptionStateChanged
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * The connection to the platform's interaction service (service id 336). A disconnect is told to
 * the subscriptions on [eventFlow] as a transport loss; [connectionState] follows the connection.
 */
class InteractionClientImpl(
  context: Context,
  looper: Looper,
  clientSettings: ClientSettings,
  connectionCallbacks: ConnectionCallbacks,
  connectionFailedListener: OnConnectionFailedListener,
  val options: InteractionOptions,
  private val eventFlow: MutableSharedFlow<PrimingState>,
  private val connectionState: InteractionConnectionState = InteractionConnectionState(),
) : GmsClient<zzt>(context, looper, 336, clientSettings, connectionCallbacks, connectionFailedListener) {
  override fun usesClientTelemetry(): Boolean = true

  public override fun getUseDynamicLookup(): Boolean = true

  /**
   * GmsClient compares the installed Play services version with this minimum before connecting.
   */
  public override fun getMinApkVersion(): Int = 17895000

  public override fun getServiceDescriptor(): String =
    "com.google.android.gms.home.interaction.internal.IInteractionService"

  public override fun getStartServiceAction(): String =
    "com.google.android.gms.home.interaction.service.START"

  /**
   * Called by GmsClient once the service binds; the interface it returns is what later service
   * calls go through.
   */
  public override fun createServiceInterface(iBinder: IBinder): zzt = zzs.zza(iBinder)

  /**
   * The features this API needs from the service.
   */
  override fun getApiFeatures(): Array<Feature> = arrayOf(zzg.zzk)

  override fun connect() {
    super.connect()
    // Sets connected to true only when isConnected already holds once super.connect() returns;
    // otherwise the state is left as it was.
    if (isConnected) connectionState.connected.value = true
  }

  override fun disconnect() {
    // Read before super.disconnect() ends the connection, because afterwards isConnected is false.
    // At that point a real loss could no longer be told apart from disconnecting an idle client.
    val wasConnected = isConnected
    super.disconnect()
    // Cleared on every disconnect, whether or not the client was connected.
    connectionState.connected.value = false
    if (wasConnected) {
      // tryEmit never suspends, so disconnect works outside a coroutine. Whether the event is kept
      // depends on the flow's buffer.
      eventFlow.tryEmit(SubscriptionStateChanged(ChangeType.CHANGE_TYPE_TRANSPORT_DISCONNECTED))
    }
  }
}
