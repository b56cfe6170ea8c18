package com.google.android.gms.internal.home

import com.google.home.GenericDeviceType

/**
 * Function-object form of computeTypesSnapshot, for callers that expect a two-argument function.
 */
private object ComputeTypesSnapshotReference :
  Function2<List<ComponentImpl>, KeyValueStore, Set<@JvmSuppressWildcards GenericDeviceType>> {

  override fun invoke(p0: List<ComponentImpl>, p1: KeyValueStore): Set<GenericDeviceType> =
    computeTypesSnapshot(p0, p1)
}
