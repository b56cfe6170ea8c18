package com.google.home.google

import com.google.android.gms.internal.home.zzbsi
import com.google.home.ClusterStruct
import com.google.home.CommandDescriptor
import com.google.home.Descriptor
import com.google.home.Field
import com.google.home.HomeException
import com.google.home.StructDescriptor
import com.google.home.Type
import com.google.home.annotation.HomeExperimentalGenericApi
import com.google.protobuf.CodedInputStream
import com.google.protobuf.CodedOutputStream
import com.google.protobuf.InvalidProtocolBufferException
import com.google.protobuf.WireFormat
import java.io.ByteArrayOutputStream

/** A field of a platform message, named after its enum entry with the first letter lowered. */
interface MessageField : Field {
  override val fieldName: String
    get() = (this as Enum<*>).name.replaceFirstChar { it.lowercase() }

  override val typeName: String
    get() = typeEnum.name
}

/** The descriptor of an enum field: the adapter that reads its values. */
@HomeExperimentalGenericApi
class PlatformEnumDescriptor(val adapter: PlatformEnumAdapter<*>) : Descriptor

/**
 * Writes and reads a platform message from its fields, each field's tag being its field number:
 * strings, bytes and structs are length-delimited, booleans, ints and enums (their ids) varints, and a
 * list is a repeated field. A struct field's descriptor is its [StructDescriptor], an enum field's
 * a [PlatformEnumDescriptor].
 */
@OptIn(HomeExperimentalGenericApi::class)
class FieldsParser(private val fields: Collection<Field>) : Parser<Map<Field, Any?>> {
  override fun encode(payload: Map<Field, Any?>): ByteArray {
    val bytes = ByteArrayOutputStream()
    val output = CodedOutputStream.newInstance(bytes)
    for ((field, value) in payload) {
      if (value is List<*>) value.forEach { write(output, field, it) } else write(output, field, value)
    }
    output.flush()
    return bytes.toByteArray()
  }

  private fun write(output: CodedOutputStream, field: Field, value: Any?) {
    val number = field.tag.toInt()
    when (value) {
      null -> {}
      is String -> output.writeString(number, value)
      is Boolean -> output.writeBool(number, value)
      is Int -> output.writeInt32(number, value)
      is Long -> output.writeInt64(number, value)
      is ByteArray -> output.writeByteArray(number, value)
      is PlatformEnum ->
        if (value.id == ULong.MAX_VALUE) {
          throw HomeException.invalidArgument("Unknown ${field.fieldName} cannot be sent")
        } else {
          output.writeUInt64(number, value.id.toLong())
        }
      is ClusterStruct ->
        output.writeByteArray(
          number,
          FieldsParser(value.descriptor.fields.values)
            .encode(value.descriptor.fields.values.associateWith { value.getFieldValueById(it.tag) }),
        )
      else -> throw HomeException.invalidArgument("Unsupported value for ${field.fieldName}: $value")
    }
  }

  /** Every list field is present, empty when the message has none of it. */
  @Throws(zzbsi::class)
  override fun parseFrom(byteArray: ByteArray): Map<Field, Any?> {
    val input = CodedInputStream.newInstance(byteArray)
    val values = LinkedHashMap<Field, Any?>()
    fields.filter { it.isList }.forEach { values[it] = mutableListOf<Any?>() }
    try {
      while (true) {
        val tag = input.readTag()
        if (tag == 0) break
        val field = fields.firstOrNull { it.tag.toInt() == WireFormat.getTagFieldNumber(tag) }
        if (field == null) {
          // Fields of a newer version are skipped.
          input.skipField(tag)
          continue
        }
        val value: Any? =
          when (field.typeEnum) {
            Type.Boolean -> input.readBool()
            Type.Int -> input.readInt32()
            Type.Long -> input.readInt64()
            Type.String -> input.readString()
            Type.ByteArray -> input.readByteArray()
            Type.Enum -> (field.descriptor as PlatformEnumDescriptor).adapter.toRuntime(input.readUInt64().toULong())
            else ->
              (field.descriptor as StructDescriptor).let {
                it.toStruct(FieldsParser(it.fields.values).parseFrom(input.readByteArray()))
              }
          }
        @Suppress("UNCHECKED_CAST")
        if (field.isList) (values[field] as MutableList<Any?>).add(value) else values[field] = value
      }
    } catch (e: InvalidProtocolBufferException) {
      throw zzbsi(e)
    }
    return values
  }
}

/** A command of a platform trait whose request and response are written by [FieldsParser]. */
@HomeExperimentalGenericApi
abstract class FieldsCommand(
  traitId: String,
  override val commandName: String,
  requestFields: List<Field>,
  responseFields: List<Field>,
) : CommandDescriptor {
  override val commandId: String = "$traitId.$commandName"
  override val requestId: Nothing? = null
  override val responseId: Nothing? = null
  override val fields: Map<UInt, Field> = requestFields.associateBy { it.tag }
  override val responseFields: Map<UInt, Field> = responseFields.associateBy { it.tag }

  override fun getCommandRequestFieldById(tagId: UInt): Field? = fields[tagId]

  override fun getCommandRequestFieldByName(name: String): Field? =
    fields.values.firstOrNull { it.fieldName == name }
}

/** A request: its field values, of [fields]; null values are left out. */
open class FieldsPayload(fields: Collection<Field>, vararg values: Pair<Field, Any?>) :
  PlatformTraitPayload<Map<Field, Any?>> {
  override val payload: Map<Field, Any?> = values.filter { it.second != null }.toMap()

  override val payloadParser: Parser<Map<Field, Any?>> = FieldsParser(fields)
}

/** A response of [fields], built by [build] from their values. Responses are only read here. */
open class FieldsResponseParser<T : Any>(fields: Collection<Field>, private val build: (Map<Field, Any?>) -> T) :
  Parser<T> {
  private val parser = FieldsParser(fields)

  override fun parseFrom(byteArray: ByteArray): T = build(parser.parseFrom(byteArray))

  override fun encode(payload: T): ByteArray =
    throw HomeException.unimplemented("A response is not written by the client")
}

/** A struct of a platform message, holding its values by field. */
@HomeExperimentalGenericApi
abstract class FieldsStruct(private val values: Map<out Field, Any?>) : ClusterStruct {
  override fun getFieldValueById(tagId: UInt): Any? = values.entries.firstOrNull { it.key.tag == tagId }?.value

  override fun equals(other: Any?): Boolean = other is FieldsStruct && other.javaClass == javaClass && other.values == values

  override fun hashCode(): Int = values.hashCode()

  override fun toString(): String = "${javaClass.simpleName}($values)"
}

/** A struct's descriptor: its fields and its constructor over their values. */
@HomeExperimentalGenericApi
open class FieldsStructAdapter(fields: List<Field>, private val build: (Map<Field, Any?>) -> ClusterStruct) :
  StructDescriptor {
  override val fields: Map<UInt, Field> = fields.associateBy { it.tag }

  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct = build(fields)
}
