/*
 * Holds the wire model of the MeterState trait: its cluster id, feature bitmap, structs, attribute
 * set and the FetchMeterStateHistory command. Each of these has an adapter that reads it from a
 * ClusterPayloadReader and writes it to a ClusterPayloadWriter. Attributes.Adapter unwraps the
 * cluster payload, reads each attribute by tag and rebuilds attributeList from what it found, and
 * AttributesImpl holds the result. MeterStateImpl then answers support questions from that list.
 * Because the structs carry no fields, any two instances of one struct type are equal. The command
 * Request is wrapped under requestId, which scopes command 0x0u to this cluster.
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
 * Data model of the Google trait MeterState (0x6006fe42). The trait has no public specification: the cluster
 * id, attribute, command and event ids, field tags and enum values are numbered in this file, in the
 * order of their declarations.
 * Structs with no known fields are written without fields, and enums with no known
 * entries hold only UnknownValue.
 */
@OptIn(HomeExperimentalGenericApi::class)
object MeterStateTrait {
  /**
   * The attribute adapter wraps and unwraps its payloads with this id, and the command's requestId
   * is scoped to it.
   */
  val id: ClusterId = ClusterId(0x6006fe42u, "MeterState")

  /**
   * Carries no bits: toRaw is always 0, any two instances are equal, and all of them hash to 0, so
   * equals and hashCode agree.
   */
  class MeterStateFeature : ClusterBitmap(ClusterId(0x6006fe42u).traitId, "Feature") {
    override fun toRaw(): ULong = 0uL

    override fun equals(other: Any?): Boolean = other is MeterStateFeature

    override fun hashCode(): Int = 0

    override fun toString(): String = "Feature()"

    companion object {
      val adapter: BitmapAdapter<MeterStateFeature> =
        object : BitmapAdapter<MeterStateFeature> {
          // Writing produces an empty bitmap and reading ignores every bit received, so a round
          // trip always yields a new MeterStateFeature equal to the original.
          override fun toRaw(value: MeterStateFeature): Bitmap = MutableBitmap()

          override fun toRuntime(value: Bitmap): MeterStateFeature = MeterStateFeature()
        }

      @HomeExperimentalGenericApi
      val bitmapDescriptor: BitmapDescriptor =
        object : BitmapDescriptor {
          override val name: String = "Feature"
          // The value map is empty, so no bit position is given a name.
          override val values: Map<ULong, EnumEntry> = mapOf()
        }
    }
  }

  /**
   * Has no fields, so equals accepts any other MeterStateDataStruct, and hashCode is that of an
   * empty list, which is 1.
   */
  class MeterStateDataStruct(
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

    /**
     * With no fields, every tag, known or not, maps to null.
     */
    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        else -> null
      }

    override fun equals(other: Any?): Boolean =
      other is MeterStateDataStruct

    override fun hashCode(): Int = listOf<Any?>().hashCode()

    override fun toString(): String =
      "MeterStateDataStruct()"

