/*
 * Models the AvStreamAnalysis trait's data: its cluster id, an enum and a bitmap with no known
 * values, and two structs with no known fields. It also holds the Attributes interface with its
 * payload Adapter and AttributesImpl value, and the request of the one command. Reading an
 * Attributes payload unwraps it under the cluster id, decodes the two nullable struct lists
 * through per-tag struct adapters and reads the other attributes by tag. It then rebuilds
 * attributeList from what was present. Writing wraps under the same id and, under strict operation
 * validation, emits the two optional lists only if attributeList names them. The command request
 * is read and written under its own scoped command id.
 */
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
 * Data model of the Google trait AvStreamAnalysis (0x6006fe04). The trait has no public specification: the cluster
 * id, attribute, command and event ids, field tags and enum values are numbered in this file, in the
 * order of their declarations.
 */
@OptIn(HomeExperimentalGenericApi::class)
object AvStreamAnalysisTrait {
  /**
   * Used by unwrapPayload and wrapPayload in Attributes.Adapter, and as the scope of the command's
   * requestId.
   */
  val id: ClusterId = ClusterId(0x6006fe04u, "AvStreamAnalysis")

  // No entries of this enum are known: every value reads as UnknownValue.
  enum class EventTriggerTypeEnum(
    override val value: ULong,
    override val traitId: String = ClusterId(0x6006fe04u).traitId,
    override val typeName: String = "EventTriggerTypeEnum",
  ) : ClusterEnum {
    // The only entry, at the all-ones 64-bit value, so enumDescriptor holds just one mapping.
    UnknownValue(0xFFFFFFFFFFFFFFFFUL);

    companion object {
      @HomeExperimentalGenericApi
      val enumDescriptor: EnumDescriptor = object : EnumDescriptor {
        override val name: String = "EventTriggerTypeEnum"
        override val values: Map<ULong, EnumEntry> = entries.toEnumDescriptor()
      }

      val adapter: EnumAdapter<EventTriggerTypeEnum> = EnumAdapter(values())
    }
  }

  /**
   * A bitmap with no bits, like AudioInput's: toRaw is 0, any two instances are equal, and all
   * hash to 0.
   */
  class Feature : ClusterBitmap(ClusterId(0x6006fe04u).traitId, "Feature") {
    override fun toRaw(): ULong = 0uL

    override fun equals(other: Any?): Boolean = other is Feature

    override fun hashCode(): Int = 0

    override fun toString(): String = "Feature()"

    companion object {
      val adapter: BitmapAdapter<Feature> =
        object : BitmapAdapter<Feature> {
          override fun toRaw(value: Feature): Bitmap = MutableBitmap()

          // Ignores the incoming bits, so featureMap never keeps a set bit after a read.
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

  // No fields of this struct are known: it reads and writes empty.
  class EventTrigger(
  ) : ClusterStruct {
    /**
     * Has no entries, so structDescriptor's fields map is empty and toStruct ignores its argument.
     */
    enum class StructFields(
      override val fieldName: String,
      override val tag: UInt,
      override val typeName: String,
      override val typeEnum: Type,
      override val isList: Boolean,
      val isNullable: Boolean,
    ) : Field {
      ;
    }

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = structDescriptor

    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        else -> null
      }

    /**
     * Every EventTrigger equals every other, and all hash as an empty list. Lists of them compare
     * by length only: [EventTrigger(), EventTrigger()] differs from [EventTrigger()].
     */
    override fun equals(other: Any?): Boolean =
      other is EventTrigger

    override fun hashCode(): Int = listOf<Any?>().hashCode()

    override fun toString(): String =
      "EventTrigger()"

    companion object Adapter : StructAdapter<EventTrigger> {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor =
        object : StructDescriptor {
          override val fields: Map<UInt, Field> = StructFields.entries.toDescriptorMap()

          override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
            EventTrigger()
        }

      override fun read(reader: ClusterPayloadReader): EventTrigger {
        // The payload is read, but nothing from it reaches the returned struct.
        val clusterPayload = reader.readPayload()
        return EventTrigger(
        )
      }

      override fun write(writer: ClusterPayloadWriter, value: EventTrigger) {
      }
    }
  }

  // No fields of this struct are known: it reads and writes empty.
  class EventTriggerEnablement(
  ) : ClusterStruct {
    enum class StructFields(
      override val fieldName: String,
      override val tag: UInt,
      override val typeName: String,
      override val typeEnum: Type,
      override val isList: Boolean,
      val isNullable: Boolean,
    ) : Field {
      ;
    }

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = structDescriptor

    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        else -> null
      }

    /**
     * As with EventTrigger, all instances are equal and hash as an empty list, so lists of them
     * compare by size.
     */
    override fun equals(other: Any?): Boolean =
      other is EventTriggerEnablement

    override fun hashCode(): Int = listOf<Any?>().hashCode()

    override fun toString(): String =
      "EventTriggerEnablement()"

    companion object Adapter : StructAdapter<EventTriggerEnablement> {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor =
        object : StructDescriptor {
          override val fields: Map<UInt, Field> = StructFields.entries.toDescriptorMap()

          override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
            EventTriggerEnablement()
        }

      override fun read(reader: ClusterPayloadReader): EventTriggerEnablement {
        val clusterPayload = reader.readPayload()
        return EventTriggerEnablement(
        )
      }

      override fun write(writer: ClusterPayloadWriter, value: EventTriggerEnablement) {
      }
    }
  }

