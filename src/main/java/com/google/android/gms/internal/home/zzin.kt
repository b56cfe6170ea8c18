package com.google.android.gms.internal.home

import kotlinx.coroutines.flow.FlowCollector

class zzin(
    private val zza: FlowCollector<Boolean>
): FlowCollector<Any?> {

  override suspend fun emit(value: Any?) {
    // Any value other than CoreCapabilitiesProto throws ClassCastException.
    val message = value as CoreCapabilitiesProto
    zza.emit(message.zzc())
  }
}
