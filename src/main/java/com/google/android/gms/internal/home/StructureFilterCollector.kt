package com.google.android.gms.internal.home

import kotlinx.coroutines.flow.FlowCollector

/**
 * FlowCollector that emits the first object whose granted permissions belong to the target
 * structure, or null if there is none.
 */
internal class StructureFilterCollector(
  private val delegate: FlowCollector<TraitId?>,
  private val source: ConsentRepository,
  private val structureId: String,
) : FlowCollector<List<TraitId>> {
  override suspend fun emit(value: List<TraitId>) {
    val matchingTraitId =
      value.firstOrNull { traitId ->
        try {
          val grantedPermissions = ObjectDataConverter.toGrantedPermissions(traitId, source.homeManager)
          grantedPermissions?.structureObjectId == structureId
        } catch (e: Exception) {
          false
        }
      }
    // Null is emitted for an empty list or no match, so each incoming list always produces exactly
    // one emission.
    delegate.emit(matchingTraitId)
  }
}
