package com.google.android.gms.internal.home

import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.Type
import com.google.home.matter.serialization.ClusterBitmap
import com.google.home.matter.serialization.ClusterEnum
import com.google.home.matter.serialization.ClusterPayloadReader
import com.google.home.matter.serialization.OptionalValue
import com.google.home.matter.serialization.ScopedCommandId
import com.google.home.matter.serialization.StructAdapter
import com.google.home.matter.serialization.wrapPayload
import com.google.home.matter.serialization.codec.proto.ProtoClusterWriter

/**
 * Converts a map of [Field] definitions to their respective [StructAdapter] counterpart for
 * struct-type fields.
 *
 * This function filters the input map for fields that are of type [Type.Struct] and transforms them
 * into a map associating the original [UInt] key with a [StructDescriptorAdapter] created from the
 * field's descriptor.
 *
 * @return A map where each entry corresponds to a struct field, with the key being the field's tag
 *   and the value being a [StructDescriptorAdapter] for struct deserialization.
 */
internal fun Map<UInt, Field>.toStructAdapters(): Map<UInt, StructDescriptorAdapter> {
  // Tags are kept as keys, and non-struct fields get no adapter. A Struct field whose descriptor
  // is not a StructDescriptor throws ClassCastException.
  return this
    .filter { it.value.typeEnum == Type.Struct }
    .mapValues { StructDescriptorAdapter(it.value.descriptor as StructDescriptor) }
}

/**
 * Applies a [StructDescriptor] to convert a map of raw data into a structured map with [Field]
 * keys.
 *
 * This function takes a map where keys are the tags (as [UInt]) of struct members, and values are
 * the corresponding data. It uses the provided [StructDescriptor] to map these tags to their
 * definitive [Field] objects and returns a new map where the keys are [Field] objects and the
 * values are correctly typed.
 *
 * @param descriptor The [StructDescriptor] that defines the schema of the struct.
 * @return A map where keys are [Field] objects and values are the corresponding data. Only
 *   contains entries that could be successfully converted.
 */
fun Map<UInt, Any?>.applyDescriptor(descriptor: StructDescriptor): Map<Field, Any?> {
  // Nested structs are converted recursively through convertValues with this descriptor's own
  // fields.
  return convertValues(descriptor.fields)
}

/**
 * Converts a map of raw data into a structured map with [Field] keys based on a descriptor map.
 *
 * This function leverages a map of [Field] definitions (retrieved from a [StructDescriptor])
 * to interpret the raw input data. It transforms a map where keys are struct member tags ([UInt])
 * into a map where keys are the corresponding [Field] objects.
 *
 * During conversion, it handles several types of fields:
 * - Recursively converts nested structs and lists of structs.
 * - Performs on-the-fly type casting for primitive values if their inferred type
 *   (e.g., from a raw integer) does not match the field's declared type.
 * - Wraps `null` values in a `Pair` to maintain the [Field] key while indicating no value.
 * - Omits fields where the key from the input map does not exist in the provided `descriptorMap`.
 *
 * @param descriptorMap A map of struct field tags to their [Field] descriptors.
 * @return A new map with [Field] objects as keys and the processed values. Returns an empty
 *   map if the input map is empty or contains no valid fields.
 */
