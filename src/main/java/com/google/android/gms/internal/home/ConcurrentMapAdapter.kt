package com.google.android.gms.internal.home

/** A map that several threads read and write. */
internal typealias ConcurrentMapAdapter<K, V> = java.util.concurrent.ConcurrentHashMap<K, V>
