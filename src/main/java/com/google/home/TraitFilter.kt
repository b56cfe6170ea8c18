package com.google.home

/** Defines the trait filter. */
class TraitFilter(val trait: TraitFactory<out Trait>) : HistoryFilter.DisjunctiveClause() {
  companion object {
    // Defines the trait id field in history filter logic.
    const val TRAIT_FIELD = "trait.typeId"
  }

  override fun toFilterString(): String {
    // Reuses CustomFilter so the clause is trait.typeId compared with this factory's traitId.
    return CustomFilter(TRAIT_FIELD, trait.factory.traitId).toFilterString()
  }
}
