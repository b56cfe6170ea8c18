package com.google.nest.platform.mesh.interaction

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.withContext

/**
 * One trait subscription of [client] for [params]: its updates go into the flow's channel until
 * the flow is closed, then the subscriber is removed.
 */
internal class EmitterChannel(private val client: MeshInteractionClient, private val params: SubscriptionParams) {
  suspend fun prime(scope: ProducerScope<PrimingState>) {
    val handle = Ref.ObjectRef<String?>()
    val listener = DataListener { _, updates -> updates.forEach { scope.sendIgnoringCancellation(it as PrimingState) } }
    try {
      handle.element = client.subscribe(listener, params.objectFilter, params.traitFilter) as String
      getLogger().zzc().zza("Registered trait subscriber with handle %s using params %s", handle.element, params)
      scope.awaitClose()
    } finally {
      withContext(NonCancellable) { Unregister_trait_subscription(handle, client, params) }
    }
  }
}
