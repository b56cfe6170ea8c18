package com.google.android.gms.internal.home

import com.google.home.HomeObjectsFlow
import com.google.nest.platform.mesh.interaction.SupportCheck
import com.google.nest.platform.mesh.interaction.objectsMatching
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.transformLatest

/** The flows the home's controllers hand out, and the objects they are built from. */
internal object zztc {
  /** Shares [flow] in [scope] as a set, the last value replayed while anyone collects. */
  fun <T> zza(flow: Flow<Collection<T>>, scope: CoroutineScope, metadata: zzxq): HomeObjectsFlow<T> =
    HomeObjectsFlow(
      flow
        .map { it.toSet() }
        .distinctUntilChanged()
        .shareIn(scope, SharingStarted.WhileSubscribed(2000), 1)
    )

  /** The objects that pass [check], subscribed through the current client; empty while there is none. */
  fun zzb(clients: Flow<InteractionClient?>, check: SupportCheck): Flow<List<zzbpj>> =
    clients.transformLatest { client ->
      if (client == null) emit(emptyList()) else emitAll(client.objectsMatching(check) { it })
    }
}
