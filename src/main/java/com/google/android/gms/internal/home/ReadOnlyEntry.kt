package com.google.android.gms.internal.home

/** A read-only proxy that prevents modification of the underlying entry. */
class ReadOnlyEntry<K, V>(delegate: Map.Entry<K, V>) : Map.Entry<K, V> {
  /**
   * Only key and value are exposed; setValue is never called on the delegate.
   */
  private val zza: Map.Entry<K, V> = delegate

  override val key: K
    get() = zza.key

  override val value: V
    get() = zza.value
}
