package com.google.android.gms.internal.home

import com.google.home.Structure
import com.google.nest.platform.mesh.interaction.zzaq
import com.google.nest.platform.mesh.interaction.zzs
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow

/**
 * Provides instances of Structure for an interaction.
 *
 * Emits nothing when there is no interaction.
 */
class StructureInteractionFlowLambda(private val controller: zzady) {
  suspend fun invoke(collector: FlowCollector<Structure>, interaction: zzs?) {
    val flow: Flow<Structure> = if (interaction == null) {
      emptyFlow()
    } else {
      // Runs only when an interaction exists, and before the flow is built.
      zzady.zze(controller).zza()
      // Each value for the type name is passed with the controller to zzf.
      zzaq.zzg(interaction, "home.internal.types.Structure") { zzady.zzf(controller, it) }
    }
    return collector.emitAll(flow)
  }
}
