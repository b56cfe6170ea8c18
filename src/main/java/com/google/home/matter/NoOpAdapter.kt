package com.google.home.matter

import com.google.home.matter.serialization.ClusterPayloadReader
import com.google.home.matter.serialization.ClusterPayloadWriter
import com.google.home.matter.serialization.StructAdapter

/**
 * Adapter for payloads with no fields; it never reads from the reader or writes to the writer.
 */
internal object NoOpAdapter : StructAdapter<NoData> {
  override fun read(reader: ClusterPayloadReader): NoData {
    // Do nothing and just return a NoData object.
    return NoData()
  }

  override fun write(
    writer: ClusterPayloadWriter,
    value: NoData,
  ) {
    // Do nothing and just return, as there is no value to write.
  }
}
