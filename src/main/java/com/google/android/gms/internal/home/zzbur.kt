package com.google.android.gms.internal.home

/** An iterator wrapper that prevents backing list modification. */
class zzbur<K, V>(private val zza: Iterator<Map.Entry<K, V>>) : Iterator<Map.Entry<K, V>> {
  override fun hasNext(): Boolean = zza.hasNext()

  /**
   * Each entry is wrapped in zzbut, so callers get a read-only view.
   */
  override fun next(): Map.Entry<K, V> = zzbut(zza.next())
}
