package com.google.android.gms.internal.home

import com.google.home.Id
import com.google.home.Structure

/** Map of the first [Structure] of a collection to its [Id]. */
internal object FirstStructureIdMapper : (Set<Structure>) -> Id? {
  /**
   * Null for an empty set; "first" follows the set's iteration order.
   */
  fun firstStructureId(structures: Set<Structure>): Id? =
    structures.firstOrNull()?.id

  override operator fun invoke(structures: Set<Structure>): Id? =
    firstStructureId(structures)
}
