/*
 * Exposes computeTypesSnapshot as a Function2 value over a component list and a resolver, so it
 * can be passed as a function.
 */
package com.google.android.gms.internal.home

import com.google.home.DeviceType

private object ComputeTypesSnapshotReference :
  Function2<List<ComponentImpl>, ComponentResolver, Set<@JvmSuppressWildcards DeviceType>> {

  override fun invoke(p0: List<ComponentImpl>, p1: ComponentResolver): Set<DeviceType> =
    computeTypesSnapshot(p0, p1)
}