  interface Attributes : ClusterStruct {
    /**
     * Null when the tag is absent or holds null; getFieldValueById then returns null, just as it
     * does for an unknown tag.
     */
    val supportedEventTriggers: List<EventTrigger>?
    val enabledEventTriggers: List<EventTriggerEnablement>?
    val generatedCommandList: List<UInt>
    val acceptedCommandList: List<UInt>
    val attributeList: List<UInt>
    val featureMap: Feature
    val clusterRevision: UShort

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = AvStreamAnalysis.Attribute.structDescriptor

    /**
     * Maps each of the seven tags to its value; any other tag gives null.
     */
    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> supportedEventTriggers
        0x1u -> enabledEventTriggers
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
        // The map gives readPayload the struct adapter for each tag that holds nested structs, so
        // the lists at 0x0 and 0x1 can be decoded.
        val clusterPayload = reader.readPayload(mapOf(0x0u to EventTrigger.Adapter, 0x1u to EventTriggerEnablement.Adapter))
        // The attribute list is rebuilt from the attributes present with a value.
        val attributeList = mutableListOf<UInt>()
        // getOptionalNullableList tells absent apart from present-but-null, but both give null
        // here. The tag joins attributeList only when a list is present. Example: 0x0 holding one
        // trigger and 0x1 holding null give attributeList [0x0, 0xfff8, 0xfff9, 0xfffb, 0xfffc,
        // 0xfffd].
        val supportedEventTriggers: List<EventTrigger>? = clusterPayload.struct(EventTrigger.Adapter) { EventTrigger() }.getOptionalNullableList(0x0u, "SupportedEventTriggers").let {
          if (it.isPresent && it.value != null) attributeList.add(0x0u)
          it.getOrNull()
        }
        val enabledEventTriggers: List<EventTriggerEnablement>? = clusterPayload.struct(EventTriggerEnablement.Adapter) { EventTriggerEnablement() }.getOptionalNullableList(0x1u, "EnabledEventTriggers").let {
          if (it.isPresent && it.value != null) attributeList.add(0x1u)
          it.getOrNull()
        }
        // The remaining attributes are read without an optional wrapper, and their tags are added
        // in this fixed order whatever the payload holds.
        val generatedCommandList: List<UInt> = clusterPayload.uint.getList(0xfff8u, "GeneratedCommandList")
        attributeList.add(0xfff8u)
        val acceptedCommandList: List<UInt> = clusterPayload.uint.getList(0xfff9u, "AcceptedCommandList")
        attributeList.add(0xfff9u)
        // The tag is added without reading the payload's own list at 0xfffb.
        attributeList.add(0xfffbu)
        val featureMap: Feature = clusterPayload.bitmap(Feature.adapter).get(0xfffcu, "FeatureMap")
        attributeList.add(0xfffcu)
        val clusterRevision: UShort = clusterPayload.ushort.get(0xfffdu, "ClusterRevision")
        attributeList.add(0xfffdu)
        return AttributesImpl(supportedEventTriggers, enabledEventTriggers, generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision)
      }

