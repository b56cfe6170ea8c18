package com.google.android.gms.internal.home

/** An iterator wrapper that prevents backing list modification. */
class ReadOnlyEntryIterator<K, V>(private val zza: Iterator<Map.Entry<K, V>>) : Iterator<Map.Entry<K, V>> {
  override fun hasNext(): Boolean = zza.hasNext()

  /**
   * Each entry is wrapped in ReadOnlyEntry, so callers get a read-only view.
   */
  override fun next(): Map.Entry<K, V> = ReadOnlyEntry(zza.next())
}
