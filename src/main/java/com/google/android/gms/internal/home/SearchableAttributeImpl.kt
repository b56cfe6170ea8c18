/*
 * Builds a custom filter for one key; an unlisted value is logged as an error but still used.
 */
package com.google.android.gms.internal.home

import com.google.home.CustomFilter
import com.google.home.SearchableAttribute

/** Implementation of [SearchableAttribute]. */
internal class SearchableAttributeImpl(
  override val availableValues: List<String>,
  private val filterKey: String,
) : SearchableAttribute {

  override fun filterWith(value: String): CustomFilter {
    // An empty list means any value is accepted without logging.
    if (availableValues.isNotEmpty() && !availableValues.contains(value)) {
      HomeLogger.getLogger()
        .atError()
        .log(
          "Value %s is not in the list of available values for key %s",
          value,
          filterKey,
        )
    }
    return CustomFilter(filterKey, value)
  }
}
