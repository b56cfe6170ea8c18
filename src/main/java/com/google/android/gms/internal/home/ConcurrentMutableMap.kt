/*
 * Presents a ConcurrentHashMap as a Kotlin MutableMap with Any keys and values, and forwards every
 * map operation to the one private instance. zza adds an atomic get-or-compute. A
 * ConcurrentHashMap rejects null keys and values, so a null passed from Java to put or putAll
 * throws NullPointerException, and get returns null only for an absent key.
 */
package com.google.android.gms.internal.home

import java.util.concurrent.ConcurrentHashMap
import java.util.function.Function

/** Mutable map backed by a [ConcurrentHashMap]. */
public class ConcurrentMutableMap : MutableMap<Any, Any> {
  private val zzb = ConcurrentHashMap<Any, Any>()

  override fun clear() {
    zzb.clear()
  }

  override fun containsKey(key: Any): Boolean {
    return zzb.containsKey(key)
  }

  override fun containsValue(value: Any): Boolean {
    return zzb.containsValue(value)
  }

  override fun get(key: Any): Any? {
    return zzb.get(key)
  }

  override fun isEmpty(): Boolean {
    return zzb.isEmpty()
  }

  override fun put(key: Any, value: Any): Any? {
    return zzb.put(key, value)
  }

  override fun remove(key: Any): Any? {
    return zzb.remove(key)
  }

  override val size: Int
    get() = zzb.size

  override fun putAll(from: Map<out Any, Any>) {
    zzb.putAll(from)
  }

  /**
   * These are live views of the backing map: removing through them removes entries, and their
   * iterators are weakly consistent rather than failing on concurrent change.
   */
  override val keys: MutableSet<Any>
    get() = zzb.keys

  override val entries: MutableSet<MutableMap.MutableEntry<Any, Any>>
    get() = zzb.entries

  override val values: MutableCollection<Any>
    get() = zzb.values

  /** Returns the value for [key], computing and storing it with [mappingFunction] if absent. */
  public fun zza(key: Any, mappingFunction: (Any) -> Any): Any {
    // computeIfAbsent takes a java.util.function.Function, so the Kotlin lambda is adapted first;
    // for an absent key it runs the function at most once and stores the result atomically.
    val function = Function<Any, Any>(FunctionAdapter(mappingFunction)::invoke)
    return zzb.computeIfAbsent(key, function)
  }
}