      override fun write(writer: ClusterPayloadWriter, value: Attributes) {
        writer.wrapPayload(id)
        // With strictOperationValidation on, an optional list is written only if attributeList
        // holds its tag; with it off, it is always written, with null passed when the value is
        // null. Example: AttributesImpl(supportedEventTriggers = listOf(EventTrigger())) keeps the
        // default attributeList, so 0x1 goes out in either mode with null.
        if (!writer.strictOperationValidation || value.attributeList.contains(0x0u)) {
          writer.struct(EventTrigger.Adapter).writeList(0x0u, value.supportedEventTriggers)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x1u)) {
          writer.struct(EventTriggerEnablement.Adapter).writeList(0x1u, value.enabledEventTriggers)
        }
        writer.uint.writeList(0xfff8u, value.generatedCommandList)
        writer.uint.writeList(0xfff9u, value.acceptedCommandList)
        // Writes value.attributeList as given, not the list a read would rebuild.
        writer.uint.writeList(0xfffbu, value.attributeList)
        writer.bitmap(Feature.adapter).write(0xfffcu, value.featureMap)
        writer.ushort.write(0xfffdu, value.clusterRevision)
      }
    }
  }

  /**
   * The default attributeList names both optional tags although their values default to null, so a
   * strict write still passes both nulls to the writer.
   */
  open class AttributesImpl(
    override val supportedEventTriggers: List<EventTrigger>? = null,
    override val enabledEventTriggers: List<EventTriggerEnablement>? = null,
    override val generatedCommandList: List<UInt> = listOf(),
    override val acceptedCommandList: List<UInt> = listOf(),
    override val attributeList: List<UInt> = listOf(0x0u,0x1u,0xfff8u,0xfff9u,0xfffbu,0xfffcu,0xfffdu),
    override val featureMap: Feature = Feature(),
    override val clusterRevision: UShort = 0u,
  ) : Attributes {
    constructor(other: Attributes) : this(other.supportedEventTriggers, other.enabledEventTriggers, other.generatedCommandList, other.acceptedCommandList, other.attributeList, other.featureMap, other.clusterRevision)

    /**
     * copy keeps attributeList, so setting an optional list to null through copy does not drop its
     * tag.
     */
    fun copy(
      supportedEventTriggers: List<EventTrigger>? = this.supportedEventTriggers,
      enabledEventTriggers: List<EventTriggerEnablement>? = this.enabledEventTriggers,
      generatedCommandList: List<UInt> = this.generatedCommandList,
      acceptedCommandList: List<UInt> = this.acceptedCommandList,
      attributeList: List<UInt> = this.attributeList,
      featureMap: Feature = this.featureMap,
      clusterRevision: UShort = this.clusterRevision,
    ): AttributesImpl = AttributesImpl(supportedEventTriggers, enabledEventTriggers, generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision)

    /**
     * Accepts any Attributes implementation and compares the seven values one by one. Because the
     * structs are empty, the struct lists compare by size.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Attributes) return false
      if (supportedEventTriggers != other.supportedEventTriggers) return false
      if (enabledEventTriggers != other.enabledEventTriggers) return false
      if (generatedCommandList != other.generatedCommandList) return false
      if (acceptedCommandList != other.acceptedCommandList) return false
      if (attributeList != other.attributeList) return false
      if (featureMap != other.featureMap) return false
      if (clusterRevision != other.clusterRevision) return false
      return true
    }

    /**
     * Hashes the seven values as one list, so AttributesImpl instances that are equal hash alike.
     */
    override fun hashCode(): Int = listOf<Any?>(supportedEventTriggers, enabledEventTriggers, generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision).hashCode()

    override fun toString(): String =
      "AvStreamAnalysis(supportedEventTriggers=$supportedEventTriggers, enabledEventTriggers=$enabledEventTriggers, generatedCommandList=$generatedCommandList, acceptedCommandList=$acceptedCommandList, attributeList=$attributeList, featureMap=$featureMap, clusterRevision=$clusterRevision)"
  }

  object SetOrUpdateEventDetectionTriggersCommand {
    /**
     * Command tag 0x0 scoped under the cluster id. Request's Adapter unwraps and wraps with it.
     */
    val requestId: ScopedCommandId = ScopedCommandId(id, 0x0u)

    /**
     * eventTriggerEnablements defaults to an empty list, but read requires it.
     */
    class Request(
      val eventTriggerEnablements: List<EventTriggerEnablement> = listOf(),
    ) : ClusterStruct {
      enum class CommandFields(
        override val fieldName: String,
        override val tag: UInt,
        override val typeName: String,
        override val typeEnum: Type,
        override val isList: Boolean,
        val isNullable: Boolean,
      ) : Field {
        /**
         * This 0x0 tags a field within the request and is separate from attribute tag 0x0.
         */
        eventTriggerEnablements("eventTriggerEnablements", 0x0u, "EventTriggerEnablement", Type.Struct, true, false);
      }

      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> eventTriggerEnablements
          else -> null
        }

      override fun equals(other: Any?): Boolean =
        other is Request && eventTriggerEnablements == other.eventTriggerEnablements

      override fun hashCode(): Int = listOf<Any?>(eventTriggerEnablements).hashCode()

      override fun toString(): String =
        "Request(eventTriggerEnablements=$eventTriggerEnablements)"

      companion object Adapter : StructAdapter<Request> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            // The map must hold a List under eventTriggerEnablements. A missing entry gives null,
            // and the cast then throws.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Request(fields[CommandFields.eventTriggerEnablements] as List<EventTriggerEnablement>)
          }

        override fun read(reader: ClusterPayloadReader): Request {
          reader.unwrapPayload(requestId)
          // Registers the nested struct adapter for tag 0x0 before the list is read.
          val clusterPayload = reader.readPayload(mapOf(0x0u to EventTriggerEnablement.Adapter))
          // getList reads the list as required, unlike the optional lists of Attributes.
          return Request(
            eventTriggerEnablements = clusterPayload.struct(EventTriggerEnablement.Adapter) { EventTriggerEnablement() }.getList(0x0u, "EventTriggerEnablements"),
          )
        }

        override fun write(writer: ClusterPayloadWriter, value: Request) {
          writer.wrapPayload(requestId)
          writer.struct(EventTriggerEnablement.Adapter).writeList(0x0u, value.eventTriggerEnablements)
        }
      }
    }
  }
}
