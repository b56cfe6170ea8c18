package com.google.android.gms.internal.home

/**
 * Elements must be non-null (E : Any); all behavior is inherited from zzbuo.
 */
class zzbuu<E : Any>(delegate: MutableCollection<E>) :
  zzbuo<E>(delegate),
  Set<E>
