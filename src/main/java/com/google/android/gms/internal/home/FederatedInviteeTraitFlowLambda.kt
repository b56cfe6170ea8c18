package com.google.android.gms.internal.home

import com.google.nest.platform.mesh.interaction.zzaq
import com.google.nest.platform.mesh.interaction.zzar
import com.google.nest.platform.mesh.interaction.zzo
import com.google.nest.platform.mesh.interaction.zzq
import com.google.nest.platform.mesh.interaction.zzs
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

/**
 * Emits the flow built from the interaction for the FederatedInviteeAcceptanceTrait.
 */
class FederatedInviteeTraitFlowLambda {
  suspend fun invoke(
    collector: FlowCollector<Any?>,
    controller: zzs,
  ) {
    // Emits every value from the flow zzj builds for the FederatedInviteeAcceptanceTrait name,
    // suspending until that flow completes.
    return collector.emitAll(
      zzaq.zzj(
        controller,
        listOf(zzar(zzo(null, listOf(zzq("home.platform.traits.user.FederatedInviteeAcceptanceTrait"))))),
      ),
    )
  }
}
