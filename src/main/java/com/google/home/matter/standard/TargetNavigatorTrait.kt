package com.google.home.matter.standard

import com.google.home.BitmapDescriptor
import com.google.home.ClusterStruct
import com.google.home.EnumDescriptor
import com.google.home.EnumEntry
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.Type
import com.google.home.annotation.HomeExperimentalGenericApi
import com.google.home.matter.serialization.Bitmap
import com.google.home.matter.serialization.BitmapAdapter
import com.google.home.matter.serialization.ClusterBitmap
import com.google.home.matter.serialization.ClusterEnum
import com.google.home.matter.serialization.ClusterId
import com.google.home.matter.serialization.ClusterPayloadReader
import com.google.home.matter.serialization.ClusterPayloadWriter
import com.google.home.matter.serialization.EnumAdapter
import com.google.home.matter.serialization.MutableBitmap
import com.google.home.matter.serialization.OptionalValue
import com.google.home.matter.serialization.ScopedCommandId
import com.google.home.matter.serialization.ScopedEventId
import com.google.home.matter.serialization.StructAdapter
import com.google.home.matter.serialization.unwrapPayload
import com.google.home.matter.serialization.wrapPayload
import com.google.home.toBitmapDescriptor
import com.google.home.toDescriptorMap
import com.google.home.toEnumDescriptor

/** Data model of the Matter cluster TargetNavigator (0x0505): ids and tags are those of the Matter specification. */
@OptIn(HomeExperimentalGenericApi::class)
object TargetNavigatorTrait {
  val id: ClusterId = ClusterId(0x505u, "TargetNavigator")

  enum class StatusEnum(
    override val value: ULong,
    override val traitId: String = ClusterId(0x505u).traitId,
    override val typeName: String = "StatusEnum",
  ) : ClusterEnum {
    Success(0x0UL),
    TargetNotFound(0x1UL),
    NotAllowed(0x2UL),
    UnknownValue(0xFFFFFFFFFFFFFFFFUL);

    companion object {
      @HomeExperimentalGenericApi
      val enumDescriptor: EnumDescriptor = object : EnumDescriptor {
        override val name: String = "StatusEnum"
        override val values: Map<ULong, EnumEntry> = entries.toEnumDescriptor()
      }

      val adapter: EnumAdapter<StatusEnum> = EnumAdapter(values())
    }
  }

  class Feature : ClusterBitmap(ClusterId(0x505u).traitId, "Feature") {
    override fun toRaw(): ULong = 0uL

    override fun equals(other: Any?): Boolean = other is Feature

    override fun hashCode(): Int = 0

    override fun toString(): String = "Feature()"

    companion object {
      val adapter: BitmapAdapter<Feature> =
        object : BitmapAdapter<Feature> {
          override fun toRaw(value: Feature): Bitmap = MutableBitmap()

          override fun toRuntime(value: Bitmap): Feature = Feature()
        }

      @HomeExperimentalGenericApi
      val bitmapDescriptor: BitmapDescriptor =
        object : BitmapDescriptor {
          override val name: String = "Feature"
          override val values: Map<ULong, EnumEntry> = mapOf()
        }
    }
  }

  class TargetInfoStruct(
    val identifier: UByte = 0u,
    val name: String = "",
  ) : ClusterStruct {
    enum class StructFields(
      override val fieldName: String,
      override val tag: UInt,
      override val typeName: String,
      override val typeEnum: Type,
      override val isList: Boolean,
      val isNullable: Boolean,
    ) : Field {
      identifier("identifier", 0x0u, "UByte", Type.UByte, false, false),
      Name("name", 0x1u, "String", Type.String, false, false);
    }

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = structDescriptor

    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> identifier
        0x1u -> name
        else -> null
      }

    override fun equals(other: Any?): Boolean =
      other is TargetInfoStruct && identifier == other.identifier && name == other.name

    override fun hashCode(): Int = listOf<Any?>(identifier, name).hashCode()

