package com.google.android.gms.internal.home

import com.google.home.Structure
import com.google.home.google.StructureUserManagement
import kotlinx.coroutines.flow.firstOrNull

/**
 * Retrieves the first StructureUserManagement trait of the specified structure.
 */
internal class StructureUserTraitLambda(private val structure: Structure) {
  suspend fun invoke(): Any? {
    // Null when the trait flow completes without emitting any value.
    return structure.trait(StructureUserManagement.Companion).firstOrNull()
  }
}
