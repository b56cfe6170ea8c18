/*
 * Provides a serializer that throws UnsupportedOperationException in both directions instead of
 * converting values.
 */
package com.google.home

import com.google.android.gms.internal.home.zzbdi
import com.google.home.matter.serialization.ValueSerializer

internal object UnsupportedValueSerializer : ValueSerializer<Any> {
  /**
   * Both methods throw and return Nothing, so callers never get a value back.
   */
  override fun serialize(value: Any): zzbdi =
    throw UnsupportedOperationException("Type cannot be serialized")

  override fun deserialize(valueProto: zzbdi): Any =
    throw UnsupportedOperationException("Type cannot be deserialized")
}