fun Map<UInt, Any?>.convertValues(descriptorMap: Map<UInt, Field>): Map<Field, Any?> {
  // Tags with no entry in descriptorMap are dropped, which makes the !! below non-null.
  return filter { descriptorMap[it.key] != null }
    .entries
    .mapNotNull { entry ->
      val key = descriptorMap[entry.key]!!

      if (key.descriptor is StructDescriptor) {
        try {
          key to
            entry.value?.let {
              if (it is Collection<*>) {
                it.map { value ->
                  (value as Map<UInt, Any?>).applyDescriptor(key.descriptor as StructDescriptor)
                }
              } else {
                (it as Map<UInt, Any?>).applyDescriptor(key.descriptor as StructDescriptor)
              }
            }
        } catch (e: Exception) {
          // A malformed nested struct does not fail the whole conversion. The field keeps its key,
          // with an error string as its value.
          key to "ConversionError(A): ${e.toString()}"
        }
      } else {
        // Lists of non-struct values are passed through with no per-element casting.
        if (entry.value is List<*>) {
          key to entry.value
        } else {
          val inferredType = entry.value?.inferType()

          when {
            // Any value whose class inferType does not list, such as a ClusterEnum or a Map, is
            // stored as null rather than kept.
            inferredType == null -> key to null // Inference failed
            // A numeric value of the wrong width is narrowed with the same truncation, e.g. Long
            // 256 for a UByte field becomes 0. A non-numeric value for a numeric field throws
            // here, and that exception is not caught.
            inferredType != key.typeEnum -> { // Mismatch: Attempt to cast
              key to
                when (key.typeEnum) {
                  Type.Byte -> entry.value?.toLongValue()?.toByte()
                  Type.Short -> entry.value?.toLongValue()?.toShort()
                  Type.Int -> entry.value?.toLongValue()?.toInt()
                  Type.Long -> entry.value?.toLongValue()
                  Type.UByte -> entry.value?.toLongValue()?.toUByte()
                  Type.UShort -> entry.value?.toLongValue()?.toUShort()
                  Type.UInt -> entry.value?.toLongValue()?.toUInt()
                  Type.ULong -> entry.value?.toLongValue()?.toULong()
                  else -> entry.value // Fallback for unhandled types
                }
            }
            else -> key to entry.value // Matched
          }
        }
      }
    }
    .toMap()
}

/**
 * Infers the Matter [Type] of a given object based on its runtime class.
 *
 * This function maps Kotlin's primitive and standard types to their Matter `Type`
 * enum. The mapping is as follows:
 * - [UByte], [UShort], [UInt], [ULong] -> [Type.UByte], [Type.UShort], [Type.UInt], [Type.ULong]
 * - [Byte], [Short], [Int], [Long] -> [Type.Byte], [Type.Short], [Type.Int], [Type.Long]
 * - [Boolean] -> [Type.Boolean]
 * - [Double] -> [Type.Double]
 * - [Float] -> [Type.Float]
 * - [String] -> [Type.String]
 * - [ByteArray] -> [Type.ByteArray]
 *
 * @return The corresponding [Type] for the receiver object, or `null` if the type is
 *   not recognized or mappable.
 */
fun Any?.inferType(): Type? =
  when (this) {
    is Collection<*> -> if (this.isEmpty()) null else this.first()?.inferType()
    is OptionalValue<*> -> this.value?.inferType()
    is UByte -> Type.UByte
    is UShort -> Type.UShort
    is UInt -> Type.UInt
    is ULong -> Type.ULong
    is Byte -> Type.Byte
    is Short -> Type.Short
    is Int -> Type.Int
    is Long -> Type.Long
    is Boolean -> Type.Boolean
    is Double -> Type.Double
    is Float -> Type.Float
    is String -> Type.String
    is ByteArray -> Type.ByteArray
    else -> null
  }

/**
 * The result is keyed by raw tag, and only struct fields are decoded with a nested adapter. Use
 * applyDescriptor to get Field keys and cast values.
 */
fun ClusterPayloadReader.readStruct(descriptor: StructDescriptor): Map<UInt, Any?> =
  readPayload(descriptor.fields.toStructAdapters()).payload

fun ProtoClusterWriter.writeCommand(
  requestId: ScopedCommandId,
  fieldMap: Map<Field, Any?>,
) {
  // The command id is wrapped before any field is written. writeFields does the same writing
  // without this wrapper.
  wrapPayload(requestId)

  // Write the field values within the command payload
  writeFieldValues(this, fieldMap)
}

fun ProtoClusterWriter.writeFields(
  fieldMap: Map<Field, Any?>
) {
  writeFieldValues(this, fieldMap)
}

/**
 * Unsigned inputs are masked to their width, so the result is never negative for UByte, UShort and
 * UInt. ULong above Long.MAX_VALUE wraps, e.g. ULong.MAX_VALUE becomes -1L. Non-integer values
 * such as Float or String throw.
 */
private fun Any.toLongValue(): Long =
  when (this) {
    is UByte -> this.toLong() and 0xFF
    is UShort -> this.toLong() and 0xFFFF
    is UInt -> this.toLong() and 0xFFFFFFFF
    is ULong -> this.toLong()
    is Byte -> this.toLong()
    is Short -> this.toLong()
    is Int -> this.toLong()
    is Long -> this
    else -> throw IllegalArgumentException("Non-numeric value type: ${this::class}")
  }

