package com.google.android.gms.internal.home

import com.google.home.StructDescriptor
import com.google.home.matter.serialization.ClusterPayloadReader
import com.google.home.matter.serialization.StructAdapter

/**
 * A [StructAdapter] that reads structs described by a [StructDescriptor].
 * @param structDescriptor the descriptor that specifies the struct.
 */
internal class StructDescriptorAdapter(private val structDescriptor: StructDescriptor) :
    StructAdapter<Any> {
  /**
   * Every read uses the descriptor given at construction, so one instance serves one struct shape.
   */
  override fun read(reader: ClusterPayloadReader): Any {
    return reader.readStruct(structDescriptor)
  }
}
