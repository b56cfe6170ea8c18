package com.google.home.matter.serialization

import com.google.android.gms.internal.home.zzbdi

/**
 * Interface for serializing and deserializing a custom primitive Kotlin type [T] to and from a
 * low-level [zzbdi].
 */
internal interface ValueSerializer<T> {
  /**
   * Deserializes a [zzbdi] to a value.
   */
  fun deserialize(valueProto: zzbdi): T

  /**
   * Serializes a [value] to a [zzbdi].
   */
  fun serialize(value: T): zzbdi
}
