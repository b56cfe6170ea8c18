package com.google.android.gms.internal.home

import com.google.nest.platform.mesh.interaction.MeshInteractionClient
import com.google.nest.platform.mesh.interaction.SubscriptionParams
import com.google.nest.platform.mesh.interaction.subscribeAll
import com.google.nest.platform.mesh.interaction.zzo
import com.google.nest.platform.mesh.interaction.zzq
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

/**
 * Emits the flow built from the interaction for the FederatedInviteeAcceptanceTrait.
 */
class FederatedInviteeTraitFlowLambda {
  suspend fun invoke(
    collector: FlowCollector<Any?>,
    controller: MeshInteractionClient,
  ) {
    // Emits every value from the subscription of the objects carrying the FederatedInviteeAcceptanceTrait name,
    // suspending until that flow completes.
    return collector.emitAll(
      controller.subscribeAll(
        listOf(SubscriptionParams(zzo(emptyList(), listOf(zzq("home.platform.traits.user.FederatedInviteeAcceptanceTrait"))))),
      ),
    )
  }
}
