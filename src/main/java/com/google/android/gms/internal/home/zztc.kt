package com.google.android.gms.internal.home

import com.google.home.HomeObjectsFlow
import com.google.nest.platform.mesh.interaction.DataListener
import com.google.nest.platform.mesh.interaction.DeviceTarget
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.withContext

/** The flows the home's controllers hand out, and the object reads they are built on. */
internal object zztc {
  /** Shares [flow] in [scope] as a set, the last value replayed while anyone collects. */
  fun <T> zza(flow: Flow<Collection<T>>, scope: CoroutineScope, metadata: zzxq): HomeObjectsFlow<T> =
    HomeObjectsFlow(
      flow
        .map { it.toSet() }
        .distinctUntilChanged()
        .shareIn(scope, SharingStarted.WhileSubscribed(2000), 1)
    )

  /**
   * The objects of [target] through the current client: read once, then again whenever a
   * subscribed trait of them changes; empty while there is no client.
   */
  fun zzb(clients: Flow<InteractionClient?>, target: DeviceTarget): Flow<List<zzbpj>> =
    clients.transformLatest { client ->
      if (client == null) emit(emptyList()) else emitAll(client.objects(target))
    }

  private fun InteractionClient.objects(target: DeviceTarget): Flow<List<zzbpj>> = flow {
    val changes = Channel<Unit>(Channel.CONFLATED)
    val handle = subscribe(DataListener { _, _ -> changes.trySend(Unit) }, target, emptyList<String>()) as String
    try {
      emit(readObjects(target, emptyList()))
      for (change in changes) emit(readObjects(target, emptyList()))
    } finally {
      withContext(NonCancellable) { runCatching { removeDevice(handle) } }
    }
  }
}