/**
 * Writes a map of fields to the SDK's ProtoClusterWriter
 *
 * This is called as part of writing Command Requests
 *
 * @param writer the Matter SDK ProtoClusterWriter to write the field values to
 * @param fieldMap the map of field values to write
 */
private fun writeFieldValues(writer: ProtoClusterWriter, fieldMap: Map<Field, Any?>) {
  // An empty OptionalValue or a null value writes nothing for that field. It is not written as an
  // explicit null.
  fieldMap.forEach { (field, value) ->
    val unwrapped = if (value is OptionalValue<*>) value.value else value
    if (unwrapped != null) {
      // A Map or scalar in a list field is rejected here, before any type branch casts it to List.
      if (field.isList && unwrapped !is List<*>) {
        throw IllegalArgumentException("Non-list value found in list Field")
      }
      when (field.typeEnum) {
        // Integer lists drop null elements through mapNotNull. The Float, Double, String, Boolean
        // and ByteArray lists below instead throw on a null element.
        Type.Byte -> if (field.isList) {
          (writer.byte).writeList(field.tag, (unwrapped as List<*>)
            .mapNotNull { it?.toLongValue()?.toByte() })
        } else {
          writer.byte.write(field.tag, unwrapped.toLongValue().toByte())
        }
        Type.Short -> if (field.isList) {
          (writer.short).writeList(field.tag, (unwrapped as List<*>)
            .mapNotNull { it?.toLongValue()?.toShort() })
        } else {
          writer.short.write(field.tag, unwrapped.toLongValue().toShort())
        }
        Type.Int -> if (field.isList) {
          (writer.int).writeList(field.tag, (unwrapped as List<*>)
            .mapNotNull { it?.toLongValue()?.toInt() })
        } else {
          writer.int.write(field.tag, unwrapped.toLongValue().toInt())
        }
        Type.Long -> if (field.isList) {
          (writer.long).writeList(field.tag, (unwrapped as List<*>)
            .mapNotNull { it?.toLongValue() })
        } else {
          writer.long.write(field.tag, unwrapped.toLongValue())
        }
        Type.UByte -> if (field.isList) {
          (writer.ubyte).writeList(field.tag, (unwrapped as List<*>)
            .mapNotNull { it?.toLongValue()?.toByte()?.toUByte() })
        } else {
          // Narrowing keeps only the low 8 bits before reinterpreting as unsigned, e.g. 300
          // (0x12C) is written as 44 (0x2C). Other widths truncate the same way.
          writer.ubyte.write(field.tag, unwrapped.toLongValue().toByte().toUByte())
        }
        Type.UShort -> if (field.isList) {
          writer.ushort.writeList(field.tag, (unwrapped as List<*>)
            .mapNotNull { it?.toLongValue()?.toShort()?.toUShort() })
        } else {
          writer.ushort.write(field.tag, unwrapped.toLongValue().toShort().toUShort())
        }
        Type.UInt -> if (field.isList) {
          (writer.uint).writeList(field.tag, (unwrapped as List<*>)
            .mapNotNull { it?.toLongValue()?.toInt()?.toUInt() })
        } else {
          (writer.uint).write(field.tag, unwrapped.toLongValue().toInt().toUInt())
        }
        Type.ULong -> if (field.isList) {
          (writer.ulong).writeList(field.tag, (unwrapped as List<*>)
            .mapNotNull { it?.toLongValue()?.toULong() })
        } else {
          (writer.ulong).write(field.tag, unwrapped.toLongValue().toULong())
        }
        Type.Float -> if (field.isList) {
          (writer.float).writeList(field.tag, (unwrapped as List<*>).map { it as Float })
        } else {
          (writer.float).write(field.tag, unwrapped as Float)
        }
        Type.Double -> if (field.isList) {
          (writer.double).writeList(field.tag, (unwrapped as List<*>).map { it as Double })
        } else {
          (writer.double).write(field.tag, unwrapped as Double)
        }
        Type.String -> if (field.isList) {
          (writer.string).writeList(field.tag, (unwrapped as List<*>).map { it as String })
        } else {
          (writer.string).write(field.tag, unwrapped as String)
        }
        Type.Boolean -> if (field.isList) {
          (writer.boolean).writeList(field.tag, (unwrapped as List<*>).map { it as Boolean })
        } else {
          writer.boolean.write(field.tag, unwrapped as Boolean)
        }
        Type.ByteArray -> if (field.isList) {
          (writer.bytearray).writeList(field.tag, (unwrapped as List<*>).map { it as ByteArray })
        } else {
          writer.bytearray.write(field.tag, unwrapped as ByteArray)
        }
        // Bitmaps of every width and enums are sent as their raw value through the ulong writer.
        // The declared width is not checked.
        Type.Bitmap8 -> if (field.isList) {
          (writer.ulong).writeList(field.tag, (unwrapped as List<*>).map {
            // Writing a raw value to the wire
            // No enum validation, just access the .toRaw() method
            toRawLong(it).toULong()
          })
        } else {
          (writer.ulong).write(field.tag, toRawLong(unwrapped).toULong())
        }
        Type.Bitmap16 -> if (field.isList) {
          (writer.ulong).writeList(field.tag, (unwrapped as List<*>).map {
            toRawLong(it).toULong()
          })
        } else {
          (writer.ulong).write(field.tag, toRawLong(unwrapped).toULong())
        }
        Type.Bitmap32 -> if (field.isList) {
          (writer.ulong).writeList(field.tag, (unwrapped as List<*>).map {
            toRawLong(it).toULong()
          })
        } else {
          (writer.ulong).write(field.tag, toRawLong(unwrapped).toULong())
        }
        Type.Bitmap64 -> if (field.isList) {
          (writer.ulong).writeList(field.tag, (unwrapped as List<*>).map {
            toRawLong(it).toULong()
          })
        } else {
          (writer.ulong).write(field.tag, toRawLong(unwrapped).toULong())
        }

        // A Map must be keyed by Field and is written through MapStructAdapter. Any other value
        // needs the field descriptor to be a StructAdapter.
        Type.Struct -> {
          val writeValue = unwrapped
          when (writeValue) {
            is Map<*, *> -> {
              val mapWithFieldKeys = writeValue
                .mapNotNull { (key, v) ->
                  if (key is Field) key to v
                  else throw IllegalArgumentException("Key is not a Field: $key")
                }.toMap()

              (writer.struct(MapStructAdapter())).write(
                field.tag,
                mapWithFieldKeys
              )
            }
            else -> {
              // This check accepts any Collection, but the list write casts to List, so other
              // collections fail there.
              val isList = writeValue is Collection<*>
              if (writeValue is List<*> && writeValue.all { it is Map<*, *> }) {
                (writer.struct(MapStructAdapter())).writeList(
                  field.tag,
                  writeValue as List<Map<Field, Any?>>
                )
                return@forEach
              }
              val adapter = field.descriptor as? StructAdapter<Any>
                ?: throw IllegalArgumentException("Descriptor for struct field is not a StructAdapter")

              if (isList) {
                (writer.struct(adapter)).writeList(field.tag, writeValue as List<Any>)
              } else {
                (writer.struct(adapter)).write(field.tag, writeValue!!)
              }
            }
          }
        }
        Type.Enum -> if (field.isList) {
          (writer.ulong).writeList(field.tag, (unwrapped as List<*>).map {
            // Writing a raw value to the wire
            // No enum validation, just access the .value method
            toRawLong(it).toULong()
          })
        } else {
          (writer.ulong).write(field.tag, toRawLong(unwrapped).toULong())
        }
        else -> {
          // Types with no branch above, for example any added to Type later, fail rather than
          // being skipped.
          throw IllegalArgumentException("Unsupported type: ${field.typeEnum}")
        }
      }
    }
  }
}

/**
 * Bitmaps use toRaw(), enums use value, and plain integers go through toLongValue. Null and other
 * types throw.
 */
private fun toRawLong(value: Any?): Long {
  return when (value) {
    null -> throw IllegalArgumentException("Unsupported null bitmap value")
    is ClusterBitmap -> value.toRaw().toLong()
    is ClusterEnum -> value.value.toLong()
    else -> value.toLongValue()
  }
}
