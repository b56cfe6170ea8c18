package com.google.android.gms.internal.home

/**
 * Elements must be non-null (E : Any); all behavior is inherited from ReadOnlyCollection.
 */
class ReadOnlySet<E : Any>(delegate: MutableCollection<E>) :
  ReadOnlyCollection<E>(delegate),
  Set<E>
