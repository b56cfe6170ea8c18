/*
 * Wraps a trait factory in a trait filter; a factory missing from the available list is logged as
 * an error but still wrapped.
 */
package com.google.android.gms.internal.home

import com.google.home.SearchableTrait
import com.google.home.TraitFactory
import com.google.home.TraitFilter

/** Implementation of [SearchableTrait]. */
internal class SearchableTraitImpl(override val availableTraits: List<TraitFactory<*>>) :
  SearchableTrait {
  override fun filterWith(value: TraitFactory<*>): TraitFilter {
    // An empty list logs every factory.
    if (!availableTraits.contains(value)) {
      HomeLogger.getLogger()
        .atError()
        .log("Value %s is not in the list of available traits %s", value, availableTraits)
    }
    return TraitFilter(value)
  }
}
