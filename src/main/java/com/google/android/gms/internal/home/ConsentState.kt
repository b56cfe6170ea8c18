package com.google.android.gms.internal.home

import com.google.nest.platform.mesh.interaction.toObjectDataList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.runningFold
import kotlinx.coroutines.flow.transformLatest

/** The kinds of object a consent state tells of: the user's application objects, and events. */
internal enum class Trait {
  APPLICATION,
  EVENTS,
}

/** The user's application objects of one reading. */
internal data class ObjectSnapshot(val objects: List<TraitId>) {
  /** The objects of the kind [trait]; events are no objects. */
  fun findTrait(trait: Trait): List<TraitId> = if (trait == Trait.APPLICATION) objects else emptyList()
}

/**
 * One reading of the user's application objects (one UserToStructureAppInfo object a structure),
 * as the consent repository follows them: the objects now, and the kinds of object that came
 * ([addedTraits]) or went ([removedTraits]) since the reading before, or that the platform
 * refused to serve ([rejectedTraits]; the application objects' subscription is refused none).
 */
internal class ConsentState(
  val snapshot: ObjectSnapshot,
  val addedTraits: Set<Trait>,
  val removedTraits: Set<Trait>,
  val rejectedTraits: Set<Trait> = emptySet(),
) {
  /** The objects of this reading, one by one. */
  val objectSnapshots: Flow<TraitId>
    get() = snapshot.objects.asFlow()

  companion object {
    /** The states of [manager]'s client: one for each reading that changes its application objects. */
    fun flow(manager: HomeManagerImpl): Flow<ConsentState> =
      manager.stateFlow
        .transformLatest<InteractionClient?, Map<String, Map<String, zzbpm>>> { client ->
          InteractionClientFlowLambda<Map<String, Map<String, zzbpm>>>()(this, client)
        }
        .map { ObjectSnapshot(it.toObjectDataList()) }
        .distinctUntilChanged()
        .runningFold(null as ConsentState?) { last, snapshot ->
          val before = last?.snapshot?.objects.orEmpty()
          val kind = setOf(Trait.APPLICATION)
          ConsentState(
            snapshot,
            if (snapshot.objects.isNotEmpty() && before.isEmpty()) kind else emptySet(),
            if (snapshot.objects.isEmpty() && before.isNotEmpty()) kind else emptySet(),
          )
        }
        .filterNotNull()
  }
}
