/*
 * Turns an untyped handle and listener holder into an InteractionEventCallback that forwards
 * single events to the holder's listener.
 */
package com.google.android.gms.home.internal

import com.google.android.gms.common.api.internal.ListenerHolder
import com.google.nest.platform.mesh.interaction.zzw

internal object InteractionEventListenerFactory : (Any, Any) -> Any {
  override fun invoke(handle: Any, listenerHolder: Any): Any {
    // A handle that is not a zzw throws ClassCastException.
    val receiveHandle = (handle as zzw).zzc()
    val holderListener = listenerHolder as ListenerHolder<Any>
    return InteractionEventCallback(holderListener, receiveHandle)
  }
}
