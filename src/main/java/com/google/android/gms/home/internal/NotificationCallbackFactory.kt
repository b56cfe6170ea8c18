/*
 * Creates a NotificationCallback for a subscriber handle, using the handle's zzc() string as the
 * receive handle. The handle must be a zzw, otherwise the cast throws ClassCastException.
 */
package com.google.android.gms.home.internal

import com.google.android.gms.common.api.internal.ListenerHolder
import com.google.nest.platform.mesh.interaction.zzw
import kotlin.jvm.functions.Function2

internal object NotificationCallbackFactory : Function2<Any, ListenerHolder<Any>, Any?> {
  override fun invoke(
    subscriberHandle: Any,
    listenerHolder: ListenerHolder<Any>
  ): Any {
    val receiveHandle = (subscriberHandle as zzw).zzc()
    return NotificationCallback(listenerHolder, receiveHandle)
  }
}
