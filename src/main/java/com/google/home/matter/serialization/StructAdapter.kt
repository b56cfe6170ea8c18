package com.google.home.matter.serialization

/**
 * Interface for serializing and deserializing a custom struct type [T],
 * mapping it to and from a low-level [ClusterPayloadWriter]/[ClusterPayloadReader]
 * stream.
 */
interface StructAdapter<T> {
  /**
   * Deserializes a value from the [reader].
   */
  fun read(reader: ClusterPayloadReader): T {
    // Read-only adapters aren't required. Adapters that don't override this can write but throw on
    // read.
    throw UnsupportedOperationException("Read Not Implemented")
  }

  /**
   * Serializes the given [value] into the [writer].
   */
  fun write(writer: ClusterPayloadWriter, value: T) {}
}
