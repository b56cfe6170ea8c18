package com.google.android.gms.internal.home

/** An iterator wrapper that prevents backing list modification. */
class ReadOnlyIterator<E>(delegate: Iterator<E>) : Iterator<E> {
  /**
   * Only hasNext and next reach the delegate; this class never calls remove on it.
   */
  private val zza: Iterator<E> = delegate

  override fun hasNext(): Boolean = zza.hasNext()

  override fun next(): E = zza.next()
}
