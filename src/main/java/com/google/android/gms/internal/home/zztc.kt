package com.google.android.gms.internal.home

import com.google.nest.platform.mesh.interaction.SupportCheck
import com.google.nest.platform.mesh.interaction.objectsMatching
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.transformLatest

/** The objects the home's controllers are built from. */
internal object zztc {
  /** The objects that pass [check], subscribed through the current client; empty while there is none. */
  fun zzb(clients: Flow<InteractionClient?>, check: SupportCheck): Flow<List<zzbpj>> =
    clients.transformLatest { client ->
      if (client == null) emit(emptyList()) else emitAll(client.objectsMatching(check) { it })
    }
}