    companion object Adapter : StructAdapter<MeterStateDataStruct> {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor =
        object : StructDescriptor {
          // The field map is empty, and toStruct ignores its argument and always returns a new
          // empty struct.
          override val fields: Map<UInt, Field> = StructFields.entries.toDescriptorMap()

          override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
            MeterStateDataStruct()
        }

      /**
       * The payload returned by readPayload is not consulted, so the result never depends on what
       * was read.
       */
      override fun read(reader: ClusterPayloadReader): MeterStateDataStruct {
        val clusterPayload = reader.readPayload()
        return MeterStateDataStruct(
        )
      }

      override fun write(writer: ClusterPayloadWriter, value: MeterStateDataStruct) {
      }
    }
  }

  /**
   * Has the same empty shape as MeterStateDataStruct and is the element type of
   * supportedMeterStates and of the command's meterStates. Because all elements are equal, two
   * such lists compare equal whenever their sizes match.
   */
  class MeterStates(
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

    override fun equals(other: Any?): Boolean =
      other is MeterStates

    override fun hashCode(): Int = listOf<Any?>().hashCode()

    override fun toString(): String =
      "MeterStates()"

    companion object Adapter : StructAdapter<MeterStates> {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor =
        object : StructDescriptor {
          override val fields: Map<UInt, Field> = StructFields.entries.toDescriptorMap()

          override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
            MeterStates()
        }

      /**
       * As in MeterStateDataStruct, the payload is read and the result is left unused.
       */
      override fun read(reader: ClusterPayloadReader): MeterStates {
        val clusterPayload = reader.readPayload()
        return MeterStates(
        )
      }

      override fun write(writer: ClusterPayloadWriter, value: MeterStates) {
      }
    }
  }

  /**
   * Read-only view of all seven attributes; getFieldValueById maps each tag to its property so
   * that generic code can fetch a value by number.
   */
  interface Attributes : ClusterStruct {
    val supportedMeterStates: List<MeterStates>?
    val currentMeterStateData: List<MeterStateDataStruct>?
    val generatedCommandList: List<UInt>
    val acceptedCommandList: List<UInt>
    val attributeList: List<UInt>
    val featureMap: MeterStateFeature
    val clusterRevision: UShort

    /**
     * The descriptor comes from MeterState.Attribute, so the tags used here and in that enum must
     * agree.
     */
    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = MeterState.Attribute.structDescriptor

    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        // For example, tag 0xfffcu returns featureMap, while 0x2u falls to else and gives null.
        0x0u -> supportedMeterStates
        0x1u -> currentMeterStateData
        0xfff8u -> generatedCommandList
        0xfff9u -> acceptedCommandList
        0xfffbu -> attributeList
        0xfffcu -> featureMap
        0xfffdu -> clusterRevision
        else -> null
      }

    /**
     * Reads and writes the whole attribute set as one payload wrapped under id.
     */
    companion object Adapter : StructAdapter<Attributes> {
      override fun read(reader: ClusterPayloadReader): Attributes {
        reader.unwrapPayload(id)
        // The map tells the reader which adapter decodes the struct elements stored under tags
        // 0x0u and 0x1u.
        val clusterPayload = reader.readPayload(mapOf(0x0u to MeterStates.Adapter, 0x1u to MeterStateDataStruct.Adapter))
        // The attribute list is rebuilt from the attributes present with a value.
        val attributeList = mutableListOf<UInt>()
        // A tag is recorded only when the attribute is present and non-null. For example, with
        // supportedMeterStates set and currentMeterStateData absent or null, the list becomes
        // [0x0u, 0xfff8u, 0xfff9u, 0xfffbu, 0xfffcu, 0xfffdu], so supports(currentMeterStateData)
        // returns false.
        val supportedMeterStates: List<MeterStates>? = clusterPayload.struct(MeterStates.Adapter) { MeterStates() }.getOptionalNullableList(0x0u, "SupportedMeterStates").let {
          if (it.isPresent && it.value != null) attributeList.add(0x0u)
          it.getOrNull()
        }
        val currentMeterStateData: List<MeterStateDataStruct>? = clusterPayload.struct(MeterStateDataStruct.Adapter) { MeterStateDataStruct() }.getOptionalNullableList(0x1u, "CurrentMeterStateData").let {
          if (it.isPresent && it.value != null) attributeList.add(0x1u)
          it.getOrNull()
        }
        // From here on, each attribute is read with plain get or getList rather than the optional
        // forms, and its tag is added with no presence check.
        val generatedCommandList: List<UInt> = clusterPayload.uint.getList(0xfff8u, "GeneratedCommandList")
        attributeList.add(0xfff8u)
        val acceptedCommandList: List<UInt> = clusterPayload.uint.getList(0xfff9u, "AcceptedCommandList")
        attributeList.add(0xfff9u)
        // 0xfffbu is added without reading any attributeList from the payload, so the list
        // returned is the rebuilt one, not the received one.
        attributeList.add(0xfffbu)
        val featureMap: MeterStateFeature = clusterPayload.bitmap(MeterStateFeature.adapter).get(0xfffcu, "FeatureMap")
        attributeList.add(0xfffcu)
        val clusterRevision: UShort = clusterPayload.ushort.get(0xfffdu, "ClusterRevision")
        attributeList.add(0xfffdu)
        // The arguments follow the AttributesImpl constructor order; the types would not catch a
        // swap of the two List<UInt> command lists.
        return AttributesImpl(supportedMeterStates, currentMeterStateData, generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision)
      }

      override fun write(writer: ClusterPayloadWriter, value: Attributes) {
        writer.wrapPayload(id)
        // With strictOperationValidation off, both nullable attributes are always written, even
        // when null. With it on, each is written only when attributeList holds its tag, so a value
        // built by read skips the tags it found absent or null.
        if (!writer.strictOperationValidation || value.attributeList.contains(0x0u)) {
          writer.struct(MeterStates.Adapter).writeList(0x0u, value.supportedMeterStates)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x1u)) {
          writer.struct(MeterStateDataStruct.Adapter).writeList(0x1u, value.currentMeterStateData)
        }
        // The remaining five attributes are written unconditionally in tag order, and
        // attributeList is written as stored, so a list built by read includes 0xfffbu itself.
        writer.uint.writeList(0xfff8u, value.generatedCommandList)
        writer.uint.writeList(0xfff9u, value.acceptedCommandList)
        writer.uint.writeList(0xfffbu, value.attributeList)
        writer.bitmap(MeterStateFeature.adapter).write(0xfffcu, value.featureMap)
        writer.ushort.write(0xfffdu, value.clusterRevision)
      }
    }
  }

  /**
   * Plain value holder for Attributes. The default attributeList names all seven tags, so a
   * default-built instance reports every attribute as supported even though both nullable
   * attributes are null.
   */
  open class AttributesImpl(
    override val supportedMeterStates: List<MeterStates>? = null,
    override val currentMeterStateData: List<MeterStateDataStruct>? = null,
    override val generatedCommandList: List<UInt> = listOf(),
    override val acceptedCommandList: List<UInt> = listOf(),
    override val attributeList: List<UInt> = listOf(0x0u,0x1u,0xfff8u,0xfff9u,0xfffbu,0xfffcu,0xfffdu),
    override val featureMap: MeterStateFeature = MeterStateFeature(),
    override val clusterRevision: UShort = 0u,
  ) : Attributes {
    /**
     * Copies each property of any Attributes implementation into a new AttributesImpl.
     */
    constructor(other: Attributes) : this(other.supportedMeterStates, other.currentMeterStateData, other.generatedCommandList, other.acceptedCommandList, other.attributeList, other.featureMap, other.clusterRevision)

    /**
     * Returns a new instance; attributeList is not adjusted when a nullable attribute is set or
     * cleared, so callers must keep it in step themselves.
     */
    fun copy(
      supportedMeterStates: List<MeterStates>? = this.supportedMeterStates,
      currentMeterStateData: List<MeterStateDataStruct>? = this.currentMeterStateData,
      generatedCommandList: List<UInt> = this.generatedCommandList,
      acceptedCommandList: List<UInt> = this.acceptedCommandList,
      attributeList: List<UInt> = this.attributeList,
      featureMap: MeterStateFeature = this.featureMap,
      clusterRevision: UShort = this.clusterRevision,
    ): AttributesImpl = AttributesImpl(supportedMeterStates, currentMeterStateData, generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision)

    /**
     * Compares property by property against any Attributes implementation, not only
     * AttributesImpl; hashCode hashes the same seven values in the same order, so equal objects
     * hash alike.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Attributes) return false
      if (supportedMeterStates != other.supportedMeterStates) return false
      if (currentMeterStateData != other.currentMeterStateData) return false
      if (generatedCommandList != other.generatedCommandList) return false
      if (acceptedCommandList != other.acceptedCommandList) return false
      if (attributeList != other.attributeList) return false
      if (featureMap != other.featureMap) return false
      if (clusterRevision != other.clusterRevision) return false
      return true
    }

    override fun hashCode(): Int = listOf<Any?>(supportedMeterStates, currentMeterStateData, generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision).hashCode()

    override fun toString(): String =
      "MeterState(supportedMeterStates=$supportedMeterStates, currentMeterStateData=$currentMeterStateData, generatedCommandList=$generatedCommandList, acceptedCommandList=$acceptedCommandList, attributeList=$attributeList, featureMap=$featureMap, clusterRevision=$clusterRevision)"
  }

  /**
   * Holds the command's scoped id and its request type; the command id 0x0u matches
   * MeterState.Command.fetchMeterStateHistory.
   */
  object FetchMeterStateHistoryCommand {
    val requestId: ScopedCommandId = ScopedCommandId(id, 0x0u)

    /**
     * The defaults give both timestamps 0 and an empty meterStates list.
     */
    class Request(
      val startTimeUnixTimestampSeconds: Long = 0L,
      val endTimeUnixTimestampSeconds: Long = 0L,
      val meterStates: List<MeterStates> = listOf(),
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
         * Tags 0x0u to 0x2u, in declaration order, are the keys that read and write use for the
         * three fields.
         */
        startTimeUnixTimestampSeconds("startTimeUnixTimestampSeconds", 0x0u, "Long", Type.Long, false, false),
        endTimeUnixTimestampSeconds("endTimeUnixTimestampSeconds", 0x1u, "Long", Type.Long, false, false),
        meterStates("meterStates", 0x2u, "MeterStates", Type.Struct, true, false);
      }

      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> startTimeUnixTimestampSeconds
          0x1u -> endTimeUnixTimestampSeconds
          0x2u -> meterStates
          else -> null
        }

      override fun equals(other: Any?): Boolean =
        other is Request && startTimeUnixTimestampSeconds == other.startTimeUnixTimestampSeconds && endTimeUnixTimestampSeconds == other.endTimeUnixTimestampSeconds && meterStates == other.meterStates

      override fun hashCode(): Int = listOf<Any?>(startTimeUnixTimestampSeconds, endTimeUnixTimestampSeconds, meterStates).hashCode()

      override fun toString(): String =
        "Request(startTimeUnixTimestampSeconds=$startTimeUnixTimestampSeconds, endTimeUnixTimestampSeconds=$endTimeUnixTimestampSeconds, meterStates=$meterStates)"

      companion object Adapter : StructAdapter<Request> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            // Each of the three fields must be present with its declared type or the casts throw;
            // the list cast is unchecked, so its element type is not verified here.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Request(fields[CommandFields.startTimeUnixTimestampSeconds] as Long, fields[CommandFields.endTimeUnixTimestampSeconds] as Long, fields[CommandFields.meterStates] as List<MeterStates>)
          }

        /**
         * Unwraps with requestId rather than the cluster id, then reads both timestamps and the
         * list under the same tags that write uses.
         */
        override fun read(reader: ClusterPayloadReader): Request {
          reader.unwrapPayload(requestId)
          val clusterPayload = reader.readPayload(mapOf(0x2u to MeterStates.Adapter))
          return Request(
            startTimeUnixTimestampSeconds = clusterPayload.long.get(0x0u, "StartTimeUnixTimestampSeconds"),
            endTimeUnixTimestampSeconds = clusterPayload.long.get(0x1u, "EndTimeUnixTimestampSeconds"),
            meterStates = clusterPayload.struct(MeterStates.Adapter) { MeterStates() }.getList(0x2u, "MeterStates"),
          )
        }

        /**
         * Writes the fields in tag order 0x0u, 0x1u, 0x2u inside a payload wrapped under
         * requestId, and read must follow the same layout.
         */
        override fun write(writer: ClusterPayloadWriter, value: Request) {
          writer.wrapPayload(requestId)
          writer.long.write(0x0u, value.startTimeUnixTimestampSeconds)
          writer.long.write(0x1u, value.endTimeUnixTimestampSeconds)
          writer.struct(MeterStates.Adapter).writeList(0x2u, value.meterStates)
        }
      }
    }
  }

  // The tree names no fields of this struct: it reads and writes empty.
  class CurrentMeterStateData(
  ) : ClusterStruct {
    /**
     * The entry list is empty, so the descriptor built from it has no fields and toStruct ignores
     * the map it is given.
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
     * Any two instances are equal and share the hash 1, which is the hash of an empty list.
     */
    override fun equals(other: Any?): Boolean =
      other is CurrentMeterStateData

    override fun hashCode(): Int = listOf<Any?>().hashCode()

    override fun toString(): String =
      "CurrentMeterStateData()"

    companion object Adapter : StructAdapter<CurrentMeterStateData> {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor =
        object : StructDescriptor {
          override val fields: Map<UInt, Field> = StructFields.entries.toDescriptorMap()

          override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
            CurrentMeterStateData()
        }

      /**
       * Nothing is decoded from the payload, so every read returns the same empty value.
       */
      override fun read(reader: ClusterPayloadReader): CurrentMeterStateData {
        val clusterPayload = reader.readPayload()
        return CurrentMeterStateData(
        )
      }

      override fun write(writer: ClusterPayloadWriter, value: CurrentMeterStateData) {
      }
    }
  }

  // The tree names no fields of this struct: it reads and writes empty.
  class SupportedMeterState(
  ) : ClusterStruct {
    /**
     * The field set is as empty as in CurrentMeterStateData, and getFieldValueById returns null
     * for every tag.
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

    override fun equals(other: Any?): Boolean =
      other is SupportedMeterState

    override fun hashCode(): Int = listOf<Any?>().hashCode()

    override fun toString(): String =
      "SupportedMeterState()"

    companion object Adapter : StructAdapter<SupportedMeterState> {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor =
        object : StructDescriptor {
          override val fields: Map<UInt, Field> = StructFields.entries.toDescriptorMap()

          override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
            SupportedMeterState()
        }

      /**
       * The payload is read and then ignored, and write below emits nothing for the value.
       */
      override fun read(reader: ClusterPayloadReader): SupportedMeterState {
        val clusterPayload = reader.readPayload()
        return SupportedMeterState(
        )
      }

      override fun write(writer: ClusterPayloadWriter, value: SupportedMeterState) {
      }
    }
  }
}
