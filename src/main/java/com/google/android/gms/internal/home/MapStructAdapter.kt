/*
 * Writes a struct, given as a map from fields to values, through the field-writing method of a
 * proto cluster writer.
 */
package com.google.android.gms.internal.home

import com.google.home.Field
import com.google.home.matter.serialization.ClusterPayloadWriter
import com.google.home.matter.serialization.StructAdapter
import com.google.home.matter.serialization.codec.proto.ProtoClusterWriter

class MapStructAdapter : StructAdapter<Any> {
  override fun write(writer: ClusterPayloadWriter, value: Any) {
    // A value that is not a map, or a writer of another type, throws ClassCastException here.
    value as Map<*, *>
    writer as ProtoClusterWriter
    writer.writeFields(value as Map<Field, Any?>)
  }
}
