package com.google.android.gms.internal.home

import com.google.home.EmptyPartsProvider
import com.google.home.InternalEntityTypeFactory

// Maps each object to its entity type when the factory declares no parts, using an empty
// parts provider.
private class PartsFreeTypeMapper(
  private val typeNames: Set<String>,
  private val owner: HomeManagerImpl,
  private val factory: InternalEntityTypeFactory,
) : Function1<ObjectData, Any?> {
  /**
   * Every object gets the same EmptyPartsProvider. createEntityType may return null, and that null
   * is returned as is.
   */
  override fun invoke(it: ObjectData): Any? {
    val partFlowProvider = EmptyPartsProvider
    return HomeManagerImpl.createEntityType(typeNames, owner, factory, it, partFlowProvider)
  }
}
