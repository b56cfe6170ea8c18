package com.google.home.google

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

/**
 * Data model of the Google trait ExtendedThermostat (0x6006fe33). The trait has no public specification: the cluster
 * id, attribute, command and event ids, field tags and enum values are numbered in this file, in the
 * order of their declarations.
 */
@OptIn(HomeExperimentalGenericApi::class)
object ExtendedThermostatTrait {
  val id: ClusterId = ClusterId(0x6006fe33u, "ExtendedThermostat")

  class Feature : ClusterBitmap(ClusterId(0x6006fe33u).traitId, "Feature") {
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

  interface Attributes : ClusterStruct {
    val generatedCommandList: List<UInt>
    val acceptedCommandList: List<UInt>
    val attributeList: List<UInt>
    val featureMap: Feature
    val clusterRevision: UShort

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = ExtendedThermostat.Attribute.structDescriptor

    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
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
        val clusterPayload = reader.readPayload()
        // The attribute list is rebuilt from the attributes present with a value.
        val attributeList = mutableListOf<UInt>()
        val generatedCommandList: List<UInt> = clusterPayload.uint.getList(0xfff8u, "GeneratedCommandList")
        attributeList.add(0xfff8u)
        val acceptedCommandList: List<UInt> = clusterPayload.uint.getList(0xfff9u, "AcceptedCommandList")
        attributeList.add(0xfff9u)
        attributeList.add(0xfffbu)
        val featureMap: Feature = clusterPayload.bitmap(Feature.adapter).get(0xfffcu, "FeatureMap")
        attributeList.add(0xfffcu)
        val clusterRevision: UShort = clusterPayload.ushort.get(0xfffdu, "ClusterRevision")
        attributeList.add(0xfffdu)
        return AttributesImpl(generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision)
      }

