package com.google.android.gms.internal.home

import com.google.home.EmptyPartsProvider
import com.google.home.InternalEntityTypeFactory
import com.google.home.TraitFactory

// Maps each object to its entity type when the factory declares no parts, using an empty
// parts provider.
internal class PartsFreeTypeMapper(
  private val typeNames: Set<TraitFactory<*>>,
  private val owner: HomeManagerImpl,
  private val factory: InternalEntityTypeFactory<*>,
) : Function1<zzbpj, Any?> {
  /**
   * Every object gets the same EmptyPartsProvider. zzB may return null, and that null
   * is returned as is.
   */
  override fun invoke(it: zzbpj): Any? {
    val partFlowProvider = EmptyPartsProvider
    return HomeManagerImpl.zzB(typeNames, owner, factory, it, partFlowProvider)
  }
}
