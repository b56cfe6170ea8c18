package com.google.home.matter.serialization

/**
 * Reads a cluster payload decoded by a codec subclass: the ids it is wrapped in and its fields
 * by tag, in the raw forms that [ClusterPayloadWriter] collects.
 */
public abstract class ClusterPayloadReader {
  protected var wrapper: List<UInt> = emptyList()

  protected var fields: Map<UInt, Any?> = emptyMap()

  /** Decodes [payload]; the reader then reads it from the start. */
  public abstract fun init(payload: SerializedPayload)

  /** Checks that the payload is wrapped in [ids]; a payload of another cluster, command or event throws. */
  public fun unwrapPayload(ids: List<UInt>) {
    require(wrapper == ids) { "Payload is wrapped in $wrapper, expected $ids" }
  }

  /**
   * Returns the fields; those tagged in [structAdapters] (single structs and lists of them) are
   * read through their adapter, other nested structs stay field maps.
   */
  public fun readPayload(structAdapters: Map<UInt, StructAdapter<*>> = emptyMap()): ClusterPayload {
    val values =
      fields.mapValues { (tag, value) ->
        val adapter = structAdapters[tag]
        when {
          adapter == null || value == null -> value
          value is List<*> -> value.map { adapter.read(StructReader(it as Map<UInt, Any?>)) }
          else -> adapter.read(StructReader(value as Map<UInt, Any?>))
        }
      }
    // ClusterPayload tells an explicit null from a missing tag, so null values are kept.
    @Suppress("UNCHECKED_CAST") return ClusterPayload(values as Map<UInt, Any>)
  }

  public fun <T> read(adapter: StructAdapter<T>): T = adapter.read(this)

  private class StructReader(nested: Map<UInt, Any?>) : ClusterPayloadReader() {
    init {
      fields = nested
    }

    override fun init(payload: SerializedPayload): Unit =
      throw UnsupportedOperationException("A nested struct is read from its parent payload")
  }
}
