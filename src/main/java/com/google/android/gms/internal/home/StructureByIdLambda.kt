package com.google.android.gms.internal.home

import com.google.home.Id
import com.google.home.Structure
import kotlinx.coroutines.flow.firstOrNull

/**
 * Retrieves structure by Id.
 *
 * Step in retrieving Structure instance using its Id.
 */
internal class StructureByIdLambda(
  private val controller: StructureManagerImpl,
  private val structureId: String,
) {
  suspend fun invoke(): Structure? {
    // Only the first emission is taken; null if the flow completes without emitting.
    return structureId.let { controller.structures().itemFlow(Id(it)) }.firstOrNull()
  }
}