      override fun write(writer: ClusterPayloadWriter, value: Attributes) {
        writer.wrapPayload(id)
        writer.uint.writeList(0xfff8u, value.generatedCommandList)
        writer.uint.writeList(0xfff9u, value.acceptedCommandList)
        writer.uint.writeList(0xfffbu, value.attributeList)
        writer.bitmap(Feature.adapter).write(0xfffcu, value.featureMap)
        writer.ushort.write(0xfffdu, value.clusterRevision)
      }
    }
  }

  open class AttributesImpl(
    override val generatedCommandList: List<UInt> = listOf(),
    override val acceptedCommandList: List<UInt> = listOf(),
    override val attributeList: List<UInt> = listOf(0xfff8u,0xfff9u,0xfffbu,0xfffcu,0xfffdu),
    override val featureMap: Feature = Feature(),
    override val clusterRevision: UShort = 0u,
  ) : Attributes {
    constructor(other: Attributes) : this(other.generatedCommandList, other.acceptedCommandList, other.attributeList, other.featureMap, other.clusterRevision)

    fun copy(
      generatedCommandList: List<UInt> = this.generatedCommandList,
      acceptedCommandList: List<UInt> = this.acceptedCommandList,
      attributeList: List<UInt> = this.attributeList,
      featureMap: Feature = this.featureMap,
      clusterRevision: UShort = this.clusterRevision,
    ): AttributesImpl = AttributesImpl(generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision)

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Attributes) return false
      if (generatedCommandList != other.generatedCommandList) return false
      if (acceptedCommandList != other.acceptedCommandList) return false
      if (attributeList != other.attributeList) return false
      if (featureMap != other.featureMap) return false
      if (clusterRevision != other.clusterRevision) return false
      return true
    }

    override fun hashCode(): Int = listOf<Any?>(generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision).hashCode()

    override fun toString(): String =
      "ExtendedThermostat(generatedCommandList=$generatedCommandList, acceptedCommandList=$acceptedCommandList, attributeList=$attributeList, featureMap=$featureMap, clusterRevision=$clusterRevision)"
  }

  object AssociateSensorCommand {
    val requestId: ScopedCommandId = ScopedCommandId(id, 0x0u)

    class Request(
      val sensorId: String = "",
    ) : ClusterStruct {
      enum class CommandFields(
        override val fieldName: String,
        override val tag: UInt,
        override val typeName: String,
        override val typeEnum: Type,
        override val isList: Boolean,
        val isNullable: Boolean,
      ) : Field {
        sensorId("sensorId", 0x0u, "String", Type.String, false, false);
      }

      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> sensorId
          else -> null
        }

      override fun equals(other: Any?): Boolean =
        other is Request && sensorId == other.sensorId

      override fun hashCode(): Int = listOf<Any?>(sensorId).hashCode()

      override fun toString(): String =
        "Request(sensorId=$sensorId)"

      companion object Adapter : StructAdapter<Request> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Request(fields[CommandFields.sensorId] as String)
          }

        override fun read(reader: ClusterPayloadReader): Request {
          reader.unwrapPayload(requestId)
          val clusterPayload = reader.readPayload()
          return Request(
            sensorId = clusterPayload.string.get(0x0u, "SensorId"),
          )
        }

        override fun write(writer: ClusterPayloadWriter, value: Request) {
          writer.wrapPayload(requestId)
          writer.string.write(0x0u, value.sensorId)
        }
      }
    }
  }

  object DisassociateSensorCommand {
    val requestId: ScopedCommandId = ScopedCommandId(id, 0x1u)

    class Request(
      val sensorId: String = "",
    ) : ClusterStruct {
      enum class CommandFields(
        override val fieldName: String,
        override val tag: UInt,
        override val typeName: String,
        override val typeEnum: Type,
        override val isList: Boolean,
        val isNullable: Boolean,
      ) : Field {
        sensorId("sensorId", 0x0u, "String", Type.String, false, false);
      }

      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> sensorId
          else -> null
        }

      override fun equals(other: Any?): Boolean =
        other is Request && sensorId == other.sensorId

      override fun hashCode(): Int = listOf<Any?>(sensorId).hashCode()

      override fun toString(): String =
        "Request(sensorId=$sensorId)"

      companion object Adapter : StructAdapter<Request> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Request(fields[CommandFields.sensorId] as String)
          }

        override fun read(reader: ClusterPayloadReader): Request {
          reader.unwrapPayload(requestId)
          val clusterPayload = reader.readPayload()
          return Request(
            sensorId = clusterPayload.string.get(0x0u, "SensorId"),
          )
        }

        override fun write(writer: ClusterPayloadWriter, value: Request) {
          writer.wrapPayload(requestId)
          writer.string.write(0x0u, value.sensorId)
        }
      }
    }
  }

  object SelectSensorCommand {
    val requestId: ScopedCommandId = ScopedCommandId(id, 0x2u)

    class Request(
      val sensorIds: List<String> = listOf(),
    ) : ClusterStruct {
      enum class CommandFields(
        override val fieldName: String,
        override val tag: UInt,
        override val typeName: String,
        override val typeEnum: Type,
        override val isList: Boolean,
        val isNullable: Boolean,
      ) : Field {
        sensorIds("sensorIds", 0x0u, "String", Type.String, true, false);
      }

      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> sensorIds
          else -> null
        }

      override fun equals(other: Any?): Boolean =
        other is Request && sensorIds == other.sensorIds

      override fun hashCode(): Int = listOf<Any?>(sensorIds).hashCode()

      override fun toString(): String =
        "Request(sensorIds=$sensorIds)"

      companion object Adapter : StructAdapter<Request> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Request(fields[CommandFields.sensorIds] as List<String>)
          }

        override fun read(reader: ClusterPayloadReader): Request {
          reader.unwrapPayload(requestId)
          val clusterPayload = reader.readPayload()
          return Request(
            sensorIds = clusterPayload.string.getList(0x0u, "SensorIds"),
          )
        }

        override fun write(writer: ClusterPayloadWriter, value: Request) {
          writer.wrapPayload(requestId)
          writer.string.writeList(0x0u, value.sensorIds)
        }
      }
    }
  }

  interface EcoModeChange : ClusterStruct {

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = ExtendedThermostat.EcoModeChangeEvent.EventFields.structDescriptor

    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        else -> null
      }
  }

  class EcoModeChangeImpl(
  ) : EcoModeChange {
    override fun equals(other: Any?): Boolean =
      other is EcoModeChange

    override fun hashCode(): Int = listOf<Any?>().hashCode()

    override fun toString(): String = "EcoModeChange()"

    companion object Adapter : StructAdapter<EcoModeChange> {
      val id: ScopedEventId = ScopedEventId(ExtendedThermostatTrait.id, 0x0u)

      override fun read(reader: ClusterPayloadReader): EcoModeChange {
        reader.unwrapPayload(id)
        val clusterPayload = reader.readPayload()
        return EcoModeChangeImpl(
        )
      }

      override fun write(writer: ClusterPayloadWriter, value: EcoModeChange) {
        writer.wrapPayload(id)
      }
    }
  }

  interface EnergySuggestionStatusUpdate : ClusterStruct {

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = ExtendedThermostat.EnergySuggestionStatusUpdateEvent.EventFields.structDescriptor

    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        else -> null
      }
  }

  class EnergySuggestionStatusUpdateImpl(
  ) : EnergySuggestionStatusUpdate {
    override fun equals(other: Any?): Boolean =
      other is EnergySuggestionStatusUpdate

    override fun hashCode(): Int = listOf<Any?>().hashCode()

    override fun toString(): String = "EnergySuggestionStatusUpdate()"

    companion object Adapter : StructAdapter<EnergySuggestionStatusUpdate> {
      val id: ScopedEventId = ScopedEventId(ExtendedThermostatTrait.id, 0x1u)

      override fun read(reader: ClusterPayloadReader): EnergySuggestionStatusUpdate {
        reader.unwrapPayload(id)
        val clusterPayload = reader.readPayload()
        return EnergySuggestionStatusUpdateImpl(
        )
      }

      override fun write(writer: ClusterPayloadWriter, value: EnergySuggestionStatusUpdate) {
        writer.wrapPayload(id)
      }
    }
  }

  interface HvacStateChange : ClusterStruct {

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = ExtendedThermostat.HvacStateChangeEvent.EventFields.structDescriptor

    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        else -> null
      }
  }

  class HvacStateChangeImpl(
  ) : HvacStateChange {
    override fun equals(other: Any?): Boolean =
      other is HvacStateChange

    override fun hashCode(): Int = listOf<Any?>().hashCode()

    override fun toString(): String = "HvacStateChange()"

    companion object Adapter : StructAdapter<HvacStateChange> {
      val id: ScopedEventId = ScopedEventId(ExtendedThermostatTrait.id, 0x2u)

      override fun read(reader: ClusterPayloadReader): HvacStateChange {
        reader.unwrapPayload(id)
        val clusterPayload = reader.readPayload()
        return HvacStateChangeImpl(
        )
      }

      override fun write(writer: ClusterPayloadWriter, value: HvacStateChange) {
        writer.wrapPayload(id)
      }
    }
  }

  interface SafetyTemp : ClusterStruct {

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = ExtendedThermostat.SafetyTempEvent.EventFields.structDescriptor

    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        else -> null
      }
  }

  class SafetyTempImpl(
  ) : SafetyTemp {
    override fun equals(other: Any?): Boolean =
      other is SafetyTemp

    override fun hashCode(): Int = listOf<Any?>().hashCode()

    override fun toString(): String = "SafetyTemp()"

    companion object Adapter : StructAdapter<SafetyTemp> {
      val id: ScopedEventId = ScopedEventId(ExtendedThermostatTrait.id, 0x3u)

      override fun read(reader: ClusterPayloadReader): SafetyTemp {
        reader.unwrapPayload(id)
        val clusterPayload = reader.readPayload()
        return SafetyTempImpl(
        )
      }

      override fun write(writer: ClusterPayloadWriter, value: SafetyTemp) {
        writer.wrapPayload(id)
      }
    }
  }

  interface SensorSelectionChange : ClusterStruct {

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = ExtendedThermostat.SensorSelectionChangeEvent.EventFields.structDescriptor

    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        else -> null
      }
  }

  class SensorSelectionChangeImpl(
  ) : SensorSelectionChange {
    override fun equals(other: Any?): Boolean =
      other is SensorSelectionChange

    override fun hashCode(): Int = listOf<Any?>().hashCode()

    override fun toString(): String = "SensorSelectionChange()"

    companion object Adapter : StructAdapter<SensorSelectionChange> {
      val id: ScopedEventId = ScopedEventId(ExtendedThermostatTrait.id, 0x4u)

      override fun read(reader: ClusterPayloadReader): SensorSelectionChange {
        reader.unwrapPayload(id)
        val clusterPayload = reader.readPayload()
        return SensorSelectionChangeImpl(
        )
      }

      override fun write(writer: ClusterPayloadWriter, value: SensorSelectionChange) {
        writer.wrapPayload(id)
      }
    }
  }

  interface SetPointChange : ClusterStruct {

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = ExtendedThermostat.SetPointChangeEvent.EventFields.structDescriptor

    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        else -> null
      }
  }

  class SetPointChangeImpl(
  ) : SetPointChange {
    override fun equals(other: Any?): Boolean =
      other is SetPointChange

    override fun hashCode(): Int = listOf<Any?>().hashCode()

    override fun toString(): String = "SetPointChange()"

    companion object Adapter : StructAdapter<SetPointChange> {
      val id: ScopedEventId = ScopedEventId(ExtendedThermostatTrait.id, 0x5u)

      override fun read(reader: ClusterPayloadReader): SetPointChange {
        reader.unwrapPayload(id)
        val clusterPayload = reader.readPayload()
        return SetPointChangeImpl(
        )
      }

      override fun write(writer: ClusterPayloadWriter, value: SetPointChange) {
        writer.wrapPayload(id)
      }
    }
  }

  interface SystemModeChange : ClusterStruct {

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = ExtendedThermostat.SystemModeChangeEvent.EventFields.structDescriptor

    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        else -> null
      }
  }

  class SystemModeChangeImpl(
  ) : SystemModeChange {
    override fun equals(other: Any?): Boolean =
      other is SystemModeChange

    override fun hashCode(): Int = listOf<Any?>().hashCode()

    override fun toString(): String = "SystemModeChange()"

    companion object Adapter : StructAdapter<SystemModeChange> {
      val id: ScopedEventId = ScopedEventId(ExtendedThermostatTrait.id, 0x6u)

      override fun read(reader: ClusterPayloadReader): SystemModeChange {
        reader.unwrapPayload(id)
        val clusterPayload = reader.readPayload()
        return SystemModeChangeImpl(
        )
      }

      override fun write(writer: ClusterPayloadWriter, value: SystemModeChange) {
        writer.wrapPayload(id)
      }
    }
  }
}