    override fun toString(): String =
      "TargetInfoStruct(identifier=$identifier, name=$name)"

    companion object Adapter : StructAdapter<TargetInfoStruct> {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor =
        object : StructDescriptor {
          override val fields: Map<UInt, Field> = StructFields.entries.toDescriptorMap()

          override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
            TargetInfoStruct(fields[StructFields.identifier] as UByte, fields[StructFields.Name] as String)
        }

      override fun read(reader: ClusterPayloadReader): TargetInfoStruct {
        val clusterPayload = reader.readPayload()
        return TargetInfoStruct(
          identifier = clusterPayload.ubyte.get(0x0u, "Identifier"),
          name = clusterPayload.string.get(0x1u, "Name"),
        )
      }

      override fun write(writer: ClusterPayloadWriter, value: TargetInfoStruct) {
        writer.ubyte.write(0x0u, value.identifier)
        writer.string.write(0x1u, value.name)
      }
    }
  }

  interface Attributes : ClusterStruct {
    val targetList: List<TargetInfoStruct>?
    val currentTarget: UByte?
    val generatedCommandList: List<UInt>
    val acceptedCommandList: List<UInt>
    val attributeList: List<UInt>
    val featureMap: Feature
    val clusterRevision: UShort

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = TargetNavigator.Attribute.structDescriptor

    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> targetList
        0x1u -> currentTarget
        0xfff8u -> generatedCommandList
        0xfff9u -> acceptedCommandList
        0xfffbu -> attributeList
        0xfffcu -> featureMap
        0xfffdu -> clusterRevision
        else -> null
      }

    companion object Adapter : StructAdapter<Attributes> {
      override fun read(reader: ClusterPayloadReader): Attributes {
        reader.unwrapPayload(id)
        val clusterPayload = reader.readPayload(mapOf(0x0u to TargetInfoStruct.Adapter))
        // The attribute list is rebuilt from the attributes present with a value.
        val attributeList = mutableListOf<UInt>()
        val targetList: List<TargetInfoStruct>? = clusterPayload.struct(TargetInfoStruct.Adapter) { TargetInfoStruct() }.getOptionalNullableList(0x0u, "TargetList").let {
          if (it.isPresent && it.value != null) attributeList.add(0x0u)
          it.getOrNull()
        }
        val currentTarget: UByte? = clusterPayload.ubyte.getOptionalNullable(0x1u, "CurrentTarget").let {
          if (it.isPresent && it.value != null) attributeList.add(0x1u)
          it.getOrNull()
        }
        val generatedCommandList: List<UInt> = clusterPayload.uint.getList(0xfff8u, "GeneratedCommandList")
        attributeList.add(0xfff8u)
        val acceptedCommandList: List<UInt> = clusterPayload.uint.getList(0xfff9u, "AcceptedCommandList")
        attributeList.add(0xfff9u)
        attributeList.add(0xfffbu)
        val featureMap: Feature = clusterPayload.bitmap(Feature.adapter).get(0xfffcu, "FeatureMap")
        attributeList.add(0xfffcu)
        val clusterRevision: UShort = clusterPayload.ushort.get(0xfffdu, "ClusterRevision")
        attributeList.add(0xfffdu)
        return AttributesImpl(targetList, currentTarget, generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision)
      }

      override fun write(writer: ClusterPayloadWriter, value: Attributes) {
        writer.wrapPayload(id)
        if (!writer.strictOperationValidation || value.attributeList.contains(0x0u)) {
          writer.struct(TargetInfoStruct.Adapter).writeList(0x0u, value.targetList)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x1u)) {
          writer.ubyte.write(0x1u, value.currentTarget)
        }
        writer.uint.writeList(0xfff8u, value.generatedCommandList)
        writer.uint.writeList(0xfff9u, value.acceptedCommandList)
        writer.uint.writeList(0xfffbu, value.attributeList)
        writer.bitmap(Feature.adapter).write(0xfffcu, value.featureMap)
        writer.ushort.write(0xfffdu, value.clusterRevision)
      }
    }
  }

  open class AttributesImpl(
    override val targetList: List<TargetInfoStruct>? = null,
    override val currentTarget: UByte? = null,
    override val generatedCommandList: List<UInt> = listOf(),
    override val acceptedCommandList: List<UInt> = listOf(),
    override val attributeList: List<UInt> = listOf(0x0u,0x1u,0xfff8u,0xfff9u,0xfffbu,0xfffcu,0xfffdu),
    override val featureMap: Feature = Feature(),
    override val clusterRevision: UShort = 0u,
  ) : Attributes {
    constructor(other: Attributes) : this(other.targetList, other.currentTarget, other.generatedCommandList, other.acceptedCommandList, other.attributeList, other.featureMap, other.clusterRevision)

    fun copy(
      targetList: List<TargetInfoStruct>? = this.targetList,
      currentTarget: UByte? = this.currentTarget,
      generatedCommandList: List<UInt> = this.generatedCommandList,
      acceptedCommandList: List<UInt> = this.acceptedCommandList,
      attributeList: List<UInt> = this.attributeList,
      featureMap: Feature = this.featureMap,
      clusterRevision: UShort = this.clusterRevision,
    ): AttributesImpl = AttributesImpl(targetList, currentTarget, generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision)

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Attributes) return false
      if (targetList != other.targetList) return false
      if (currentTarget != other.currentTarget) return false
      if (generatedCommandList != other.generatedCommandList) return false
      if (acceptedCommandList != other.acceptedCommandList) return false
      if (attributeList != other.attributeList) return false
      if (featureMap != other.featureMap) return false
      if (clusterRevision != other.clusterRevision) return false
      return true
    }

    override fun hashCode(): Int = listOf<Any?>(targetList, currentTarget, generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision).hashCode()

    override fun toString(): String =
      "TargetNavigator(targetList=$targetList, currentTarget=$currentTarget, generatedCommandList=$generatedCommandList, acceptedCommandList=$acceptedCommandList, attributeList=$attributeList, featureMap=$featureMap, clusterRevision=$clusterRevision)"
  }

  object NavigateTargetCommand {
    val requestId: ScopedCommandId = ScopedCommandId(id, 0x0u)
    val responseId: ScopedCommandId = ScopedCommandId(id, 0x1u)

    interface OptionalArgs {
      var `data`: String
    }

    class Request(
      val target: UByte = 0u,
      val `data`: OptionalValue<String> = OptionalValue.absent(),
    ) : ClusterStruct {
      enum class CommandFields(
        override val fieldName: String,
        override val tag: UInt,
        override val typeName: String,
        override val typeEnum: Type,
        override val isList: Boolean,
        val isNullable: Boolean,
      ) : Field {
        target("target", 0x0u, "UByte", Type.UByte, false, false),
        `data`("data", 0x1u, "String", Type.String, false, false);
      }

      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> target
          0x1u -> `data`
          else -> null
        }

      override fun equals(other: Any?): Boolean =
        other is Request && target == other.target && `data` == other.`data`

      override fun hashCode(): Int = listOf<Any?>(target, `data`).hashCode()

      override fun toString(): String =
        "Request(target=$target, data=${`data`})"

      companion object Adapter : StructAdapter<Request> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Request(fields[CommandFields.target] as UByte, fields[CommandFields.`data`] as OptionalValue<String>)
          }

        override fun read(reader: ClusterPayloadReader): Request {
          reader.unwrapPayload(requestId)
          val clusterPayload = reader.readPayload()
          return Request(
            target = clusterPayload.ubyte.get(0x0u, "Target"),
            `data` = clusterPayload.string.getOptional(0x1u, "Data"),
          )
        }

        override fun write(writer: ClusterPayloadWriter, value: Request) {
          writer.wrapPayload(requestId)
          writer.ubyte.write(0x0u, value.target)
          if (value.`data`.isPresent) writer.string.write(0x1u, value.`data`.getOrNull())
        }
      }
    }

    class Response(
      val status: StatusEnum = StatusEnum.Success,
      val `data`: OptionalValue<String> = OptionalValue.absent(),
    ) : ClusterStruct {
      enum class CommandFields(
        override val fieldName: String,
        override val tag: UInt,
        override val typeName: String,
        override val typeEnum: Type,
        override val isList: Boolean,
        val isNullable: Boolean,
      ) : Field {
        status("status", 0x0u, "StatusEnum", Type.Enum, false, false),
        `data`("data", 0x1u, "String", Type.String, false, false);
      }

      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> status
          0x1u -> `data`
          else -> null
        }

      override fun equals(other: Any?): Boolean =
        other is Response && status == other.status && `data` == other.`data`

      override fun hashCode(): Int = listOf<Any?>(status, `data`).hashCode()

      override fun toString(): String =
        "Response(status=$status, data=${`data`})"

      companion object Adapter : StructAdapter<Response> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Response(fields[CommandFields.status] as StatusEnum, fields[CommandFields.`data`] as OptionalValue<String>)
          }

        override fun read(reader: ClusterPayloadReader): Response {
          reader.unwrapPayload(responseId)
          val clusterPayload = reader.readPayload()
          return Response(
            status = clusterPayload.enum(StatusEnum.adapter).get(0x0u, "Status"),
            `data` = clusterPayload.string.getOptional(0x1u, "Data"),
          )
        }

        override fun write(writer: ClusterPayloadWriter, value: Response) {
          writer.wrapPayload(responseId)
          writer.enum(StatusEnum.adapter).write(0x0u, value.status)
          if (value.`data`.isPresent) writer.string.write(0x1u, value.`data`.getOrNull())
        }
      }
    }
  }

  interface TargetUpdated : ClusterStruct {
    val targetList: List<TargetInfoStruct>?
    val currentTarget: UByte?
    val `data`: ByteArray?

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = TargetNavigator.TargetUpdatedEvent.EventFields.structDescriptor

    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> targetList
        0x1u -> currentTarget
        0x2u -> `data`
        else -> null
      }
  }

  class TargetUpdatedImpl(
    override val targetList: List<TargetInfoStruct>? = null,
    override val currentTarget: UByte? = null,
    override val `data`: ByteArray? = null,
  ) : TargetUpdated {
    override fun equals(other: Any?): Boolean =
      other is TargetUpdated && targetList == other.targetList && currentTarget == other.currentTarget && `data`.contentEquals(other.`data`)

    override fun hashCode(): Int = listOf<Any?>(targetList, currentTarget, `data`.contentHashCode()).hashCode()

    override fun toString(): String = "TargetUpdated(targetList=$targetList, currentTarget=$currentTarget, data=$`data`)"

    companion object Adapter : StructAdapter<TargetUpdated> {
      val id: ScopedEventId = ScopedEventId(TargetNavigatorTrait.id, 0x0u)

      override fun read(reader: ClusterPayloadReader): TargetUpdated {
        reader.unwrapPayload(id)
        val clusterPayload = reader.readPayload(mapOf(0x0u to TargetInfoStruct.Adapter))
        return TargetUpdatedImpl(
          targetList = clusterPayload.struct(TargetInfoStruct.Adapter) { TargetInfoStruct() }.getNullableList(0x0u, "TargetList"),
          currentTarget = clusterPayload.ubyte.getNullable(0x1u, "CurrentTarget"),
          `data` = clusterPayload.bytearray.getNullable(0x2u, "Data"),
        )
      }

      override fun write(writer: ClusterPayloadWriter, value: TargetUpdated) {
        writer.wrapPayload(id)
        writer.struct(TargetInfoStruct.Adapter).writeList(0x0u, value.targetList)
        writer.ubyte.write(0x1u, value.currentTarget)
        writer.bytearray.write(0x2u, value.`data`)
      }
    }
  }
}
