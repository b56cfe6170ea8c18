package com.google.android.gms.internal.home

import com.google.home.Id

// Look up the type of the given id in the FactoryRegistry
private class FactoryTypeLookup(private val context: ComponentData) : (Id) -> Any? {
  /**
   * Yields null rather than throwing when the id has no registered type.
   */
  override fun invoke(component: Id): Any? =
      context.homeManager.zzg().factoryRegistry.getTypeOrNull(component.id)
}
