package com.google.home.matter.serialization.codec.proto

import com.google.home.matter.serialization.ClusterPayloadWriter
import com.google.home.matter.serialization.SerializedPayload
import com.google.protobuf.CodedOutputStream
import java.io.ByteArrayOutputStream
import java.util.Base64

/**
 * Encodes the payload as protobuf:
 * ```
 * message Payload { repeated uint32 wrapper = 1 [packed]; Struct fields = 2; }
 * message Struct { repeated Entry entry = 1; }
 * message Entry { uint32 tag = 1; Value value = 2; }
 * message Value { oneof kind { bool null = 1; sint64 signed = 2; uint64 unsigned = 3;
 *   bool boolean = 4; float float = 5; double double = 6; string string = 7; bytes bytes = 8;
 *   Struct struct = 9; List list = 10; } }
 * message List { repeated Value value = 1; }
 * ```
 */
public class ProtoClusterWriter(
  override val strictOperationValidation: Boolean = false,
) : ClusterPayloadWriter() {

  override fun newStructWriter(): ClusterPayloadWriter = ProtoClusterWriter(strictOperationValidation)

  public fun toByteArray(): ByteArray =
    message { out ->
      if (wrapper.isNotEmpty()) {
        out.writeUInt32NoTag(1 shl 3 or 2)
        out.writeUInt32NoTag(wrapper.sumOf { CodedOutputStream.computeUInt32SizeNoTag(it.toInt()) })
        wrapper.forEach { out.writeUInt32NoTag(it.toInt()) }
      }
      out.writeByteArray(2, struct(fields))
    }

  public fun toPayload(): SerializedPayload = ProtoPayload(toByteArray())

  /** The encoded payload as Base64 text. */
  override fun toString(): String = Base64.getEncoder().encodeToString(toByteArray())

  private companion object {
    fun message(body: (CodedOutputStream) -> Unit): ByteArray {
      val bytes = ByteArrayOutputStream()
      val out = CodedOutputStream.newInstance(bytes)
      body(out)
      out.flush()
      return bytes.toByteArray()
    }

    fun struct(fields: Map<UInt, Any?>): ByteArray =
      message { out ->
        fields.forEach { (tag, value) ->
          out.writeByteArray(1, message { entry ->
            entry.writeUInt32(1, tag.toInt())
            entry.writeByteArray(2, value(value))
          })
        }
      }

    fun value(value: Any?): ByteArray =
      message { out ->
        when (value) {
          null -> out.writeBool(1, true)
          is Long -> out.writeSInt64(2, value)
          is ULong -> out.writeUInt64(3, value.toLong())
          is Boolean -> out.writeBool(4, value)
          is Float -> out.writeFloat(5, value)
          is Double -> out.writeDouble(6, value)
          is String -> out.writeString(7, value)
          is ByteArray -> out.writeByteArray(8, value)
          is Map<*, *> -> {
            @Suppress("UNCHECKED_CAST") out.writeByteArray(9, struct(value as Map<UInt, Any?>))
          }
          is List<*> -> out.writeByteArray(10, message { list -> value.forEach { list.writeByteArray(1, value(it)) } })
          else -> throw IllegalArgumentException("Cannot encode ${value::class}")
        }
      }
  }
}
