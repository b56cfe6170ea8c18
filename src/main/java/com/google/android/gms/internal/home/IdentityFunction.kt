package com.google.android.gms.internal.home

/**
 * Passes matched objects through unchanged, so the combiner receives the raw ObjectData.
 */
private object IdentityFunction : Function1<ObjectData, ObjectData> {
  override fun invoke(it: ObjectData): ObjectData = it
}
