package com.google.android.gms.internal.home

import com.google.home.Id

// Excludes ids from the internal types namespace
private object InternalTypeFilter : (Id) -> Boolean {
  /**
   * A prefix match, so every id under this namespace returns false.
   */
  override fun invoke(it: Id): Boolean = !it.id.startsWith("home.internal.types")
}
