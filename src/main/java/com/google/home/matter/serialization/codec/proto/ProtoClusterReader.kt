/*
 * Decodes the protobuf Payload that ProtoClusterWriter emits into the wrapper ids and field map of
 * ClusterPayloadReader. init walks the top level; struct reads Entry messages, and value decodes
 * the Value oneof, calling struct or list again for nested data. Unknown field numbers are
 * skipped.
 */
package com.google.home.matter.serialization.codec.proto

import com.google.home.matter.serialization.ClusterPayloadReader
import com.google.home.matter.serialization.SerializedPayload
import com.google.protobuf.CodedInputStream as ProtoInput
import com.google.protobuf.WireFormat

/** Decodes a payload that [ProtoClusterWriter] encoded. */
public class ProtoClusterReader : ClusterPayloadReader() {

  override fun init(payload: SerializedPayload) {
    // Only a ProtoPayload can be decoded; any other SerializedPayload fails the cast.
    val input = ProtoInput.newInstance((payload as ProtoPayload).payload)
    val ids = mutableListOf<UInt>()
    var decoded: Map<UInt, Any?> = emptyMap()
    forEachField(input) { field, tag ->
      when {
        // Packed form, as the writer emits it (tag 10 is field 1, wire type 2): a length, then
        // varints up to that limit.
        field == 1 && WireFormat.getTagWireType(tag) == WireFormat.WIRETYPE_LENGTH_DELIMITED -> {
          val limit = input.pushLimit(input.readRawVarint32())
          while (!input.isAtEnd) ids += input.readUInt32().toUInt()
          input.popLimit(limit)
        }
        field == 1 -> ids += input.readUInt32().toUInt()
        field == 2 -> decoded = struct(input.readByteArray())
        else -> input.skipField(tag)
      }
    }
    // Set only after the whole message parsed, so a decoding failure leaves the earlier state.
    wrapper = ids
    fields = decoded
  }

  private companion object {
    fun forEachField(input: ProtoInput, action: (Int, Int) -> Unit) {
      while (true) {
        val tag = input.readTag()
        if (tag == 0) return
        action(WireFormat.getTagFieldNumber(tag), tag)
      }
    }

    fun struct(bytes: ByteArray): Map<UInt, Any?> {
      val result = LinkedHashMap<UInt, Any?>()
      val input = ProtoInput.newInstance(bytes)
      forEachField(input) { field, tag ->
        if (field != 1) {
          input.skipField(tag)
          return@forEachField
        }
        val entry = ProtoInput.newInstance(input.readByteArray())
        // An entry with no tag lands under 0u and one with no value as null; a repeated tag
        // replaces the earlier entry.
        var entryTag = 0u
        var entryValue: Any? = null
        forEachField(entry) { entryField, raw ->
          when (entryField) {
            1 -> entryTag = entry.readUInt32().toUInt()
            2 -> entryValue = value(entry.readByteArray())
            else -> entry.skipField(raw)
          }
        }
        result[entryTag] = entryValue
      }
      return result
    }

    fun value(bytes: ByteArray): Any? {
      val input = ProtoInput.newInstance(bytes)
      var result: Any? = null
      // If several kinds appear, the last wins; unknown fields keep the current result, and an
      // empty message gives null.
      forEachField(input) { field, tag ->
        result =
          when (field) {
            // The flag is read only to advance the stream; any field 1 means null, whatever its
            // value.
            1 -> input.readBool().let { null }
            2 -> input.readSInt64()
            3 -> input.readUInt64().toULong()
            4 -> input.readBool()
            5 -> input.readFloat()
            6 -> input.readDouble()
            7 -> input.readStringRequireUtf8()
            8 -> input.readByteArray()
            9 -> struct(input.readByteArray())
            10 -> list(input.readByteArray())
            else -> result.also { input.skipField(tag) }
          }
      }
      return result
    }

    fun list(bytes: ByteArray): List<Any?> {
      val input = ProtoInput.newInstance(bytes)
      val result = mutableListOf<Any?>()
      forEachField(input) { field, tag -> if (field == 1) result += value(input.readByteArray()) else input.skipField(tag) }
      return result
    }
  }
}
