/*
 * Creates a SubscriptionResponseCallback for a receive subscriber handle. The handle is cast to
 * zzw, which throws ClassCastException for any other type, and its zzc() string becomes the
 * receive handle.
 */
package com.google.android.gms.home.internal

import com.google.android.gms.common.api.internal.ListenerHolder
import com.google.nest.platform.mesh.interaction.zzw
import kotlin.jvm.functions.Function2

internal object ReceiveCallbackFactory : Function2<Any, ListenerHolder<Any>, Any?> {
  override fun invoke(
    mReceiveSubscriberHandle: Any,
    listenerHolder: ListenerHolder<Any>
  ): Any {
    val receiveHandle = (mReceiveSubscriberHandle as zzw).zzc()
    return SubscriptionResponseCallback(listenerHolder, receiveHandle)
  }
}
