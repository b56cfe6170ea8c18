package com.google.android.gms.internal.home

/**
 * A Set view over a Map's entries that maintains its contract without allowing the backing map to
 * be modified.
 */
class ReadOnlyEntrySet<K, V>(delegate: Set<Map.Entry<K, V>>) :
  ReadOnlyCollection<Map.Entry<K, V>>(delegate),
  Set<Map.Entry<K, V>> {
  private val zza: Set<Map.Entry<K, V>> = delegate

  override fun contains(element: Map.Entry<K, V>): Boolean =
    when (element) {
      // Elements that are not entries are reported absent without consulting the delegate.
      !is Map.Entry<*, *> -> false
      else -> super.contains(element)
    }

  /**
   * Iteration goes through ReadOnlyEntryIterator, so returned entries are wrapped in ReadOnlyEntry.
   */
  override fun iterator(): Iterator<Map.Entry<K, V>> = ReadOnlyEntryIterator(zza.iterator())
}
